/*
 * Computes the maturity of a five-year deposit compounded once a year from an investment amount
 * and an annual interest rate. onCreateView binds the views and buttons. calculate hides the
 * keyboard, checks the inputs with isValid, stores the amount, rate, maturity and interest in
 * fields, and reveals the result table and detail button. sendDetails re-checks the inputs and
 * sends the stored values to DetailWithoutHistoryActivity, while reset clears the inputs and hides
 * the results.
 */
package com.finance.allfinancialcal.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.finance.allfinancialcal.util.NumberTextWatcher;
import com.finance.financial.R;

public class NSCFragment extends CustomFragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    public EditText etAmount, etInterest;
    public TextView maturityView, totalInterestView, totalInvestedView;
    /**
     * Filled by calculate and read by sendDetails, so the detail screen gets the values from the
     * last successful calculation.
     */
    public double maturityAmount, totalInterest, investedAmount, interestRate;
    public Button btnCalculate, btnReset, btnDetail;
    public LinearLayout layoutTable;
    private String mParam1, mParam2;

    public NSCFragment() {
        // Required empty public constructor
    }


    /**
     * Packs both strings into the argument bundle so onCreate can read them back after the system
     * recreates the fragment.
     */
    public static NSCFragment newInstance(String param1, String param2) {
        NSCFragment fragment = new NSCFragment();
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
        View view = inflater.inflate(R.layout.fragment_n_s_c, container, false);
        etAmount = view.findViewById(R.id.edtAmount_nsc);
        etInterest = view.findViewById(R.id.edtInterst_nsc);
        maturityView = view.findViewById(R.id.txt_maturity_result);
        totalInterestView = view.findViewById(R.id.total_interest_result_nsc);
        totalInvestedView = view.findViewById(R.id.total_inveamt_result_nsc);
        btnCalculate = view.findViewById(R.id.btnCalculate);
        btnReset = view.findViewById(R.id.btnReset);
        layoutTable = view.findViewById(R.id.layoutTable_nsc);
        btnDetail = view.findViewById(R.id.btnDetail);

        etAmount.addTextChangedListener(new NumberTextWatcher(getActivity(), etAmount));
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

    public void calculate() {

        try {
            // Hides the soft keyboard first; any exception from this lookup, such as a null
            // activity, is caught and printed so the calculation still proceeds.
            InputMethodManager in = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
            if (getActivity().getCurrentFocus() != null) {
                in.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (isValid()) {

            investedAmount = Global.stringToDouble(etAmount.getText().toString(), getContext());
            interestRate = Global.stringToDouble(etInterest.getText().toString(), getContext());
            // Compounds yearly over a fixed 5 years: 10,000 at 7% gives 10,000 × 1.07^5 ≈
            // 14,025.52, so totalInterest ≈ 4,025.52.
            maturityAmount = investedAmount * Math.pow(((interestRate / 100) + 1), 5);
            totalInterest = maturityAmount - investedAmount;

            layoutTable.setVisibility(View.VISIBLE);
            btnDetail.setVisibility(View.VISIBLE);
            maturityView.setText(Global.doubleToString(maturityAmount, getContext()));
            totalInterestView.setText(Global.doubleToString(totalInterest, getContext()));
            totalInvestedView.setText(Global.doubleToString(investedAmount, getContext()));
        }

    }

    /**
     * The amount must pass Global.isZeroDouble, while the interest only has to be non-empty, so a
     * rate of 0 passes and gives a maturity equal to the amount.
     */
    public boolean isValid() {

        if (Global.isZeroDouble(etAmount.getText().toString(), getContext())) {
            etAmount.setError("Enter Investment Amount");
            etAmount.requestFocus();
            return false;
        } else if (TextUtils.isEmpty(etInterest.getText().toString())) {
            etInterest.setError("Enter Interest");
            etInterest.requestFocus();
            return false;
        }
        return true;
    }

    @Override
    public void reset() {
        etAmount.setText("");
        etInterest.setText("");
        etAmount.setError(null);
        etInterest.setError(null);
        layoutTable.setVisibility(View.GONE);
        btnDetail.setVisibility(View.INVISIBLE);
    }

    /**
     * Sends the period as the constant 5 used in calculate and quarter interest as 0;
     * val_total_amount carries the invested amount, not the maturity.
     */
    public void sendDetails() {
        if (isValid()) {

            Intent intent = new Intent(getContext(), DetailWithoutHistoryActivity.class);
            intent.putExtra("val_invested_amount", investedAmount);
            intent.putExtra("val_interest", interestRate);
            intent.putExtra("val_period", 5);
            intent.putExtra("val_quarter_interest", 0);
            intent.putExtra("val_total_interest",totalInterest);
            intent.putExtra("val_total_amount", investedAmount);
            intent.putExtra("val_maturity_amount", maturityAmount);

            startActivity(intent);

        }
    }

}
