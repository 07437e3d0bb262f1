/*
 * Runs an Employees' Provident Fund projection from the user's age, retirement age, monthly
 * Basic+DA, interest rate and yearly raise, and shows the maturity value, the two contribution
 * totals, total EPS and total interest. onCreateView binds the form, spinners and buttons.
 * Calculate validates input, then simulates each year month by month, using getEmployeePay,
 * getEmployerPay and epsContribute for the per-month amounts. It stores the results in public
 * fields, which sendDetails forwards to EPFDetailListActivity, so calculate must run before the
 * detail button is useful. Reset restores the defaults and hides the results.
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

import com.finance.allfinancialcal.activity.EPFDetailListActivity;
import com.finance.allfinancialcal.util.CustomFragment;
import com.finance.allfinancialcal.util.Global;
import com.finance.allfinancialcal.util.NumberTextWatcher;
import com.finance.financial.R;

/**
 * Fragment holding the EPF form; the figures of the last calculate run live in its public fields
 * and are read back by sendDetails.
 */
public class EPFFragment extends CustomFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    //ui element
    public EditText ageInput;
    public Spinner limitSpinner;
    public Spinner increaseTypeSpinner;
    public EditText retireAgeInput;
    public EditText monthlyPayInput;
    public EditText interestRateInput;
    public EditText monthlyIncreaseInput;
    public LinearLayout tableLayout;
    public Button resetButton;
    public Button calculateButton;
    public EditText epfBalanceInput;
    public TextView maturityAmountView;
    public EditText epsBalanceInput;
    public TextView employeeContributionView;
    public TextView employerContributionView;
    public TextView totalEpsContributionView;
    public TextView totalInterestView;
    public Button detailButton;

    /**
     * Spinner positions: limitType 0 applies the capped scheme and 1 the uncapped one, while
     * increaseType 0 adds a fixed rupee raise each year and 1 a yearly percentage raise.
     */
    public int limitType = 0, increaseType = 0;

    /**
     * Filled by calculate and kept until the next run; reset and the spinner listeners clear only
     * maturityValue and totalInterest.
     */
    public double maturityValue, totalInterest, totalEmployee, totalEmployer, totalEpsContributions, employeePay, employerPay;
    public double monthlyPay, annualRate;
    public int currentAge, retireAge, period;
    public String[] increaseTypeOptions = {"Rupees", "Percentage (%)"};
    public String[] limitOptions = {"Yes, There is limit on contribution", "No limit on contribution"};
    /**
     * monthlyEpsContribution holds only the EPS amount of the last simulated month, not a running
     * total.
     */
    public double epsBalance = 0, epfBalance = 0, increaseAmount = 0, monthlyEpsContribution;
    /**
     * Set as a side effect of getEmployeePay and getEmployerPay, so it reflects whichever of those
     * calls ran last.
     */
    public boolean limitContribution = true;

    private String mParam1;
    private String mParam2;



    private void onCalculateClick(View view) {
        calculate();
    }

    private void onResetClick(View view) {
        reset();
    }

    private void onDetailClick(View view) {
        sendDetails();
    }

    public EPFFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment EPFFragment.
     */
    public static EPFFragment newInstance(String param1, String param2) {
        // The two strings travel in the arguments Bundle, and onCreate reads them back into
        // mParam1 and mParam2.
        EPFFragment fragment = new EPFFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Checks the four required fields in a fixed order with Global.isZeroDouble; the first one
     * that fails gets an error and focus, and the method returns false without checking the rest.
     */
    private boolean validate() {
        if (Global.isZeroDouble(ageInput.getText().toString(), getContext())) {
            ageInput.setError("Enter Your Age");
            ageInput.requestFocus();
            return false;
        }
        if (Global.isZeroDouble(monthlyPayInput.getText().toString(), getContext())) {
            monthlyPayInput.setError("Enter Monthly Basic+DA");
            monthlyPayInput.requestFocus();
            return false;
        }
        if (Global.isZeroDouble(interestRateInput.getText().toString(), getContext())) {
            interestRateInput.setError("Enter Interest Rate");
            interestRateInput.requestFocus();
            return false;
        }
        if (Global.isZeroDouble(retireAgeInput.getText().toString(), getContext())) {
            retireAgeInput.setError("Enter Retirement Age");
            retireAgeInput.requestFocus();
            return false;
        }
        return true;
    }

    public void calculate() {
        try {
            // Hiding the keyboard is wrapped in try so that a failure there never stops the
            // calculation.
            InputMethodManager im = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (getActivity().getCurrentFocus() != null)
                im.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (validate()) {

            // Age below 18 or retirement age below 58 aborts with an error; both checks run only
            // after validate has passed.
            if (Global.stringToDouble(ageInput.getText().toString(), getContext()) < 18) {
                ageInput.setError("Age must be grater than 18 Years");
                ageInput.requestFocus();
                return;
            }
            if (Global.stringToDouble(retireAgeInput.getText().toString(), getContext()) < 58) {
                retireAgeInput.setError("Retirement Age must be grater than 58 Years");
                retireAgeInput.requestFocus();
                return;
            }
            // Totals are zeroed first so that repeated taps on Calculate do not add onto the
            // previous run.
            maturityValue = 0.0;
            totalInterest = 0.0;
            totalEmployee = 0;
            totalEmployer = 0;

            // Integer.parseInt needs plain whole numbers here, unlike the amount fields, which go
            // through Global.stringToDouble.
            currentAge = Integer.parseInt(ageInput.getText().toString());
            retireAge = Integer.parseInt(retireAgeInput.getText().toString());
            monthlyPay = Global.stringToDouble(monthlyPayInput.getText().toString(), getContext());
            // When a balance field is empty, the balance is taken as 0.
            if (!epsBalanceInput.getText().toString().isEmpty())
                epsBalance = Global.stringToDouble(epsBalanceInput.getText().toString(), getContext());
            else epsBalance = 0;
            if (!epfBalanceInput.getText().toString().isEmpty())
                epfBalance = Global.stringToDouble(epfBalanceInput.getText().toString(), getContext());
            else epfBalance = 0;
            annualRate = Global.stringToDouble(interestRateInput.getText().toString(), getContext());
            if (!monthlyIncreaseInput.getText().toString().isEmpty())
                increaseAmount = Global.stringToDouble(monthlyIncreaseInput.getText().toString(), getContext());
            else increaseAmount = 0;

            // The opening EPF balance with commas stripped, or 0 when blank; it seeds the running
            // balance and is added once more into maturityValue.
            double tmpDa = Double.parseDouble(epfBalanceInput.getText().toString().replaceAll(",", "").trim().length() > 0 ? epfBalanceInput.getText().toString().replaceAll(",", "") : "0");
            double currentBalance = tmpDa;
            double interest = 0;
            int zAge = currentAge;
            double employeeContribution, epsContribution = 0, employerPfContribution = 0;
            double totalEpsContri = 0;
            // The number of years until retirement; the outer loop runs this many times, and
            // period keeps it for the detail screen.
            int retTime = retireAge - currentAge;
            period = retTime;
            double rate = annualRate;
            double increamentAmountYearly = 0, ld = 0;
            // The int casts drop fractions, e.g. an employer share of 550.5 becomes 550 per month.
            int staticRateF = (int) getEmployeePay(monthlyPay);
            int staticRate1 = (int) getEmployerPay(monthlyPay);
            double mPay = monthlyPay;
            // Each pass is one year; month is the year index starting at 1, which the rupee raise
            // uses as its multiplier.
            for (int month = 1; month <= retTime; month++) {
                zAge++;
                // interest of the previous year is credited in the first month of this year
                double previousInterest = interest;
                interest = 0;
                for (int m = 1; m <= 12; m++) {
                    // zAge is incremented before the months run, so EPS counts only in years
                    // ending at age 58 or below; from the year the person turns 59, nothing more
                    // is added to totalEpsContri.
                    if (zAge <= 58) {
                        epsContribution = epsContribute(mPay + ld);
                        totalEpsContri += epsContribution;
                    }
                    // Computed every month regardless of age, so after the loop it holds the EPS
                    // figure for the final month's pay.
                    monthlyEpsContribution = epsContribute(mPay + ld);
                    employeeContribution = staticRateF;
                    totalEmployee += employeeContribution;
                    // Past age 58 the employer share is set equal to the employee share, e.g. 1800
                    // instead of 550 at pay of 15000 under the cap.
                    if (zAge > 58)
                        staticRate1 = staticRateF;
                    employerPfContribution = staticRate1;
                    totalEmployer += employerPfContribution;
                    double total = employeeContribution + employerPfContribution;
                    // Interest accrues monthly on the balance before this month's deposit, e.g.
                    // 8.5% on 100000 gives 100000 * 8.5 / 100 / 12 ≈ 708.33.
                    interest += rate * currentBalance / 100 / 12;
                    // Only the first month of a year credits last year's interest, so interest
                    // compounds yearly while it accrues monthly.
                    if (m == 1) {
                        currentBalance = currentBalance + previousInterest + total;
                        previousInterest = 0;
                    } else {

                        currentBalance += total;
                    }

                }

                // The percentage raise compounds, e.g. 20000 at 10% becomes 22000 and then 24200,
                // and both shares are recomputed from the new pay.
                if (increaseType == 1) {
                    increamentAmountYearly = mPay * increaseAmount / 100;
                    mPay = mPay + increamentAmountYearly;
                    staticRateF = (int) getEmployeePay(mPay);
                    staticRate1 = zAge > 58 ? staticRateF : (int) getEmployerPay(mPay);
                }

                // The rupee raise grows linearly on the unchanged base pay: ld = increaseAmount *
                // year, e.g. 1000 gives +1000 after year 1 and +2000 after year 2; EPS also uses
                // mPay + ld.
                if (increaseType == 0) {
                    ld = increaseAmount * month;
                    double incrr = mPay + ld;
                    staticRateF = (int) getEmployeePay(incrr);
                    staticRate1 = zAge > 58 ? staticRateF : (int) getEmployerPay(incrr);
                }


                // totalInterest includes the final year's interest, which is never credited to
                // currentBalance; the maturity formula adds it separately instead.
                totalInterest += interest;
            }

            // Maturity equals the sum of all contributions plus all interest plus the opening EPF
            // balance; the opening EPS balance goes only into the EPS total.
            maturityValue = totalEmployee + totalEmployer + totalInterest + tmpDa;
            totalEpsContributions = totalEpsContri + epsBalance;

            // These are the shares at the starting pay, not at the raised pay of later years.
            employeePay = getEmployeePay(monthlyPay);
            employerPay = getEmployerPay(monthlyPay);


            // Results become visible only on a successful run; reset hides them again.
            tableLayout.setVisibility(View.VISIBLE);
            detailButton.setVisibility(View.VISIBLE);
            maturityAmountView.setText(Global.doubleToString(maturityValue, getContext()));
            totalEpsContributionView.setText(Global.doubleToString(totalEpsContributions, getContext()));
            employeeContributionView.setText(Global.doubleToString(totalEmployee, getContext()));
            employerContributionView.setText(Global.doubleToString(totalEmployer, getContext()));
            totalInterestView.setText(Global.doubleToString(totalInterest, getContext()));

        }
    }

    /**
     * Pension share: 8.33% of Basic+DA capped at 1250, e.g. 15000 gives 1249.5 and 20000 gives
     * 1666, which is cut to 1250.
     */
    public double epsContribute(double basicDa) {
        double epsContri = basicDa * 8.33 / 100;
        if (epsContri > 1250)
            epsContri = 1250;
        return epsContri;
    }

    /**
     * Employee share is 12% of pay; with limitType 0 it is fixed at 1800 from 15000 upward, e.g.
     * 10000 gives 1200; any other limitType returns 0.
     */
    public double getEmployeePay(double monthlyPay) {
        double employeeContribution;
        if (limitType == 0) {
            limitContribution = true;
            if (monthlyPay >= 15000)
                return 1800;
            else employeeContribution = monthlyPay * 12 / 100;
        }
        else if (limitType == 1) {
            limitContribution = false;
            if (monthlyPay > 15000)
                employeeContribution = monthlyPay * 12 / 100;
            else if (monthlyPay == 15000)
                employeeContribution = monthlyPay * 12 / 100;
            else employeeContribution = monthlyPay * 12 / 100;
        }
        else {
            limitContribution = true;
            return 0;
        }
        // Math.abs makes a negative pay produce a positive share.
        return Math.abs(employeeContribution);
    }

    /**
     * Employer PF share: 3.67% below 15000, e.g. 10000 gives 367; with limitType 0 it is fixed at
     * 550.5 at or above 15000.
     */
    public double getEmployerPay(double monthlyPay) {
        double employeeContribution;
        if (limitType == 0) {
            limitContribution = true;
            if (monthlyPay >= 15000)
                return 550.5;
            else employeeContribution = monthlyPay * 3.67 / 100;
        }
        else if (limitType == 1) {
            // limitContribution changes in this branch only when pay is 15000 or more.
            if (monthlyPay >= 15000) {
                limitContribution = false;
                employeeContribution = monthlyPay * 12 / 100;
                // Uncapped employer PF is 12% of pay minus 1249.5, e.g. 20000 gives 2400 - 1249.5
                // = 1150.5.
                employeeContribution = employeeContribution - 1249.5;
            } else employeeContribution = monthlyPay * 3.67 / 100;
        }
        else {
            limitContribution = true;
            return 0;
        }
        return Math.abs(employeeContribution);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the factory arguments when the fragment was created through newInstance.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Binds every view into the public fields that calculate, reset and sendDetails read
        // directly.
        View v = inflater.inflate(R.layout.fragment_e_p_f, container, false);

        ageInput = v.findViewById(R.id.edtAge_epf);
        epfBalanceInput = v.findViewById(R.id.edt_epf_balance);
        epsBalanceInput = v.findViewById(R.id.edt_eps_balance);
        monthlyPayInput = v.findViewById(R.id.edtMonthly_pay_epf);
        monthlyIncreaseInput = v.findViewById(R.id.edtMonthly_increase_pay_epf);
        interestRateInput = v.findViewById(R.id.edt_annual_interest_rate_epf);
        retireAgeInput = v.findViewById(R.id.edt_retired_age_epf);
        increaseTypeSpinner = v.findViewById(R.id.spinner_increase_type_epf);
        limitSpinner = v.findViewById(R.id.spinner_limit_epf);
        tableLayout = v.findViewById(R.id.layoutTable_epf);
        calculateButton = v.findViewById(R.id.btnCalculate);
        detailButton = v.findViewById(R.id.btnDetail);
        resetButton = v.findViewById(R.id.btnReset);
        maturityAmountView = v.findViewById(R.id.maturity_amount_result_epf);
        totalInterestView = v.findViewById(R.id.total_interest_epf);
        employeeContributionView = v.findViewById(R.id.employee_contribution_epf);
        employerContributionView = v.findViewById(R.id.employer_contribution_epf);
        totalEpsContributionView = v.findViewById(R.id.total_eps_contri_epf);

        // Only the pay and balance fields get NumberTextWatcher; the commas stripped when the EPF
        // balance is parsed come from this formatting.
        monthlyPayInput.addTextChangedListener(new NumberTextWatcher(getActivity(), monthlyPayInput));
        epfBalanceInput.addTextChangedListener(new NumberTextWatcher(getActivity(), epfBalanceInput));
        epsBalanceInput.addTextChangedListener(new NumberTextWatcher(getActivity(), epsBalanceInput));


        ArrayAdapter<String> increaseSpinnerAdapter = new ArrayAdapter<String>(getContext(), projects.sip.R.layout.support_simple_spinner_dropdown_item, increaseTypeOptions);
        increaseTypeSpinner.setAdapter(increaseSpinnerAdapter);
        ArrayAdapter<String> limitSpinnerAdapter = new ArrayAdapter<String>(getContext(), projects.sip.R.layout.support_simple_spinner_dropdown_item, limitOptions);
        limitSpinner.setAdapter(limitSpinnerAdapter);

        // Changing either option clears maturityValue and totalInterest, so the detail screen
        // never receives totals computed under the old option.
        increaseTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                increaseType = increaseTypeSpinner.getSelectedItemPosition();
                maturityValue = 0;
                totalInterest = 0;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {


            }
        });

        limitSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                limitType = limitSpinner.getSelectedItemPosition();
                maturityValue = 0;
                totalInterest = 0;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // The three buttons only delegate to calculate, reset and sendDetails.
        calculateButton.setOnClickListener((view) -> onCalculateClick(view));
        resetButton.setOnClickListener((view) -> onResetClick(view));
        detailButton.setOnClickListener((view) -> onDetailClick(view));
        return v;
    }

    @Override
    public void reset() {
        // Fields return to blank except the interest rate, which defaults to 8.5.
        ageInput.setText("");
        interestRateInput.setText("8.5");
        epfBalanceInput.setText("");
        epsBalanceInput.setText("");
        monthlyPayInput.setText("");
        monthlyIncreaseInput.setText("");
        retireAgeInput.setText("");
        // Both spinners return to position 0: the capped scheme and a rupee raise.
        limitType=0;
        increaseType=0;
        limitSpinner.setSelection(limitType);
        increaseTypeSpinner.setSelection(increaseType);
        tableLayout.setVisibility(View.GONE);
        // INVISIBLE keeps the detail button's space in the layout, while the table is removed with
        // GONE.
        detailButton.setVisibility(View.INVISIBLE);
        maturityValue=0;
        totalInterest=0;
        epsBalance = 0;
        epfBalance = 0;

    }

    /**
     * Validation covers the current text only; the values sent are the fields stored by the last
     * calculate run.
     */
    public void sendDetails() {
        if (!validate()) return;
        Intent detailIntent = new Intent(getContext(), EPFDetailListActivity.class);
        detailIntent.putExtra("val_age", currentAge);

        detailIntent.putExtra("val_epf_bal", epfBalance);
        detailIntent.putExtra("val_eps_bal", epsBalance);
        detailIntent.putExtra("val_monthly_pay", monthlyPay);
        detailIntent.putExtra("val_till_age", retireAge);
        detailIntent.putExtra("val_increase_pay", increaseAmount);
        detailIntent.putExtra("val_annual_rate", annualRate);
        detailIntent.putExtra("val_increase_type", increaseType);
        detailIntent.putExtra("val_limit_type", limitType);
        detailIntent.putExtra("val_period", period);
        detailIntent.putExtra("val_limit_contribution", limitContribution);
        // The value sent under this key is the last month's EPS amount, not totalEpsContributions.
        detailIntent.putExtra("val_total_eps_contribution", monthlyEpsContribution);


        // Zero here when a spinner was changed or reset ran after the last calculation.
        detailIntent.putExtra("val_maturity_value", maturityValue);
        detailIntent.putExtra("val_total_interest", totalInterest);
        detailIntent.putExtra("val_employee_contri", employeePay);
        detailIntent.putExtra("val_employer_contri", employerPay);
        detailIntent.putExtra("isEPF", true);

        startActivity(detailIntent);
    }
}
