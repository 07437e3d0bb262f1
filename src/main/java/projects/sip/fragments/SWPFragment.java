/*
 * Runs a systematic withdrawal calculator. The four input fields are validated, then a
 * month-by-month loop takes a fixed withdrawal from an invested sum while interest builds on the
 * balance. The end balance, total withdrawn and interest earned are shown as numbers and in words.
 * calculate() fills the shared fields monthlyAmount, withdrawAmount, interestRate and
 * investedAmount and sets the result text views. insertSIPHistoryData() and sendDetails() read
 * those fields and parse the shown results back, so they give matching values only after
 * calculate() has finished. Menu, config and ad identifiers travel in the arguments bundle and are
 * passed on to DetailActivity.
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

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import projects.sip.R;
import projects.sip.activity.DetailActivity;
import projects.sip.model.SIPHistoryModel;
import projects.sip.sqlite.SIPHistoryDatabase;
import projects.sip.util.CustomFragment;
import projects.sip.util.Global;
import projects.sip.util.NumberTextWatcher;

public class SWPFragment extends CustomFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    public EditText totalInvestmentField;
    public EditText interestField;
    public EditText periodField;
    public EditText withdrawAmountField;
    public Button calculateButton,resetButton,detailButton;
    public LinearLayout tableLayout, durationLayout;
    public TextView endAmountText,endAmountWordsText;
    public TextView profitText,profitWordsText;
    public TextView withdrawText,withdrawWordsText;
    public TextView durationText;
    public ScrollView scrollView;
    /**
     * Set by calculate(). monthlyAmount holds the parsed total investment, not a monthly figure.
     * withdrawAmount is the monthly withdrawal, interestRate the yearly percentage, and
     * investedAmount the total withdrawn, which sendDetails and the history row pass on.
     */
    public double monthlyAmount,withdrawAmount,interestRate,investedAmount;
    public int months;
    /**
     * Filled by the four-argument constructor and restored from the arguments in onCreate, then
     * sent unchanged to DetailActivity.
     */
    public String menuLink, config,bannerId,fullAd;
    /**
     * Created in onCreateView; every calculation that passes validation writes one record through
     * it.
     */
    private SIPHistoryDatabase dbHistory;

    public SWPFragment() {
        // Required empty public constructor
    }
    /**
     * Values given to this constructor are kept in fields and in the arguments bundle, so an
     * instance rebuilt through the empty constructor gets menuLink, config, bannerId and fullAd
     * back in onCreate.
     */
    public SWPFragment(String menu,String config) {
        this(menu, config, null, null);
    }

    public SWPFragment(String menu,String config,String banner,String full) {
        this.menuLink=menu;
        this.config=config;
        this.bannerId=banner;
        this.fullAd=full;
        Bundle args = new Bundle();
        args.putString("menuLink", menu);
        args.putString("config", config);
        args.putString("bannerId", banner);
        args.putString("fullAd", full);
        setArguments(args);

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
     * Current time as text for the history row, formatted in the device's default locale.
     */
    private String getDateTime() {
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "dd/MM/yyyy HH:mm:ss a", Locale.getDefault());
        Date date = new Date();
        return dateFormat.format(date);
    }
    /**
     * Builds one history row from the last calculation. The invested total and rate are re-read
     * from the input fields, and asset value and end balance are parsed back from the shown result
     * texts. investedAmount, the total withdrawn, goes in as wealthGain, and the other two numeric
     * slots are fixed at zero.
     */
    private void insertSIPHistoryData() {
        double totalInvested = Global.stringToDouble(totalInvestmentField.getText().toString(), getContext());
        // Double.parseDouble throws NumberFormatException on text it cannot read; calculate()
        // reaches this only after isValidate() found the field non-empty.
        double expectedReturn = Double.parseDouble(interestField.getText().toString());
        double wealthGain = investedAmount;
        // The stored value is whatever Global.doubleToString displayed, parsed again by
        // Global.stringToDouble, so it carries the display's rounding.
        double assetValue = Global.stringToDouble(profitText.getText().toString(),getContext());
        double endBalance = Global.stringToDouble(endAmountText.getText().toString(),getContext());
        String createdAt = getDateTime();
        SIPHistoryModel model = new SIPHistoryModel(totalInvested, expectedReturn, Integer.parseInt(periodField.getText().toString()),
                wealthGain, 0.0, assetValue, createdAt, 0, withdrawAmount, endBalance);
        dbHistory.insertRecord(model);
    }
    /**
     * Only param1 and param2 go into the arguments, so an instance made here ends with null
     * menuLink, config, bannerId and fullAd after onCreate.
     */
    public static SWPFragment newInstance(String param1, String param2) {
        SWPFragment fragment = new SWPFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Opens DetailActivity with the last result. Wealth gain and final balance are parsed from the
     * result texts, and total_amount and lumpsum are sent as int zeros. The detail button that
     * leads here is made visible only at the end of calculate().
     */
    private void sendDetails(){
        Intent intent = new Intent(getActivity(), DetailActivity.class);
        intent.putExtra("monthly_amount", monthlyAmount);
        intent.putExtra("interest", interestRate);
        // Integer.parseInt throws if the period text is empty or not a whole number at the time of
        // the click.
        intent.putExtra("years", Integer.parseInt(periodField.getText().toString()));
        intent.putExtra("total_amount", 0);
        intent.putExtra("invested_amount", investedAmount);
        intent.putExtra("wealth_gain", Global.stringToDouble(profitText.getText().toString(),getContext()));
        intent.putExtra("lumpsum", 0);
        intent.putExtra("withdraw", withdrawAmount);
        intent.putExtra("finalBalance", Global.stringToDouble(endAmountText.getText().toString(),getContext()));
        intent.putExtra("config",config);
        intent.putExtra("menuLink",menuLink);
        intent.putExtra("bannerId",bannerId);
        intent.putExtra("fullAd",fullAd);
        startActivity(intent);
    }
    /**
     * When isValidate() fails, only the keyboard is hidden. Otherwise it parses the inputs, runs
     * the month loop, shows the results, saves a history row and scrolls down to them.
     */
    public void calculate(){
        closeKeyboard();
        if (isValidate()) {
            // Commas are stripped before the amounts are parsed.
            String investment = totalInvestmentField.getText().toString().replaceAll(",","");
            String swp_amount = withdrawAmountField.getText().toString().replaceAll(",","");
            monthlyAmount = Global.stringToDouble(investment,getContext());
            withdrawAmount = Global.stringToDouble(swp_amount,getContext());
            interestRate = Global.stringToDouble(interestField.getText().toString(),getContext());
            // The period is read as whole years, so months is a multiple of 12.
            months = (Integer.parseInt(periodField.getText().toString()))*12;
            // Drops focus from whichever input field still holds it, after the values have been
            // read.
            getActivity().getWindow().getDecorView().clearFocus();
            // The first withdrawal is taken before any interest, so the balance starts at
            // investment minus one withdrawal; 100000 and 5000 start it at 95000. Both balances
            // get the same changes, so they stay equal; a shortfall sets both to zero.
            double openingBalance=monthlyAmount - withdrawAmount;
            double closingBalance=monthlyAmount - withdrawAmount;
            double totalWealthGain=0;
            // year and yrFinalMonth keep the point where the last year closed or the money ran
            // out, for the duration message. monthOfYear counts months inside the running year.
            int year=0,yrFinalMonth=0,monthOfYear=1;
            // Interest earned this year that has not yet been added to the balance.
            double additionPerMnth=0;
            // withdrawals of the running year, starting with the initial withdrawal
            double withdrawThisYr=withdrawAmount;
            // Sum of the withdrawals of every year that has closed.
            double withdrawPerYr=0;
            double totalWithdrawal=0;
            // One pass per month. Interest is worked out each month but added to the balance only
            // at a year end, in the last month, or once the balance is used up, so it compounds
            // yearly. For 100000 invested, 5000 withdrawn, 12% and one year, monthly interest is
            // 1% of 95000, 90000 and so on down to 40000, 8100 in all. Twelve withdrawals of 5000
            // then leave 100000 - 60000 + 8100 = 48100.
            for (int i=1;i<=months;i++){
                //INTEREST ADDITION
                double interest=interestRate*closingBalance/100/12;
                additionPerMnth+=interest;
                totalWealthGain+=interest;
                int rem = i % 12;
                if(rem==0 || i==months || closingBalance<=0){
                    openingBalance+=additionPerMnth;
                    closingBalance+=additionPerMnth;
                    additionPerMnth=0;
                }
                // Closes a year and moves its withdrawals into withdrawPerYr. i / 12 is integer
                // division done before the conversion to double, so floor leaves it unchanged; at
                // i = 24, year is 2.
                if ((rem) == 0 || closingBalance <= 0) {
                    double prdInYears = i / 12;
                    year = (int) Math.floor(prdInYears);
                    withdrawPerYr+=withdrawThisYr;
                    yrFinalMonth=monthOfYear;
                    withdrawThisYr=0;
                    additionPerMnth=0;
                    monthOfYear=0;
                }
                // Once the money has run out, the remaining months get no interest and no
                // withdrawals.
                if(closingBalance<=0)
                    break;
                //DEDUCTING MONTHLY
                int freq = i % 1;
                if (freq == 0 && i!=months) {
                    openingBalance -= withdrawAmount;
                    closingBalance -= withdrawAmount;
                    // A negative openingBalance here equals the shortfall, so withdrawAmount +
                    // openingBalance is the part actually paid out. With 3000 left and 5000 due,
                    // 5000 + (-2000) = 3000 is counted and both balances become zero.
                    if (closingBalance < 0) {
                        withdrawThisYr += withdrawAmount + openingBalance;
                        closingBalance = 0;
                        openingBalance = 0;
                    }else{
                        withdrawThisYr+=withdrawAmount;
                    }
                }
                monthOfYear++;
            }
            // With months a multiple of 12, the else branch is taken. withdrawPerYr already
            // includes the last year, because the final month closes it.
            if((months%12)!=0) totalWithdrawal=withdrawPerYr+withdrawThisYr;
            else{
                totalWithdrawal=withdrawPerYr;
            }
            tableLayout.setVisibility(View.VISIBLE);

            // A zero end balance means the money ran out, so the message shows the year and month
            // where the loop stopped. Any other balance hides it.
            if(closingBalance!=0f){
                durationLayout.setVisibility(View.GONE);
                durationText.setText("");
            }
            else{
                durationLayout.setVisibility(View.VISIBLE);
                durationText.setText("Your Withdrawal will last for " + year + " year and " + yrFinalMonth + " months only.");
            }
            // The total withdrawn goes in investedAmount; sendDetails sends it as invested_amount
            // and the history row stores it.
            investedAmount=totalWithdrawal;
            // For the IN country code the amounts in words come from Global.indianCurrencyValue on
            // the full double. Elsewhere Global.format gets each value cut down to a long.
            if(Global.getCountryCode(getContext()).trim().equalsIgnoreCase("IN")){

                endAmountText.setText(Global.doubleToString(closingBalance,getContext()));
                endAmountWordsText.setText("("+Global.indianCurrencyValue(closingBalance)+")");
                withdrawText.setText(Global.doubleToString(totalWithdrawal,getContext()));
                withdrawWordsText.setText("("+Global.indianCurrencyValue(totalWithdrawal)+")");
                profitText.setText(Global.doubleToString(totalWealthGain,getContext()));
                profitWordsText.setText("("+Global.indianCurrencyValue(totalWealthGain)+")");

            }else {
                endAmountText.setText(Global.doubleToString(closingBalance,getContext()));
                withdrawText.setText(Global.doubleToString(totalWithdrawal,getContext()));
                profitText.setText(Global.doubleToString(totalWealthGain,getContext()));

                withdrawWordsText.setText("("+Global.format((long)totalWithdrawal)+")");
                profitWordsText.setText("("+Global.format((long)totalWealthGain)+")");
                endAmountWordsText.setText("("+Global.format((long) closingBalance)+")");
            }
            // Must come after the setText calls above, because the history row parses profitText
            // and endAmountText back.
            insertSIPHistoryData();
            // Scrolls the page from the top down to 600 pixels over 400 ms to bring the results
            // into view.
            ObjectAnimator animator = ObjectAnimator.ofInt(scrollView, "scrollY",  0, 600);

            animator.setDuration(400);
            animator.start();
            detailButton.setVisibility(View.VISIBLE);
        }
    }
    /**
     * getCurrentFocus() can return null, so the check avoids calling getWindowToken() on it and
     * passes a null token instead.
     */
    public void closeKeyboard() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getActivity().getCurrentFocus() == null ? null : getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }
    /**
     * Checks in a fixed order and stops at the first problem: empty investment, empty withdrawal,
     * investment below withdrawal, empty interest, empty period. Only that field gets an error and
     * focus. Equal investment and withdrawal pass, and only emptiness and this one comparison are
     * checked.
     */
    public boolean isValidate() {
        EditText focusView=null;
        if (totalInvestmentField.getText().toString().isEmpty()) {
            totalInvestmentField.setError(getActivity().getResources().getString(R.string.empty_amount_lumpsum));
            focusView = totalInvestmentField;
        }else if(withdrawAmountField.getText().toString().isEmpty()){
            withdrawAmountField.setError(getActivity().getResources().getString(R.string.empty_deposit_swp));
            focusView = withdrawAmountField;
        }else if((!totalInvestmentField.getText().toString().isEmpty() && (!withdrawAmountField.getText().toString().isEmpty() && Global.stringToDouble(totalInvestmentField.getText().toString(), getContext()) < Global.stringToDouble(withdrawAmountField.getText().toString(), getContext())))){
            withdrawAmountField.setError(getActivity().getString(R.string.withdrwal_amount_error));
            focusView = withdrawAmountField;
        } else if (interestField.getText().toString().isEmpty()) {
            interestField.setError(getActivity().getResources().getString(R.string.intrest_error));
            focusView = interestField;
        } else if (periodField.getText().toString().isEmpty()) {
            periodField.setError(getActivity().getResources().getString(R.string.period_validation));
            focusView = periodField;
        } else {
            return true;
        }
        // focusView is set in every branch that reaches this line.
        focusView.requestFocus();
        return false;
    }
    /**
     * Each of the four keys falls back to the field's current value when it is absent or null, so
     * values set by a constructor are kept.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
            menuLink = getArguments().getString("menuLink", menuLink);
            config = getArguments().getString("config", config);
            bannerId = getArguments().getString("bannerId", bannerId);
            fullAd = getArguments().getString("fullAd", fullAd);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_s_w_p, container, false);
        // calculate, reset and sendDetails use the views bound here, so they work only once this
        // method has run.
        totalInvestmentField=view.findViewById(R.id.etTotal_investment_swp);
        withdrawAmountField =view.findViewById(R.id.etSwp_amount);
        interestField=view.findViewById(R.id.etInterest_swp);
        periodField=view.findViewById(R.id.etPeriod_swp);
        calculateButton=view.findViewById(R.id.btnCalculate);
        resetButton=view.findViewById(R.id.btnReset);
        detailButton=view.findViewById(R.id.btnDetail);
        endAmountText=view.findViewById(R.id.result_end_amount);
        endAmountWordsText=view.findViewById(R.id.result_end_amount2);
        profitText=view.findViewById(R.id.result_profit_amount);
        profitWordsText=view.findViewById(R.id.result_profit_amount2);
        withdrawText=view.findViewById(R.id.result_withdraw);
        withdrawWordsText=view.findViewById(R.id.result_withdraw2);
        tableLayout=view.findViewById(R.id.layoutTable);
        durationLayout=view.findViewById(R.id.layout_duration);
        durationText=view.findViewById(R.id.txtSwp_duration);
        scrollView=view.findViewById(R.id.scrollView);
        dbHistory=new SIPHistoryDatabase(getActivity());
        // Only the two money fields get a NumberTextWatcher; interest and period keep the text as
        // typed.
        totalInvestmentField.addTextChangedListener(new NumberTextWatcher(getActivity(),totalInvestmentField));
        withdrawAmountField.addTextChangedListener(new NumberTextWatcher(getActivity(), withdrawAmountField));
        calculateButton.setOnClickListener(v->onCalculateClick(v));
        resetButton.setOnClickListener(v->onResetClick(v));
        detailButton.setOnClickListener(v->onDetailClick(v));
        return view;
    }

    /**
     * Empties the inputs and number results. INVISIBLE keeps the table's and button's space in the
     * layout, while GONE removes the duration row.
     */
    @Override
    public void reset(){
        totalInvestmentField.setText("");
        withdrawAmountField.setText("");
        interestField.setText("");
        periodField.setText("");
        // Focus is requested twice, so it ends on withdrawAmountField.
        totalInvestmentField.requestFocus();
        withdrawAmountField.requestFocus();
        endAmountText.setText("");
        profitText.setText("");
        withdrawText.setText("");
        detailButton.setVisibility(View.INVISIBLE);
        tableLayout.setVisibility(View.INVISIBLE);
        durationLayout.setVisibility(View.GONE);
        durationText.setText("");

    }
}
