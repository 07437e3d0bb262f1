/*
 * Computes the payout of a fixed five-year monthly income scheme from an amount and an annual
 * rate: monthly interest, total interest over 60 months and the total returned. onCreateView
 * inflates the layout, binds the views into public fields and sends the three buttons to
 * calculate, reset and sendDetails. calculate checks the input through isValid, stores its results
 * in the shared double fields and shows the result table and detail button. sendDetails runs
 * calculate again and passes those same fields to DetailWithoutHistoryActivity, so they must be
 * filled before the intent is built.
 */
package com.finance.allfinancialcal.fragments;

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

public class MISFragment extends CustomFragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    /**
     * These view references are assigned in onCreateView and stay null before it, so calculate,
     * isValid and reset depend on the view having been created.
     */
    public EditText amountInput, interestInput;
    public TextView monthlyInterestView, totalInterestView, totalAmountView;
    public Button calculateButton, resetButton, detailButton;
    public LinearLayout tableLayout;

    /**
     * Results of the last successful calculate, read by sendDetails; when validation fails they
     * keep their earlier values.
     */
    public double investedAmount, interestRate, monthlyInterest;
    public double totalAmount, totalInterest;

    public MISFragment() {
    }

    /**
     * Both strings go into the arguments bundle, which onCreate reads back when the fragment is
     * created.
     */
    public static MISFragment newInstance(String param1, String param2) {
        MISFragment fragment = new MISFragment();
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_m_i_s, container, false);

        amountInput = rootView.findViewById(R.id.edtAmount_mis);
        interestInput = rootView.findViewById(R.id.edtInterst_mis);

        monthlyInterestView = rootView.findViewById(R.id.monthly_interest_result);
        totalInterestView = rootView.findViewById(R.id.total_interest_result_mis);
        totalAmountView = rootView.findViewById(R.id.total_amt_result_mis);

        calculateButton = rootView.findViewById(R.id.btnCalculate);
        resetButton = rootView.findViewById(R.id.btnReset);
        tableLayout = rootView.findViewById(R.id.layoutTable_mis);
        detailButton = rootView.findViewById(R.id.btnDetail);

        amountInput.addTextChangedListener(new NumberTextWatcher(getActivity(), amountInput));

        calculateButton.setOnClickListener(this::onCalculateClick);
        resetButton.setOnClickListener(this::onResetClick);
        detailButton.setOnClickListener(this::onDetailClick);

        return rootView;
    }

    private void onCalculateClick(View view) {
        calculate();
    }

    private void onResetClick(View view) {
        reset();
    }

    private void onDetailClick(View view) {
        sendDetails();
    }

    public void calculate() {
        // Any exception while hiding the keyboard is printed and ignored, so the calculation still
        // goes ahead.
        try {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(getContext().INPUT_METHOD_SERVICE);
            if (getActivity().getCurrentFocus() != null)
                imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (!isValid()) {
            return;
        }

        investedAmount = Global.stringToDouble(amountInput.getText().toString(), getContext());
        interestRate = Global.stringToDouble(interestInput.getText().toString(), getContext());

        // Fixed 5-year (60 month) scheme
        monthlyInterest = (investedAmount * interestRate) / 100 / 12;
        // Interest is simple, not compounded. Example: 100000 at 7.4% gives 100000 × 7.4 / 100 /
        // 12 ≈ 616.67 a month, 37000 over 60 months and a total of 137000.
        totalInterest = monthlyInterest * 60;
        totalAmount = investedAmount + totalInterest;

        tableLayout.setVisibility(View.VISIBLE);
        detailButton.setVisibility(View.VISIBLE);

        monthlyInterestView.setText(Global.doubleToString(monthlyInterest, getContext()));
        totalInterestView.setText(Global.doubleToString(totalInterest, getContext()));
        totalAmountView.setText(Global.doubleToString(totalAmount, getContext()));
    }

    public boolean isValid() {
        // Fields are checked in order and the first failure wins: it gets the error and the focus,
        // and false is returned. Interest is only checked for being empty, so a typed 0 passes.
        if (Global.isZeroDouble(amountInput.getText().toString(), getContext())) {
            amountInput.setError("Enter Investment Amount");
            amountInput.requestFocus();
            return false;
        } else if (TextUtils.isEmpty(interestInput.getText().toString())) {
            interestInput.setError("Enter Interest");
            interestInput.requestFocus();
            return false;
        }
        return true;
    }

    @Override
    public void reset() {
        amountInput.setText("");
        interestInput.setText("");

        amountInput.setError(null);
        interestInput.setError(null);

        // The table is taken out of the layout (GONE), while the detail button keeps its space
        // (INVISIBLE).
        tableLayout.setVisibility(View.GONE);
        detailButton.setVisibility(View.INVISIBLE);
    }

    public void sendDetails(){
        if (!isValid()){
            return;
        }
        // calculate runs again so the extras carry values from the current input rather than from
        // an earlier click; it repeats the validation and hides the keyboard.
        calculate();
        Intent intent = new Intent(getContext(), DetailWithoutHistoryActivity.class);
        intent.putExtra("val_invested_amount", investedAmount);
        intent.putExtra("val_interest", interestRate);
        // The period extra is the integer 5, matching the 60 months used in calculate.
        intent.putExtra("val_period", 5);
        intent.putExtra("val_monthly_interest", monthlyInterest);
        intent.putExtra("val_total_interest", totalInterest);
        intent.putExtra("val_total_amount", totalAmount);

        startActivity(intent);
    }
}
