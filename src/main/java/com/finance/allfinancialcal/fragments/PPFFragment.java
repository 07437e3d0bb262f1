/*
 * Computes a PPF maturity projection from a deposit made once per period, an annual rate and a
 * term of at least 15 years, then shows the totals and a two-slice pie chart. The calculate button
 * runs calculatePPF. It hides the keyboard, validates the inputs and picks one of four compounding
 * loops by the spinner index held in periodType. It then writes the three totals to text views and
 * stores investment and interest in fields that setChart reads. Reset restores the defaults,
 * including the 15-year term and the first spinner entry. Sharing captures the main layout as a
 * bitmap first, so the permission callback can share that same image once access is granted.
 */
package com.finance.allfinancialcal.fragments;

import android.app.Activity;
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

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * Keeps the view references found in onCreateView and the last computed totals, which calculatePPF
 * writes and setChart reads.
 */
public class PPFFragment extends CustomFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    public EditText amountEdit, interestEdit, periodEdit;
    public Button calculateButton, resetButton;
    public LinearLayout tableLayout;
    public LinearLayout graphLayout,shareLayout,mainLayout;
    public TextView maturityAmountText, totalInterestText, totalInvestText;
    public Spinner typeSpinner;
    public PieChart pieChart;
    /**
     * Term in years, parsed from the period field on each calculation; it bounds every compounding
     * loop.
     */
    public double years = 0;
    /**
     * Float copies of the last totals, set just before setChart, which turns them into the two pie
     * slices.
     */
    public float totalInvestment = 0, totalInterest = 0;
    /**
     * Spinner position: 0 deposits and credits interest once a year, while 1, 2 and 3 split each
     * year into 4, 12 and 2 periods; by the spinner list order these are yearly, quarterly,
     * monthly and half-yearly.
     */
    public int periodType = 0;
    public Button shareButton;
    /**
     * Captured when share is tapped and kept, because a permission grant arrives later in
     * onRequestPermissionsResult, which shares this same bitmap.
     */
    public Bitmap mainBitmap;

    private String mParam1;
    private String mParam2;

    public PPFFragment() {
        // Required empty public constructor
    }

    private void onCalculateClicked(View v) {
        calculatePPF();
    }
    private void onResetClicked(View v) {
        reset();
    }
    /**
     * The bitmap is taken before the permission check so that the immediate path and the later
     * grant path share the same image; without permission the request is made and nothing is
     * shared yet.
     */
    private void onShareClicked(View v) {
        mainBitmap = Global.getMainViewBitmap(mainLayout);
        if (Global.checkPermission()) {
            hideCursor();
            ShareMainImageOperation op = new ShareMainImageOperation(getContext(), mainBitmap, "PPFDetail.jpg");
        } else {
            Global.requestPermission(getActivity());
        }
    }

    /**
     * The two strings travel in the arguments bundle so they survive fragment recreation, and
     * onCreate reads them back into mParam1 and mParam2.
     */
    public static PPFFragment newInstance(String param1, String param2) {
        PPFFragment fragment = new PPFFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Checks the fields in screen order and stops at the first failure, putting the error and
     * focus on that field. A zero interest rate passes, since only emptiness of that field is
     * tested; the 15-year minimum is checked later in calculatePPF.
     */
    private boolean validate() {
        if (Global.isZeroDouble(amountEdit.getText().toString(), getContext())) {
            amountEdit.setError("Enter Monthly Amount");
            amountEdit.requestFocus();
            return false;
        } else if (TextUtils.isEmpty(interestEdit.getText().toString())) {
            interestEdit.setError("Enter Interest");
            interestEdit.requestFocus();
            return false;
        } else if (Global.isZeroInt(periodEdit.getText().toString())) {
            periodEdit.setError("Enter Years");
            periodEdit.requestFocus();
            return false;
        } else
            return true;
    }

    public void calculatePPF() {
        // Hiding the keyboard is best effort: if the fragment has no activity, the resulting
        // exception is printed and the calculation still goes on.
        try {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
            if (getActivity().getCurrentFocus() != null) {
                imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        double monthlyInvestment = 0, interestRate = 0, maturityAmount = 0;

        if (validate()) {
            // Parsed as an int only for the minimum-term check; 15 passes, while 14 shows the
            // error and nothing is computed.
            int period = Integer.parseInt(periodEdit.getText().toString());
            if (period < 15) {
                periodEdit.setError("period must be or grater than 15 years.");
                periodEdit.requestFocus();
            } else {
                // Grouping commas inserted by the amount's text watcher are removed before
                // parsing.
                String string1 = amountEdit.getText().toString().replace(",", "");
                years = Global.stringToDouble(periodEdit.getText().toString(), getContext());

                //convert amount string to double
                monthlyInvestment = Global.stringToDouble(string1, getContext());

                //If the interest more than 100 % it will show error Toast
                if (Global.stringToDouble(interestEdit.getText().toString(), getContext()) > 100) {
                    // A rate of exactly 100 is allowed; anything above stops here, leaving the
                    // previous results on screen.
                    Toast.makeText(getActivity(), "Please Enter Interest Rate Maximum 100",
                            Toast.LENGTH_SHORT).show();
                    return;
                }

                // convert interest string to double
                interestRate = Global.stringToDouble(interestEdit.getText().toString(), getContext());
                // Turned into a fraction here for the yearly loop only; the other loops rebuild
                // the rate from the raw text and divide by 100 times the periods per year instead.
                interestRate = interestRate / 100;

                double totalInterest = 0, totalInvest = 0;
                // Yearly: each year the deposit is added and interest on the new balance is
                // credited at once, with totalInvest serving as the running balance. Example: 1000
                // at 10% for 2 years gives 100, then (1000 + 1100) × 0.1 = 210, so interest is 310
                // and maturity 2310.
                if (periodType == 0) {
                    double interest = 0;
                    for (double i = 0; i < years; i++) {
                        interest = (monthlyInvestment + totalInvest) * interestRate;
                        totalInterest += interest;
                        totalInvest += interest + monthlyInvestment;
                    }
                    // The balance becomes the maturity amount before totalInvest is reused for
                    // plain deposits, 1000 × 2 = 2000 in the example.
                    maturityAmount = totalInvest;
                    totalInvest = monthlyInvestment * years;
                } else if (periodType == 1) {
                    // Sub-yearly scheme, repeated below with other counts. Each period adds the
                    // deposit and works out interest on the balance for that period, but the
                    // interest is held in interestTemp. It is added to the balance only at each
                    // year end, when i reaches count, and every step rounds half-up to two
                    // decimals.
                    BigDecimal investment = new BigDecimal(monthlyInvestment);
                    // Built from the typed text rather than the parsed double, so the percentage
                    // keeps its decimal digits; dividing by 400 turns it into a quarterly
                    // fraction.
                    BigDecimal IntRate = new BigDecimal(interestEdit.getText().toString());
                    BigDecimal totalInt = createDecimal(0, 0);
                    BigDecimal interestTemp = new BigDecimal(0);
                    BigDecimal multiplier = new BigDecimal(400);
                    BigDecimal amount = new BigDecimal(0);
                    int count = 4;
                    // Example with 1000 per period at 8%: interest is 20, 40, 60 and 80 on
                    // balances of 1000 to 4000, and at i = 4 the 200 is credited, giving 4200
                    // before the second year starts.
                    for (int i = 1; i <= years * 4; i++) {
                        amount = (amount.add(investment)).setScale(2, BigDecimal.ROUND_HALF_UP);
                        BigDecimal interest = amount.multiply(IntRate);
                        interest = (interest.divide(multiplier, 2, BigDecimal.ROUND_HALF_UP)).setScale(2, BigDecimal.ROUND_HALF_UP);
                        totalInt = (totalInt.add(interest)).setScale(2, BigDecimal.ROUND_HALF_UP);
                        interestTemp = (interestTemp.add(interest)).setScale(2, BigDecimal.ROUND_HALF_UP);
                        if (i == count) {
                            amount = (amount.add(interestTemp)).setScale(2, BigDecimal.ROUND_HALF_UP);
                            count = count + 4;
                            interestTemp = new BigDecimal(0);
                        }
                    }
                    // Total invested is the deposit times the period count, 15 × 4 × 1000 = 60000
                    // for a 15-year term.
                    investment = new BigDecimal((double) (years * 4));
                    BigDecimal invest = (investment.multiply(new BigDecimal(monthlyInvestment))).setScale(2, BigDecimal.ROUND_HALF_UP);
                    totalInvest = invest.doubleValue();
                    totalInterest = totalInt.doubleValue();
                    maturityAmount = amount.doubleValue();
                } else if (periodType == 2) {
                    BigDecimal investment = new BigDecimal(monthlyInvestment);
                    BigDecimal IntRate = new BigDecimal(interestEdit.getText().toString());
                    BigDecimal totalInt = createDecimal(0, 0);
                    BigDecimal interestTemp = new BigDecimal(0);
                    // Monthly counterpart of the loop above: 12 periods per year, the rate divided
                    // by 1200, and interest credited every 12th period.
                    BigDecimal multiplier = new BigDecimal(1200);
                    BigDecimal amount = new BigDecimal(0);
                    int count = 12;
                    for (int i = 1; i <= years * 12; i++) {
                        amount = (amount.add(investment)).setScale(2, BigDecimal.ROUND_HALF_UP);
                        BigDecimal interest = amount.multiply(IntRate);
                        interest = (interest.divide(multiplier, 2, BigDecimal.ROUND_HALF_UP)).setScale(2, BigDecimal.ROUND_HALF_UP);
                        totalInt = (totalInt.add(interest)).setScale(2, BigDecimal.ROUND_HALF_UP);
                        interestTemp = (interestTemp.add(interest)).setScale(2, BigDecimal.ROUND_HALF_UP);
                        if (i == count) {
                            amount = (amount.add(interestTemp)).setScale(2, BigDecimal.ROUND_HALF_UP);
                            count = count + 12;
                            interestTemp = new BigDecimal(0);
                        }

                    }
                    investment = new BigDecimal((double) (years * 12));
                    BigDecimal invest = (investment.multiply(new BigDecimal(monthlyInvestment))).setScale(2, BigDecimal.ROUND_HALF_UP);
                    totalInvest = invest.doubleValue();
                    totalInterest = totalInt.doubleValue();
                    maturityAmount = amount.doubleValue();
                } else if (periodType == 3) {
                    BigDecimal investment = new BigDecimal(monthlyInvestment);
                    BigDecimal IntRate = new BigDecimal(interestEdit.getText().toString());
                    BigDecimal totalInt = createDecimal(0, 0);
                    BigDecimal interestTemp = new BigDecimal(0);
                    // Half-yearly counterpart: 2 periods per year, the rate divided by 200, and
                    // interest credited every second period.
                    BigDecimal multiplier = new BigDecimal(200);
                    BigDecimal amount = new BigDecimal(0);
                    int count = 2;
                    for (int i = 1; i <= years * 2; i++) {
                        amount = (amount.add(investment)).setScale(2, BigDecimal.ROUND_HALF_UP);
                        BigDecimal interest = amount.multiply(IntRate);
                        interest = (interest.divide(multiplier, 2, BigDecimal.ROUND_HALF_UP)).setScale(2, BigDecimal.ROUND_HALF_UP);
                        totalInt = (totalInt.add(interest)).setScale(2, BigDecimal.ROUND_HALF_UP);
                        interestTemp = (interestTemp.add(interest)).setScale(2, BigDecimal.ROUND_HALF_UP);
                        if (i == count) {
                            amount = (amount.add(interestTemp)).setScale(2, BigDecimal.ROUND_HALF_UP);
                            count = count + 2;
                            interestTemp = new BigDecimal(0);
                        }

                    }
                    investment = new BigDecimal((double) (years * 2));
                    BigDecimal invest = (investment.multiply(new BigDecimal(monthlyInvestment))).setScale(2, BigDecimal.ROUND_HALF_UP);
                    totalInvest = invest.doubleValue();
                    totalInterest = totalInt.doubleValue();
                    maturityAmount = amount.doubleValue();
                }
                // A periodType outside 0 to 3 would skip every branch and show all three totals as
                // zero.
                tableLayout.setVisibility(View.VISIBLE);
                shareLayout.setVisibility(View.VISIBLE);
                totalInvestText.setText(Global.doubleToString(totalInvest, getContext()));
                totalInterestText.setText(Global.doubleToString(totalInterest, getContext()));
                maturityAmountText.setText(Global.doubleToString(maturityAmount, getContext()));
                // The local totalInterest shadows the field, so the field is written through this
                // before setChart reads both.
                this.totalInvestment = (float) totalInvest;
                this.totalInterest = (float) totalInterest;
                setChart();
                // Sent with the action "Scrollview" for any local receiver registered for it; the
                // intent carries no extras.
                LocalBroadcastManager.getInstance(getContext()).sendBroadcast(new Intent("Scrollview"));
            }
        }
    }

    public void hideCursor() {
        amountEdit.setCursorVisible(false);
        interestEdit.setCursorVisible(false);
        periodEdit.setCursorVisible(false);

    }

    /**
     * Returns a BigDecimal of the second argument only; both calls here pass 0, 0 and so get zero.
     */
    public BigDecimal createDecimal(int hun, int intereger) {
        BigDecimal num = new BigDecimal(hun);
        BigDecimal dem = new BigDecimal(intereger);
        return dem;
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
        View view = inflater.inflate(R.layout.fragment_p_p_f, container, false);


        amountEdit = view.findViewById(R.id.edtAmount_ppf);
        interestEdit = view.findViewById(R.id.edtInterest_ppf);
        periodEdit = view.findViewById(R.id.etPeriod_ppf);
        calculateButton = view.findViewById(R.id.btnCalculate);
        resetButton = view.findViewById(R.id.btnReset);
        tableLayout = view.findViewById(R.id.layoutTable);
        maturityAmountText = view.findViewById(R.id.maturity_amount_result_ppf);
        totalInterestText = view.findViewById(R.id.total_interest_result_ppf);
        totalInvestText = view.findViewById(R.id.txt_totalInvest_ppf);
        // These locals shadow the years and periodType fields, which is why the spinner listener
        // writes the field through PPFFragment.this.
        TextView years = view.findViewById(R.id.periodYears_ppf);
        pieChart = view.findViewById(R.id.pieChart);
        graphLayout = view.findViewById(R.id.lGraph);
        LinearLayout periodType = view.findViewById(R.id.periodType_ppf);
        typeSpinner = view.findViewById(R.id.spinner_type_ppf);
        shareLayout = view.findViewById(R.id.lShareBtn);
        shareButton = view.findViewById(R.id.btn_share_ppf);
        mainLayout = view.findViewById(R.id.layout_main_ppf);

        amountEdit.addTextChangedListener(new NumberTextWatcher(getActivity(), amountEdit));
        // The term starts at 15, the smallest value calculatePPF accepts.
        periodEdit.setText(Global.doubleToString(15, getContext()));
        // The order of this array fixes what each spinner position means in calculatePPF, so
        // reordering it changes which loop runs.
        String[] periodType1 = new String[]{getContext().getString(R.string.yearly),getContext().getString(R.string.quaterly),getContext().getString(R.string.Monthly),getContext().getString(R.string.half_yearly)};
        final ArrayAdapter<String> dataAdapterAmount = new ArrayAdapter<String>(getContext(),
                projects.sip.R.layout.support_simple_spinner_dropdown_item, periodType1);
        typeSpinner.setAdapter(dataAdapterAmount);
        typeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Only the index is kept; nothing is recalculated until calculate is tapped again.
                PPFFragment.this.periodType = typeSpinner.getSelectedItemPosition();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        calculateButton.setOnClickListener(v -> onCalculateClicked(v));
        resetButton.setOnClickListener(v -> onResetClicked(v));
        shareButton.setOnClickListener(v -> onShareClicked(v));
        return view;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1 is handled; an empty grant array, as when a request is cancelled,
        // leaves the bitmap unshared.
        switch (requestCode) {
            case 1:
                if (grantResults.length > 0) {
                    boolean readExternalStorage = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    // From Android Q on, only the first grant result is checked. Below Q, two
                    // results are read (read at 0, write at 1), so the request must have asked for
                    // both.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        if (readExternalStorage) {
                            // Shares the bitmap captured earlier in onShareClicked; only the
                            // construction happens here, and the reference is not used afterwards.
                            ShareMainImageOperation op = new ShareMainImageOperation(getContext(), mainBitmap, "PPFDetail.jpg");
                        } else {
                            // A denial stops here; sharing can be tried again from the button.
                            Toast.makeText(getActivity(), "Storage permission denied", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        boolean writeExternalStorage = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                        if (readExternalStorage && writeExternalStorage) {
                            ShareMainImageOperation op = new ShareMainImageOperation(getContext(), mainBitmap, "PPFDetail.jpg");
                        } else {
                            Toast.makeText(getActivity(), "Storage permission denied", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                break;
        }
    }


    @Override
    public void reset() {
        amountEdit.setText("");
        interestEdit.setText("");
        // Cleared here and given its default of 15 again below, after the spinner is reset.
        periodEdit.setText("");
        amountEdit.setError(null);
        interestEdit.setError(null);
        amountEdit.requestFocus();
        interestEdit.setEnabled(true);
        maturityAmountText.setText("");
        totalInterestText.setText("");
        totalInvestText.setText("");
        // The table stays INVISIBLE and keeps its space, while the graph is GONE and collapses;
        // calculatePPF and setChart make them visible again.
        tableLayout.setVisibility(View.INVISIBLE);
        graphLayout.setVisibility(View.GONE);
        pieChart.clear();
        // The field and the spinner are both set to 0, so the next calculation uses the yearly
        // loop even before the selection listener fires.
        periodType = 0;
        typeSpinner.setSelection(0);
        periodEdit.setText(Global.doubleToString(15, getContext()));
        shareLayout.setVisibility(View.INVISIBLE);
    }

    /**
     * Rebuilds the pie from totalInvestment and totalInterest, so it must run after calculatePPF
     * stores them; clearing first drops the previous data set.
     */
    public void setChart() {
        pieChart.clear();
        graphLayout.setVisibility(View.VISIBLE);

        pieChart.animateY(400);
        // Slices are drawn as shares of the total, so 60000 invested and 30000 interest show about
        // 66.7 and 33.3 percent.
        pieChart.setUsePercentValues(true);
        pieChart.getDescription().setEnabled(false);

        Legend legend = pieChart.getLegend();
        legend.setEnabled(true);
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
        legend.setTextSize(13f);

        MarkerView mv = new MyMarkerView(getContext(), R.layout.markerview_layout, false, true, true);
        mv.setChartView(pieChart);
        pieChart.setMarker(mv);

        // Entry order matches the color order below: investment takes orange and interest takes
        // green.
        ArrayList<PieEntry> entries = new ArrayList<>();

        entries.add(new PieEntry(totalInvestment, (getContext().getString(R.string.total_investment))));
        entries.add(new PieEntry(totalInterest, (getContext().getString(R.string.total_interest))));
        ArrayList<Integer> colors = new ArrayList<>();
        colors.add(ContextCompat.getColor(getContext(), R.color.orange));
        colors.add(ContextCompat.getColor(getContext(), R.color.green_graph));

        PieDataSet set = new PieDataSet(entries, "");
        set.setDrawIcons(false);
        set.setColors(colors);


        set.setSelectionShift(7);
        set.setSliceSpace(4f);

        PieData data = new PieData(set);
        data.setValueFormatter(new MyValueFormatter(pieChart));
        data.setValueTextSize(14f);
        data.setValueTextColor(Color.WHITE);
        pieChart.setDrawHoleEnabled(false);
        // After the new data is set, notifyDataSetChanged and invalidate make the chart recompute
        // its values and redraw.
        pieChart.setData(data);
        pieChart.notifyDataSetChanged();
        pieChart.invalidate();
    }
}
