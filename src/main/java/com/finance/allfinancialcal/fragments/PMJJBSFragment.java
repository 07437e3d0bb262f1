/*
 * Totals a flat yearly premium of 330 paid from the entered age up to age 55. onCreateView binds
 * the single age field, the result views and the buttons. calculate validates the age, checks that
 * it is 18 to 50, stores age, period and totals in fields, and reveals the results. sendDetails
 * sends those stored fields with an isJJB flag to DetailWithoutHistoryActivity, and reset clears
 * the field and hides the results.
 */
package com.finance.allfinancialcal.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.finance.allfinancialcal.activity.DetailWithoutHistoryActivity;
import com.finance.allfinancialcal.util.CustomFragment;
import com.finance.allfinancialcal.util.Global;
import com.finance.financial.R;

public class PMJJBSFragment extends CustomFragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    public EditText etAge;
    public TextView yearlyPremiumView, periodView, totalAmountView;
    /**
     * Set by calculate and read by sendDetails, so details reflect the last successful
     * calculation.
     */
    public double yearlyPremium, totalAmount;
    public int age, period;
    public Button btnCalculate, btnReset, btnDetail;
    public LinearLayout layoutTable;
    private String mParam1, mParam2;

    public PMJJBSFragment() {
        // Required empty public constructor
    }

    /**
     * Packs both strings into the argument bundle so onCreate can read them back after the
     * fragment is recreated.
     */
    public static PMJJBSFragment newInstance(String param1, String param2) {
        PMJJBSFragment fragment = new PMJJBSFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_p_m_j_j_b_s, container, false);
        etAge = view.findViewById(R.id.edtAge_jjb);
        yearlyPremiumView = view.findViewById(R.id.yearly_premium_result);
        periodView = view.findViewById(R.id.contribution_period_jjb);
        totalAmountView = view.findViewById(R.id.total_amount_jjb);
        btnCalculate = view.findViewById(R.id.btnCalculate);
        btnReset = view.findViewById(R.id.btnReset);
        btnDetail = view.findViewById(R.id.btnDetail);
        layoutTable = view.findViewById(R.id.layoutTable_jjb);

        btnCalculate.setOnClickListener(v -> onCalculateClicked(v));
        btnReset.setOnClickListener(v -> onResetClicked(v));
        btnDetail.setOnClickListener(v -> onDetailClicked(v));

        return view;
    }

    private void onCalculateClicked(View v) {
        calculate();
    }

    private void onResetClicked(View v) {
        reset();
    }

    private void onDetailClicked(View v) {
        sendDetails();
    }

    /**
     * Only checks that the age passes Global.isZeroDouble; the 18 to 50 range check lives in
     * calculate, not here.
     */
    private boolean validate() {
        if (Global.isZeroDouble(etAge.getText().toString(), getContext())) {
            etAge.setError("Enter Your Age");
            etAge.requestFocus();
            return false;
        }
        return true;
    }

    public void calculate() {

        try {
            // Hides the soft keyboard; any exception, such as from a null activity, is caught and
            // printed so validation still runs.
            InputMethodManager in = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
            if (getActivity().getCurrentFocus() != null) {
                in.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        if (validate()) {
            // Age must be 18 to 50 inclusive, which keeps period = 55 - age between 5 and 37
            // years.
            if (Global.stringToDouble(etAge.getText().toString(), getContext()) < 18 || Global.stringToDouble(etAge.getText().toString(), getContext()) > 50) {
                etAge.setError("Age should be between 18 to 50 Years");
                etAge.requestFocus();

            } else {
                // The parsed value is truncated with intValue, so an entry of 30.7 becomes age 30.
                age = Global.stringToDouble(etAge.getText().toString(), getContext()).intValue();
                // Example: age 30 gives period 25 and totalAmount 330 × 25 = 8,250.
                period = 55 - age;
                yearlyPremium = 330;
                totalAmount = yearlyPremium * period;

                layoutTable.setVisibility(View.VISIBLE);
                btnDetail.setVisibility(View.VISIBLE);
                yearlyPremiumView.setText(Global.doubleToString(yearlyPremium, getContext()));
                // The range check keeps period at least 5, so the plural "Years" label fits every
                // result that reaches here.
                periodView.setText(period + " Years");
                totalAmountView.setText(Global.doubleToString(totalAmount, getContext()));
            }
        }
    }

    @Override
    public void reset() {
        etAge.setText("");
        etAge.setError(null);
        yearlyPremiumView.setText("");
        totalAmountView.setText("");
        periodView.setText("");
        layoutTable.setVisibility(View.INVISIBLE);
        btnDetail.setVisibility(View.INVISIBLE);
    }

    /**
     * Re-runs validate on the current age text, then sends the age, period and totals stored by
     * the last calculate, with isJJB set to true.
     */
    public void sendDetails() {

        if (validate()) {

            Intent intent = new Intent(getContext(), DetailWithoutHistoryActivity.class);
            intent.putExtra("val_age", age);

            intent.putExtra("val_yearly_Premium", yearlyPremium);

            intent.putExtra("val_period", period);
            intent.putExtra("val_total_amount", totalAmount);
            intent.putExtra("isJJB", true);

            startActivity(intent);
        }
    }

}
