/*
 * Totals a flat yearly premium of 12 paid from the entered age up to age 70. onCreateView binds
 * the age field, the result views and the buttons. calculate validates the age, checks that it is
 * 18 to 69, stores age, period and totals in fields, and reveals the results. sendDetails sends
 * the stored fields with an isSBS flag to DetailWithoutHistoryActivity, and reset clears the field
 * and hides the results.
 */
package com.finance.allfinancialcal.fragments;

import android.annotation.SuppressLint;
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

public class PMSBSFragment extends CustomFragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    public Button btnCalculate, btnReset, btnDetail;
    public EditText etAge;
    public TextView yearlyPremiumView, totalAmountView, periodView;
    /**
     * Set by calculate and read by sendDetails, so the detail screen reflects the last successful
     * calculation.
     */
    public int age, period;
    public LinearLayout layoutTable;
    public double yearlyPremium, totalAmount;
    private String mParam1, mParam2;

    public PMSBSFragment() {
        // Required empty public constructor
    }


    /**
     * Packs both strings into the argument bundle so onCreate can read them back after the
     * fragment is recreated.
     */
    public static PMSBSFragment newInstance(String param1, String param2) {
        PMSBSFragment fragment = new PMSBSFragment();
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
        View view = inflater.inflate(R.layout.fragment_p_m_s_b_s, container, false);
        etAge = view.findViewById(R.id.edtAge_sbs);
        yearlyPremiumView = view.findViewById(R.id.yearly_premium_result);
        periodView = view.findViewById(R.id.contribution_period_sbs);
        totalAmountView = view.findViewById(R.id.total_amount_sbs);
        btnCalculate = view.findViewById(R.id.btnCalculate);
        btnReset = view.findViewById(R.id.btnReset);
        btnDetail = view.findViewById(R.id.btnDetail);
        layoutTable = view.findViewById(R.id.layoutTable_sbs);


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
     * Only checks that the age passes Global.isZeroDouble; the 18 to 69 range check is done in
     * calculate.
     */
    private boolean validate() {
        if (Global.isZeroDouble(etAge.getText().toString(), getContext())) {
            etAge.setError("Enter Your Age");
            etAge.requestFocus();
            return false;
        }
        return true;
    }

    /**
     * Suppresses the lint warning about building the period label by string concatenation inside
     * setText.
     */
    @SuppressLint("SetTextI18n")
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
            // Age must be 18 to 69 inclusive, which keeps period = 70 - age between 1 and 52
            // years.
            if (Global.stringToDouble(etAge.getText().toString(), getContext()) < 18 || Global.stringToDouble(etAge.getText().toString(), getContext()) > 69) {
                etAge.setError("Age should be between 18 to 69 Years");
                etAge.requestFocus();

            } else {
                // The parsed value is truncated with intValue, so an entry of 45.9 becomes age 45.
                age = Global.stringToDouble(etAge.getText().toString(), getContext()).intValue();
                // Example: age 45 gives period 25 and totalAmount 12 × 25 = 300; age 69 gives 1
                // year and a total of 12.
                period = 70 - age;
                yearlyPremium = 12;
                totalAmount = yearlyPremium * period;

                layoutTable.setVisibility(View.VISIBLE);
                btnDetail.setVisibility(View.VISIBLE);
                yearlyPremiumView.setText(Global.doubleToString(yearlyPremium, getContext()));
                // Period reaches 1 at age 69, so the label switches to the singular "1 Year" in
                // that case.
                periodView.setText(period == 1 ? (period + " Year") : (period + " Years"));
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
     * Re-runs validate on the current age text, then sends the values stored by the last
     * calculate, with isSBS set to true.
     */
    public void sendDetails() {
        if (validate()) {

            Intent intent = new Intent(getContext(), DetailWithoutHistoryActivity.class);
            intent.putExtra("val_age", age);

            intent.putExtra("val_yearly_Premium", yearlyPremium);

            intent.putExtra("val_period", period);
            intent.putExtra("val_total_amount", totalAmount);
            intent.putExtra("isSBS", true);
            startActivity(intent);
        }
    }
}
