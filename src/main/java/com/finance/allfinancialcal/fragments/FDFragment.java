/*
 * Works out a fixed deposit's maturity value from a deposit amount, an annual interest rate and a
 * period given as years, months and days, using one of four deposit types chosen in a spinner. The
 * Calculate button hides the keyboard and runs validate. calculate_fd then turns the period into
 * fractional years and applies the formula for the selected type. setTable shows the amounts and a
 * maturity date counted from today, and setChart draws deposit against interest as a pie.
 * depositAmount and totalInterestValue are written during calculation and read by setChart, so the
 * chart must be built after them. Sharing captures the main layout into mainBitmap so the
 * permission callback can share the same image after a grant.
 */
package com.finance.allfinancialcal.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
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
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.finance.allfinancialcal.util.CustomFragment;
import com.finance.allfinancialcal.util.Global;
import com.finance.allfinancialcal.util.MyMarkerView;
import com.finance.allfinancialcal.util.MyValueFormatter;
import com.finance.allfinancialcal.util.NumberTextWatcher;
import com.finance.allfinancialcal.util.ShareMainImageOperation;
import com.finance.financial.R;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class FDFragment extends CustomFragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    public EditText amountInput;
    public EditText interestInput;
    public EditText yearInput;
    public EditText monthInput;
    public EditText dayInput;
    public Spinner typeSpinner;
    /**
     * The array order fixes the typeIndex values used by the calculation switch: 0 compounds
     * quarterly, 1 and 3 use simple interest, and 2 uses the monthly payout formula; 3 also limits
     * the period to days.
     */
    public String[] typeNames = new String[]{"Reinvestment/Cumulative", "Quarterly Payout", "Monthly Payout", "Short Term"};
    public Button calculateButton;
    public Button resetButton;
    public Button shareButton;
    public TextView maturityAmountText;
    public TextView maturityDateText;
    public TextView totalInterestText;
    public LinearLayout tableLayout;
    public PieChart pieChart;
    public LinearLayout graphLayout;
    public LinearLayout shareLayout;
    public LinearLayout mainLayout;
    /**
     * Kept in step with the spinner by its listener and set back to 0 by reset; validate and
     * calculate_fd both branch on it.
     */
    public int typeIndex = 0;
    /**
     * Period in fractional years, e.g. 2 years, 6 months and 73 days give 2 + 0.5 + 0.2 = 2.7.
     */
    public double totalYears;
    public Calendar calendar;
    /**
     * Stored as floats by calculate_fd (deposit) and setTable (interest) so setChart can build its
     * two slices without recalculating.
     */
    public float depositAmount = 0;
    public float totalInterestValue = 0;
    /**
     * Holds the last captured screen so onRequestPermissionsResult can share it once permission is
     * granted.
     */
    public Bitmap mainBitmap;

    private String mParam1;
    private String mParam2;

    public FDFragment() {
    }

    /**
     * Puts both strings into the arguments bundle, where onCreate reads them back into mParam1 and
     * mParam2.
     */
    public static FDFragment newInstance(String param1, String param2) {
        FDFragment fragment = new FDFragment();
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
        // Every view is looked up once here, and all the handlers below work through these fields.
        View view = inflater.inflate(R.layout.fragment_f_d, container, false);

        amountInput = view.findViewById(R.id.edtAmount_fd);
        interestInput = view.findViewById(R.id.edtInterest_fd);
        yearInput = view.findViewById(R.id.edtPeriod_year_fd);
        monthInput = view.findViewById(R.id.edtPeriod_month_fd);
        dayInput = view.findViewById(R.id.edtPeriod_day_fd);
        typeSpinner = view.findViewById(R.id.spinner_type_fd);
        calculateButton = view.findViewById(R.id.btnCalculate);
        resetButton = view.findViewById(R.id.btnReset);
        tableLayout = view.findViewById(R.id.layoutTable);
        maturityAmountText = view.findViewById(R.id.maturity_amount_result);
        maturityDateText = view.findViewById(R.id.maturity_date_result);
        totalInterestText = view.findViewById(R.id.total_interest_result_fd);
        pieChart = view.findViewById(R.id.pieChart);
        graphLayout = view.findViewById(R.id.lGraph);
        shareLayout = view.findViewById(R.id.lShareBtn);
        shareButton = view.findViewById(R.id.btn_share_fd);
        mainLayout = view.findViewById(R.id.layout_main_fd);

        amountInput.addTextChangedListener(new NumberTextWatcher(getActivity(), amountInput));

        // The adapter shows typeNames in order, so a spinner position equals the index into that
        // array.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(), projects.sip.R.layout.support_simple_spinner_dropdown_item, typeNames);
        typeSpinner.setAdapter(adapter);

        typeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                typeIndex = typeSpinner.getSelectedItemPosition();
                // Short Term works on days only, so years and months are cleared and disabled and
                // totalYears comes from the day count alone; the dialog, which cannot be
                // cancelled, states the 180-day limit that validate enforces.
                if (position == 3) {
                    yearInput.setText("");
                    monthInput.setText("");
                    yearInput.setEnabled(false);
                    monthInput.setEnabled(false);

                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    builder.setCancelable(false);
                    builder.setMessage("Enter Period upto 180 Days");
                    builder.setPositiveButton("OK", (dialog1, which) -> {
                        dialog1.dismiss();
                    });

                    builder.show();
                } else {
                    // The other types accept years and months again; any day count already entered
                    // is kept.
                    yearInput.setEnabled(true);
                    monthInput.setEnabled(true);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        calculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCalculateClicked(v);
            }
        });

        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onResetClicked(v);
            }
        });

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onShareClicked(v);
            }
        });

        return view;
    }

    /**
     * Checks run in order and stop at the first failure, which marks and focuses that field or
     * shows a toast. The amount must not be zero by Global.isZeroDouble, the interest must not be
     * empty, and the three period fields must not all be zero. For Short Term a filled day count
     * must lie from 0 to 180, so 200 fails and 180 passes.
     */
    private boolean validate() {
        if (Global.isZeroDouble(amountInput.getText().toString(), getContext())) {
            amountInput.setError("Enter Deposit Amount");
            amountInput.requestFocus();
            return false;
        }

        if (TextUtils.isEmpty(interestInput.getText().toString())) {
            interestInput.setError("Enter Interest");
            interestInput.requestFocus();
            return false;
        }

        if (Global.isZeroInt(yearInput.getText().toString()) &&
                Global.isZeroInt(monthInput.getText().toString()) &&
                Global.isZeroInt(dayInput.getText().toString())) {
            Toast.makeText(getContext(), "Enter Period", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (typeIndex == 3) {
            if (!dayInput.getText().toString().isEmpty() && (Global.stringToDouble(dayInput.getText().toString(), getContext()) > 180 ||
                    Global.stringToDouble(dayInput.getText().toString(), getContext()) < 0)) {
                dayInput.setError("Period must be between 0 and 180 days");
                dayInput.requestFocus();
                return false;
            }
        }


        return true;
    }

    private void onCalculateClicked(View v) {
        calculate_fd();
    }

    private void onResetClicked(View v) {
        reset();
    }


    private void onShareClicked(View v) {
        // The bitmap is taken before the permission check, so a later grant shares exactly what
        // was on screen at the tap.
        mainBitmap = Global.getMainViewBitmap(mainLayout);
        if (Global.checkPermission()) {
            hideCursor();
            new ShareMainImageOperation(getContext(), mainBitmap, "FDDetail.jpg");
        } else {
            Global.requestPermission(getActivity());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only request code 1 is handled. On Android Q and newer the first result alone must be
        // granted; on older versions the first two results must both be granted. A denial shares
        // nothing.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1: {
                if (grantResults.length > 0) {
                    boolean granted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        if (granted) {
                            new ShareMainImageOperation(getContext(), mainBitmap, "FDDetail.jpg");
                        }
                    } else {
                        boolean granted1 = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                        if (granted && granted1) {
                            new ShareMainImageOperation(getContext(), mainBitmap, "FDDetail.jpg");
                        }
                    }
                }
                break;
            }
        }
    }


    /**
     * Turns off the blinking cursor in all five inputs.
     */
    public void hideCursor() {
        amountInput.setCursorVisible(false);
        interestInput.setCursorVisible(false);
        yearInput.setCursorVisible(false);
        monthInput.setCursorVisible(false);
        dayInput.setCursorVisible(false);
    }


    @Override
    public void reset() {
        amountInput.setText("");
        interestInput.setText("");
        yearInput.setText("");
        monthInput.setText("");
        dayInput.setText("");
        amountInput.setError(null);
        interestInput.setError(null);
        typeIndex = 0;
        typeSpinner.setSelection(0);
        amountInput.requestFocus();
        interestInput.setEnabled(true);
        maturityAmountText.setText("");
        totalInterestText.setText("");
        maturityDateText.setText("");
        tableLayout.setVisibility(View.INVISIBLE);
        graphLayout.setVisibility(View.GONE);
        shareLayout.setVisibility(View.INVISIBLE);
        pieChart.clear();
    }

    /**
     * Runs validate, builds totalYears, computes the maturity amount and interest for typeIndex,
     * then fills the table, draws the chart and sends the scroll broadcast. Nothing changes on
     * screen when validation fails.
     */
    public void calculate_fd() {
        double T = 0;
        // A failure while hiding the keyboard is only printed, and the calculation still goes
        // ahead.
        try {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (getActivity().getCurrentFocus() != null)
                imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (validate()) {
            int noYears = 0;
            double noDays = 0;
            double noMonths = 0;
            int days = 0;
            int months = 0;
            int years = 0;

            // Each period field counts only when filled: days are divided by 365 and months by 12.
            // Months are read twice, as an int for calendar arithmetic and as a double for
            // fractional years.
            if (!dayInput.getText().toString().isEmpty()) {
                days = Integer.parseInt(dayInput.getText().toString());
                noDays = days / 365.0;
            }

            if (!monthInput.getText().toString().isEmpty()) {
                months = Integer.parseInt(monthInput.getText().toString());
                noMonths = Global.stringToDouble(monthInput.getText().toString(), getContext()) / 12;
            }
            if (!yearInput.getText().toString().isEmpty()) {
                years = Integer.parseInt(yearInput.getText().toString());
                noYears = years;
            }
            totalYears = noYears + noMonths + noDays;

            double totalAmount = 0, totalInterest = 0;
            double rate = 0;
            // Commas are removed before parsing so a grouped amount such as 1,00,000 becomes
            // 100000.
            double amount = Global.stringToDouble(amountInput.getText().toString().replace(",", ""), getContext());
            depositAmount = (float) amount;

            // An unknown deposit type leaves the result table untouched
            boolean knownType = true;
            switch (typeIndex) {
                // Monthly payout: rate 12 on 10000 gives 12 × 10000 / 1212 ≈ 99.01 per month, and
                // over 1 year T = 12 gives interest ≈ 1188.12. The maturity amount stays equal to
                // the deposit.
                case 2:
                    rate = Global.stringToDouble(interestInput.getText().toString(), getContext());
                    rate = (rate * amount) / (rate + 1200);
                    T = totalYears * 12;
                    totalInterest = T * rate;
                    totalAmount = amount;
                    break;
                // Short Term is simple interest over the day fraction, e.g. 7% on 10000 for 90
                // days gives 700 × 90/365 ≈ 172.60.
                case 3:
                    rate = Global.stringToDouble(interestInput.getText().toString(), getContext()) / 100;
                    rate = rate * amount;
                    T = totalYears;
                    totalInterest = rate * T;
                    totalAmount = amount;
                    break;
                // Quarterly Payout is simple interest paid out, e.g. 8% on 10000 for 2.5 years
                // gives 800 × 2.5 = 2000, and the maturity amount shown is the deposit itself.
                case 1:
                    rate = Global.stringToDouble(interestInput.getText().toString(), getContext()) / 100;
                    rate = rate * amount;
                    T = totalYears;
                    totalInterest = rate * T;
                    totalAmount = amount;
                    break;
                // Cumulative compounds quarterly, e.g. 8% on 10000 for 1 year gives r = 0.02 and T
                // = 4, so 10000 × 1.02⁴ ≈ 10824.32 with interest ≈ 824.32.
                case 0:
                    double x = Global.stringToDouble(interestInput.getText().toString(), getContext()) / 100;
                    double r = x / 4;
                    T = totalYears * 4;
                    totalAmount = amount * Math.pow(1 + r, T);
                    totalInterest = totalAmount - amount;
                    break;
                default:
                    knownType = false;
                    break;
            }
            if (knownType) {
                // Whole years and whole months are passed separately so setTable can move the
                // maturity date by calendar months instead of by the fractional total.
                setTable(totalAmount, totalInterest, noYears, days, (double) months);
            }
            // The chart is drawn whenever validation passes, using depositAmount and whatever
            // totalInterestValue setTable last stored.
            setChart();
            // Sends a local broadcast with the "Scrollview" action after the results are shown,
            // for any receiver registered for that action.
            LocalBroadcastManager.getInstance(getContext()).sendBroadcast(new Intent("Scrollview"));
        }
    }

    /**
     * Shows the table and share button, writes both amounts, stores the interest for the chart and
     * computes the maturity date from the current date. The totalYears parameter receives the
     * whole-year count only.
     */
    public void setTable(double totalAmount, double totalInterest, double totalYears, int days, double months) {
        calendar = Calendar.getInstance();
        tableLayout.setVisibility(View.VISIBLE);
        shareLayout.setVisibility(View.VISIBLE);
        maturityAmountText.setText(Global.doubleToString(totalAmount, getContext()));
        totalInterestText.setText(Global.doubleToString(totalInterest, getContext()));
        totalInterestValue = (float) totalInterest;

        // Years become months before being added, e.g. 1 year, 3 months and 10 days from today add
        // 12 months, then 3 months, then 10 days.
        if (totalYears != 0 && totalYears >= 1) {
            calendar.add(Calendar.MONTH, (int) (totalYears * 12));
        }
        if (months != 0) {
            calendar.add(Calendar.MONTH, (int) months);
        }
        if (days != 0) {
            calendar.add(Calendar.DATE, days);
        }

        // The date is formatted with a day, a short month name and a four-digit year.
        String pattern = "dd MMM yyyy";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        String date = simpleDateFormat.format(calendar.getTime());
        maturityDateText.setText(date);
    }

    /**
     * Rebuilds the pie from scratch on each call: it clears old data, styles the chart and legend,
     * and adds one slice for the deposit and one for the interest.
     */
    public void setChart() {
        pieChart.clear();
        graphLayout.setVisibility(View.VISIBLE);

        pieChart.animateY(400);
        // Percent values make each slice label its share of the total rather than the raw amount.
        pieChart.setUsePercentValues(true);
        pieChart.getDescription().setEnabled(false);
        pieChart.getLegend().setEnabled(true);

        pieChart.setEntryLabelColor(Color.WHITE);
        pieChart.setEntryLabelTextSize(11f);
        pieChart.setDrawEntryLabels(false);

        pieChart.setNoDataTextColor(Color.WHITE);
        pieChart.setNoDataText(null);

        pieChart.setUsePercentValues(true);

        Legend legend = pieChart.getLegend();
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);
        legend.setTextSize(13f);

        // The marker shows details for a tapped slice and needs the chart set on it to place
        // itself.
        MarkerView mv = new MyMarkerView(getContext(), R.layout.markerview_layout, true, false, false);
        mv.setChartView(pieChart);
        pieChart.setMarker(mv);

        // The entry order matches the color list below, so the deposit is orange and the interest
        // is green.
        ArrayList<PieEntry> entries = new ArrayList<>();
        entries.add(new PieEntry(depositAmount, getContext().getString(R.string.amount_deposit)));
        entries.add(new PieEntry(totalInterestValue, getContext().getString(R.string.total_interest)));

        ArrayList<Integer> colors = new ArrayList<>();
        colors.add(ContextCompat.getColor(getContext(), R.color.orange));
        colors.add(ContextCompat.getColor(getContext(), R.color.green_graph));

        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setDrawIcons(false);
        dataSet.setColors(colors);
        dataSet.setSelectionShift(7f);
        dataSet.setSliceSpace(4f);

        PieData data = new PieData(dataSet);
        data.setValueFormatter(new MyValueFormatter(pieChart));
        data.setValueTextSize(14f);
        data.setValueTextColor(Color.WHITE);
        pieChart.setDrawHoleEnabled(false);
        pieChart.setData(data);
        pieChart.notifyDataSetChanged();
        pieChart.invalidate();
    }
}
