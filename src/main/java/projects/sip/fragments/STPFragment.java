/*
 * Simulates a systematic transfer plan month by month: a fixed amount moves each month from a
 * source fund earning one rate into a target fund earning another. It shows the total transferred,
 * the profit and both ending balances. Button clicks go through small handlers to calculate, reset
 * or sendDetails. calculate runs isValidate, parses the five inputs into fields, loops over the
 * months and writes the results to text views. sendDetails later parses some of those views back
 * and sends them with the fields to STPDetailActivity. The years/months toggle keeps its state
 * only in the text color of its two labels.
 */
package projects.sip.fragments;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import projects.sip.R;
import projects.sip.activity.STPDetailActivity;
import projects.sip.util.CustomFragment;
import projects.sip.util.Global;
import projects.sip.util.NumberTextWatcher;

public class STPFragment extends CustomFragment {
    /**
     * Argument keys used by newInstance to write the Bundle and by onCreate to read it.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    public ScrollView scrollView;
    public EditText totalInvestmentInput, stpAmountInput, transferorRateInput, transfereeRateInput, periodInput;
    public TextView transferredAmountView, transferredAmountView2, profitView, profitView2, transferorBalanceView, transferorBalanceView2, transfereeBalanceView, transfereeBalanceView2, periodMonthsView, periodYearsView;
    public Button resetButton, calculateButton, detailButton;
    /**
     * monthlyAmount holds the total investment input and years holds the period in months, both as
     * set by calculate; sendDetails forwards them.
     */
    public double monthlyAmount, transferorRate, transfereeRate;
    public double stpAmount, totalAmount;
    public int years;
    public LinearLayout tableLayout, periodTypeLayout;

    public String menuLink;
    public String config;
    public String bannerId;

    public STPFragment() {
        // Required empty public constructor
    }

    /**
     * Sets the values directly on the fields; no arguments Bundle is written here.
     */
    public STPFragment(String menuLink, String config, String bannerId) {
        this.menuLink = menuLink;
        this.config = config;
        this.bannerId = bannerId;
    }

    public STPFragment(String menuLink, String config) {
        this.menuLink = menuLink;
        this.config = config;
    }


    /**
     * Stores the two parameters in the arguments Bundle, which onCreate reads into mParam1 and
     * mParam2.
     */
    public static STPFragment newInstance(String param1, String param2) {
        STPFragment fragment = new STPFragment();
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
        View view = inflater.inflate(R.layout.fragment_s_t_p, container, false);

        totalInvestmentInput = view.findViewById(R.id.etTotal_investment_stp);
        stpAmountInput = view.findViewById(R.id.etStp_amount);
        transferorRateInput = view.findViewById(R.id.etTransferor_rate_stp);
        transfereeRateInput = view.findViewById(R.id.etTransferee_rate_stp);
        periodInput = view.findViewById(R.id.etPeriod_stp);

        calculateButton = view.findViewById(R.id.btnCalculate);
        resetButton = view.findViewById(R.id.btnReset);
        detailButton = view.findViewById(R.id.btnDetail);
        tableLayout = view.findViewById(R.id.layoutTable);

        transferredAmountView = view.findViewById(R.id.result_transferred_amount);
        transferredAmountView2 = view.findViewById(R.id.result_transferred_amount2);
        profitView = view.findViewById(R.id.result_profit_stp);
        profitView2 = view.findViewById(R.id.result_profit2_stp);
        transferorBalanceView = view.findViewById(R.id.result_bal_transferor);
        transferorBalanceView2 = view.findViewById(R.id.result_bal_transferor2);
        transfereeBalanceView = view.findViewById(R.id.result_bal_transferee);
        transfereeBalanceView2 = view.findViewById(R.id.result_bal_transferee2);

        scrollView=view.findViewById(R.id.scrollView);
        periodTypeLayout = view.findViewById(R.id.periodType);
        periodMonthsView = view.findViewById(R.id.periodMonths);
        periodYearsView = view.findViewById(R.id.periodYears);

        // Only the two amount fields get the number watcher; calculate strips commas from them
        // before parsing.
        totalInvestmentInput.addTextChangedListener(new NumberTextWatcher(getActivity(), totalInvestmentInput));
        stpAmountInput.addTextChangedListener(new NumberTextWatcher(getActivity(), stpAmountInput));

        // Tapping the period row flips the selected unit between years and months.
        periodTypeLayout.setOnClickListener(v -> togglePeriodSelection(v));
        calculateButton.setOnClickListener(v -> onCalculateClick(v));
        resetButton.setOnClickListener(v -> onResetClick(v));
        detailButton.setOnClickListener(v -> onDetailClick(v));
        return view;


    }

    /**
     * The selected unit is whichever label has the periodSelect color. calculate checks
     * periodYearsView's color the same way, so both places must use these two color resources.
     */
    private void togglePeriodSelection(View view) {
        if (periodYearsView.getCurrentTextColor() == ContextCompat.getColor(getActivity(), R.color.periodSelect)) {
            periodYearsView.setTextColor(ContextCompat.getColor(getActivity(), R.color.periodUnSelect));
            periodMonthsView.setTextColor(ContextCompat.getColor(getActivity(), R.color.periodSelect));
        } else {
            periodYearsView.setTextColor(ContextCompat.getColor(getActivity(), R.color.periodSelect));
            periodMonthsView.setTextColor(ContextCompat.getColor(getActivity(), R.color.periodUnSelect));
        }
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
     * Clears the inputs and the four main result views, and hides the table and the detail button;
     * the selected period unit is left as it is.
     */
    @Override
    public void reset() {
        totalInvestmentInput.setText("");
        periodInput.setText("");
        transfereeRateInput.setText("");
        transferorRateInput.setText("");
        stpAmountInput.setText("");
        totalInvestmentInput.requestFocus();
        stpAmountInput.requestFocus();
        transferredAmountView.setText("");
        profitView.setText("");
        transfereeBalanceView.setText("");
        transferorBalanceView.setText("");
        detailButton.setVisibility(View.INVISIBLE);
        tableLayout.setVisibility(View.INVISIBLE);
    }

    /**
     * Transferred amount, profit and both balances are parsed back from the displayed text; the
     * rates, amounts and period come from the fields set by calculate. interest, lumpsum and
     * finalBalance are sent as integer 0.
     */
    private void sendDetails() {
        Intent intent = new Intent(getActivity(), STPDetailActivity.class);
        intent.putExtra("monthly_amount", monthlyAmount);
        intent.putExtra("interest", 0);
        intent.putExtra("years", years);
        intent.putExtra("total_amount", totalAmount);
        intent.putExtra("invested_amount", Global.stringToDouble(transferredAmountView.getText().toString(), getContext()));
        intent.putExtra("wealth_gain", Global.stringToDouble(profitView.getText().toString(), getContext()));
        intent.putExtra("lumpsum", 0);
        intent.putExtra("stpAmount", stpAmount);
        intent.putExtra("finalBalance", 0);
        intent.putExtra("feror_bal", Global.stringToDouble(transferorBalanceView.getText().toString(), getContext()));
        intent.putExtra("feree_bal", Global.stringToDouble(transfereeBalanceView.getText().toString(), getContext()));
        intent.putExtra("feror_rate", transferorRate);
        intent.putExtra("feree_rate", transfereeRate);
        intent.putExtra("menuLink", this.menuLink);
        intent.putExtra("config", this.config);
        intent.putExtra("bannerId", this.bannerId);


        startActivity(intent);
    }

    /**
     * @param value amount
     * @param year  final year
     * @return calc Future Value
     */
    public double calcFV(double value, double rate, double year) {
        // Compounds value for year periods at rate per period, e.g. 1000 at 0.01 for 2 periods
        // gives 1020.1.
        return value * Math.pow((1 + rate), year);
    }

    /**
     * @param amount amount
     * @return Calculate  Interest
     */
    public double calcInt(double i_rate, double amount) {
        // Turns an annual percentage into one month's interest on amount, e.g. 12% on 11000 gives
        // 110.
        return (amount * i_rate / 100) / 12;
    }

    /**
     * @return monthly transferee rate as a fraction
     */
    public double calcRate() {
        // Reads the transferee rate field, so it only holds the current rate after calculate has
        // set it; e.g. 12 → 0.01.
        return ((transfereeRate / 12) / 100);
    }

    public void calculate() {
        closeKeyboard();
        // Nothing is computed or changed when a field is empty; isValidate has already marked that
        // field.
        if (isValidate()) {
            double monthlyAmount = Global.stringToDouble(totalInvestmentInput.getText().toString().replaceAll(",", ""), getContext());
            this.monthlyAmount = monthlyAmount;
            double stpAmount = Global.stringToDouble(stpAmountInput.getText().toString().replaceAll(",", ""), getContext());
            this.stpAmount = stpAmount;
            transferorRate = Global.stringToDouble(transferorRateInput.getText().toString(), getContext());
            transfereeRate=Global.stringToDouble(transfereeRateInput.getText().toString(),getContext());
            // years becomes a count of months: with the year label selected, 2 → 24; otherwise the
            // typed value is used as months.
            years = periodYearsView.getCurrentTextColor() == ContextCompat.getColor(getActivity(), R.color.periodSelect) ? Integer.parseInt(periodInput.getText().toString()) * 12 : Integer.parseInt(periodInput.getText().toString());
            double principal = monthlyAmount;
            double transferredAmount = 0;
            double profit = 0;
            double fb = 0;                   //sum of future values at transferee
            double transferorInterest = 0;   //sum of transferor interest
            double transferorBalance = 0;
            double transfereeBalance = 0;
            double i_trans;

            // One pass per month. Trace with 12000 invested, a transfer of 1000, both rates 12%
            // and a period of 2 months. In month 1, 11000 stays in the source and earns 110, the
            // transfer compounds to 1020.1, and the target holds 1010. In month 2, 10110 stays and
            // earns 101.1, fb grows by 1010, and the target reaches 2030.1. Results: 2000
            // transferred, profit 241.2, source balance 10211, fb 2030.1 and totalAmount 2241.2.
            for (int i = 1; i <= years; i++) {
                int nof_month = i - 1;
                // From month 2 on, once the transfer amount is not below the remaining source
                // principal, it is set to 0 for the rest of the loop.
                if (i > 1 && stpAmount >= principal)
                    stpAmount = 0;
                if (i > years)
                    stpAmount = 0;
                double withoutStpAmount = principal - stpAmount;
                i_trans = calcInt(transferorRate, withoutStpAmount);  //interest of transferor
                double roundedInterest = Math.round(i_trans);
                // Each transfer is compounded at the transferee's monthly rate for the months
                // left, counting the current one: month 1 of 2 uses 2 periods.
                double futureValue = calcFV(stpAmount, calcRate(), years - nof_month);
                double transfereeTotal = transfereeBalance + stpAmount;
                // The running target balance earns one month's interest. This interest only feeds
                // profit; the target balance displayed is fb.
                double transfereeInterest = transfereeRate / 100 * transfereeTotal / 12;
                transfereeBalance = transfereeTotal + transfereeInterest;
                double nextPrincipal = calcInt(transferorRate, withoutStpAmount) + withoutStpAmount;
                transferorInterest += i_trans;
                fb = futureValue + fb;
                // Equals withoutStpAmount plus the rounded interest; it is overwritten each month,
                // so only the last month's value is shown.
                transferorBalance = roundedInterest - stpAmount + principal;
                // Profit adds both funds' interest for the month, using the source's unrounded
                // interest.
                profit += transfereeInterest + i_trans;
                principal = nextPrincipal;
                transferredAmount = stpAmount + transferredAmount;
            }
            // totalAmount is forwarded by sendDetails but not displayed.
            totalAmount = fb + transferorInterest;
            tableLayout.setVisibility(View.VISIBLE);
            detailButton.setVisibility(View.VISIBLE);

            // For country code IN the bracketed lines use indianCurrencyValue; otherwise each
            // value is cast to long, dropping any fraction, and passed to Global.format.
            if (Global.getCountryCode(getContext()).trim().equalsIgnoreCase("IN")) {
                transferredAmountView.setText(Global.doubleToString(transferredAmount, getContext()));
                transferredAmountView2.setText("(" + Global.indianCurrencyValue(transferredAmount) + ")");
                profitView.setText(Global.doubleToString(profit, getContext()));
                profitView2.setText("(" + Global.indianCurrencyValue(profit) + ")");
                transferorBalanceView.setText(Global.doubleToString(transferorBalance, getContext()));
                transferorBalanceView2.setText("(" + Global.indianCurrencyValue(transferorBalance) + ")");
                transfereeBalanceView.setText(Global.doubleToString(fb, getContext()));
                transfereeBalanceView2.setText("("+Global.indianCurrencyValue(fb)+")");
            } else {
                transferredAmountView.setText(Global.doubleToString(transferredAmount, getContext()));
                transferredAmountView2.setText("(" + Global.format((long) transferredAmount) + ")");
                profitView.setText(Global.doubleToString(profit, getContext()));
                profitView2.setText("(" + Global.format((long) profit) + ")");
                transferorBalanceView.setText(Global.doubleToString(transferorBalance, getContext()));
                transferorBalanceView2.setText("(" + Global.format((long) transferorBalance) + ")");
                transfereeBalanceView.setText(Global.doubleToString(fb, getContext()));
                transfereeBalanceView2.setText("("+Global.format((long)fb)+")");
            }

            //Scroll View
            final ObjectAnimator anim = ObjectAnimator.ofInt(scrollView, "scrollY", 0, 600).setDuration(400);
            anim.start();
        }
    }

    /**
     * Passes a null window token when no view has focus.
     */
    public void closeKeyboard() {
        InputMethodManager view = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        view.hideSoftInputFromWindow((this.getActivity().getCurrentFocus() == null ? null : getActivity().getCurrentFocus().getWindowToken()), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Checks only that each field is non-empty, in the order total, transfer amount, source rate,
     * target rate, period. The first empty field gets its error and focus, and false is returned.
     */
    public boolean isValidate() {
        EditText focusEditText;
        if (totalInvestmentInput.getText().toString().isEmpty()) {
            totalInvestmentInput.setError(getActivity().getResources().getString(R.string.empty_amount_lumpsum));
            focusEditText = totalInvestmentInput;
        } else if (stpAmountInput.getText().toString().isEmpty()) {
            stpAmountInput.setError(getActivity().getResources().getString(R.string.empty_deposit_swp));
            focusEditText = stpAmountInput;
        } else if (transferorRateInput.getText().toString().isEmpty()) {
            transferorRateInput.setError(getActivity().getResources().getString(R.string.intrest_error));
            focusEditText = transferorRateInput;
        } else if (transfereeRateInput.getText().toString().isEmpty()) {
            transfereeRateInput.setError(getActivity().getResources().getString(R.string.intrest_error));
            focusEditText = transfereeRateInput;
        } else if (periodInput.getText().toString().isEmpty()) {
            periodInput.setError(getActivity().getResources().getString(R.string.period_validation));
            focusEditText = periodInput;
        } else {
            return true;
        }
        focusEditText.requestFocus();
        return false;
    }
}
