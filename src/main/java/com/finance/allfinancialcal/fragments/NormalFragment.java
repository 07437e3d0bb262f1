/*
 * Solves the EMI equation for whichever of EMI, loan amount, annual rate or period the checked
 * radio button names. Checking a button runs onModeChanged, which disables and clears that field
 * through unknownEdit and hides old results. isValid and calculate call unknownEdit again, so they
 * always act on the same radio state. calculate finds the unknown by formula, by bisection in
 * findRate or through getTenure, writes it back into its field, fills the table and pie chart,
 * saves a HistoryModel and keeps it in result for Detail. The period unit lives only in the tab
 * colours set by setYears.
 */
package com.finance.allfinancialcal.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.finance.allfinancialcal.activity.DetailActivity;
import com.finance.allfinancialcal.adapter.HistoryAdapter;
import com.finance.allfinancialcal.model.HistoryModel;
import com.finance.allfinancialcal.sqlite.HistoryDatabase;
import com.finance.allfinancialcal.util.CalculationUtil;
import com.finance.allfinancialcal.util.CustomFragment;
import com.finance.allfinancialcal.util.Global;
import com.finance.allfinancialcal.util.MyMarkerView;
import com.finance.allfinancialcal.util.MyValueFormatter;
import com.finance.allfinancialcal.util.NumberTextWatcher;
import com.finance.financial.R;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * EMI calculator. The checked radio button picks the unknown (EMI, loan amount, interest rate or
 * period); its field is disabled and receives the result. Every result is saved to the EMI
 * history, and Detail opens its repayment schedule.
 */
public class NormalFragment extends CustomFragment {

    public EditText loanAmountEdit, interestEdit, periodEdit, emiEdit, feeEdit;
    public LinearLayout periodTypeLayout, tableLayout, graphLayout;
    public TextView yearsTab, monthsTab, monthlyEmiText, totalInterestText, totalPaymentText, processingFeeText;
    public RadioButton emiRadio, loanAmountRadio, interestRadio, periodRadio;
    public Button calculateButton, resetButton, detailButton;
    public PieChart pieChart;
    /**
     * The last result, as saved to the history; Detail opens its schedule.
     */
    public HistoryModel result;

    public NormalFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_normal, container, false);
        loanAmountEdit = view.findViewById(R.id.etLoanAmount);
        interestEdit = view.findViewById(R.id.etInterest);
        periodEdit = view.findViewById(R.id.etPeriod);
        emiEdit = view.findViewById(R.id.etEMI);
        feeEdit = view.findViewById(R.id.etFee);
        periodTypeLayout = view.findViewById(R.id.periodType);
        tableLayout = view.findViewById(R.id.layoutTable);
        graphLayout = view.findViewById(R.id.lGraph);
        yearsTab = view.findViewById(R.id.periodYears);
        monthsTab = view.findViewById(R.id.periodMonths);
        monthlyEmiText = view.findViewById(R.id.monthly_emi_result);
        totalInterestText = view.findViewById(R.id.total_interest_result);
        totalPaymentText = view.findViewById(R.id.total_payment_result);
        processingFeeText = view.findViewById(R.id.processing_fee_result);
        emiRadio = view.findViewById(R.id.rbEMI);
        loanAmountRadio = view.findViewById(R.id.rbLoanAmount);
        interestRadio = view.findViewById(R.id.rbInterest);
        periodRadio = view.findViewById(R.id.rbPeriod);
        calculateButton = view.findViewById(R.id.btnCalculate);
        resetButton = view.findViewById(R.id.btnReset);
        detailButton = view.findViewById(R.id.btnDetail);
        pieChart = view.findViewById(R.id.pieChart);

        loanAmountEdit.addTextChangedListener(new NumberTextWatcher(getActivity(), loanAmountEdit));
        // Loan amount and EMI carry a NumberTextWatcher and are read through
        // Global.stringToDouble; interest, period and fee go to the plain parse methods.
        emiEdit.addTextChangedListener(new NumberTextWatcher(getActivity(), emiEdit));

        for (RadioButton radioButton : new RadioButton[]{emiRadio, loanAmountRadio, interestRadio, periodRadio}) {
            // The listener also fires when a button is unchecked; the isChecked test lets only the
            // newly checked button act.
            radioButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    onModeChanged();
                }
            });
        }
        periodTypeLayout.setOnClickListener(v -> togglePeriodType());
        calculateButton.setOnClickListener(v -> calculate());
        resetButton.setOnClickListener(v -> reset());
        detailButton.setOnClickListener(v -> startActivity(DetailActivity.newIntent(getContext(), result)));

        // reset selects years and checks the EMI button, which disables the EMI field before the
        // form is shown.
        reset();
        return view;
    }

    /**
     * The period unit is held in the tabs' text colours: years in periodSelect means years.
     */
    private void togglePeriodType() {
        // If years currently shows periodSelect, this switches to months; any other colour
        // switches to years.
        setYears(yearsTab.getCurrentTextColor() != ContextCompat.getColor(getActivity(), R.color.periodSelect));
    }

    private void setYears(boolean years) {
        yearsTab.setTextColor(ContextCompat.getColor(getActivity(), years ? R.color.periodSelect : R.color.periodUnSelect));
        monthsTab.setTextColor(ContextCompat.getColor(getActivity(), years ? R.color.periodUnSelect : R.color.periodSelect));
    }

    /**
     * The field that the checked radio button asks for.
     */
    private EditText unknownEdit() {
        // With no other button checked, the EMI field is the unknown, matching the default that
        // reset sets.
        if (loanAmountRadio.isChecked()) return loanAmountEdit;
        if (interestRadio.isChecked()) return interestEdit;
        if (periodRadio.isChecked()) return periodEdit;
        return emiEdit;
    }

    private void onModeChanged() {
        EditText unknown = unknownEdit();
        for (EditText editText : new EditText[]{loanAmountEdit, interestEdit, periodEdit, emiEdit}) {
            // Only the unknown is disabled, and errors are cleared on all four, so a message from
            // the previous mode does not linger.
            editText.setEnabled(editText != unknown);
            editText.setError(null);
        }
        // The new unknown loses its old value, while the previous unknown keeps its calculated
        // value as an input.
        unknown.setText("");
        // Results from the previous mode no longer match the fields, so they are hidden.
        hideResults();
    }

    private void hideResults() {
        tableLayout.setVisibility(View.INVISIBLE);
        // The graph is GONE while the table and Detail are INVISIBLE, so only the graph gives up
        // its space.
        graphLayout.setVisibility(View.GONE);
        detailButton.setVisibility(View.INVISIBLE);
        pieChart.clear();
    }

    /**
     * Checks the known fields in order and stops at the first one missing.
     */
    private boolean isValid() {
        // The unknown field is skipped, since calculate fills it.
        EditText unknown = unknownEdit();
        if (unknown != loanAmountEdit && Global.isZeroDouble(loanAmountEdit.getText().toString(), getContext())) {
            loanAmountEdit.setError("Enter Loan Amount");
            loanAmountEdit.requestFocus();
            return false;
        }
        if (unknown != interestEdit && TextUtils.isEmpty(interestEdit.getText().toString())) {
            interestEdit.setError("Enter Interest");
            interestEdit.requestFocus();
            return false;
        }
        if (unknown != periodEdit && Global.isZeroInt(periodEdit.getText().toString())) {
            periodEdit.setError("Enter Years Or Months");
            periodEdit.requestFocus();
            return false;
        }
        if (unknown != emiEdit && Global.isZeroDouble(emiEdit.getText().toString(), getContext())) {
            emiEdit.setError("Enter EMI");
            emiEdit.requestFocus();
            return false;
        }
        return true;
    }

    /**
     * The annual rate whose EMI for this loan and period is the given EMI, by bisection: the EMI
     * grows with the rate, and a monthly rate of EMI / loan amount already gives more than the
     * EMI.
     */
    public static double findRate(double loanAmount, double emi, int months) {
        // For a loan of 100000 and an EMI of 2000, high starts at 24%, a 2% monthly rate whose
        // interest alone is 2000.
        double low = 0, high = 1200 * emi / loanAmount;
        // A hundred halvings shrink the interval to its start divided by 2^100, far below the two
        // decimals that calculate keeps.
        for (int i = 0; i < 100; i++) {
            double middle = (low + high) / 2;
            // An EMI above the target means the rate is too high, so the upper bound moves down.
            if (CalculationUtil.getInstance().getEMI(loanAmount, months, middle) > emi) {
                high = middle;
            } else {
                low = middle;
            }
        }
        return (low + high) / 2;
    }

    public void calculate() {
        InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (getActivity().getCurrentFocus() != null) {
            inputManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        if (!isValid()) {
            return;
        }
        EditText unknown = unknownEdit();
        double loanAmount = Global.stringToDouble(loanAmountEdit.getText().toString(), getContext());
        double emi = Global.stringToDouble(emiEdit.getText().toString(), getContext());
        // An unknown rate or period is not parsed, since its field may be blank; it starts at 0
        // and is solved below.
        double rate = unknown == interestEdit ? 0 : Double.parseDouble(interestEdit.getText().toString());
        // The annual percentage becomes a monthly fraction: 12 becomes 0.01.
        double monthlyRate = rate / 12 / 100;
        int months = 0;
        if (unknown != periodEdit) {
            months = Integer.parseInt(periodEdit.getText().toString());
            if (yearsTab.getCurrentTextColor() == ContextCompat.getColor(getActivity(), R.color.periodSelect)) {
                // With years in periodSelect, 3 becomes 36 months.
                months = months * 12;
            }
        }
        double totalInterest;

        if (unknown == emiEdit) {
            // A zero rate splits the loan evenly, where the formula would give 0/0.
            emi = rate == 0 ? loanAmount / months : CalculationUtil.getInstance().getEMI(loanAmount, months, rate);
            emiEdit.setText(Global.doubleToString(emi, getContext()));
            totalInterest = emi * months - loanAmount;
        } else if (unknown == loanAmountEdit) {
            // The EMI formula solved for the loan amount.
            double pt = Math.pow(1 + monthlyRate, months);
            // 2000 a month at 12% for 12 months gives pt of about 1.1268 and a loan of about
            // 22510; at 0% it is simply 24000.
            loanAmount = rate == 0 ? emi * months : emi * (pt - 1) / (monthlyRate * pt);
            loanAmountEdit.setText(Global.doubleToString(loanAmount, getContext()));
            totalInterest = emi * months - loanAmount;
        } else if (unknown == interestEdit) {
            // Below loan amount / months no rate, not even 0, pays the loan off.
            if (emi * months < loanAmount) {
                // For 100000 over 24 months the minimum shown is 100000 / 24, about 4166.67.
                emiEdit.setError("Minimum EMI should be " + Global.doubleToString(loanAmount / months, getContext()));
                emiEdit.requestFocus();
                return;
            }
            // The rate is rounded to two decimals, e.g. 10.456 becomes 10.46, and that rounded
            // rate is what is shown and saved.
            rate = Math.round(findRate(loanAmount, emi, months) * 100) / 100.0;
            interestEdit.setText(String.valueOf(rate));
            // Interest comes from the given EMI, not from an EMI recomputed at the rounded rate.
            totalInterest = emi * months - loanAmount;
        } else {
            // getTenure pays at least one rupee of principal a month only above this EMI, and
            // PrePaymentActivity's limit of 999 months applies as well.
            double minimumEmi = Math.max(rate == 0 ? 0 : CalculationUtil.getInstance().getEMI(loanAmount, 999, rate),
                    Math.round(loanAmount * monthlyRate) + 0.5);
            // For 100000 at 12% the monthly interest is 1000, so the second term is 1000.5, and
            // the EMI must exceed the larger of it and the 999-month EMI.
            if (emi <= minimumEmi) {
                // The message shows one more than the limit, e.g. 1001.5 when 1000.5 is the limit.
                emiEdit.setError("Minimum EMI should be " + Global.doubleToString(minimumEmi + 1, getContext()));
                emiEdit.requestFocus();
                return;
            }
            months = CalculationUtil.getInstance().getTenure(loanAmount, emi, rate);
            // The last instalment is the smaller remainder that getTenure leaves in lastEMI.
            totalInterest = emi * (months - 1) + CalculationUtil.lastEMI - loanAmount;
            // The solved period is in months, so the unit switches to months before it is written.
            setYears(false);
            periodEdit.setText(String.valueOf(months));
        }

        // The fee field is a percentage of the loan (1 on 100000 is 1000); it is shown but left
        // out of totalPayment.
        double fee = TextUtils.isEmpty(feeEdit.getText().toString()) ? 0 : loanAmount * Double.parseDouble(feeEdit.getText().toString()) / 100;
        double totalPayment = loanAmount + totalInterest;

        monthlyEmiText.setText(Global.doubleToString(emi, getContext()));
        totalInterestText.setText(Global.doubleToString(totalInterest, getContext()));
        totalPaymentText.setText(Global.doubleToString(totalPayment, getContext()));
        processingFeeText.setText(Global.doubleToString(fee, getContext()));
        tableLayout.setVisibility(View.VISIBLE);
        detailButton.setVisibility(View.VISIBLE);
        // The chart only draws the two shares, so float values are enough.
        setChart((float) loanAmount, (float) totalInterest);

        // is_reduce 0: the reducing-balance schedule.
        result = new HistoryModel(loanAmount, rate, months, emi, totalInterest, fee, totalPayment,
                new SimpleDateFormat(HistoryAdapter.DATE_FORMAT, Locale.getDefault()).format(new Date()), 0, 0, 0);
        new HistoryDatabase(getContext()).insertRecord(result);

        // Sends a local broadcast with the action Scrollview to any receiver in this app
        // registered for it.
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(new Intent("Scrollview"));
    }

    /**
     * A two-slice pie of the loan amount (orange) and the total interest (green).
     */
    public void setChart(float loanAmount, float totalInterest) {
        // Clearing first drops the previous calculation's data before the new set is built.
        pieChart.clear();
        graphLayout.setVisibility(View.VISIBLE);

        pieChart.animateY(400);
        // With percent values, the slices show each one's share of loan plus interest rather than
        // the amounts.
        pieChart.setUsePercentValues(true);
        pieChart.getDescription().setEnabled(false);
        pieChart.setEntryLabelColor(Color.WHITE);
        pieChart.setEntryLabelTextSize(11f);
        // Entry labels are off, so the slices are named only by the legend at the bottom.
        pieChart.setDrawEntryLabels(false);
        pieChart.setNoDataTextColor(Color.WHITE);
        pieChart.setNoDataText(null);

        Legend l = pieChart.getLegend();
        l.setEnabled(true);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setTextSize(13f);

        MarkerView mv = new MyMarkerView(getContext(), R.layout.markerview_layout, false, false, false);
        mv.setChartView(pieChart);
        pieChart.setMarker(mv);

        ArrayList<PieEntry> entries = new ArrayList<>();
        entries.add(new PieEntry(loanAmount, getContext().getString(R.string.loan_amount)));
        entries.add(new PieEntry(totalInterest, getContext().getString(R.string.total_interest)));

        ArrayList<Integer> colors = new ArrayList<>();
        colors.add(ContextCompat.getColor(getContext(), R.color.orange));
        colors.add(ContextCompat.getColor(getContext(), R.color.green_graph));

        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setDrawIcons(false);
        // Colours are applied in entry order, so the first colour goes to the loan amount and the
        // second to the interest.
        dataSet.setColors(colors);
        dataSet.setSelectionShift(7f);
        dataSet.setSliceSpace(4f);

        PieData data = new PieData(dataSet);
        data.setValueFormatter(new MyValueFormatter(pieChart));
        data.setValueTextSize(14f);
        data.setValueTextColor(Color.WHITE);

        pieChart.setDrawHoleEnabled(false);
        pieChart.setData(data);
        // These make the chart recompute from the new data and redraw.
        pieChart.notifyDataSetChanged();
        pieChart.invalidate();
    }

    @Override
    public void reset() {
        for (EditText editText : new EditText[]{loanAmountEdit, interestEdit, periodEdit, emiEdit, feeEdit}) {
            editText.setText("");
            editText.setError(null);
        }
        monthlyEmiText.setText("");
        totalInterestText.setText("");
        totalPaymentText.setText("");
        processingFeeText.setText("");
        // A reset always returns the period unit to years.
        setYears(true);
        // setChecked(true) on a button that is already checked fires no change, so onModeChanged
        // is called directly in that case.
        if (emiRadio.isChecked()) {
            onModeChanged();
        } else {
            emiRadio.setChecked(true);
        }
        // Both branches run onModeChanged, which hides Detail, so Detail cannot open a result that
        // has been cleared.
        result = null;
    }
}
