/*
 * Drives a time-deposit calculator screen: it reads a deposit amount, an annual rate and a term
 * picked from a spinner, then shows the yearly interest, total interest and maturity amount. The
 * Calculate button hides the keyboard, runs validate() and, if it passes, computes
 * quarterly-compounded interest and reveals the result table and Detail button. Reset clears
 * inputs, errors and results and hides them again. Detail recalculates and, if the inputs are
 * valid, passes the inputs and results to DetailWithoutHistoryActivity. The spinner listener keeps
 * periodYears in step with the selected term.
 */
package com.finance.allfinancialcal.fragments;

import android.content.Intent;
import android.os.Bundle;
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

import com.finance.allfinancialcal.activity.DetailWithoutHistoryActivity;
import com.finance.allfinancialcal.util.CustomFragment;
import com.finance.allfinancialcal.util.Global;
import com.finance.allfinancialcal.util.NumberTextWatcher;
import com.finance.financial.R;

public class TimeDepositFragment extends CustomFragment {

    public TextView totalAmountText;
    public TextView yearlyInterestText;
    public TextView totalInterestText;

    public EditText depositInput;
    public EditText rateInput;
    public Spinner spinnerTerm;

    public Button calculateButton;
    public Button resetButton;
    public Button detailButton;
    public LinearLayout tableLayout;
    /**
     * Inputs and results of the most recent successful calculate(); a failed validation leaves the
     * previous values unchanged, and sendDetails() reads them right after recalculating.
     */
    public double depositAmount;
    public  double interestRate;
    public double yearlyInterest;
    public double totalInterest;
    public double totalAmount;

    /**
     * The order here must match the index-to-years mapping in the spinner listener, because
     * sendDetails() sends the label at the selected position.
     */
    public String[] termOptions = {"1 Year", "2 Year", "3 Year", "5 Year"};
    public int selectedTermIndex = 0;
    /**
     * Starts at 1 to match index 0 ("1 Year") before the spinner reports any selection.
     */
    public int periodYears = 1;
    private void onCalculateClicked(View v) {
        calculate();
    }
    private void onResetClicked(View v) {
        reset();
    }
    private void onDetailClicked(View v) {
        sendDetails();
    }

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;


    /**
     * The two strings go into the fragment arguments so that onCreate can read them back into
     * mParam1 and mParam2 after the fragment is recreated.
     */
    public static TimeDepositFragment newInstance(String param1, String param2) {
        TimeDepositFragment fragment = new TimeDepositFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The deposit is checked first, so only the first field that Global.isZeroDouble rejects gets
     * the error message and focus.
     */
    private boolean validate() {
        if (Global.isZeroDouble(depositInput.getText().toString(),getContext())) {
            depositInput.setError("Enter Deposit Amount");
            depositInput.requestFocus();
            return false;
        } else if (Global.isZeroDouble(rateInput.getText().toString(),getContext())) {
            rateInput.setError("Enter Interest Rate");
            rateInput.requestFocus();
            return false;
        } else {
            return true;
        }
    }

    public void calculate() {
        try {
            // Hiding the keyboard is best effort: the catch stops a missing activity or window
            // from blocking the calculation below.
            InputMethodManager imm = (InputMethodManager) getActivity().
                    getSystemService(getActivity().INPUT_METHOD_SERVICE);
            if(getActivity().getCurrentFocus()!=null) {
                imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().
                        getWindowToken(), imm.HIDE_NOT_ALWAYS);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (validate()) {
            depositAmount = Global.stringToDouble(depositInput.getText().toString(),getContext());
            interestRate = Global.stringToDouble(rateInput.getText().toString(),getContext());
            // Annual rate compounded quarterly
            double quarterRate = interestRate / 100 / 4;
            // Example: a rate of 8 gives quarterRate 0.02, and 1.02^4 = 1.08243216, so a deposit
            // of 1000 earns a yearlyInterest of about 82.43.
            double compoundStuff = Math.pow(1 + quarterRate, 4);
            yearlyInterest = (compoundStuff * depositAmount) - depositAmount;
            // The first year's interest is multiplied by the term rather than compounded across
            // years; 82.43 over 3 years gives 247.30 and a totalAmount of 1247.30.
            totalInterest = (yearlyInterest * periodYears);
            totalAmount = depositAmount + totalInterest;

            // The table and Detail button appear only after a valid calculation, so Detail can't
            // be pressed before results exist.
            tableLayout.setVisibility(View.VISIBLE);
            detailButton.setVisibility(View.VISIBLE);

            totalInterestText.setText(Global.doubleToString(totalInterest,getContext()));
            yearlyInterestText.setText(Global.doubleToString(yearlyInterest,getContext()));
            totalAmountText.setText( Global.doubleToString(totalAmount,getContext()));
        }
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

        View v = inflater.inflate(R.layout.fragment_time_deposit, container, false);

        depositInput = v.findViewById(R.id.edt_deposit_td);
        rateInput = v.findViewById(R.id.edt_annual_interest_rate_td);
        spinnerTerm = v.findViewById(R.id.spinner_term_td);
        calculateButton = v.findViewById(R.id.btnCalculate);
        resetButton = v.findViewById(R.id.btnReset);
        detailButton = v.findViewById(R.id.btnDetail);
        tableLayout = v.findViewById(R.id.layoutTable_td);

        totalAmountText = v.findViewById(R.id.total_amount_result_td);
        yearlyInterestText = v.findViewById(R.id.txt_yearly_interest_td);
        totalInterestText = v.findViewById(R.id.total_interest_result_td);


        // The formatting watcher is attached only to the deposit field; the rate field takes raw
        // input.
        depositInput.addTextChangedListener(new NumberTextWatcher(getActivity(),depositInput));

        final ArrayAdapter<String> termAdapter = new ArrayAdapter<String>(getContext(), projects.sip.R.layout.support_simple_spinner_dropdown_item, termOptions);
        spinnerTerm.setAdapter(termAdapter);
        spinnerTerm.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent,View view, int position, long id) {
                // Reads the position from the spinner itself rather than the callback argument.
                // Indexes 0 to 2 map to 1 to 3 years, and every other index maps to 5.
                selectedTermIndex =  spinnerTerm.getSelectedItemPosition();
                if (selectedTermIndex == 0) {
                    periodYears = 1;
                } else if (selectedTermIndex == 1) {
                    periodYears = 2;
                } else if (selectedTermIndex == 2) {
                    periodYears = 3;
                } else {
                    periodYears = 5;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) { }
        });

        calculateButton.setOnClickListener(view -> onCalculateClicked(view));
        resetButton.setOnClickListener(view -> onResetClicked(view));
        detailButton.setOnClickListener(view -> onDetailClicked(view));

        return v;
    }

    @Override
    public void reset() {
        depositInput.setText("");
        rateInput.setText("");
        // periodYears is set directly as well, so the term matches index 0 even if no selection
        // event follows setSelection.
        periodYears = 1;
        spinnerTerm.setSelection(0);
        rateInput.setError(null);
        depositInput.setError(null);

        totalAmountText.setText("");
        yearlyInterestText.setText("");
        totalInterestText.setText("");

        tableLayout.setVisibility(View.GONE);
        // INVISIBLE keeps the button's layout space, while GONE collapses the table.
        detailButton.setVisibility(View.INVISIBLE);
    }

    /**
     * calculate() refreshes the stored results from the current input. It returns nothing, so
     * validate() runs again to decide whether to open the detail screen.
     */
    public void sendDetails() {
        calculate();
        if (validate()) {
            Intent intent = new Intent(getContext(), DetailWithoutHistoryActivity.class);
            intent.putExtra("val_deposit_amount", depositAmount);
            // The label is taken from the spinner's current position, so it matches the
            // periodYears sent below.
            intent.putExtra("val_deposit_term", termOptions[spinnerTerm.getSelectedItemPosition()]);
            intent.putExtra("val_interest", interestRate);
            intent.putExtra("val_period", periodYears);
            intent.putExtra("val_yearly_interest", yearlyInterest);
            intent.putExtra("val_total_amount_td", totalAmount);
            intent.putExtra("val_total_interest_td", totalInterest);
            intent.putExtra("isTD", true);
            startActivity(intent);
        }
    }
}
