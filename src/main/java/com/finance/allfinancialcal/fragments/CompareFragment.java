/*
 * Compares two loans whose periods are given in months. isValid checks loan 1's fields and then
 * loan 2's. results turns one loan's fields into an EMI, total interest and total payment.
 * calculate writes both loans' figures and their absolute differences into a three-by-three grid.
 * Nothing is saved to history, and no result is kept between calls; onCreateView does not call
 * reset, so the table starts as the layout declares it.
 */
package com.finance.allfinancialcal.fragments;

import android.content.Context;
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

import com.finance.allfinancialcal.util.CalculationUtil;
import com.finance.allfinancialcal.util.CustomFragment;
import com.finance.allfinancialcal.util.Global;
import com.finance.allfinancialcal.util.NumberTextWatcher;
import com.finance.financial.R;

/**
 * Two loans side by side (period in months): EMI, total interest and total payment of each, and
 * how far apart they are.
 */
public class CompareFragment extends CustomFragment {

    public EditText loanAmountEdit1, loanAmountEdit2, interestEdit1, interestEdit2, periodEdit1, periodEdit2;
    public TextView emiText1, emiText2, interestText1, interestText2, paymentText1, paymentText2;
    public TextView emiDifferenceText, interestDifferenceText, paymentDifferenceText;
    public LinearLayout tableLayout;
    public Button calculateButton, resetButton;

    public CompareFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_compare, container, false);
        loanAmountEdit1 = view.findViewById(R.id.etLoanAmount1);
        loanAmountEdit2 = view.findViewById(R.id.etLoanAmount2);
        interestEdit1 = view.findViewById(R.id.etInterest1);
        interestEdit2 = view.findViewById(R.id.etInterest2);
        periodEdit1 = view.findViewById(R.id.etPeriod1);
        periodEdit2 = view.findViewById(R.id.etPeriod2);
        emiText1 = view.findViewById(R.id.monthly_emi_result_1);
        emiText2 = view.findViewById(R.id.monthly_emi_result_2);
        interestText1 = view.findViewById(R.id.total_interest_result_1);
        interestText2 = view.findViewById(R.id.total_interest_result_2);
        paymentText1 = view.findViewById(R.id.total_payment_result_1);
        paymentText2 = view.findViewById(R.id.total_payment_result_2);
        emiDifferenceText = view.findViewById(R.id.tvDiffOne);
        interestDifferenceText = view.findViewById(R.id.tvDiffTwo);
        paymentDifferenceText = view.findViewById(R.id.tvDiffThree);
        tableLayout = view.findViewById(R.id.layoutTable);
        calculateButton = view.findViewById(R.id.btnCalculate);
        resetButton = view.findViewById(R.id.btnReset);

        // Only the loan amounts carry a NumberTextWatcher, and results reads them through
        // Global.stringToDouble, while rates and periods go to the plain parse methods.
        loanAmountEdit1.addTextChangedListener(new NumberTextWatcher(getActivity(), loanAmountEdit1));
        loanAmountEdit2.addTextChangedListener(new NumberTextWatcher(getActivity(), loanAmountEdit2));

        calculateButton.setOnClickListener(v -> calculate());
        resetButton.setOnClickListener(v -> reset());
        return view;
    }

    /**
     * Checks loan 1, then loan 2, and stops at the first field missing.
     */
    private boolean isValid() {
        // Each row holds one loan's fields in the order amount, interest, period, and the indexes
        // 0, 1 and 2 below rely on that order.
        for (EditText[] loan : new EditText[][]{{loanAmountEdit1, interestEdit1, periodEdit1}, {loanAmountEdit2, interestEdit2, periodEdit2}}) {
            if (Global.isZeroDouble(loan[0].getText().toString(), getContext())) {
                loan[0].setError("Enter Loan Amount");
                loan[0].requestFocus();
                return false;
            }
            if (TextUtils.isEmpty(loan[1].getText().toString())) {
                loan[1].setError("Enter Interest");
                loan[1].requestFocus();
                return false;
            }
            if (Global.isZeroInt(loan[2].getText().toString())) {
                loan[2].setError("Enter Months");
                loan[2].requestFocus();
                return false;
            }
        }
        return true;
    }

    /**
     * EMI, total interest and total payment of one loan; a zero rate splits it evenly.
     */
    private double[] results(EditText loanAmountEdit, EditText interestEdit, EditText periodEdit) {
        double loanAmount = Global.stringToDouble(loanAmountEdit.getText().toString(), getContext());
        double rate = Double.parseDouble(interestEdit.getText().toString());
        // The period is always taken as months here, as there is no years toggle.
        int months = Integer.parseInt(periodEdit.getText().toString());
        // A zero rate gives an even split, e.g. 60000 over 12 months is 5000; any other rate goes
        // to getEMI as entered.
        double emi = rate == 0 ? loanAmount / months : CalculationUtil.getInstance().getEMI(loanAmount, months, rate);
        // Total interest is what the EMIs pay beyond the loan: 12 EMIs of 5200 on 60000 give 2400.
        double totalInterest = emi * months - loanAmount;
        // The order EMI, interest, payment must match the rows of texts in calculate.
        return new double[]{emi, totalInterest, loanAmount + totalInterest};
    }

    public void calculate() {
        InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (getActivity().getCurrentFocus() != null) {
            inputManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        if (!isValid()) {
            return;
        }
        // Both loans are read only after both have passed isValid, so a gap in loan 2 leaves every
        // output unchanged.
        double[] loan1 = results(loanAmountEdit1, interestEdit1, periodEdit1);
        double[] loan2 = results(loanAmountEdit2, interestEdit2, periodEdit2);
        // Row i holds loan 1's view, loan 2's view and the difference view for result index i.
        TextView[][] texts = {{emiText1, emiText2, emiDifferenceText}, {interestText1, interestText2, interestDifferenceText},
                {paymentText1, paymentText2, paymentDifferenceText}};
        for (int i = 0; i < 3; i++) {
            texts[i][0].setText(Global.doubleToString(loan1[i], getContext()));
            texts[i][1].setText(Global.doubleToString(loan2[i], getContext()));
            // The difference is absolute, so it does not show which loan is higher: EMIs of 5000
            // and 4800 show 200 either way.
            texts[i][2].setText(Global.doubleToString(Math.abs(loan1[i] - loan2[i]), getContext()));
        }
        tableLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void reset() {
        // Errors are cleared along with the text, so no message from an earlier failed check
        // remains.
        for (EditText editText : new EditText[]{loanAmountEdit1, loanAmountEdit2, interestEdit1, interestEdit2, periodEdit1, periodEdit2}) {
            editText.setText("");
            editText.setError(null);
        }
        for (TextView textView : new TextView[]{emiText1, emiText2, interestText1, interestText2, paymentText1, paymentText2,
                emiDifferenceText, interestDifferenceText, paymentDifferenceText}) {
            textView.setText("");
        }
        loanAmountEdit1.requestFocus();
        // INVISIBLE keeps the table's space in the layout, so the screen does not reflow between
        // reset and calculate.
        tableLayout.setVisibility(View.INVISIBLE);
    }
}
