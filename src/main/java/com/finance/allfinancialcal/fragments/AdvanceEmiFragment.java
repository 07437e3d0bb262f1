/*
 * Computes an EMI by a reducing or a flat rate from a loan, a rate, a period and an optional fee
 * and GST rate, then fills six result fields. onCreateView binds the views, wires the three label
 * toggles and the buttons, and calls reset, which puts each toggle on its first choice. calculate
 * reads those choices back from the label colours through isSelected. Each successful calculate
 * builds a HistoryModel, inserts it into HistoryDatabase and keeps it in result for the Detail
 * button until reset or the next calculate replaces it.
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
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.finance.allfinancialcal.activity.DetailActivity;
import com.finance.allfinancialcal.adapter.HistoryAdapter;
import com.finance.allfinancialcal.model.HistoryModel;
import com.finance.allfinancialcal.sqlite.HistoryDatabase;
import com.finance.allfinancialcal.util.CalculationUtil;
import com.finance.allfinancialcal.util.CustomFragment;
import com.finance.allfinancialcal.util.Global;
import com.finance.allfinancialcal.util.NumberTextWatcher;
import com.finance.financial.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * EMI with a reducing or flat rate, paid in advance or in arrears, a processing fee as a
 * percentage or an amount, and GST on the interest and on the fee. Each toggle keeps its choice
 * in the text colours of its two labels, like the period toggles. Every result is saved to the
 * EMI history, and Detail opens its repayment schedule.
 */
public class AdvanceEmiFragment extends CustomFragment {

    public EditText loanAmountEdit, interestEdit, periodEdit, feeEdit, gstEdit;
    public TextView yearsTab, monthsTab, feePercentTab, feeAmountTab, reducingTab, flatTab;
    public LinearLayout periodTypeLayout, feeTypeLayout, interestTypeLayout, tableLayout;
    public RadioButton advanceRadio, arrearsRadio;
    public TextView emiText, interestText, feeText, gstText, gstOnFeeText, totalPaymentText;
    public Button calculateButton, resetButton, detailButton;
    /**
     * The last result, as saved to the history; Detail opens its schedule.
     */
    public HistoryModel result;

    public AdvanceEmiFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_advance_emi, container, false);
        loanAmountEdit = view.findViewById(R.id.edtLoanAmount_advEmi);
        interestEdit = view.findViewById(R.id.etInterest_advEmi);
        periodEdit = view.findViewById(R.id.etPeriod_advEmi);
        feeEdit = view.findViewById(R.id.etProcc_fee_advEmi);
        gstEdit = view.findViewById(R.id.edtGst_advEmi);
        yearsTab = view.findViewById(R.id.periodYears_advEmi);
        monthsTab = view.findViewById(R.id.periodMonths_advEmi);
        feePercentTab = view.findViewById(R.id.Procc_per);
        feeAmountTab = view.findViewById(R.id.Procce_rs);
        reducingTab = view.findViewById(R.id.interest_reduce);
        flatTab = view.findViewById(R.id.interest_flat);
        periodTypeLayout = view.findViewById(R.id.periodType_advEmi);
        feeTypeLayout = view.findViewById(R.id.PrecessingFeeType);
        interestTypeLayout = view.findViewById(R.id.interestType);
        tableLayout = view.findViewById(R.id.lTable_advEmi);
        advanceRadio = view.findViewById(R.id.rb_advance);
        arrearsRadio = view.findViewById(R.id.rb_arrears);
        emiText = view.findViewById(R.id.txt_emi_advEmi);
        interestText = view.findViewById(R.id.txt_interestRes_advEmi);
        feeText = view.findViewById(R.id.txt_feesRes_advEmi);
        gstText = view.findViewById(R.id.txt_gstRes_advEmi);
        gstOnFeeText = view.findViewById(R.id.txt_gstOnFees_advEmi);
        totalPaymentText = view.findViewById(R.id.txt_pay_advEmi);
        calculateButton = view.findViewById(R.id.btnCalculate);
        resetButton = view.findViewById(R.id.btnReset);
        detailButton = view.findViewById(R.id.btnDetail);

        // The loan amount is the only field with a NumberTextWatcher, and calculate reads it
        // through Global.stringToDouble; the other fields go to the plain parse methods.
        loanAmountEdit.addTextChangedListener(new NumberTextWatcher(getActivity(), loanAmountEdit));

        // Each layout click flips which of its two labels carries the periodSelect colour; nothing
        // else records the choice.
        periodTypeLayout.setOnClickListener(v -> toggle(yearsTab, monthsTab));
        feeTypeLayout.setOnClickListener(v -> toggle(feePercentTab, feeAmountTab));
        interestTypeLayout.setOnClickListener(v -> toggle(reducingTab, flatTab));
        calculateButton.setOnClickListener(v -> calculate());
        resetButton.setOnClickListener(v -> reset());
        // Detail stays invisible until calculate has set result, so it can only be clicked once a
        // result exists.
        detailButton.setOnClickListener(v -> startActivity(DetailActivity.newIntent(getContext(), result)));

        // reset sets the starting toggle colours; without it isSelected would compare against
        // whatever colours the layout declares.
        reset();
        return view;
    }

    /**
     * A label counts as chosen only when its current text colour equals periodSelect exactly.
     */
    private boolean isSelected(TextView tab) {
        return tab.getCurrentTextColor() == ContextCompat.getColor(getActivity(), R.color.periodSelect);
    }

    private void select(TextView selected, TextView other) {
        selected.setTextColor(ContextCompat.getColor(getActivity(), R.color.periodSelect));
        other.setTextColor(ContextCompat.getColor(getActivity(), R.color.periodUnSelect));
    }

    /**
     * When the first label is not chosen, including when neither label is, the first becomes the
     * chosen one.
     */
    private void toggle(TextView first, TextView second) {
        if (isSelected(first)) {
            select(second, first);
        } else {
            select(first, second);
        }
    }

    /**
     * Checks loan amount, interest and period in that order, and marks and focuses only the first
     * field that fails; fee and GST are never checked.
     */
    private boolean isValid() {
        if (Global.isZeroDouble(loanAmountEdit.getText().toString(), getContext())) {
            loanAmountEdit.setError("Enter Loan Amount");
            loanAmountEdit.requestFocus();
            return false;
        }
        if (TextUtils.isEmpty(interestEdit.getText().toString())) {
            interestEdit.setError("Enter Interest");
            interestEdit.requestFocus();
            return false;
        }
        if (Global.isZeroInt(periodEdit.getText().toString())) {
            periodEdit.setError("Enter Years Or Months");
            periodEdit.requestFocus();
            return false;
        }
        return true;
    }

    public void calculate() {
        // The keyboard is hidden before validation, so it closes even when a field is rejected;
        // the focus check avoids asking a null view for its window token.
        InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (getActivity().getCurrentFocus() != null) {
            inputManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        if (!isValid()) {
            return;
        }
        double loanAmount = Global.stringToDouble(loanAmountEdit.getText().toString(), getContext());
        double rate = Double.parseDouble(interestEdit.getText().toString());
        // With Years chosen, a period of 2 becomes 24 months; with Months it stays 2.
        int months = Integer.parseInt(periodEdit.getText().toString()) * (isSelected(yearsTab) ? 12 : 1);
        // The fee and GST are optional; empty means none.
        double feeValue = TextUtils.isEmpty(feeEdit.getText().toString()) ? 0 : Double.parseDouble(feeEdit.getText().toString());
        double gstRate = TextUtils.isEmpty(gstEdit.getText().toString()) ? 0 : Double.parseDouble(gstEdit.getText().toString());
        boolean reducing = isSelected(reducingTab);

        double emi, totalInterest;
        if (reducing) {
            // A zero rate splits the loan evenly, e.g. 120000 over 24 months is 5000.
            emi = rate == 0 ? loanAmount / months : CalculationUtil.getInstance().getEMI(loanAmount, months, rate);
            // In advance the first EMI is paid on the day of the loan, one month earlier than in
            // arrears, so each EMI is the arrears EMI discounted by one month.
            if (advanceRadio.isChecked()) {
                // At 12% the monthly factor is 1.01, so an arrears EMI of 1000 becomes about
                // 990.10.
                emi = emi / (1 + rate / 12 / 100);
            }
            // Interest follows from the EMI actually paid, so the advance discount lowers the
            // total interest too.
            totalInterest = emi * months - loanAmount;
        } else {
            // A flat rate charges interest on the whole loan for the whole period, whenever the
            // EMIs fall, so advance and arrears give the same EMI.
            totalInterest = loanAmount * rate * months / 1200;
            // Example: 100000 at 10% for 24 months gives 20000 of interest and an EMI of 120000 /
            // 24 = 5000.
            emi = (loanAmount + totalInterest) / months;
        }
        // In percentage mode, 2 on a loan of 100000 is a fee of 2000; in amount mode, 2 is a fee
        // of 2.
        double fee = isSelected(feePercentTab) ? loanAmount * feeValue / 100 : feeValue;
        // One GST rate applies to both interest and fee: at 18%, 20000 of interest adds 3600 and a
        // 2000 fee adds 360.
        double gstOnInterest = totalInterest * gstRate / 100;
        double gstOnFee = fee * gstRate / 100;
        // Unlike the EMI calculator's total, this one includes the fee and both GST amounts:
        // 100000 + 20000 + 2000 + 3600 + 360 = 125960.
        double totalPayment = loanAmount + totalInterest + fee + gstOnInterest + gstOnFee;

        emiText.setText(Global.doubleToString(emi, getContext()));
        interestText.setText(Global.doubleToString(totalInterest, getContext()));
        feeText.setText(Global.doubleToString(fee, getContext()));
        gstText.setText(Global.doubleToString(gstOnInterest, getContext()));
        gstOnFeeText.setText(Global.doubleToString(gstOnFee, getContext()));
        totalPaymentText.setText(Global.doubleToString(totalPayment, getContext()));
        // The table and Detail appear only after a valid calculation; reset hides them again.
        tableLayout.setVisibility(View.VISIBLE);
        detailButton.setVisibility(View.VISIBLE);

        // is_reduce 0 is the reducing balance, as for the rows the EMI calculator saves.
        result = new HistoryModel(loanAmount, rate, months, emi, totalInterest, fee, totalPayment,
                new SimpleDateFormat(HistoryAdapter.DATE_FORMAT, Locale.getDefault()).format(new Date()),
                gstOnInterest, reducing ? 0 : 1, gstOnFee);
        // Each Calculate click inserts a new history row, even when the inputs are unchanged.
        new HistoryDatabase(getContext()).insertRecord(result);
    }

    @Override
    public void reset() {
        // Errors are cleared with the text, so a validation message does not outlive a reset.
        for (EditText editText : new EditText[]{loanAmountEdit, interestEdit, periodEdit, feeEdit, gstEdit}) {
            editText.setText("");
            editText.setError(null);
        }
        for (TextView textView : new TextView[]{emiText, interestText, feeText, gstText, gstOnFeeText, totalPaymentText}) {
            textView.setText("");
        }
        // These restore years, a percentage fee, the reducing rate and arrears, which are the
        // choices calculate reads until the user toggles them.
        select(yearsTab, monthsTab);
        select(feePercentTab, feeAmountTab);
        select(reducingTab, flatTab);
        arrearsRadio.setChecked(true);
        tableLayout.setVisibility(View.INVISIBLE);
        detailButton.setVisibility(View.INVISIBLE);
        // Clearing result goes with hiding Detail above.
        result = null;
    }
}
