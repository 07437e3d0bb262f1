/*
 * Estimates the charges and net profit of a stock trade from quantity, buy price, sell price and
 * one of four trade types. onCreateView binds the form and wires the buttons. calculate validates
 * and parses the inputs, runs the formula block that matches tradeTypeIndex, and writes each
 * charge, the total tax and the net P&L into the result table. Sharing captures the main layout as
 * a bitmap into shareBitmap. If Global.checkPermission passes, the bitmap goes to
 * ShareMainImageOperation; otherwise permission is requested, and onRequestPermissionsResult
 * shares that same stored bitmap once it is granted. reset clears the inputs and hides the result
 * and share layouts.
 */
package com.finance.allfinancialcal.fragments;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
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

import androidx.annotation.NonNull;

import com.finance.allfinancialcal.util.CustomFragment;
import com.finance.allfinancialcal.util.Global;
import com.finance.allfinancialcal.util.NumberTextWatcher;
import com.finance.allfinancialcal.util.ShareMainImageOperation;
import com.finance.financial.R;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link StockFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class StockFragment extends CustomFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    /**
     * Held between onShareClick and onRequestPermissionsResult, so the image captured before the
     * permission prompt is the one shared after a grant.
     */
    public Bitmap shareBitmap;

    public Spinner typeSpinner;
    /**
     * The position here becomes the tradeTypeIndex used by calculate: 0 intraday, 1 delivery, 2
     * futures, 3 options.
     */
    public String[] tradeTypes={"Intraday","Delivery","Futures","Options"};

    public EditText quantityEdit;
    public EditText buyPriceEdit;
    public EditText sellPriceEdit;

    public int quantity;
    public double buyPrice;
    public double sellPrice;

    public TextView brokerageText;
    public TextView turnoverText;
    public TextView netPlText;
    public TextView sttText;
    public TextView gstText;
    public TextView exchangeChargeText;
    public TextView stampDutyText;
    public TextView sebiChargeText;
    public TextView totalTaxText;

    public Button calculateButton,resetButton,shareButton;
    public LinearLayout shareLayout;
    public LinearLayout mainLayout;
    public LinearLayout resultTable;

    /**
     * Outputs of the last calculate, each shown in the TextView of the same meaning. reset clears
     * the text but leaves these values as they were.
     */
    public double brokerage;
    public double turnover;
    public double netPl;
    public double stt;
    public double gst;
    public double exchangeCharge;
    public double stampDuty;
    public double sebiCharge;
    public double totalTax;
    /**
     * Per-side brokerage, each 0.03% of that side's value and capped at 20.
     */
    public double buyBrokerage,sellBrokerage;



    /**
     * Kept in step with the spinner by its listener and by reset.
     */
    public int tradeTypeIndex=0;
    public StockFragment() {
        // Required empty public constructor
    }
    public static StockFragment newInstance(String param1, String param2) {
        StockFragment fragment = new StockFragment();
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
        // Inflate the layout for this fragment
        View view=inflater.inflate(R.layout.fragment_stock, container, false);
        quantityEdit = view.findViewById(R.id.edt_quantity_stock);
        buyPriceEdit = view.findViewById(R.id.edt_buy_stock);
        sellPriceEdit = view.findViewById(R.id.edt_sell_stock);
        typeSpinner = view.findViewById(R.id.spinner_type_stock);
        netPlText = view.findViewById(R.id.txt_netPl_stock);
        turnoverText = view.findViewById(R.id.txt_turnover_stock);
        brokerageText = view.findViewById(R.id.txt_brokerage_stock);
        sttText = view.findViewById(R.id.txt_stt_stock);
        exchangeChargeText = view.findViewById(R.id.txt_exchange_charge_Stock);
        gstText = view.findViewById(R.id.txt_gst_Stock);
        sebiChargeText = view.findViewById(R.id.txt_sebi_charge_Stock);
        stampDutyText = view.findViewById(R.id.txt_stamp_duty_Stock);
        totalTaxText = view.findViewById(R.id.txt_total_tax_stock);
        shareLayout = view.findViewById(R.id.lShareBtn);
        mainLayout = view.findViewById(R.id.lMain_stock);
        resultTable = view.findViewById(R.id.lTable_stock);
        calculateButton = view.findViewById(R.id.btnCalculate);
        resetButton = view.findViewById(R.id.btnReset);
        shareButton = view.findViewById(R.id.btn_share_stock);

        // Only the price fields get NumberTextWatcher, while quantity is later read with
        // Integer.parseInt.
        buyPriceEdit.addTextChangedListener(new NumberTextWatcher(getActivity(), buyPriceEdit));
        sellPriceEdit.addTextChangedListener(new NumberTextWatcher(getActivity(), sellPriceEdit));

        //set adapter for trade type spinner
        ArrayAdapter<String> tradeTypeAdapter=new ArrayAdapter<>(getContext(), projects.sip.R.layout.support_simple_spinner_dropdown_item,tradeTypes);
        typeSpinner.setAdapter(tradeTypeAdapter);

        typeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                tradeTypeIndex=typeSpinner.getSelectedItemPosition();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        calculateButton.setOnClickListener(this::onCalculateClick);
        resetButton.setOnClickListener(this::onResetClick);
        shareButton.setOnClickListener(this::onShareClick);
        return view;
    }


    private void onCalculateClick(View view) {
        calculate();
    }

    private void onResetClick(View view) {
        reset();
    }

    private void onShareClick(View view) {
        // The bitmap is taken before the permission check, so a later grant can share it without
        // capturing again.
        shareBitmap = Global.getMainViewBitmap(mainLayout);

        if (Global.checkPermission()) {
            hideCursor();
            ShareMainImageOperation sharePdfAsyncTask = new ShareMainImageOperation(getContext(), shareBitmap, "StockDetail.jpg");
        } else {
            Global.requestPermission(getActivity());
        }
    }

    /**
     * Quantity must pass Global.isZeroDouble, while the prices only need to be non-empty, so a
     * price of 0 is accepted. The first failing field gets the error and the focus.
     */
    private boolean validate() {
        EditText focusView;
        if (Global.isZeroDouble(quantityEdit.getText().toString(),getContext())) {
            quantityEdit.setError("Enter Stock Quantity");
            focusView= quantityEdit;
        } else {
            if (TextUtils.isEmpty(buyPriceEdit.getText().toString())) {
                buyPriceEdit.setError("Enter Buy Price");
                focusView = buyPriceEdit;
            } else {
                if (TextUtils.isEmpty(sellPriceEdit.getText().toString())) {
                    sellPriceEdit.setError("Enter Sell Price");
                    focusView = sellPriceEdit;
                }else {
                    return true;
                }
            }
        }
        focusView.requestFocus();
        return false;
    }

    /**
     * Turns off the text cursor in the three inputs. On the share path this runs after the bitmap
     * is already taken.
     */
    public void hideCursor(){
        quantityEdit.setCursorVisible(false);
        buyPriceEdit.setCursorVisible(false);
        sellPriceEdit.setCursorVisible(false);
    }

    public void calculate(){
        // Hides the soft keyboard. An exception here is printed, and the calculation continues.
        try {
            InputMethodManager inputManager = (InputMethodManager)
                    getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

            if (getActivity().getCurrentFocus() != null) {
                inputManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (validate()) {
            // quantity goes through Integer.parseInt on the raw text, rather than
            // Global.stringToDouble like the prices.
            quantity = Integer.parseInt(quantityEdit.getText().toString());
            buyPrice = Global.stringToDouble(buyPriceEdit.getText().toString(),getContext());
            sellPrice = Global.stringToDouble(sellPriceEdit.getText().toString(),getContext());

            // Only one of the four blocks runs, because tradeTypeIndex comes from a four-item
            // spinner. Brokerage per side is 0.03% of that side's value, capped at 20. For
            // example, 1000 shares at 100 give 30, so 20 is used.
            if (tradeTypeIndex == 0) {
                /*INTRADAY*/
                if (quantity * buyPrice * 0.0003 > 20) {
                    buyBrokerage = 20;
                } else {
                    buyBrokerage = quantity * buyPrice * 0.0003;
                }

                if (quantity * sellPrice * 0.0003 > 20) {
                    sellBrokerage = 20;
                } else {
                    sellBrokerage = quantity * sellPrice * 0.0003;
                }

                // Example: 100 shares bought at 500 and sold at 520 give brokerage 15 + 15.6 =
                // 30.6 and turnover 102000. STT is 13, exchange charge 3.519, GST 0.18 × 34.119 =
                // 6.141, SEBI 0.102 and stamp duty 1.5. Total tax is about 54.86, so net P&L is
                // 2000 − 54.86 = 1945.14.
                brokerage = buyBrokerage + sellBrokerage;
                turnover = quantity * (buyPrice + sellPrice);
                // Math.round brings STT to the nearest whole unit in all four blocks. Intraday STT
                // takes 0.025% of the sell value only.
                stt = Math.round(sellPrice * quantity * 0.00025);
                exchangeCharge = 0.0000345 * turnover;
                // GST is charged on brokerage plus exchange charge, not on STT, SEBI charge or
                // stamp duty.
                gst = 0.18 * (brokerage + exchangeCharge);
                sebiCharge = 0.000001 * turnover;
                stampDuty = quantity * buyPrice * 0.00003;
                totalTax = brokerage + stt + exchangeCharge + gst + sebiCharge + stampDuty;
                netPl = (sellPrice - buyPrice) * quantity - totalTax;
            }

            if (tradeTypeIndex == 1) {
                /*DELIVERY*/
                if (quantity * buyPrice * 0.0003 > 20) {
                    buyBrokerage = 20;
                } else {
                    buyBrokerage = quantity * buyPrice * 0.0003;
                }

                if (quantity * sellPrice * 0.0003 > 20) {
                    sellBrokerage = 20;
                } else {
                    sellBrokerage = quantity * sellPrice * 0.0003;
                }
                // Delivery reports zero brokerage whatever the per-side values above, so GST here
                // falls on the exchange charge alone.
                brokerage = 0;
                turnover = quantity * (buyPrice + sellPrice);
                // Delivery STT is 0.1% of turnover, so both sides count. The other types use the
                // sell value only.
                stt = Math.round(0.001 * turnover);
                exchangeCharge = 0.0000345 * turnover;
                gst = 0.18 * (brokerage + exchangeCharge);
                sebiCharge = 0.000001 * turnover;
                // Delivery stamp duty is 0.015% of buy value, five times the intraday rate.
                stampDuty = quantity * buyPrice * 0.00015;
                totalTax = brokerage + stt + exchangeCharge + gst + sebiCharge + stampDuty;
                netPl = (sellPrice - buyPrice) * quantity - totalTax;
            }

            if (tradeTypeIndex == 2) {
                /*FUTURES*/
                if (quantity * buyPrice * 0.0003 > 20) {
                    buyBrokerage = 20;
                } else {
                    buyBrokerage = quantity * buyPrice * 0.0003;
                }

                if (quantity * sellPrice * 0.0003 > 20) {
                    sellBrokerage = 20;
                } else {
                    sellBrokerage = quantity * sellPrice * 0.0003;
                }

                brokerage = buyBrokerage + sellBrokerage;
                turnover = quantity * (buyPrice + sellPrice);
                // Futures use STT of 0.01% of sell value, an exchange charge of 0.002% of turnover
                // and stamp duty of 0.002% of buy value.
                stt = Math.round(sellPrice * quantity * 0.0001);
                exchangeCharge = 0.00002 * turnover;
                gst = 0.18 * (brokerage + exchangeCharge);
                sebiCharge = 0.000001 * turnover;
                stampDuty = quantity * buyPrice * 0.00002;
                totalTax = brokerage + stt + exchangeCharge + gst + sebiCharge + stampDuty;
                netPl = (sellPrice - buyPrice) * quantity - totalTax;
            }

            if (tradeTypeIndex == 3) {
                /*OPTIONS*/
                if (quantity * buyPrice * 0.0003 > 20) {
                    buyBrokerage = 20;
                } else {
                    buyBrokerage = quantity * buyPrice * 0.0003;
                }

                if (quantity * sellPrice * 0.0003 > 20) {
                    sellBrokerage = 20;
                } else {
                    sellBrokerage = quantity * sellPrice * 0.0003;
                }

                // Options report a flat 20 per side, 40 in total, in place of the capped per-side
                // values computed above.
                brokerage = 20 + 20;
                turnover = quantity * (buyPrice + sellPrice);
                // Options STT is 0.05% of sell value, and the exchange charge is 0.053% of
                // turnover.
                stt = Math.round(sellPrice * quantity * 0.0005);
                exchangeCharge = 0.00053 * turnover;
                gst = 0.18 * (brokerage + exchangeCharge);
                sebiCharge = 0.000001 * turnover;
                stampDuty = quantity * buyPrice * 0.00003;
                totalTax = brokerage + stt + exchangeCharge + gst + sebiCharge + stampDuty;
                netPl = (sellPrice - buyPrice) * quantity - totalTax;
            }



            // The result table and share row become visible only after a calculation passes
            // validate.
            resultTable.setVisibility(View.VISIBLE);
            netPlText.setText(Global.doubleToString(netPl,getContext()));
            turnoverText.setText(Global.doubleToString(turnover,getContext()));
            brokerageText.setText(Global.doubleToString(brokerage,getContext()));
            sttText.setText(Global.doubleToString(stt,getContext()));
            exchangeChargeText.setText(Global.doubleToString(exchangeCharge,getContext()));
            gstText.setText(Global.doubleToString(gst,getContext()));
            sebiChargeText.setText(Global.doubleToString(sebiCharge,getContext()));
            stampDutyText.setText(Global.doubleToString(stampDuty,getContext()));
            totalTaxText.setText(Global.doubleToString(totalTax,getContext()));
            shareLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1 is handled; other codes go to super only. On Q and above, only the
        // first result decides. Below Q, the first two results must both be granted. A denial, or an
        // empty result array, does nothing.
        if (requestCode == 1) {
            if (grantResults.length > 0) {
                boolean read = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                boolean write;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    if (read) {
                        ShareMainImageOperation sharePdfAsyncTask = new ShareMainImageOperation(getContext(), shareBitmap, "StockDetail.jpg");
                    }
                } else {
                    write = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                    if (read && write) {
                        ShareMainImageOperation sharePdfAsyncTask = new ShareMainImageOperation(getContext(), shareBitmap, "StockDetail.jpg");
                    }
                }
            }
        }
    }

    /**
     * Clears the form, the error marks and the displayed text, and hides the result and share
     * layouts. The numeric result fields and shareBitmap keep their last values until the next
     * calculate or share.
     */
    @Override
    public void reset() {
        quantityEdit.setText("");
        buyPriceEdit.setText("");
        sellPriceEdit.setText("");
        quantityEdit.setError(null);
        buyPriceEdit.setError(null);
        sellPriceEdit.setError(null);
        tradeTypeIndex=0;
        typeSpinner.setSelection(0);
        netPlText.setText("");
        turnoverText.setText("");
        brokerageText.setText("");
        sttText.setText("");
        exchangeChargeText.setText("");
        gstText.setText("");
        sebiChargeText.setText("");
        stampDutyText.setText("");
        totalTaxText.setText("");
        resultTable.setVisibility(View.GONE);
        shareLayout.setVisibility(View.GONE);
    }


}
