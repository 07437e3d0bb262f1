/*
 * Compares a loan's original repayment with one revised after a moratorium, during which the
 * unpaid balance compounds monthly. The user enters the amount, the annual rate, the tenure in
 * months or years, a count of EMIs already paid and the moratorium months, then picks whether to
 * keep the EMI or keep the tenure. calculate chains getOldEMI, getPrincipalAtMonth and then either
 * getTenure or getNewEMI; these write results into shared fields that calculate formats into the
 * old and revised columns. The share button captures the main layout as a bitmap and shares it,
 * either at once or from onRequestPermissionsResult once permission is granted.
 */
package com.finance.allfinancialcal.fragments;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.finance.allfinancialcal.util.CustomFragment;
import com.finance.allfinancialcal.util.Global;
import com.finance.allfinancialcal.util.NumberTextWatcher;
import com.finance.allfinancialcal.util.ShareMainImageOperation;
import com.finance.financial.R;
import com.itextpdf.text.BaseColor;

public class MoratoriumCalFragment extends CustomFragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    public EditText loanAmountInput, interestInput, periodInput, moratoriumInput, prepaidInput;
    public Spinner typeSpinner;
    public Button calculateButton, resetButton, shareButton;
    public LinearLayout tableLayout, periodLayout, shareLayout, mainLayout;
    /**
     * The highlight colour of the months and years labels is the period-unit state:
     * onPeriodTypeClick swaps it and calculate reads it.
     */
    public TextView periodMonthsView, periodYearsView, principalView, oldPrincipalView;
    public TextView revisedEmiView, revisedTenureView, oldTenureView, revisedInterestView;
    public TextView oldEmiView, oldInterestView, revisedTotalView, oldTotalView;
    public TextView titleView;
    /**
     * Kept in a field so the permission callback shares the same capture that was taken when the
     * button was pressed.
     */
    public Bitmap mainBitmap;

    /**
     * Index into revisionOptions, set by the spinner listener: 0 keeps the EMI and recomputes the
     * tenure, 1 keeps the tenure and recomputes the EMI.
     */
    public int revisionType;
    public String[] revisionOptions = {"No change in monthly EMI", "No change in loan tenure"};

    public double periodMonths, loanAmount, interestRate, revisedEmi, oldEmi;
    /**
     * prepaidAmount holds the number of EMIs already paid. getPrincipalAtMonth uses it as a month
     * count and calculate subtracts it from the tenure; it is 0 when its field is empty.
     */
    public double revisedTenure, revisedTotalInterest, oldTotalInterest, prepaidAmount = 0.0;
    public double moratoriumMonths, principalAmount;

    public MoratoriumCalFragment() {
    }

    public static MoratoriumCalFragment newInstance(String param1, String param2) {
        MoratoriumCalFragment fragment = new MoratoriumCalFragment();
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

        View rootView = inflater.inflate(R.layout.fragment_moratorium_cal, container, false);

        loanAmountInput = rootView.findViewById(R.id.edtLoanAmount_mor);
        interestInput = rootView.findViewById(R.id.edtInterest_mor);
        periodInput = rootView.findViewById(R.id.etPeriod_mor);
        prepaidInput = rootView.findViewById(R.id.edtPaid_mor);
        moratoriumInput = rootView.findViewById(R.id.edtMorPeriod_mor);

        typeSpinner = rootView.findViewById(R.id.spinner_type_mor);

        calculateButton = rootView.findViewById(R.id.btnCalculate);
        resetButton = rootView.findViewById(R.id.btnReset);

        periodYearsView = rootView.findViewById(R.id.periodYears_mor);
        periodMonthsView = rootView.findViewById(R.id.periodMonths_mor);

        periodLayout = rootView.findViewById(projects.sip.R.id.layoutPeriod);

        oldEmiView = rootView.findViewById(R.id.txt_emi_no_mor);
        oldTenureView = rootView.findViewById(R.id.txt_tenure_no_mor);
        oldInterestView = rootView.findViewById(R.id.txt_inte_no_mor);
        oldPrincipalView = rootView.findViewById(R.id.txt_pri_no_mor);
        oldTotalView = rootView.findViewById(R.id.txt_pay_no_mor);

        revisedEmiView = rootView.findViewById(R.id.txt_emi_mor);
        revisedTenureView = rootView.findViewById(R.id.txt_tenure_mor);
        revisedInterestView = rootView.findViewById(R.id.txt_inte_mor);
        principalView = rootView.findViewById(R.id.txt_pri_mor);
        revisedTotalView = rootView.findViewById(R.id.txt_pay_mor);

        tableLayout = rootView.findViewById(R.id.lTable_mor);
        titleView = rootView.findViewById(R.id.txt_moratorium_title);

        shareLayout = rootView.findViewById(R.id.lShareBtn);
        shareButton = rootView.findViewById(R.id.btn_share_mor);
        mainLayout = rootView.findViewById(R.id.layout_main_mor);

        loanAmountInput.addTextChangedListener(new NumberTextWatcher(getActivity(), loanAmountInput));
        ArrayAdapter<String> typeAdapter = new ArrayAdapter<String>(getContext(), projects.sip.R.layout.support_simple_spinner_dropdown_item, revisionOptions);
        typeSpinner.setAdapter(typeAdapter);

        typeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long l) {
                revisionType = typeSpinner.getSelectedItemPosition();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        periodLayout.setOnClickListener(this::onPeriodTypeClick);
        calculateButton.setOnClickListener(this::onCalculateClick);
        resetButton.setOnClickListener(this::onResetClick);
        shareButton.setOnClickListener(this::onShareClick);

        return rootView;
    }

    private void onPeriodTypeClick(View view) {
        // Whichever label has the select colour hands it to the other; the starting colours come
        // from the layout.
        if (periodMonthsView.getCurrentTextColor() == ContextCompat.getColor(getActivity(), R.color.periodSelect)) {
            periodMonthsView.setTextColor(ContextCompat.getColor(getActivity(), R.color.periodUnSelect));
            periodYearsView.setTextColor(ContextCompat.getColor(getActivity(), R.color.periodSelect));
        } else {
            periodMonthsView.setTextColor(ContextCompat.getColor(getActivity(), R.color.periodSelect));
            periodYearsView.setTextColor(ContextCompat.getColor(getActivity(), R.color.periodUnSelect));
        }
    }

    private void onCalculateClick(View view) {
        calculate();
    }

    private void onResetClick(View view) {
        reset();
    }

    private void onShareClick(View view) {
        // The layout is captured before the permission check, so the bitmap is ready for
        // onRequestPermissionsResult if permission must be requested first.
        mainBitmap = Global.getMainViewBitmap(mainLayout);
        if (Global.checkPermission()) {
            hideCursor();
            new ShareMainImageOperation(getContext(), mainBitmap, "MoratoriumDetail.jpg");
        } else {
            Global.requestPermission(getActivity());
        }
    }

    public void calculate() {

        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(getContext().INPUT_METHOD_SERVICE);
        if (getActivity().getCurrentFocus() != null)
            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

        if (!validate()) {
            return;
        }

        // Commas are stripped before the loan amount is parsed; the other fields are parsed as
        // entered.
        loanAmount = Global.stringToDouble(loanAmountInput.getText().toString().replace(",", ""), getContext());
        interestRate = Global.stringToDouble(interestInput.getText().toString(), getContext());

        // Period is entered in years when the years label is highlighted
        if (periodYearsView.getCurrentTextColor() == ContextCompat.getColor(getActivity(), R.color.periodSelect)) {
            // Example: 2 entered while years is highlighted gives 24 months.
            periodMonths = Global.stringToDouble(periodInput.getText().toString(), getContext()) * 12;
        } else {
            periodMonths = Global.stringToDouble(periodInput.getText().toString(), getContext());
        }

        prepaidAmount = (prepaidInput.getText().toString().isEmpty()) ? 0.0 : Global.stringToDouble(prepaidInput.getText().toString(), getContext());
        moratoriumMonths = Global.stringToDouble(moratoriumInput.getText().toString(), getContext());
        // The original EMI over the full tenure. It is also the payment applied for the months
        // already paid and, in mode 0, the unchanged revised EMI.
        oldEmi = getOldEMI(loanAmount, interestRate, periodMonths);

        // Balance left after the EMIs already paid, before the moratorium starts.
        double principalAtMonth = getPrincipalAtMonth(prepaidAmount, loanAmount, interestRate, oldEmi);

        // The balance left after the EMIs paid compounds monthly over the moratorium. Example:
        // 100000 at 12% for 3 months grows to 100000 × 1.01³ = 103030.1.
        principalAmount = principalAtMonth * Math.pow((1 + interestRate / 12 / 100), moratoriumMonths);

        double interestfromprepaid = Math.round(principalAmount - principalAtMonth);

        // Mode 0 pays off the grown balance at the old EMI, so getTenure sets revisedTenure. Mode
        // 1 spreads the grown balance over the months left after those already paid through
        // getNewEMI, and reports the original tenure as revisedTenure.
        if (revisionType == 0) {
            titleView.setText(getContext().getString(R.string.moratorium_revise_emi));
            getTenure(principalAmount, interestRate, oldEmi);
            revisedEmi = oldEmi;
        } else {
            titleView.setText(getContext().getString(R.string.moratorium_revise_tenure));
            getNewEMI(principalAmount, interestRate, (periodMonths - prepaidAmount), oldEmi);
            revisedTenure = periodMonths;
        }

        tableLayout.setVisibility(View.VISIBLE);
        shareLayout.setVisibility(View.VISIBLE);

        // Interest is payments minus principal. The old schedule pays oldEmi for every month on
        // the original loan; the revised one pays revisedEmi over the new tenure (mode 0) or the
        // remaining months (mode 1) on the grown balance. Example: 8885 × 12 − 100000 = 6620.
        oldTotalInterest = (oldEmi * periodMonths) - loanAmount;
        revisedTotalInterest = (revisedEmi * ((revisionType == 0) ? revisedTenure : (periodMonths - prepaidAmount))) - principalAmount;

        // Bold marks the revised figures that differ from the old ones; revised interest is always
        // bold.
        revisedEmiView.setTypeface((revisedEmi != oldEmi) ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        revisedTenureView.setTypeface((revisedTenure != periodMonths) ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        revisedInterestView.setTypeface(Typeface.DEFAULT_BOLD);

        revisedEmiView.setText(Global.doubleToString(revisedEmi, getContext()));
        oldEmiView.setText(Global.doubleToString(oldEmi, getContext()));

        oldInterestView.setText(Global.doubleToString(oldTotalInterest, getContext()));
        revisedInterestView.setText(Global.doubleToString(revisedTotalInterest, getContext()));

        principalView.setText(Global.doubleToString(principalAmount, getContext()));
        oldPrincipalView.setText(Global.doubleToString(loanAmount, getContext()));
        revisedTenureView.setText(Global.doubleToString(revisedTenure, getContext()));
        oldTenureView.setText(Global.doubleToString(periodMonths, getContext()));

        // Total payable is rebuilt as each interest total plus its matching principal.
        oldTotalView.setText(Global.doubleToString(oldTotalInterest + loanAmount, getContext()));
        revisedTotalView.setText(Global.doubleToString(revisedTotalInterest + principalAmount, getContext()));

        // A local broadcast with action Scrollview tells any receiver registered for it in this
        // app that results are now shown.
        Intent in = new Intent("Scrollview");
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(in);
    }

    public BaseColor getBaseColor(int selected) {
        int color = Color.rgb(Color.red(selected), Color.green(selected), Color.blue(selected));
        return new BaseColor(color);
    }

    /**
     * The annuity formula P × r × (1+r)^n / ((1+r)^n − 1), with r the monthly rate, rounded to a
     * whole amount and stored in revisedEmi rather than returned.
     */
    public void getNewEMI(double principle, double it, double time, double Emi) {
        double r = ((it / 12) / 100);
        double i = 1 + r;
        revisedEmi = Math.round((principle * r * (Math.pow(i, time) / (Math.pow(i, time) - 1))));
    }

    /**
     * Same formula as getNewEMI, but the result is returned. Example: 100000 at 12% for 12 months
     * gives r = 0.01 and 1.01^12 ≈ 1.126825, so 100000 × 0.01 × 1.126825 / 0.126825 ≈ 8884.9,
     * which rounds to 8885.
     */
    public Double getOldEMI(double principle, double it, double time) {
        double r = ((it / 12) / 100);
        double i = 1 + r;
        return (double) Math.round((principle * r * (Math.pow(i, time) / (Math.pow(i, time) - 1))));
    }

    /**
     * Solves the EMI formula for n: n = log(emi / (emi − P × r)) / log(1 + r), rounded to whole
     * months in revisedTenure. Example: 100000 at 12% with an EMI of 8885 gives 8885 / 7885 ≈
     * 1.1268, which is about 12 months.
     */
    public void getTenure(double principle, double it, double emi) {
        double r = it / 1200;
        revisedTenure = Math.round((Math.log10(emi / (emi - (principle * r))) / Math.log10((1 + r))));
    }

    /**
     * Steps the balance month by month: each pass adds one month's interest, subtracts the EMI and
     * rounds up. A fractional count rounds up, so 2.5 gives three passes. Example: 100000 at 12%
     * with an EMI of 8885 becomes 100000 × 1.01 − 8885 = 92115 after one pass.
     */
    public double getPrincipalAtMonth(Double prepaidAmt, Double loanAmt, Double intrest, Double totalemi) {
        Double roi1 = ((intrest / 12) / 100) + 1;
        Double Temp_Principal = loanAmt;

        for (int i = 0; i < prepaidAmt; i++) {
            Temp_Principal = Math.ceil(Temp_Principal * roi1 - totalemi);
        }
        return Temp_Principal;
    }

    /**
     * Turns off the cursor in all five input fields; called just before sharing.
     */
    public void hideCursor() {
        loanAmountInput.setCursorVisible(false);
        interestInput.setCursorVisible(false);
        moratoriumInput.setCursorVisible(false);
        periodInput.setCursorVisible(false);
        prepaidInput.setCursorVisible(false);
    }

    public boolean validate(){
        // Fields are checked in order and the first failure gets the error and the focus. The
        // paid-EMI field is not checked, because calculate treats it as 0 when empty.
        if (Global.isZeroDouble(loanAmountInput.getText().toString(), getContext())) {
            loanAmountInput.setError("Enter Deposit Amount");
            loanAmountInput.requestFocus();
            return false;
        } else if (TextUtils.isEmpty(interestInput.getText().toString())) {
            interestInput.setError("Enter Interest");
            interestInput.requestFocus();
            return false;
        } else if (TextUtils.isEmpty(periodInput.getText().toString())) {
            periodInput.setError("Enter Months");
            periodInput.requestFocus();
            return false;
        } else if (TextUtils.isEmpty(moratoriumInput.getText().toString())) {
            moratoriumInput.setError("Enter Moratorium Months");
            moratoriumInput.requestFocus();
            return false;
        }
        return true;
    }

    @Override
    public void reset(){
        loanAmountInput.setText("");
        interestInput.setText("");
        periodInput.setText("");
        moratoriumInput.setText("");
        prepaidInput.setText("");
        // Position 0 restores the keep-EMI mode through the spinner listener.
        typeSpinner.setSelection(0);

        loanAmountInput.setError(null);
        interestInput.setError(null);
        periodInput.setError(null);
        moratoriumInput.setError(null);
        prepaidInput.setError(null);

        principalView.setText("");
        oldPrincipalView.setText("");
        revisedEmiView.setText("");
        oldEmiView.setText("");
        revisedTenureView.setText("");
        oldTenureView.setText("");
        revisedInterestView.setText("");
        oldInterestView.setText("");
        revisedTotalView.setText("");
        oldTotalView.setText("");

        // Results are hidden but keep their space in the layout (INVISIBLE).
        tableLayout.setVisibility(View.INVISIBLE);
        shareLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1 is handled. From API 29 only the first result is checked; below
        // that, the first two must both be granted. Any other outcome shares nothing.
        if (requestCode == 1 && grantResults.length > 0) {
            boolean read = grantResults[0] == PackageManager.PERMISSION_GRANTED;
            if (Build.VERSION.SDK_INT >= 29) {
                if (read) {
                    new ShareMainImageOperation(getContext(), mainBitmap, "MoratoriumDetail.jpg");
                    return;
                }
            } else {
                boolean write = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                if (read && write) {
                    new ShareMainImageOperation(getContext(), mainBitmap, "MoratoriumDetail.jpg");
                    return;
                }
            }
        }
    }
}
