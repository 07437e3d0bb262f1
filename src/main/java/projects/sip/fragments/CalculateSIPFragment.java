/*
 * Runs one SIP calculation per tap. The inputs are read only after the emptiness check passes, and
 * the results go into public fields. Those same fields then feed the text results, the history
 * record, the pie chart and the extras for DetailActivity. Because sendDetails reads whatever the
 * last calculate stored, only calculate makes the detail button visible, and reset hides it again.
 * The link and ad strings are kept in both the fields and the arguments bundle, so an instance
 * recreated through the empty constructor still gets them.
 */
package projects.sip.fragments;

import android.animation.ObjectAnimator;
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

/**
 * SIP calculator: a monthly amount paid at the start of each month at an annual rate for a number
 * of years. It shows invested amount, estimated returns and total value, draws them as a pie
 * chart, saves the run to the SIP history and can open DetailActivity with the SIP table.
 */
public class CalculateSIPFragment extends CustomFragment {

    public EditText etMonthlyAmount, etInterest, etYears;
    public Button btnCalculate, btnReset, btnDetail;
    public TextView expected_amount_result, invested_amount_result, wealth_gain_result,
            expected_amount_result2, invested_amount_result2, wealth_gain_result2;
    public LinearLayout layoutTable, lGraph;
    public PieChart pieChart;
    public ScrollView scrollView;
    /**
     * Results of the last calculate, read by setChart and sendDetails; reset does not clear them,
     * so they keep their values until the next calculate.
     */
    public double monthlyAmount, interest, investedAmount, totalAmount, wealthGain;
    public int years;
    public String menuLink, config, bannerId, fullAd;

    private SIPHistoryDatabase dbHistory;

    /**
     * Fields and arguments get the same values, and onCreate reads the arguments back, so an
     * instance built with the empty constructor gets them too.
     */
    public CalculateSIPFragment(String menuLink, String config, String bannerId, String fullAd) {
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
     * Without ad ids, bannerId and fullAd stay null, and sendDetails passes those nulls on to
     * DetailActivity.
     */
    public CalculateSIPFragment(String menuLink, String config) {
        this(menuLink, config, null, null);
    }

    public CalculateSIPFragment() {
        //Required empty constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each getString uses the current field as its default, so a value set by a constructor
        // survives if its key is missing.
        if (getArguments() != null) {
            menuLink = getArguments().getString("menuLink", menuLink);
            config = getArguments().getString("config", config);
            bannerId = getArguments().getString("bannerId", bannerId);
            fullAd = getArguments().getString("fullAd", fullAd);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_calculate_sip, container, false);

        etMonthlyAmount = view.findViewById(R.id.etInvestAmount);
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
        lGraph = view.findViewById(R.id.lGraph);
        pieChart = view.findViewById(R.id.pieChart);
        scrollView = view.findViewById(R.id.scrollView);

        dbHistory = new SIPHistoryDatabase(getActivity());
        // Only the amount field gets the number watcher; interest and years are parsed as plain
        // Java numbers in calculate.
        etMonthlyAmount.addTextChangedListener(new NumberTextWatcher(getActivity(), etMonthlyAmount));

        btnCalculate.setOnClickListener(v -> calculate());
        btnReset.setOnClickListener(v -> {
            closeKeyboard();
            reset();
        });
        btnDetail.setOnClickListener(v -> {
            closeKeyboard();
            sendDetails();
        });
        return view;
    }

    public void calculate() {
        closeKeyboard();
        if (isValidate()) {
            // The amount is parsed with the app's number format, so separators added by the
            // watcher are accepted; interest and years must be in Java's own number syntax.
            monthlyAmount = Global.stringToDouble(etMonthlyAmount.getText().toString(), getContext());
            interest = Double.parseDouble(etInterest.getText().toString());
            years = Integer.parseInt(etYears.getText().toString());
            getActivity().getWindow().getDecorView().clearFocus();

            // The same sum as DetailActivity.CalculateSIP: each instalment is paid at the start of
            // its month, so P * ((1 + r)^(n + 1) - 1) / r - P. PlanSIPFragment solves it for P.
            double ratePerMonth = (interest / 100) / 12;
            // Example: 1000 a month at 12% for 1 year gives r = 0.01 and n = 12, so 1000 *
            // ((1.01^13 - 1) / 0.01) - 1000 = 1000 * 13.809 - 1000, which rounds to 12809. A 0%
            // rate skips the formula, which would divide by zero, and gives the plain 12000.
            int months = years * 12;
            totalAmount = ratePerMonth == 0 ? Math.round(monthlyAmount * months)
                    : Math.round(monthlyAmount * ((Math.pow(1 + ratePerMonth, months + 1) - 1) / ratePerMonth) - monthlyAmount);
            // investedAmount is not rounded while totalAmount is, so in the example the gain is
            // 12809 - 12000 = 809.
            investedAmount = monthlyAmount * months;
            wealthGain = totalAmount - investedAmount;

            setResult(expected_amount_result, expected_amount_result2, totalAmount);
            setResult(invested_amount_result, invested_amount_result2, investedAmount);
            setResult(wealth_gain_result, wealth_gain_result2, wealthGain);

            // Every successful calculate inserts a new history record stamped with the current
            // time, so repeating the same inputs adds another record.
            dbHistory.insertRecord(new SIPHistoryModel(monthlyAmount, interest, years, investedAmount, totalAmount,
                    wealthGain, getDateTime(), 0, 0.0, 0.0));

            layoutTable.setVisibility(View.VISIBLE);
            setChart();
            // The animation always starts from the top and scrolls to 600 px over 400 ms, bringing
            // the results table into view.
            ObjectAnimator.ofInt(scrollView, "scrollY", 0, 600).setDuration(400).start();
            btnDetail.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The bracketed second line is Indian wording for country IN, else the short form of the
     * value cast to long.
     */
    private void setResult(TextView result, TextView shortForm, double value) {
        result.setText(Global.doubleToString(value, getContext()));
        if (Global.getCountryCode(getContext()).trim().equalsIgnoreCase("IN")) {
            shortForm.setText("(" + Global.indianCurrencyValue(value) + ")");
        } else {
            shortForm.setText("(" + Global.format((long) value) + ")");
        }
    }

    private String getDateTime() {
        // HH is the 24-hour hour and a adds the am/pm marker, so 2 pm prints as 14:05:09 PM in an
        // English locale; this text becomes the record's date.
        return new SimpleDateFormat("dd/MM/yyyy HH:mm:ss a", Locale.getDefault()).format(new Date());
    }

    private void sendDetails() {
        // Sends the fields from the last calculate. lumpsum 0 and withdraw 0.0 select plain SIP
        // mode, since SIPDetailAdapter treats a nonzero withdraw as SWP. lumpsum is an int extra,
        // so the receiver must read it with getIntExtra.
        Intent intent = new Intent(getActivity(), DetailActivity.class);
        intent.putExtra("monthly_amount", monthlyAmount);
        intent.putExtra("interest", interest);
        intent.putExtra("years", years);
        intent.putExtra("total_amount", totalAmount);
        intent.putExtra("invested_amount", investedAmount);
        intent.putExtra("wealth_gain", wealthGain);
        intent.putExtra("lumpsum", 0);
        intent.putExtra("withdraw", 0.0);
        intent.putExtra("finalBalance", 0.0);
        intent.putExtra("config", config);
        intent.putExtra("menuLink", menuLink);
        intent.putExtra("bannerId", bannerId);
        intent.putExtra("fullAd", fullAd);
        startActivity(intent);
    }

    public void closeKeyboard() {
        InputMethodManager manager = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(
                getActivity().getCurrentFocus() == null ? null : getActivity().getCurrentFocus().getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Only emptiness is checked, in the order amount, interest, years; the first empty field gets
     * the error and the focus.
     */
    public boolean isValidate() {
        EditText focusView;
        if (etMonthlyAmount.getText().toString().isEmpty()) {
            etMonthlyAmount.setError(getString(R.string.et_empty_error));
            focusView = etMonthlyAmount;
        } else if (etInterest.getText().toString().isEmpty()) {
            etInterest.setError(getString(R.string.intrest_error));
            focusView = etInterest;
        } else if (etYears.getText().toString().isEmpty()) {
            etYears.setError(getString(R.string.period_validation));
            focusView = etYears;
        } else {
            return true;
        }
        // Focus moves to the field that was flagged, so its error is shown.
        focusView.requestFocus();
        return false;
    }

    @Override
    public void reset() {
        etMonthlyAmount.setText("");
        etInterest.setText("");
        etYears.setText("");
        etMonthlyAmount.requestFocus();
        expected_amount_result.setText("");
        invested_amount_result.setText("");
        wealth_gain_result.setText("");
        btnDetail.setVisibility(View.INVISIBLE);
        // INVISIBLE keeps the table's space in the layout, while GONE removes the chart block
        // entirely.
        layoutTable.setVisibility(View.INVISIBLE);
        lGraph.setVisibility(View.GONE);
        pieChart.clear();
    }

    public void setChart() {
        // Clearing first drops the previous data, so a recalculation redraws from scratch.
        pieChart.clear();
        lGraph.setVisibility(View.VISIBLE);
        pieChart.animateY(400);
        // With percent values on, the formatter receives each slice's share of the sum: 12000 and
        // 809 give about 93.7% and 6.3%.
        pieChart.setUsePercentValues(true);
        pieChart.getDescription().setEnabled(false);
        pieChart.getLegend().setEnabled(true);
        pieChart.setEntryLabelColor(Color.WHITE);
        pieChart.setEntryLabelTextSize(11f);
        pieChart.setDrawEntryLabels(false);
        pieChart.setNoDataTextColor(Color.WHITE);
        pieChart.setNoDataText(null);
        pieChart.setDrawHoleEnabled(true);

        Legend l = pieChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setTextSize(13f);

        MarkerView mv = new MyMarkerView(getContext(), R.layout.markerview_layout, true);
        mv.setChartView(pieChart);
        pieChart.setMarker(mv);

        // Invested first in orange, returns second in green, as in the sibling calculators.
        ArrayList<PieEntry> values = new ArrayList<>();
        // setColors applies the colour list by index, so entry 0 takes the first colour and entry
        // 1 the second; the two lists must stay in step.
        values.add(new PieEntry((float) investedAmount, getString(R.string.invested_amount)));
        values.add(new PieEntry((float) wealthGain, getString(R.string.est_returns)));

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
        // Recomputes the chart from the new data, then invalidate forces the redraw.
        pieChart.notifyDataSetChanged();
        pieChart.invalidate();
    }
}
