/*
 * Computes a retirement projection and shows the corpus, total contributions, total return, the
 * annuity and lump-sum split, and the monthly pension. The inputs are age, an optional existing
 * balance, a monthly contribution, the expected yearly return, the annuity share and the annuity
 * rate. onCreateView binds the views and wires the till-age spinner and the three buttons.
 * calculate validates the fields, stores inputs and results in the public fields, and reveals the
 * result table and detail button. sendDetails forwards those stored fields to
 * DetailWithoutHistoryActivity, and reset clears inputs, results and the till-age choice.
 */
package com.finance.allfinancialcal.fragments;

import android.app.Activity;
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

public class NPSFragment extends CustomFragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    public Button btnCalculate, btnReset, btnDetail;
    public EditText etAge, etBalance, etContribution, etExpectedReturn, etAnnuityPurchase, etAnnuityRate;
    public Spinner spinnerTillAge;
    /**
     * Target age that ends the contribution period; 60 matches the first spinner entry, and reset
     * restores both together.
     */
    public int tillAge = 60;
    /**
     * Each label is turned back into a number by splitting on the space and parsing the first
     * token, so every entry must begin with the integer age.
     */
    public String[] tillAgeOptions = {"60 year", "61 year", "62 year", "63 year", "64 year", "65 year", "66 year", "67 year", "68 year", "69 year", "70 year"};

    public LinearLayout layoutTable;
    public TextView corpusView, totalContributionView, totalReturnView, monthlyPensionView, lumpsumView, annuityValueView;

    /**
     * Filled by calculate and read by sendDetails, so the detail screen receives the values from
     * the last successful calculation without recomputing them.
     */
    public double lumpsumValue, corpusAmount, totalContribution, balance, annuityPurchase, annuityRate, monthlyPension, totalReturn, annuityValue, expectedReturn, monthlyContribution;
    /**
     * period is the number of contribution years, tillAge minus age.
     */
    public int age, period;

    private String mParam1, mParam2;

    public NPSFragment() {
        // Required empty public constructor
    }


    /**
     * Packs both strings into the argument bundle so onCreate can read them back, including when
     * the system recreates the fragment from its saved arguments.
     */
    public static NPSFragment newInstance(String param1, String param2) {
        NPSFragment fragment = new NPSFragment();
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
        View view = inflater.inflate(R.layout.fragment_n_p_s, container, false);
        etAge = view.findViewById(R.id.edtAge_nps);
        etBalance = view.findViewById(R.id.edt_nps_balance);
        etContribution = view.findViewById(R.id.contribution_amount_nps);
        etExpectedReturn = view.findViewById(R.id.edt_return_nps);
        etAnnuityPurchase = view.findViewById(R.id.edt_annuity_nps);
        etAnnuityRate = view.findViewById(R.id.edt_expected_annuity_nps);
        spinnerTillAge = view.findViewById(R.id.spinner_till_age_nps);

        layoutTable = view.findViewById(R.id.layoutTable_nps);
        btnCalculate = view.findViewById(R.id.btnCalculate);
        btnReset = view.findViewById(R.id.btnReset);
        btnDetail = view.findViewById(R.id.btnDetail);
        annuityValueView = view.findViewById(R.id.annuity_value_nps);
        corpusView = view.findViewById(R.id.corpus_amount_result);
        lumpsumView = view.findViewById(R.id.lumpsum_value_nps);
        monthlyPensionView = view.findViewById(R.id.monthly_pension_result_nps);
        totalContributionView = view.findViewById(R.id.total_contribution_nps);
        totalReturnView = view.findViewById(R.id.return_nps);



        etContribution.addTextChangedListener(new NumberTextWatcher(getActivity(), etContribution));
        etBalance.addTextChangedListener(new NumberTextWatcher(getActivity(), etBalance));
        //Spinner Adapter
        ArrayAdapter arrayAdapter = new ArrayAdapter(getContext(), projects.sip.R.layout.support_simple_spinner_dropdown_item, tillAgeOptions);
        // The adapter lists tillAgeOptions in array order, so a spinner position indexes the same
        // array inside the listener.
        spinnerTillAge.setAdapter(arrayAdapter);
        spinnerTillAge.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Reads the spinner's current position rather than the callback's position
                // argument; for example position 5 gives "65 year", which splits into "65" and
                // "year" and sets tillAge to 65.
                String age = tillAgeOptions[spinnerTillAge.getSelectedItemPosition()];
                String[] newAge = age.split(" ");
                tillAge = Integer.parseInt(newAge[0]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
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
     * Checks the required fields in order and stops at the first one that Global.isZeroDouble
     * flags, setting an error message and focus on it; the balance field is not checked and may be
     * left empty.
     */
    private boolean validate() {

        if (Global.isZeroDouble(etAge.getText().toString(), getContext())) {
            etAge.setError("Enter Your Age");
            etAge.requestFocus();
            return false;
        } else if (Global.isZeroDouble(etContribution.getText().toString(), getContext())) {
            etContribution.setError("Enter Your Monthly Contribution Amount");
            etContribution.requestFocus();
            return false;
        } else if (Global.isZeroDouble(etExpectedReturn.getText().toString(), getContext())) {
            etExpectedReturn.setError("Enter Expected Return");
            etExpectedReturn.requestFocus();
            return false;
        } else if (Global.isZeroDouble(etAnnuityPurchase.getText().toString(), getContext())) {
            etAnnuityPurchase.setError("Enter Annuity Purchase");
            etAnnuityPurchase.requestFocus();
            return false;
        } else if (Global.isZeroDouble(etAnnuityRate.getText().toString(), getContext())) {
            etAnnuityRate.setError("Enter Annuity Rate");
            etAnnuityRate.requestFocus();
            return false;
        }
        return true;
    }

    public void calculate() {

        try {
            // Hides the soft keyboard before results appear; any exception from this lookup, such
            // as when getActivity returns null, is caught and printed so validation still runs.
            InputMethodManager in = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
            if (getActivity().getCurrentFocus() != null) {
                in.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (validate()) {
            // Range checks run only after validate passes: age must be 18 to 65 inclusive and
            // annuity purchase 40 to 100 percent, otherwise an error is set and no result is
            // recomputed.
            if (Global.stringToDouble(etAge.getText().toString(), getContext()) < 18 || Global.stringToDouble(etAge.getText().toString(), getContext()) > 65) {
                etAge.setError("Age should be between 18 to 65 Years");
                etAge.requestFocus();
            } else if (Global.stringToDouble(etAnnuityPurchase.getText().toString(), getContext()) < 40 || Global.stringToDouble(etAnnuityPurchase.getText().toString(), getContext()) > 100) {
                etAnnuityPurchase.setError("Annuity Purchase should be between 40% to 100%");
                etAnnuityPurchase.requestFocus();
            } else {

                // Age is parsed as an int straight from the text, unlike the other fields, which
                // go through Global.stringToDouble.
                age = Integer.parseInt(etAge.getText().toString());
                // An empty balance field leaves balance at its previous value, which is 0 at start
                // and after reset.
                if (!etBalance.getText().toString().isEmpty()) {
                    balance = Global.stringToDouble(etBalance.getText().toString(), getContext());
                }
                monthlyContribution = Global.stringToDouble(etContribution.getText().toString(), getContext());
                expectedReturn = Global.stringToDouble(etExpectedReturn.getText().toString(), getContext());
                annuityPurchase = Global.stringToDouble(etAnnuityPurchase.getText().toString(), getContext());
                annuityRate = Global.stringToDouble(etAnnuityRate.getText().toString(), getContext());
                // The corpus below compounds the balance monthly at r = expectedReturn/100/12 over
                // period*12 months, then adds the future value of monthly contributions paid at
                // the start of each month (the trailing 1 + r factor). Example: balance 0,
                // contribution 1000, return 12%, age 30, till age 60 gives r = 0.01 and 360
                // months; 1.01^360 ≈ 35.95, so the corpus ≈ 1000 × 3495 × 1.01 ≈ 3,529,950.
                period = tillAge - age;
                //Calculate code logic
                corpusAmount = balance * Math.pow(1 + ((expectedReturn / 100) / 12), period * 12) + monthlyContribution * ((Math.pow(1 + ((expectedReturn / 100) / 12), (period * 12)) - 1) / ((expectedReturn / 100) / 12)) * (1 + ((expectedReturn / 100) / 12));


                // Counts only the monthly payments, not the starting balance; in the example above
                // this is 1000 × 360 = 360,000.
                totalContribution = (monthlyContribution * (period * 12));
                // annuityPurchase is a percentage of the corpus; for example 40 puts 40% into the
                // annuity and leaves the other 60% as the lump sum.
                annuityValue = corpusAmount * annuityPurchase / 100;
                lumpsumValue = corpusAmount - annuityValue;
                //example corpusAmount = 1500000, annuityPurchase = 40, annuityRate = 7.86, monthly pension = (1500000 * 40 / 100 * 7.86 / 100) / 12
                monthlyPension = (corpusAmount * annuityPurchase / 100 * annuityRate / 100) / 12;
                // Because only monthly payments are subtracted, a nonzero starting balance is
                // counted inside totalReturn along with its growth; the example above gives about
                // 3,169,950.
                totalReturn = corpusAmount - totalContribution;


                // The result table and detail button appear only after a calculation passes every
                // check.
                layoutTable.setVisibility(View.VISIBLE);
                btnDetail.setVisibility(View.VISIBLE);
                corpusView.setText(Global.doubleToString(corpusAmount, getContext()));
                totalContributionView.setText(Global.doubleToString(totalContribution, getContext()));
                totalReturnView.setText(Global.doubleToString(totalReturn, getContext()));
                monthlyPensionView.setText(Global.doubleToString(monthlyPension, getContext()));
                lumpsumView.setText(Global.doubleToString(lumpsumValue, getContext()));
                annuityValueView.setText(Global.doubleToString(annuityValue, getContext()));
            }
        }
    }

    @Override
    public void reset() {
        etAge.setText("");
        etBalance.setText("");
        etExpectedReturn.setText("");
        etContribution.setText("");
        etAnnuityRate.setText("");
        etAnnuityPurchase.setText("");
        etAge.setError(null);
        etBalance.setError(null);
        etExpectedReturn.setError(null);
        etContribution.setError(null);
        etAnnuityRate.setError(null);
        etAnnuityPurchase.setError(null);
        // Selection and tillAge are reset together, so even if the listener fires for index 0 it
        // sets the same value of 60.
        spinnerTillAge.setSelection(0);
        tillAge = 60;
        balance = 0;
        corpusView.setText("");
        totalContributionView.setText("");
        monthlyPensionView.setText("");

        annuityValueView.setText("");
        totalReturnView.setText("");
        lumpsumView.setText("");


        layoutTable.setVisibility(View.GONE);
        btnDetail.setVisibility(View.INVISIBLE);

    }

    /**
     * Re-runs validate on the current field text, then sends the inputs and results stored by the
     * last calculate, together with an isNps flag set to true.
     */
    public void sendDetails() {
        if (validate()) {

            Intent intent = new Intent(getContext(), DetailWithoutHistoryActivity.class);
            intent.putExtra("val_age", age);
            intent.putExtra("val_nps_bal", balance);
            intent.putExtra("val_ex_return", expectedReturn);
            intent.putExtra("val_monthly_contribution_nps", monthlyContribution);
            intent.putExtra("val_till_age", tillAge);
            intent.putExtra("val_annuity_pur", annuityPurchase);
            intent.putExtra("val_annuity_rate", annuityRate);

            intent.putExtra("val_period", period);
            intent.putExtra("val_total_contribution", totalContribution);
            intent.putExtra("val_annuity_value", annuityValue);

            intent.putExtra("val_corpus_amt", corpusAmount);
            intent.putExtra("val_total_return", totalReturn);
            intent.putExtra("val_lumpsum_value", lumpsumValue);
            intent.putExtra("val_monthly_pension", monthlyPension);
            intent.putExtra("isNps", true);
            startActivity(intent);

        }
    }
}
