/*
 * Works out the monthly SIP installment needed to reach a target amount. It shows the installment,
 * the invested total and the gain as text and as a two-slice pie chart, saves each accepted result
 * to a history database, and can pass the figures to DetailActivity. onClick validates the three
 * inputs and, if they pass, stores them in fields, then calls CalculateMonthlyInstallment and then
 * setChart. CalculateMonthlyInstallment fills the result views and ends in insertSIPHistoryData,
 * which parses those views back into numbers and sets pieInvested and pieReturns. setChart draws
 * from those two fields, so it must run after the calculation.
 */
package projects.sip.fragments;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import projects.sip.R;
import projects.sip.activity.DetailActivity;
import projects.sip.model.SIPHistoryModel;
import projects.sip.sqlite.SIPHistoryDatabase;
import projects.sip.util.CustomFragment;
import projects.sip.util.Global;
import projects.sip.util.MyMarkerView;
import projects.sip.util.MyValueFormatter;
import projects.sip.util.NumberTextWatcher;
import projects.sip.util.Preference;

public class PlanSIPFragment extends CustomFragment implements View.OnClickListener {

    /**
     * Opened in onCreateView and used by insertSIPHistoryData to store one record per accepted
     * calculation.
     */
    private SIPHistoryDatabase dbHistory;

    //vars
    public double investedAmount, monthlyInstallment, wealthGain, totalAmount, interest;
    /**
     * Holds the period in years as typed; the calculation turns it into 12 * years months.
     */
    public int years;
    /**
     * Floats parsed back from the result views' text in insertSIPHistoryData and drawn by setChart
     * as the two slices.
     */
    public float pieInvested = 0, pieReturns = 0;  //same as investedAmount, wealthGain
    //views
    public TextView investedAmountView, wealthGainView, monthlyInstallmentView, investedAmountView2, wealthGainView2, monthlyInstallmentView2;
    public EditText finalAmountInput, interestInput, yearsInput;
    public Button resetButton, calculateButton, detailButton;
    public LinearLayout layoutTable, lGraph;
    public PieChart pieChart;
    public ScrollView scrollView;

    /**
     * This value, together with config, bannerId and fullAd, is only passed on unchanged to
     * DetailActivity; all four are kept in the arguments Bundle so they survive recreation.
     */
    public String menuLink;
    public String config;
    public String bannerId, fullAd;

    /**
     * Stores the four values both in fields and in the arguments Bundle; onCreate reads them back
     * from that Bundle.
     */
    public PlanSIPFragment(String menuLink, String config, String bannerId, String fullAd) {
        this.menuLink = menuLink;
        this.config = config;
        this.bannerId = bannerId;
        this.fullAd = fullAd;
        Bundle args = new Bundle();
        args.putString("menuLink", menuLink);
        args.putString("config", config);
        args.putString("bannerId", bannerId);
        args.putString("fullAd", fullAd);
        setArguments(args);
    }

    /**
     * The system recreates the fragment through this empty constructor; onCreate then restores the
     * values from the arguments.
     */
    public PlanSIPFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each key is read with the field's current value as its default, so a missing key leaves
        // the field as it was (null after recreation through the empty constructor).
        if (getArguments() != null) {
            menuLink = getArguments().getString("menuLink", menuLink);
            config = getArguments().getString("config", config);
            bannerId = getArguments().getString("bannerId", bannerId);
            fullAd = getArguments().getString("fullAd", fullAd);
        }
    }

    /**
     * Delegates with null banner and full-ad ids, which sendDetails then forwards as null extras.
     */
    public PlanSIPFragment(String menuLink, String config) {
        this(menuLink, config, null, null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_plan_sip, container, false);
        // The Preference instance is created for its constructor's effect with the activity; the
        // reference is not kept.
        new Preference(getActivity());
        dbHistory = new SIPHistoryDatabase(getActivity());

        findViews(view);

        // Only the target amount gets the number watcher; interest and years are parsed with
        // Double.parseDouble and Integer.parseInt directly.
        finalAmountInput.addTextChangedListener(new NumberTextWatcher(getActivity(), finalAmountInput));

        return view;
    }

    private void findViews(View view) {

        //result textview
        investedAmountView = view.findViewById(R.id.result_invested_amount);
        monthlyInstallmentView = view.findViewById(R.id.result_monthly_installment);
        wealthGainView = view.findViewById(R.id.result_wealth_gain);

        investedAmountView2 = view.findViewById(R.id.result_invested_amount2);
        monthlyInstallmentView2 = view.findViewById(R.id.result_monthly_installment2);
        wealthGainView2 = view.findViewById(R.id.result_wealth_gain2);

        //edit text
        finalAmountInput = view.findViewById(R.id.etFinalAmount);
        interestInput = view.findViewById(R.id.etInterest);
        yearsInput = view.findViewById(R.id.etYears);

        //button
        calculateButton = view.findViewById(R.id.btnCalculate);
        resetButton = view.findViewById(R.id.btnReset);
        detailButton = view.findViewById(R.id.btnDetail);
        layoutTable = view.findViewById(R.id.layoutTable);
        pieChart = view.findViewById(R.id.pieChart);
        lGraph = view.findViewById(R.id.lGraph);
        scrollView = view.findViewById(R.id.scrollView);

        // All three buttons share this fragment as their listener; onClick tells them apart by
        // view id.
        resetButton.setOnClickListener(this);
        calculateButton.setOnClickListener(this);
        detailButton.setOnClickListener(this);

    }


    @Override
    public void onClick(View view) {

        // Each button branch hides the soft keyboard first, passing a null token when nothing has
        // focus.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        if (view.getId() == R.id.btnCalculate) {
            imm.hideSoftInputFromWindow((this.getActivity().getCurrentFocus() == null ? null : getActivity().getCurrentFocus().getWindowToken()), InputMethodManager.HIDE_NOT_ALWAYS);

            // All three fields must be non-empty to calculate; otherwise the else branch hides the
            // results and marks the first empty field, checking amount, then interest, then years.
            if (!finalAmountInput.getText().toString().isEmpty() && !yearsInput.getText().toString().isEmpty() && !interestInput.getText().toString().isEmpty()) {
                double finalAmount = Global.stringToDouble(finalAmountInput.getText().toString(), getContext());

                // Targets below 1000 and a period of 0 years are rejected. totalAmount, years and
                // interest are assigned from the inputs only once the input is accepted.
                if (finalAmount < 1000) {
                    finalAmountInput.setError(getActivity().getResources().getString(R.string.et_amount_error));
                } else if (Integer.parseInt(yearsInput.getText().toString()) == 0) {
                    yearsInput.setError(getActivity().getResources().getString(R.string.period_validation));
                } else {
                    // The fields are written before the calculation, so a later sendDetails
                    // forwards exactly these accepted inputs.
                    totalAmount = finalAmount;
                    years = Integer.parseInt(yearsInput.getText().toString());
                    interest = Double.parseDouble(interestInput.getText().toString());
                    layoutTable.setVisibility(View.VISIBLE);
                    detailButton.setVisibility(View.VISIBLE);
                    lGraph.setVisibility(View.VISIBLE);
                    getActivity().getWindow().getDecorView().clearFocus();
                    // The order of these two calls is required: the calculation sets pieInvested
                    // and pieReturns through insertSIPHistoryData, and setChart draws from them.
                    CalculateMonthlyInstallment(finalAmount, years, interest);
                    setChart();

                    //scrollView
                    final ObjectAnimator anim = ObjectAnimator.ofInt(scrollView, "scrollY", 0, 600).setDuration(400);
                    // Scrolls from the top to 600 px over 400 ms so the results come into view.
                    anim.start();
                }
            } else {
                layoutTable.setVisibility(View.INVISIBLE);
                detailButton.setVisibility(View.INVISIBLE);
                if (finalAmountInput.getText().toString().isEmpty()) {
                    finalAmountInput.setError(getActivity().getResources().getString(R.string.et_empty_error));
                    finalAmountInput.requestFocus();
                } else if (interestInput.getText().toString().isEmpty()) {
                    interestInput.setError(getActivity().getResources().getString(R.string.intrest_error));
                    interestInput.requestFocus();
                } else if (yearsInput.getText().toString().isEmpty()) {
                    yearsInput.setError(getActivity().getResources().getString(R.string.period_validation));
                    yearsInput.requestFocus();
                }
            }

        } else if (view.getId() == R.id.btnReset) {
            imm.hideSoftInputFromWindow((this.getActivity().getCurrentFocus() == null ? null : getActivity().getCurrentFocus().getWindowToken()), InputMethodManager.HIDE_NOT_ALWAYS);
            reset();
        } else if (view.getId() == R.id.btnDetail) {
            imm.hideSoftInputFromWindow((this.getActivity().getCurrentFocus() == null ? null : getActivity().getCurrentFocus().getWindowToken()), InputMethodManager.HIDE_NOT_ALWAYS);
            sendDetails();
        }
    }

    //calculate
    private void CalculateMonthlyInstallment(double finalAmount, int years, double interest) {
        // Converts the annual percentage to a monthly fraction, e.g. 12 → 0.01.
        double convertedRate = (interest / 100) / 12;
        int numberOfMonth = 12 * years;
        double pow = Math.pow(1 + convertedRate, numberOfMonth + 1);
        // ans is the sum of (1+r)^k for k = 1..n. This is the growth factor when each installment
        // is paid at the start of its month and compounds one extra month: ((1+r)^(n+1) − 1)/r
        // covers k = 0..n, and the trailing −1 removes k = 0. A zero rate would divide by zero, so
        // that case uses n. Example: 12% for 1 year gives r = 0.01, n = 12, 1.01^13 ≈ 1.138093,
        // ans ≈ 12.8093.
        double ans = convertedRate == 0 ? numberOfMonth : ((pow - 1) / (convertedRate)) - 1;
        // A target of 100000 gives 100000 / 12.8093 ≈ 7806.8, rounded to 7807.
        double rawMonthlyInstallment = finalAmount / ans;
        monthlyInstallment = Math.round(rawMonthlyInstallment);

        // The gain is taken from the rounded installment, so invested plus gain equals the target
        // exactly: 12 × 7807 = 93684 invested and 6316 gained.
        wealthGain = finalAmount - (numberOfMonth * monthlyInstallment);
        investedAmount = numberOfMonth * monthlyInstallment;

        investedAmountView.setText(Global.doubleToString(investedAmount, getContext()));
        monthlyInstallmentView.setText(Global.doubleToString(monthlyInstallment, getContext()));
        wealthGainView.setText(Global.doubleToString(wealthGain, getContext()));

        // For country code IN the bracketed second line uses indianCurrencyValue. Otherwise the
        // value is cast to long, dropping any fraction, and passed to Global.format.
        if (Global.getCountryCode(getContext()).trim().equalsIgnoreCase("IN")){
            monthlyInstallmentView.setText(Global.doubleToString(monthlyInstallment, getContext()));
            wealthGainView.setText(Global.doubleToString(wealthGain, getContext()));
            investedAmountView.setText(Global.doubleToString(investedAmount, getContext()));

            monthlyInstallmentView2.setText("("+ Global.indianCurrencyValue(monthlyInstallment)+")");
            wealthGainView2.setText("("+ Global.indianCurrencyValue(wealthGain)+")");
            investedAmountView2.setText("("+ Global.indianCurrencyValue(investedAmount)+")");
        }else {
            monthlyInstallmentView.setText(Global.doubleToString(monthlyInstallment, getContext()));
            wealthGainView.setText(Global.doubleToString(wealthGain, getContext()));
            investedAmountView.setText(Global.doubleToString(investedAmount, getContext()));

            investedAmountView2.setText("("+Global.format((long) investedAmount)+")");
            monthlyInstallmentView2.setText("("+ Global.format((long) monthlyInstallment)+")");
            wealthGainView2.setText("("+ Global.format((long) wealthGain)+")");
        }
        // This call must stay last, because insertSIPHistoryData reads the numbers back from the
        // views just set.
        insertSIPHistoryData();
    }

    @Override
    public void reset() {
        //reset everything
        finalAmountInput.setText("");
        yearsInput.setText("");
        interestInput.setText("");
        finalAmountInput.requestFocus();
        investedAmountView.setText("");
        wealthGainView.setText("");
        monthlyInstallmentView.setText("");
        layoutTable.setVisibility(View.INVISIBLE);
        detailButton.setVisibility(View.INVISIBLE);
        lGraph.setVisibility(View.GONE);
        pieChart.clear();
    }

    // Insert data in SIPHistory
    private void insertSIPHistoryData() {
        // Values are parsed from the displayed text with Global.stringToDouble rather than taken
        // from the fields, so the record holds the figures as they were shown.
        double _monthly_amount = Global.stringToDouble(monthlyInstallmentView.getText().toString(), getContext());
        double _interest = Double.parseDouble(interestInput.getText().toString());
        double _invested_amount = Global.stringToDouble(investedAmountView.getText().toString(), getContext());
        double _total_amount = Global.stringToDouble(finalAmountInput.getText().toString(), getContext());
        double _wealth_gain = Global.stringToDouble(wealthGainView.getText().toString(), getContext());
        String datetime = getDateTime();
        pieInvested = (float) _invested_amount;
        pieReturns = (float) _wealth_gain;

        // years comes from the field set in onClick; the trailing 0, 0.0, 0.0 fill the model's
        // remaining values with zero for this calculator.
        SIPHistoryModel sipHistoryModel = new SIPHistoryModel(_monthly_amount, _interest, years, _invested_amount, _total_amount, _wealth_gain, datetime, 0, 0.0, 0.0);

        dbHistory.insertRecord(sipHistoryModel);
    }

    // Get Current Date & Time
    private String getDateTime() {
        // Current time as text in the default locale; it is stored with the record.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss a",
                Locale.getDefault());
        Date date = new Date();
        return dateFormat.format(date);
    }


    //send values
    private void sendDetails() {
        // The extras carry the fields from the last accepted calculation, with lumpsum, withdraw
        // and finalBalance set to zero. Before any calculation the numeric fields still hold 0.
        Intent intent = new Intent(getActivity(), DetailActivity.class);
        intent.putExtra("monthly_amount", monthlyInstallment);
        intent.putExtra("interest", interest);
        intent.putExtra("years", years);
        intent.putExtra("total_amount", totalAmount);
        intent.putExtra("invested_amount", investedAmount);
        intent.putExtra("wealth_gain", wealthGain);
        intent.putExtra("lumpsum", 0.0);
        intent.putExtra("withdraw", 0.0);
        intent.putExtra("finalBalance", 0.0);
        intent.putExtra("config", this.config);
        intent.putExtra("menuLink", this.menuLink);
        intent.putExtra("bannerId", this.bannerId);
        intent.putExtra("fullAd", this.fullAd);

        startActivity(intent);
    }

    public void setChart() {
        // Clears the previous data first so each calculation redraws from scratch.
        pieChart.clear();
        lGraph.setVisibility(View.VISIBLE);
        pieChart.animateY(400);
        // Percent mode shows each slice as its share of the whole; MyValueFormatter turns the
        // values into labels.
        pieChart.setUsePercentValues(true);
        pieChart.getDescription().setEnabled(false);  //no Description

        Legend legend = pieChart.getLegend();
        legend.setEnabled(true);

        pieChart.setEntryLabelColor(Color.WHITE);
        pieChart.setEntryLabelTextSize(11f);
        pieChart.setDrawEntryLabels(false);

        pieChart.setNoDataTextColor(Color.WHITE);
        pieChart.setNoDataText(null);    //show nothing with no data

        pieChart.setUsePercentValues(true);
        pieChart.setDrawHoleEnabled(true);

        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);   //Bottom
        legend.setDrawInside(false);
        legend.setTextSize(13f);

        MyMarkerView mv = new MyMarkerView(getContext(), R.layout.markerview_layout, true);  //true : piechart
        mv.setChartView(pieChart);
        pieChart.setMarker(mv);

        ArrayList<PieEntry> pieEntries = new ArrayList<>();

        // Entry order must match the colors list below: invested first (orange), then returns
        // (green).
        PieEntry investedValue = new PieEntry(pieInvested, getContext().getString(R.string.invested_amount));
        pieEntries.add(investedValue);
        PieEntry estValue = new PieEntry(pieReturns, getContext().getString(R.string.est_returns));
        pieEntries.add(estValue);

        ArrayList<Integer> colors = new ArrayList<>();
        colors.add(ContextCompat.getColor(getContext(),R.color.orange));         //invested amount
        colors.add(ContextCompat.getColor(getContext(),R.color.green_graph));            //wealth gain

        PieDataSet dataSet = new PieDataSet(pieEntries, "");
        dataSet.setDrawIcons(false);
        dataSet.setColors(colors);

        dataSet.setSelectionShift(7f);
        dataSet.setSliceSpace(4f);

        PieData data = new PieData(dataSet);
        data.setValueFormatter(new MyValueFormatter(pieChart));
        data.setValueTextSize(14f);
        data.setValueTextColor(Color.WHITE);
        pieChart.setData(data);

        pieChart.notifyDataSetChanged();
        pieChart.invalidate();
    }

}
