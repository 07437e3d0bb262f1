/*
 * Estimates the EMI and loan amount a borrower can afford from an amount, a FOIR percentage, an
 * annual interest rate, a period and any existing EMI. onCreateView binds the views, attaches
 * number-formatting watchers, fills the FOIR spinner and wires the period toggle and the three
 * buttons. The text colour of the years label records whether the period is in years or months:
 * the toggle flips it and calculate reads it. Sharing captures mainLayout into shareBitmap before
 * checking permission, and the permission callback reuses that bitmap.
 */
package com.finance.allfinancialcal.fragments;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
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

import com.finance.allfinancialcal.util.CustomFragment;
import com.finance.allfinancialcal.util.Global;
import com.finance.allfinancialcal.util.NumberTextWatcher;
import com.finance.allfinancialcal.util.ShareMainImageOperation;
import com.finance.financial.R;

public class LoanEligibleFragment extends CustomFragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    public EditText loanAmountEdit, interestEdit, periodEdit, emiEdit;
    public Button calculateButton, resetButton, shareButton;
    public LinearLayout periodTypeLayout, tableLayout, shareButtonLayout, mainLayout;
    public TextView yearsLabel, monthsLabel, eligibleLoanText, eligibleEmiText;
    public Spinner foirSpinner;
    /**
     * foirPercent starts at 35 to match foirOptions[0], since the spinner shows that entry first.
     */
    public double loanAmount, monthlyRate, periodMonths, existingEmi, foirPercent = 35.0;
    /**
     * Percentages kept as strings for the spinner and parsed to a double when selected.
     */
    public String foirOptions[] = {"35", "40", "45", "50", "55", "60", "65", "70", "75", "80", "85", "90", "95"};
    public Bitmap shareBitmap;

    public LoanEligibleFragment() {

    }

    public static LoanEligibleFragment newInstance(String param1, String param2) {
        LoanEligibleFragment fragment = new LoanEligibleFragment();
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
        View rootView = inflater.inflate(R.layout.fragment_loan_eligible, container, false);
        loanAmountEdit = rootView.findViewById(R.id.edtAmount_loan);
        emiEdit = rootView.findViewById(R.id.edtEmi_loan);
        interestEdit = rootView.findViewById(R.id.edtInterest_loan);
        periodEdit = rootView.findViewById(R.id.etPeriod_loan);
        monthsLabel = rootView.findViewById(R.id.periodMonths_loan);
        yearsLabel = rootView.findViewById(R.id.periodYears_loan);
        calculateButton = rootView.findViewById(R.id.btnCalculate);
        resetButton = rootView.findViewById(R.id.btnReset);
        periodTypeLayout = rootView.findViewById(R.id.periodType_loan);
        tableLayout = rootView.findViewById(R.id.layoutTable_loan);
        eligibleEmiText = rootView.findViewById(R.id.txt_eligible_emi);
        eligibleLoanText = rootView.findViewById(R.id.txt_eligible_loan);
        foirSpinner = rootView.findViewById(R.id.spinner_foir_loan);
        shareButtonLayout = rootView.findViewById(R.id.lShareBtn);
        shareButton = rootView.findViewById(R.id.btn_share_loan);
        mainLayout = rootView.findViewById(R.id.layout_main_loan);

        loanAmountEdit.addTextChangedListener(new NumberTextWatcher(getActivity(), loanAmountEdit));
        emiEdit.addTextChangedListener(new NumberTextWatcher(getActivity(), emiEdit));

        ArrayAdapter<String> aa = new ArrayAdapter<>(getContext(), projects.sip.R.layout.support_simple_spinner_dropdown_item, foirOptions);
        foirSpinner.setAdapter(aa);

        foirSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The selected entry is parsed back to a number, so position 2 gives 45.0.
                foirPercent = Global.stringToDouble(foirOptions[foirSpinner.getSelectedItemPosition()], getContext());
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        periodTypeLayout.setOnClickListener(view -> {
            onPeriodTypeClicked(view);
        });

        calculateButton.setOnClickListener(view -> {
            onCalculateClicked(view);
        });

        resetButton.setOnClickListener(view -> {
            onResetClicked(view);
        });

        shareButton.setOnClickListener(view -> {
            onShareClicked(view);
        });

        return rootView;
    }

    /**
     * Label colour is the only record of the period unit. If years is currently selected, the
     * toggle switches to months, and otherwise to years.
     */
    private void onPeriodTypeClicked(View view){
        if (yearsLabel.getCurrentTextColor() == ContextCompat.getColor(getActivity(), R.color.periodSelect))
        {
            yearsLabel.setTextColor(ContextCompat.getColor(getActivity(), R.color.periodUnSelect));
            monthsLabel.setTextColor(ContextCompat.getColor(getActivity(), R.color.periodSelect));
        }
        else
        {
            yearsLabel.setTextColor(ContextCompat.getColor(getActivity(), R.color.periodSelect));
            monthsLabel.setTextColor(ContextCompat.getColor(getActivity(), R.color.periodUnSelect));
        }
    }

    private void onCalculateClicked(View view){
        calculate();
    }

    private void onResetClicked(View view){
        reset();
    }

    private void onShareClicked(View view){
        shareBitmap = Global.getMainViewBitmap(mainLayout);
        if (Global.checkPermission())
        {
            hideCursor();
            new ShareMainImageOperation(getContext(), shareBitmap, "LoanEligibleDetail.jpg");
        }
        else {
            Global.requestPermission((getActivity()));
        }
    }

    public void calculate() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (getActivity().getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }

        if (isValid()) {
            // Commas are stripped before parsing, so a formatted value such as 50,000 reads as
            // 50000.
            loanAmount = Global.stringToDouble(loanAmountEdit.getText().toString().replaceAll(",", ""), getContext());
            // The annual percentage becomes a monthly fraction, so 12 becomes 0.01.
            monthlyRate = Global.stringToDouble(interestEdit.getText().toString(), getContext()) / (12 * 100);
            // When the years label shows the selected colour, the period is taken as years and
            // multiplied by 12. Otherwise it is used as months.
            periodMonths = (yearsLabel.getCurrentTextColor() == ContextCompat.getColor(getActivity(), R.color.periodSelect)) ?
                    (Global.stringToDouble(periodEdit.getText().toString(), getContext()) * 12) : Global.stringToDouble(periodEdit.getText().toString(), getContext());

            // The existing EMI is optional, and an empty field counts as 0.
            existingEmi = !emiEdit.getText().toString().isEmpty() ? Global.stringToDouble(emiEdit.getText().toString(), getContext()) : 0;

            // For example, amount 50000 at FOIR 40 gives a total EMI of 20000. An existing EMI of
            // 5000 leaves 15000. The result is not clamped, so an existing EMI above the total
            // gives a negative eligible EMI.
            double totalEmi = (loanAmount * foirPercent) / 100;
            double eligibleEmi = totalEmi - existingEmi;
            double constantR = 1 + monthlyRate;
            double pt = Math.pow(constantR, periodMonths);
            // This divides the EMI by the annuity payment factor. At 12 percent over 120 months,
            // pt = 1.01^120 ≈ 3.3004 and the factor is 0.01 × 3.3004 / 2.3004 ≈ 0.014347, so an
            // EMI of 15000 supports a loan of about 1,045,500. At a zero rate, pt is 1 and the
            // factor would be 0/0, so the EMI is simply multiplied by the months.
            double eligibleLoan = monthlyRate == 0 ? eligibleEmi * periodMonths : eligibleEmi / (monthlyRate * pt / (pt - 1));

            tableLayout.setVisibility(View.VISIBLE);
            shareButtonLayout.setVisibility(View.VISIBLE);
            eligibleEmiText.setText(Global.doubleToString(eligibleEmi, getContext()));
            eligibleLoanText.setText(Global.doubleToString(eligibleLoan, getContext()));
        }
    }

    public void hideCursor(){
        interestEdit.setCursorVisible(false);
        loanAmountEdit.setCursorVisible(false);
        emiEdit.setCursorVisible(false);
        periodEdit.setCursorVisible(false);
    }

    /**
     * The amount must be non-zero, and the rate and period must be non-empty. The existing EMI and
     * the FOIR choice need no check.
     */
    public boolean isValid() {
        if (Global.isZeroDouble(loanAmountEdit.getText().toString(), getContext())) {
            loanAmountEdit.setError("Enter Monthly Income");
            loanAmountEdit.requestFocus();
            return false;
        }

        if (TextUtils.isEmpty(interestEdit.getText().toString())) {
            interestEdit.setError("Enter Interest");
            interestEdit.requestFocus();
            return false;
        }

        if (TextUtils.isEmpty(periodEdit.getText().toString())) {
            periodEdit.setError("Enter period");
            periodEdit.requestFocus();
            return false;
        }

        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[]  grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Same grant rules as the share path. From API 29 only the first result counts, and
            // below that both must be granted, otherwise nothing is shared.
            case 1: {
                if (grantResults.length > 0) {
                    boolean read = grantResults[0]== PackageManager.PERMISSION_GRANTED;
                    boolean write = false;
                    if (Build.VERSION.SDK_INT >= 29) {
                        if (read) {
                            // The stored bitmap is shared without calling hideCursor, unlike the
                            // direct path in onShareClicked.
                            new ShareMainImageOperation(getContext(), shareBitmap, "LoanEligibleDetail.jpg");
                            return;
                        }
                    } else {
                        write = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                        if (read && write) {
                            new ShareMainImageOperation(getContext(), shareBitmap, "LoanEligibleDetail.jpg");
                            return;
                        }
                    }
                }
            }
            break;
        }
    }

    @Override
    public void reset() {
        loanAmountEdit.setText("");
        interestEdit.setText("");
        periodEdit.setText("");
        emiEdit.setText("");

        // foirPercent is also set directly, because setSelection to the position already shown may
        // not fire onItemSelected.
        foirSpinner.setSelection(0);
        foirPercent = 35.0;

        loanAmountEdit.setError(null);
        interestEdit.setError(null);
        periodEdit.setError(null);
        emiEdit.setError(null);

        eligibleLoanText.setText("");
        eligibleEmiText.setText("");

        // INVISIBLE hides the results but keeps their space, so the form does not shift.
        tableLayout.setVisibility(View.INVISIBLE);
        shareButtonLayout.setVisibility(View.INVISIBLE);
    }
}
