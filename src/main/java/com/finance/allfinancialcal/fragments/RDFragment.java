/*
 * Computes recurring-deposit maturity from a monthly installment, an annual rate and a period in
 * years or months, then shows the totals, a maturity date and a pie chart of investment versus
 * interest. calculateRD validates the fields and takes the month count from whichever period tab
 * is colored as selected. It sums each installment with quarterly compounding and stores the
 * investment and interest floats that setChart reads afterwards. The fixedPeriod flag, set through
 * the constructor, locks the period to 5 years when the view is built and again after reset.
 * Sharing captures the main layout as a bitmap and either shares it at once or keeps it until a
 * permission result arrives.
 */
package com.finance.allfinancialcal.fragments;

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
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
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

public class RDFragment extends CustomFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    public EditText amountEdit;
    public EditText interestEdit;
    public EditText periodEdit;
    public Button calculateButton;
    public Button resetButton;
    /**
     * Month count from the last calculation; a years entry is multiplied by 12, so 5 years gives
     * 60.0.
     */
    public double totalMonths = 0.0d;
    /**
     * When true, the period is fixed at 5 years and the months tab and divider are hidden; only
     * the constructor sets it.
     */
    public boolean fixedPeriod = false;
    public LinearLayout tableLayout;
    public TextView maturityAmountText;
    public TextView totalInterestText;
    public TextView totalInvestText;
    public TextView maturityDateText;
    public Calendar maturityCalendar;
    public TextView yearsTab;
    public TextView monthsTab;
    public LinearLayout periodTypeLayout;
    public TextView dividerText;
    public LinearLayout graphLayout;
    private String mParam1;
    private String mParam2;
    public PieChart pieChart;
    /**
     * Float copies of the last invested total and interest, read by setChart as the two pie
     * slices.
     */
    public float totalInvestment = 0.0f;
    public float totalInterest = 0.0f;
    public LinearLayout shareButtonLayout;
    public Button shareButton;
    public LinearLayout mainLayout;
    /**
     * Bitmap of mainLayout captured by shareResult and reused by onRequestPermissionsResult once
     * the permission result comes back.
     */
    public Bitmap mainBitmap;

    public RDFragment() {

    }

    public RDFragment(boolean fixedPeriod) {
        this.fixedPeriod = fixedPeriod;
    }

    /**
     * The selected period unit is held only in the tabs' text colors, so this swaps which tab
     * carries periodSelect; calculateRD reads the years tab color to decide whether to multiply by
     * 12.
     */
    private void togglePeriodType(View v) {
        if (yearsTab.getCurrentTextColor() == ContextCompat.getColor(getActivity(), R.color.periodSelect)) {
            yearsTab.setTextColor(ContextCompat.getColor(getActivity(), R.color.periodUnSelect));
            monthsTab.setTextColor(ContextCompat.getColor(getActivity(), R.color.periodSelect));
        } else {
            yearsTab.setTextColor(ContextCompat.getColor(getActivity(), R.color.periodSelect));
            monthsTab.setTextColor(ContextCompat.getColor(getActivity(), R.color.periodUnSelect));
        }
    }


    private void onCalculateClick(View v) {
        calculateRD();
    }


    private void onResetClick(View v) {
        reset();
    }


    private void shareResult() {
        // Captured before the permission check so the same image is still available when the
        // permission callback fires later.
        mainBitmap = Global.getMainViewBitmap(mainLayout);
        if (Global.checkPermission()) {
            // Turns off the cursors of the three input fields before handing the bitmap to the
            // share operation.
            hideCursor();
            new ShareMainImageOperation(getContext(), mainBitmap, "RDDetail.jpg");
        } else {
            Global.requestPermission(getActivity());
        }
    }

    private void onShareClick(View v) {
        // Posting to mainLayout defers the capture until the view's queued layout and drawing work
        // has run.
        mainLayout.post(new Runnable() {
            @Override
            public void run() {
                shareResult();
            }
        });
    }

    public static RDFragment newInstance(String param1, String param2) {
        RDFragment fragment = new RDFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Checks amount, then interest, then period, and stops at the first failure, marking that
     * field with an error and focusing it; interest is only checked for emptiness here, and its
     * upper limit is enforced in calculateRD.
     */
    private boolean validate() {
        if (Global.isZeroDouble(amountEdit.getText().toString(),getContext())) {
            amountEdit.setError("Enter Monthly Amount");
            amountEdit.requestFocus();
            return false;
        } else if (TextUtils.isEmpty(interestEdit.getText().toString())) {
            interestEdit.setError("Enter Interest");
            interestEdit.requestFocus();
            return false;
        } else if (Global.isZeroInt(periodEdit.getText().toString())) {
            periodEdit.setError("Enter Years Or Months");
            periodEdit.requestFocus();
            return false;
        }
        return true;
    }

    public void calculateRD() {
        try {
            // Hides the soft keyboard first; any exception here is printed and ignored, so the
            // calculation still proceeds.
            InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
            if (getActivity().getCurrentFocus() != null) {
                inputManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (validate()) {
            double amount = 0.0d;

            // Grouping commas inserted by the amount's NumberTextWatcher are stripped before
            // parsing.
            String rupeeValue = this.amountEdit.getText().toString().replace(",", "");

            // A years tab colored as selected means the entered number is in years.
            if (yearsTab.getCurrentTextColor() == ContextCompat.getColor(getActivity(), R.color.periodSelect)) {
                this.totalMonths = Global.stringToDouble(periodEdit.getText().toString(),getContext()) * 12.0d;
            } else {
                this.totalMonths = Global.stringToDouble(periodEdit.getText().toString(),getContext());
            }
            amount = Global.stringToDouble(rupeeValue,getContext());


            double fval = 0.0d;
            double totalInterest = 0.0d;
            double totalAmount = 0.0d;
            double rate = 0.0d;

            // A rate above 100 shows a toast and leaves any earlier results on screen unchanged.
            if (Global.stringToDouble(interestEdit.getText().toString(),getContext()) > 100.0) {
                Toast.makeText(getActivity(), "Please Enter Interest Rate Maximum 100", Toast.LENGTH_SHORT).show();
            } else {
                rate = Global.stringToDouble(interestEdit.getText().toString(),getContext()) / 100.0d;
                // The annual percentage becomes a quarterly fraction: 8 becomes 0.08, then 0.02.
                rate = rate / 4;
                // Installment i is deposited at month i and compounds for (totalMonths - i) / 12 *
                // 4 quarters until maturity. With 1000 a month, 8% and 12 months, the first
                // installment grows to 1000 * 1.02^4 ≈ 1082.43, and the last, i = 11, compounds a
                // third of a quarter to about 1006.62.
                for (int i = 0; (double) i < this.totalMonths; i++) {
                    fval += amount * Math.pow((1.0d + rate), ((this.totalMonths - (double) i) / 12.0d) * 4.0d);
                }
                // Interest is the maturity value minus the plain sum of installments, amount times
                // months.
                totalInterest = fval - (amount * this.totalMonths);
                totalAmount = amount * this.totalMonths;
                tableLayout.setVisibility(View.VISIBLE);
                shareButtonLayout.setVisibility(View.VISIBLE);
                totalInvestText.setText(Global.doubleToString(totalAmount,getContext()));
                totalInterestText.setText(Global.doubleToString(totalInterest,getContext()));
                maturityAmountText.setText(Global.doubleToString(fval,getContext()));
                maturityCalendar = Calendar.getInstance();
                // The month count is cast to int, so any fractional part is dropped when setting
                // the maturity date.
                maturityCalendar.add(Calendar.MONTH, (int) this.totalMonths);
                maturityDateText.setText(new SimpleDateFormat("dd MMM yyyy").format(maturityCalendar.getTime()));


                // Stored as floats for setChart, which must run after these assignments to chart
                // the current figures.
                totalInvestment = (float) totalAmount;
                this.totalInterest = (float) totalInterest;
                setChart();

                // Local broadcast with action "Scrollview", sent only after a successful
                // calculation.
                LocalBroadcastManager.getInstance(getContext()).sendBroadcast(new Intent("Scrollview"));
            }
        }
    }

    public void hideCursor(){
        amountEdit.setCursorVisible(false);
        interestEdit.setCursorVisible(false);
        periodEdit.setCursorVisible(false);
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
        View mView = inflater.inflate(R.layout.fragment_r_d, container, false);

        amountEdit = mView.findViewById(R.id.edtAmount_rd);
        interestEdit = mView.findViewById(R.id.edtInterest_rd);
        periodEdit = mView.findViewById(R.id.etPeriod_rd);


        calculateButton = mView.findViewById(R.id.btnCalculate);
        resetButton = mView.findViewById(R.id.btnReset);

        tableLayout = mView.findViewById(R.id.layoutTable);
        maturityAmountText = mView.findViewById(R.id.maturity_amount_result_rd);
        maturityDateText = mView.findViewById(R.id.maturity_date_rd);
        totalInterestText = mView.findViewById(R.id.total_interest_result_rd);
        totalInvestText = mView.findViewById(R.id.txt_totalInvest_rd);

        dividerText = mView.findViewById(R.id.txt_divider_rd);

        yearsTab = mView.findViewById(R.id.periodYears_rd);
        monthsTab = mView.findViewById(R.id.periodMonths_rd);

        pieChart = mView.findViewById(R.id.pieChart);
        graphLayout = mView.findViewById(R.id.lGraph);
        periodTypeLayout = mView.findViewById(R.id.periodType_rd);

        shareButtonLayout = mView.findViewById(R.id.lShareBtn);
        shareButton = mView.findViewById(R.id.btn_share_rd);

        mainLayout = mView.findViewById(R.id.layoutMain_rd);

        // Groups the amount as it is typed; calculateRD strips the commas again before parsing.
        amountEdit.addTextChangedListener(new NumberTextWatcher(getActivity(), amountEdit));


        // Fixed mode fills in 5, makes the field non-editable, selects years, disables the
        // period-type layout and hides the months tab.
        if (fixedPeriod) {
            periodEdit.setText("5");
            periodEdit.setClickable(false);
            periodEdit.setFocusable(false);
            yearsTab.setTextColor(ContextCompat.getColor(getActivity(), R.color.periodSelect));
            monthsTab.setTextColor(ContextCompat.getColor(getActivity(), R.color.periodUnSelect));

            periodTypeLayout.setEnabled(false);
            monthsTab.setVisibility(View.GONE);
            dividerText.setVisibility(View.GONE);
        } else {
            // Otherwise the field starts empty with months selected and the toggle enabled.
            periodEdit.setText("");
            yearsTab.setTextColor(ContextCompat.getColor(getActivity(), R.color.periodUnSelect));
            monthsTab.setTextColor(ContextCompat.getColor(getActivity(), R.color.periodSelect));
            periodTypeLayout.setEnabled(true);
            periodEdit.setClickable(true);
            periodEdit.setFocusable(true);
            monthsTab.setVisibility(View.VISIBLE);
            dividerText.setVisibility(View.VISIBLE);
        }

        periodTypeLayout.setOnClickListener(v -> togglePeriodType(v));

        calculateButton.setOnClickListener(v -> onCalculateClick(v));


        resetButton.setOnClickListener(v -> onResetClick(v));

        shareButton.setOnClickListener(v -> onShareClick(v));
        return mView;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 1 is treated as the share permission request. grantResults[0] is the read
        // result.
        if (requestCode == 1 && grantResults.length > 0) {
            boolean readPermission = (grantResults[0] == PackageManager.PERMISSION_GRANTED);
            boolean writePermission = false;
            // From API 29 on, write is treated as granted and only the first result is checked.
            if (Build.VERSION.SDK_INT >= 29) {
                writePermission = true;
                if (readPermission && writePermission) {
                    // Shares the bitmap captured earlier in shareResult.
                    new ShareMainImageOperation(getContext(), mainBitmap, "RDDetail.jpg");
                }
            } else {
                // Below API 29, a second result is expected for write.
                writePermission = (grantResults[1] == PackageManager.PERMISSION_GRANTED);
                if (readPermission && writePermission) {
                    new ShareMainImageOperation(getContext(), mainBitmap, "RDDetail.jpg");
                }
            }
        }
    }

    @Override
    public void reset() {
        amountEdit.setText("");
        interestEdit.setText("");
        periodEdit.setText("");
        amountEdit.setError(null);
        interestEdit.setError(null);
        amountEdit.requestFocus();
        interestEdit.setEnabled(true);
        yearsTab.setTextColor(ContextCompat.getColor(getActivity(), R.color.periodUnSelect));
        monthsTab.setTextColor(ContextCompat.getColor(getActivity(), R.color.periodSelect));
        if (fixedPeriod) {
            periodEdit.setText("5");
            periodEdit.setClickable(false);
            periodEdit.setFocusable(false);
            yearsTab.setTextColor(ContextCompat.getColor(getActivity(), R.color.periodSelect));
            monthsTab.setTextColor(ContextCompat.getColor(getActivity(), R.color.periodUnSelect));
            periodTypeLayout.setEnabled(false);
            monthsTab.setVisibility(View.GONE);
            dividerText.setVisibility(View.GONE);
        }

        maturityAmountText.setText("");
        totalInterestText.setText("");
        totalInvestText.setText("");
        maturityDateText.setText("");
        tableLayout.setVisibility(View.INVISIBLE);
        shareButtonLayout.setVisibility(View.INVISIBLE);
        graphLayout.setVisibility(View.GONE);
        pieChart.clear();
    }


    public void setChart()
    {
        // Clearing first keeps a repeated calculation from drawing over the previous chart data.
        pieChart.clear();
        graphLayout.setVisibility(View.VISIBLE);

        pieChart.animateY(400);
        // Slices show each share as a percentage of investment plus interest, formatted by
        // MyValueFormatter.
        pieChart.setUsePercentValues(true);
        pieChart.getDescription().setEnabled(false);

        pieChart.getLegend().setEnabled(true);
        pieChart.setEntryLabelColor(Color.WHITE);
        pieChart.setEntryLabelTextSize(11f);
        pieChart.setDrawEntryLabels(false);

        pieChart.setNoDataTextColor(Color.WHITE);
        pieChart.setNoDataText(null);

        pieChart.setUsePercentValues(true);
        Legend l = pieChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setTextSize(13f);

        MarkerView mv = new MyMarkerView(getContext(), R.layout.markerview_layout, false, true, false);
        mv.setChartView(pieChart);
        pieChart.setMarker(mv);


        // Entry order matches the color order below: investment is orange and interest is
        // green_graph.
        ArrayList<PieEntry> entries = new ArrayList<>();
        entries.add(new PieEntry(totalInvestment, getContext().getString(R.string.total_investment)));
        entries.add(new PieEntry(totalInterest, getContext().getString(R.string.total_interest)));


        final ArrayList<Integer> colors = new ArrayList<Integer>();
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
