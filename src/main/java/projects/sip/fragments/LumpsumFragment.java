/*
 * Computes a one-time (lumpsum) investment's future value from the amount, annual rate and years
 * the user enters, and shows the result as text and as a two-slice pie chart. A Calculate tap
 * validates the inputs and stores them in fields, then calculateLumpsum writes the result views
 * and saves a history record. That save also fills the chart fields that setChart reads
 * afterwards. Detail sends the last result to DetailActivity, and Reset clears the inputs and
 * hides the results.
 */
package projects.sip.fragments;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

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

public class LumpsumFragment extends CustomFragment {

    public EditText etInvestAmount, etInterest, etYears;
    public Button btnCalculate, btnReset, btnDetail;
    public double interest;
    public int years;
    /**
     * Holds the lumpsum principal despite its name; it stays null until the first successful
     * calculation.
     */
    public Double monthlyAmount;
    public TextView expected_amount_result, invested_amount_result, wealth_gain_result, wealth_gain_result2,
            expected_amount_result2, invested_amount_result2;
    public LinearLayout layoutTable;
    public PieChart pieChart;

    private SIPHistoryDatabase dbHistory;
    /**
     * Written by insertSIPHistoryData from the displayed invested and gain text, then read by
     * setChart, so they always reflect the last saved calculation.
     */
    public float chartInvested = 0f, chartReturns = 0f;
    public LinearLayout lGraph;
    public ScrollView scrollView;
    public String menuLink;
    public String config;
    public String bannerId;
    public String fullAd;

    /**
     * Keeps the values in fields and also copies them into the arguments Bundle, so a fragment the
     * system recreates can restore them in onCreate.
     */
    public LumpsumFragment(String menuLink, String config, String bannerId, String fullAd) {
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

    public LumpsumFragment(String menuLink, String config) {
        this(menuLink, config, null, null);
    }

    /**
     * The system recreates fragments through this empty constructor. menuLink, config, bannerId
     * and fullAd then come back from the arguments in onCreate.
     */
    public LumpsumFragment() {
        //Required empty constructor
    }

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    /**
     * Stores the two values under the param1/param2 keys, which onCreate reads into mParam1 and
     * mParam2. It does not set menuLink, config, bannerId or fullAd.
     */
    public static LumpsumFragment newInstance(String param1, String param2) {
        LumpsumFragment fragment = new LumpsumFragment();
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
            // Each read falls back to the field's current value, so a key that is missing from the
            // arguments leaves the field unchanged.
            menuLink = getArguments().getString("menuLink", menuLink);
            config = getArguments().getString("config", config);
            bannerId = getArguments().getString("bannerId", bannerId);
            fullAd = getArguments().getString("fullAd", fullAd);
        }
    }

    @Nullable
    @SuppressLint("SetTextI18n")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_lumpsum, container, false);

        etInvestAmount = view.findViewById(R.id.etInvestAmount);
        etInterest = view.findViewById(R.id.etInterest);
        etYears = view.findViewById(R.id.etYears);
        btnCalculate = view.findViewById(R.id.btnCalculate);
        btnReset = view.findViewById(R.id.btnReset);
        btnDetail = view.findViewById(R.id.btnDetail);
        expected_amount_result = view.findViewById(R.id.result_expected_amount);
        invested_amount_result = view.findViewById(R.id.result_invested_amount);
        wealth_gain_result = view.findViewById(R.id.result_wealth_gain);
        expected_amount_result2 = view.findViewById(R.id.result_expected_amount2);
        invested_amount_result2 = view.findViewById(R.id.result_invested_amount2);
        wealth_gain_result2 = view.findViewById(R.id.result_wealth_gain2);
        layoutTable = view.findViewById(R.id.layoutTable);
        pieChart = view.findViewById(R.id.pieChart);
        lGraph = view.findViewById(R.id.lGraph);
        scrollView = view.findViewById(R.id.scrollView);

        // The database object is kept for insertSIPHistoryData, which runs on every successful
        // calculation.
        dbHistory = new SIPHistoryDatabase(getActivity()); // Create db object
        new Preference(getActivity());

        // Only the amount field gets the number watcher. The interest and years fields are read as
        // plain text by parseDouble and parseInt.
        etInvestAmount.addTextChangedListener(new NumberTextWatcher(getActivity(), etInvestAmount));

        btnCalculate.setOnClickListener(this::onCalculateClick);

        btnReset.setOnClickListener(this::onResetClick);

        btnDetail.setOnClickListener(this::onDetailClick);
        return view;
    }

    private void onCalculateClick(View view) {
        btnCalculate();
    }

    private void onResetClick(View v) {
        closeKeyboard();
        reset();
    }

    private void onDetailClick(View v) {
        closeKeyboard();
        sendDetails();
    }

    @SuppressLint("SimpleDateFormat")
    private String getDateTime() {
        // Uses 24-hour HH together with an am/pm marker, in the device's default locale, for the
        // moment of the call.
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "dd/MM/yyyy HH:mm:ss a", Locale.getDefault());
        Date date = new Date();
        return dateFormat.format(date);
    }

    private void insertSIPHistoryData() {
        // Interest is parsed again here rather than taken from the interest field. This only runs
        // after btnCalculate has already parsed the same text successfully.
        double monthlyinvest = Global.stringToDouble(etInvestAmount.getText().toString(), getContext());
        double interest = Double.parseDouble(etInterest.getText().toString());
        int invest_years = years;
        // The stored totals are parsed back from the result views' display text, so they are
        // whatever stringToDouble returns for that formatted text, not the raw doubles computed in
        // calculateLumpsum.
        double invest = Global.stringToDouble(invested_amount_result.getText().toString(), getContext());
        double totalamt = Global.stringToDouble(expected_amount_result.getText().toString(), getContext());
        double wealthgain = Global.stringToDouble(wealth_gain_result.getText().toString(), getContext());
        String datetime = getDateTime();
        chartInvested = (float) invest;
        chartReturns = (float) wealthgain;
        // The constant 1 here matches the lumpsum extra of 1 that sendDetails passes to
        // DetailActivity.
        SIPHistoryModel sipHistoryModel = new SIPHistoryModel(monthlyinvest, interest, invest_years, invest, totalamt,
                wealthgain, datetime, 1, 0.0, 0.0);

        dbHistory.insertRecord(sipHistoryModel);
    }

    private void sendDetails() {
        Intent i = new Intent(getActivity(), DetailActivity.class);
        // These three values come from the fields that btnCalculate set. In this code btnDetail is
        // made visible only after a calculation has completed, and reset hides it again.
        i.putExtra("monthly_amount", monthlyAmount);
        i.putExtra("interest", interest);
        i.putExtra("years", years);
        i.putExtra("total_amount", Global.stringToDouble(expected_amount_result.getText().toString(), getContext()));
        i.putExtra("invested_amount", Global.stringToDouble(invested_amount_result.getText().toString(), getContext()));
        i.putExtra("wealth_gain", Global.stringToDouble(wealth_gain_result.getText().toString(), getContext()));
        i.putExtra("lumpsum", 1);
        i.putExtra("withdraw", 0);
        // withdraw and finalBalance go as int zeros, while the amounts above go as doubles.
        i.putExtra("finalBalance", 0);
        i.putExtra("config", config);
        i.putExtra("menuLink", menuLink);
        i.putExtra("bannerId", bannerId);
        i.putExtra("fullAd", fullAd);
        startActivity(i);
    }

    @SuppressLint("SetTextI18n")
    public void btnCalculate() {
        closeKeyboard();
        // isValidate only checks that the fields are not empty. Interest parsing has its own
        // catch, which shows the interest error and stops before anything is calculated.
        if (isValidate()) {
            layoutTable.setVisibility(View.VISIBLE);
            lGraph.setVisibility(View.VISIBLE);
            monthlyAmount = Global.stringToDouble(etInvestAmount.getText().toString(), getContext());
            years = Integer.parseInt(etYears.getText().toString());
            try {
                interest = Double.parseDouble(etInterest.getText().toString());
            } catch (NumberFormatException e) {
                etInterest.setError(getActivity().getResources().getString(R.string.intrest_error));
                etInterest.requestFocus();
                return;
            }
            getActivity().getWindow().getDecorView().clearFocus();
            // calculateLumpsum must run before setChart, because its call to insertSIPHistoryData
            // is what sets chartInvested and chartReturns for the pie slices.
            calculateLumpsum();
            setChart();
            // Scrolls the view from 0 to 600 pixels over 400 ms, bringing the newly shown results
            // into sight.
            ObjectAnimator.ofInt(scrollView, "scrollY", 0, 600)
                    .setDuration(400)
                    .start();
            btnDetail.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Applies yearly compounding, principal × (1 + rate/100)^years, rounded to a whole number. For
     * example, 10000 at 12% for 3 years gives 10000 × 1.404928 = 14049.28, which rounds to 14049,
     * with a wealth gain of 4049.
     */
    public void calculateLumpsum() {
        double investedAmount, wealthGained, returnAmount;

        // In a lumpsum the invested amount is just the principal, with no per-period
        // contributions.
        investedAmount = monthlyAmount;
        returnAmount = Math.round(monthlyAmount * Math.pow(1 + interest / 100, years));
        wealthGained = returnAmount - investedAmount;
        expected_amount_result.setText(Global.doubleToString(returnAmount, getContext()));
        invested_amount_result.setText(Global.doubleToString(investedAmount, getContext()));
        wealth_gain_result.setText(Global.doubleToString(wealthGained, getContext()));
        // The country code picks the text in brackets: the India branch uses indianCurrencyValue,
        // and the other branch passes truncated long values to Global.format. The main result
        // texts are set the same way in both branches.
        if (Global.getCountryCode(getContext()).trim().equalsIgnoreCase("IN")) {
            expected_amount_result.setText(Global.doubleToString(returnAmount, getContext()));
            expected_amount_result2.setText("(" + Global.indianCurrencyValue(returnAmount) + ")");

            invested_amount_result.setText(Global.doubleToString(investedAmount, getContext()));
            invested_amount_result2.setText("(" + Global.indianCurrencyValue(investedAmount) + ")");

            wealth_gain_result.setText(Global.doubleToString(wealthGained, getContext()));
            wealth_gain_result2.setText("(" + Global.indianCurrencyValue(wealthGained) + ")");
        } else {
            expected_amount_result.setText(Global.doubleToString(returnAmount, getContext()));
            invested_amount_result.setText(Global.doubleToString(investedAmount, getContext()));
            wealth_gain_result.setText(Global.doubleToString(wealthGained, getContext()));
            invested_amount_result2.setText("(" + Global.format((long) investedAmount) + ")");
            wealth_gain_result2.setText("(" + Global.format((long) wealthGained) + ")");
            expected_amount_result2.setText("(" + Global.format((long) returnAmount) + ")");

        }

        // Runs last so that it reads the result texts written just above.
        insertSIPHistoryData();
    }

    public void closeKeyboard() {
        InputMethodManager manager = (InputMethodManager)
                getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
        // When no view has focus, a null window token is passed instead of calling getWindowToken
        // on a missing view.
        manager
                .hideSoftInputFromWindow(
                        getActivity().getCurrentFocus() == null ? null : getActivity().getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Checks the fields in the order amount, interest, years. Only the first empty one gets an
     * error and focus. A value that is present but not a number passes this check.
     */
    public boolean isValidate() {
        if (etInvestAmount.getText().toString().isEmpty()) {
            etInvestAmount.setError(getActivity().getResources().getString(R.string.empty_amount_lumpsum));
            etInvestAmount.requestFocus();
            return false;
        } else if (etInterest.getText().toString().isEmpty()) {
            etInterest.setError(getActivity().getResources().getString(R.string.intrest_error));
            etInterest.requestFocus();
            return false;
        } else if (etYears.getText().toString().isEmpty()) {
            etYears.setError(getActivity().getResources().getString(R.string.period_validation));
            etYears.requestFocus();
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void reset() {
        etInvestAmount.setText("");
        etInterest.setText("");
        etYears.setText("");
        etInvestAmount.requestFocus();
        expected_amount_result.setText("");
        invested_amount_result.setText("");
        wealth_gain_result.setText("");
        btnDetail.setVisibility(View.INVISIBLE);
        layoutTable.setVisibility(View.INVISIBLE);
        lGraph.setVisibility(View.GONE);
        pieChart.clear();
    }

    public void setChart() {
        // Clearing first drops the previous data and marker before the new dataset is built.
        pieChart.clear();
        lGraph.setVisibility(View.VISIBLE);
        pieChart.animateY(400);
        // With percent values on, each slice label shows its share of invested plus gain rather
        // than the amount. MyValueFormatter then formats those values.
        pieChart.setUsePercentValues(true);
        pieChart.getDescription().setEnabled(false);
        pieChart.getLegend().setEnabled(true);
        pieChart.setEntryLabelColor(Color.WHITE);
        pieChart.setEntryLabelTextSize(11f);
        pieChart.setDrawEntryLabels(false);
        pieChart.setNoDataTextColor(Color.WHITE);
        pieChart.setNoDataText(null);
        pieChart.setUsePercentValues(true);
        pieChart.setDrawHoleEnabled(true);

        Legend l = pieChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setTextSize(13f);

        // The marker is given the chart so it can stay inside the chart's bounds when a slice is
        // tapped.
        MarkerView mv = new MyMarkerView(getContext(), R.layout.markerview_layout, false);
        mv.setChartView(pieChart); // For bounds control
        pieChart.setMarker(mv);

        ArrayList<PieEntry> values = new ArrayList<>();
        values.add(new PieEntry(chartInvested, getContext().getString(R.string.invested_amount)));
        values.add(new PieEntry(chartReturns, getContext().getString(R.string.est_returns)));

        // Colours are applied in entry order, so orange is the invested slice and green is the
        // returns slice.
        ArrayList<Integer> colors = new ArrayList<>();
        colors.add(ContextCompat.getColor(getContext(), R.color.orange));
        colors.add(ContextCompat.getColor(getContext(), R.color.green_graph));

        PieDataSet dataSet = new PieDataSet(values, "");
        dataSet.setDrawIcons(false);
        dataSet.setColors(colors);
        dataSet.setSelectionShift(7f);
        dataSet.setSliceSpace(4f);

        PieData data = new PieData(dataSet);
        data.setValueFormatter(new MyValueFormatter(pieChart));
        data.setValueTextSize(14f);
        data.setValueTextColor(Color.WHITE);
        pieChart.setData(data);
        // The data is replaced after the chart is set up, so notifyDataSetChanged and invalidate
        // are needed to recompute and redraw it.
        pieChart.notifyDataSetChanged();
        pieChart.invalidate();

    }
}
