/*
 * Computes a savings-scheme projection. It reads a deposit amount and an annual rate from the
 * form, adds deposits at a chosen frequency for 15 years, and accrues interest monthly but credits
 * it yearly over 21 years. onCreateView binds the widgets and wires the buttons. calculate
 * validates the input, runs the yearly loop through computeContribution, and shows the maturity
 * value, total interest and total deposit. These results live in public fields shared by
 * calculate, sendDetails and reset, and the frequency spinner zeroes them on every change.
 * sendDetails forwards the last computed figures, the spinner labels and the raw period text to
 * DetailWithoutHistoryActivity.
 */
package com.finance.allfinancialcal.fragments;

import android.content.Context;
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

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link SSAFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class SSAFragment extends CustomFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;


    public EditText depositEdit;
    public EditText interestRateEdit;
    public EditText depositPeriodEdit;
    public EditText maturityPeriodEdit;

    public Spinner ageSpinner;
    /**
     * Labels only: sendDetails sends the selected label, and calculate does not read it.
     */
    public String[] ageOptions={"Less than a year","1 Year","2 Year","3 Year","4 Year","5 Year","6 Year","7 Year","8 Year","9 Year","10 Year"};
    public Spinner frequencySpinner;
    /**
     * Order matters because computeContribution switches on the position in this array, from 0 for
     * monthly to 5 for yearly.
     */
    public String[] frequencyOptions={"Monthly","Bi-Monthly","Quarterly","Thrice Yearly","Half Yearly","Yearly"};
    /**
     * Mirrors the frequency spinner position and is read by computeContribution on every month of
     * the first 15 years.
     */
    public int frequencyIndex=0;


    public TextView maturityResultText;
    public TextView totalDepositText;
    public TextView totalInterestText;

    public Button calculateButton,resetButton,detailButton;
    public LinearLayout tableLayout;


    /**
     * Running results of the last calculate. They are zeroed by reset, by each frequency change
     * and at the start of calculate.
     */
    public double totalDeposit,depositAmount;
    public double maturityValue,interestRate;
    public double totalInterest ;

    public SSAFragment() {
        // Required empty public constructor
    }

    public static SSAFragment newInstance(String param1, String param2) {
        SSAFragment fragment = new SSAFragment();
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
        // Inflate the layout for this fragment
        View view=inflater.inflate(R.layout.fragment_s_s_a, container, false);


        depositEdit = view.findViewById(R.id.edt_deposit_ssa);
        interestRateEdit = view.findViewById(R.id.edt_annual_interest_rate_ssa);
        ageSpinner = view.findViewById(R.id.spinner_girl_age);
        frequencySpinner = view.findViewById(R.id.spinner_deposit_ssa);
        depositPeriodEdit = view.findViewById(R.id.edt_deposit_period);
        maturityPeriodEdit = view.findViewById(R.id.edt_maturity_period);
        maturityResultText = view.findViewById(R.id.txt_maturity_result_ssa);
        totalInterestText = view.findViewById(R.id.total_interest_result_ssa);
        totalDepositText = view.findViewById(R.id.total_deposit_result_ssa);
        calculateButton = view.findViewById(R.id.btnCalculate);
        resetButton = view.findViewById(R.id.btnReset);
        detailButton = view.findViewById(R.id.btnDetail);
        tableLayout = view.findViewById(R.id.layoutTable_ssa);

        // Only the deposit field gets the NumberTextWatcher, so the rate is parsed as typed.
        depositEdit.addTextChangedListener(new NumberTextWatcher(getActivity(), depositEdit));


        //set adapter for age spinner
        ArrayAdapter<String> ageAdapter=new ArrayAdapter<>(getContext(), projects.sip.R.layout.support_simple_spinner_dropdown_item,ageOptions);
        ageSpinner.setAdapter(ageAdapter);


        //set adapter for deposit frequency spinner
        ArrayAdapter<String> freqAdapter=new ArrayAdapter<>(getContext(), projects.sip.R.layout.support_simple_spinner_dropdown_item,frequencyOptions);
        frequencySpinner.setAdapter(freqAdapter);

        frequencySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Zeroing the totals here means a sendDetails call after a frequency change,
                // without recalculating, carries zeros rather than totals from the old frequency.
                // The result text already on screen stays as it was.
                frequencyIndex = frequencySpinner.getSelectedItemPosition();
                totalDeposit = 0;
                maturityValue = 0;
                totalInterest = 0;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        calculateButton.setOnClickListener(this::onCalculateClick);
        resetButton.setOnClickListener(this::onResetClick);
        detailButton.setOnClickListener(this::onDetailClick);
        return view;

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

    /**
     * Checks the deposit first, then the rate, each with Global.isZeroDouble. Only the first
     * failing field gets an error and focus, and true means both passed.
     */
    private boolean validate() {
        EditText focusView;
        if (Global.isZeroDouble(depositEdit.getText().toString(),getContext())) {
            depositEdit.setError("Enter Deposit Amount");
            focusView= depositEdit;
        } else {
            if (Global.isZeroDouble(interestRateEdit.getText().toString(),getContext())) {
                interestRateEdit.setError("Enter Interest Rate");
                focusView = interestRateEdit;
            } else {
                return true;
            }
        }
        focusView.requestFocus();
        return false;
    }

    public void calculate(){
        // Hides the soft keyboard. Any exception here, such as one from a null activity, is only
        // printed, and the calculation still runs.
        try {
            InputMethodManager inputManager = (InputMethodManager)
                    getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

            if (getActivity().getCurrentFocus() != null) {
                inputManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if(validate()) {
            // Accepts deposits from 250 to 150000 inclusive, checked only after validate passes.
            // Outside that range the error is shown and no result field changes.
            if (Global.stringToDouble(depositEdit.getText().toString(), getContext()) >= 250 &&
                    Global.stringToDouble(depositEdit.getText().toString(), getContext()) <= 150000) {
                totalDeposit = 0;
                maturityValue = 0;
                totalInterest = 0;
                depositAmount = Global.stringToDouble(depositEdit.getText().toString(), getContext());
                interestRate = Global.stringToDouble(interestRateEdit.getText().toString(), getContext());
                // m gathers one year's monthly interest so it can be added to the balance in a
                // single step at month 12.
                double m = 0.0;
                // deposits are made for the first 15 years, interest accrues for 21 years
                for (int i = 1; i <= 21; i++) {
                    for (int j = 1; j <= 12; j++) {
                        if (i <= 15) {
                            computeContribution(j);
                        }
                        // Monthly interest is rate/1200 of the balance, and that balance does not
                        // yet include interest from earlier months of the same year. Example,
                        // monthly deposits of 1000 at 12: month 1 balance 1000 earns 10, month 2
                        // balance 2000 earns 20, rising to 120 in month 12. Year one ends with
                        // 12000 deposited, 780 interest and a balance of 12780.
                        double interest = interestRate / 1200 * maturityValue;
                        m += interest;


                        if (j == 12) {
                            maturityValue = maturityValue + m;
                            m = 0.0;
                        }
                        // totalInterest adds each month's interest at once, so after the last year
                        // it equals the total interest credited to maturityValue.
                        totalInterest += interest;
                    }
                }
                // The detail button is made visible only here, so sending details needs a
                // successful calculate since the last reset.
                tableLayout.setVisibility(View.VISIBLE);
                detailButton.setVisibility(View.VISIBLE);
                maturityResultText.setText(Global.doubleToString(maturityValue, getContext()));
                totalInterestText.setText(Global.doubleToString(totalInterest, getContext()));
                totalDepositText.setText(Global.doubleToString(totalDeposit, getContext()));
            }else {
                depositEdit.setError("Deposit amount should be between 250 to 1.5 lakh");
                depositEdit.requestFocus();
            }
        }
    }

    /**
     * Adds one deposit to both the deposited total and the balance when month j (1 to 12) is a
     * deposit month for the chosen frequency. An index outside 0 to 5 adds nothing.
     */
    private void computeContribution(int j){
        switch (frequencyIndex) {
            case 0:
                //monthly
                totalDeposit += depositAmount;
                maturityValue += depositAmount;
                break;
            case 1:
                //bi-monthly
                if (j == 1 || j == 3 || j == 5 || j == 7 || j == 9 || j == 11) {
                    totalDeposit += depositAmount;
                    maturityValue += depositAmount;
                }
                break;
            case 2:
                //quarterly
                if (j == 1 || j == 4 || j == 7 || j == 10) {
                    totalDeposit += depositAmount;
                    maturityValue += depositAmount;
                }
                break;
            case 3:
                //thrice yearly
                if (j == 1 || j == 5 || j == 9) {
                    totalDeposit += depositAmount;
                    maturityValue += depositAmount;
                }
                break;
            case 4:
                //half yearly
                if (j == 1 || j == 7) {
                    totalDeposit += depositAmount;
                    maturityValue += depositAmount;
                }
                break;
            case 5:
                //yearly
                if (j == 1) {
                    totalDeposit += depositAmount;
                    maturityValue += depositAmount;
                }
                break;
        }
    }

    /**
     * Re-checks only the non-zero inputs. The numbers sent are the fields from the last calculate,
     * not a fresh parse of the form. The period fields go as typed text, while calculate uses
     * fixed spans of 15 and 21 years.
     */
    public void sendDetails(){
        if(validate()) {
            Intent intent = new Intent(getContext(), DetailWithoutHistoryActivity.class);
            intent.putExtra("val_girl_age", ageOptions[ageSpinner.getSelectedItemPosition()]);
            intent.putExtra("val_deposit_bal", depositAmount);
            intent.putExtra("val_deposit_freq", frequencyOptions[frequencySpinner.getSelectedItemPosition()]);
            intent.putExtra("val_interest", interestRate);
            intent.putExtra("val_deposit_period", depositPeriodEdit.getText().toString());
            intent.putExtra("val_maturity_period", maturityPeriodEdit.getText().toString());
            intent.putExtra("val_maturity_value_ssa", maturityValue);
            intent.putExtra("val_total_deposit", totalDeposit);
            intent.putExtra("val_total_interest_ssa", totalInterest);
            intent.putExtra("isSSA", true);
            startActivity(intent);
        }
    }

    @Override
    public void reset() {
        depositEdit.setText("");
        interestRateEdit.setText("");
        // frequencyIndex is set directly as well as through the spinner, so it is 0 at once.
        frequencyIndex = 0;
        frequencySpinner.setSelection(0);
        ageSpinner.setSelection(0);
        interestRateEdit.setError(null);
        depositEdit.setError(null);
        maturityResultText.setText("");
        totalDepositText.setText("");
        totalInterestText.setText("");
        tableLayout.setVisibility(View.GONE);
        detailButton.setVisibility(View.INVISIBLE);

        totalDeposit = 0;
        maturityValue = 0;
        totalInterest = 0;
    }
}
