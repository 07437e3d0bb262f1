/*
 * Computes GST on an amount, either adding it on top or taking it out of an amount that already
 * includes it, at a preset rate or a custom one. gstRate is shared state: the spinner listener and
 * the custom-rate text watcher write it, and calculate reads it. Results show the base amount, the
 * GST, the total, and the GST split into equal CGST and SGST halves. Sharing captures the main
 * layout and, on a permission grant, shares the same bitmap. reset returns to the 18% preset.
 */
package com.finance.allfinancialcal.fragments;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.finance.allfinancialcal.util.CustomFragment;
import com.finance.allfinancialcal.util.Global;
import com.finance.allfinancialcal.util.NumberTextWatcher;
import com.finance.allfinancialcal.util.ShareMainImageOperation;
import com.finance.financial.R;

public class GSTFragment extends CustomFragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    public EditText amountInput;
    public EditText rateInput;
    public LinearLayout rateLayout;
    public LinearLayout tableLayout;
    public LinearLayout mainLayout;
    public LinearLayout shareLayout;
    public TextView initialAmountText;
    public TextView gstAmountText;
    public TextView totalAmountText;
    public TextView cgstText;
    public TextView sgstText;
    public Button calculateButton;
    public Button resetButton;
    public Button shareButton;
    public RadioButton addRadioButton;
    public Spinner rateSpinner;
    public LinearLayout cgstSgstLayout;
    /**
     * Results of the last calculation, overwritten on each successful calculate.
     */
    public double initialAmount;
    public double totalAmount;
    public double gstAmount;
    public double cgstAmount;
    public double sgstAmount;
    public Bitmap mainBitmap;

    /**
     * The default of 18 matches spinner position 2, which is selected at start and on reset.
     */
    public double gstRate = 18;
    /**
     * Positions 0 to 3 map to fixed rates in the spinner listener; position 4 switches to the
     * custom rate field.
     */
    public String[] rateOptions = new String[]{"5", "12", "18", "28", "Other"};

    private String mParam1;
    private String mParam2;

    public GSTFragment() {
    }

    public static GSTFragment newInstance(String param1, String param2) {
        GSTFragment fragment = new GSTFragment();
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
        View view = inflater.inflate(R.layout.fragment_g_s_t, container, false);

        amountInput = view.findViewById(R.id.edtAmount_gst);
        rateInput = view.findViewById(R.id.edtRate_gst);
        rateLayout = view.findViewById(R.id.layoutEditRate_gst);
        mainLayout = view.findViewById(R.id.layout_main_gst);
        tableLayout = view.findViewById(R.id.lTable_gst);
        shareLayout = view.findViewById(R.id.lShareBtn);
        calculateButton = view.findViewById(R.id.btnCalculate);
        resetButton = view.findViewById(R.id.btnReset);
        shareButton = view.findViewById(R.id.btn_share_gst);
        initialAmountText = view.findViewById(R.id.initial_amount_result);
        gstAmountText = view.findViewById(R.id.gst_amount_result);
        totalAmountText = view.findViewById(R.id.total_amount_result);
        addRadioButton = view.findViewById(R.id.rb_add_gst);
        RadioButton removeRadioButton = view.findViewById(R.id.rb_remove_gst);
        rateSpinner = view.findViewById(R.id.spinner_rate_gst);
        cgstText = view.findViewById(R.id.txtCgst_value);
        sgstText = view.findViewById(R.id.txtSgst_value);
        cgstSgstLayout = view.findViewById(R.id.lCgstSgst);

        amountInput.addTextChangedListener(new NumberTextWatcher(getActivity(), amountInput));

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(), projects.sip.R.layout.support_simple_spinner_dropdown_item, rateOptions);
        rateSpinner.setAdapter(adapter);

        // Starts on 18 so the spinner agrees with the initial gstRate.
        rateSpinner.setSelection(2);

        rateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Presets set the rate and hide the custom field. Position 4 reads whatever the
                // custom field holds at that moment and shows it, and from then on the text
                // watcher keeps the rate current.
                if (position == 0) {
                    gstRate = 5;
                    rateLayout.setVisibility(View.GONE);
                } else if (position == 1) {
                    gstRate = 12;
                    rateLayout.setVisibility(View.GONE);
                } else if (position == 2) {
                    gstRate = 18;
                    rateLayout.setVisibility(View.GONE);
                } else if (position == 3) {
                    gstRate = 28;
                    rateLayout.setVisibility(View.GONE);
                } else if (position == 4) {
                    gstRate = Global.stringToDouble(rateInput.getText().toString(), getContext());
                    rateLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        rateInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps gstRate in step with typing. It also fires when reset clears this field,
                // which is why reset assigns 18 only after the clear.
                if (s != null) {
                    gstRate = Global.stringToDouble(s.toString(), getContext());
                }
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

    private void onCalculateClicked(View v) {
        calculate();
    }

    private void onResetClicked(View v) {
        reset();
    }

    private void onShareClicked(View v) {
        // As in the other calculators, the bitmap is captured before the permission check so the
        // later grant shares the same image.
        mainBitmap = Global.getMainViewBitmap(mainLayout);
        if (Global.checkPermission()) {
            amountInput.setCursorVisible(false);
            rateInput.setCursorVisible(false);
            new ShareMainImageOperation(getContext(), mainBitmap, "GSTDetail.jpg");
        } else {
            Global.requestPermission(getActivity());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1: {
                if (grantResults.length > 0) {
                    boolean granted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        if (granted) {
                            new ShareMainImageOperation(getContext(), mainBitmap, "GSTDetail.jpg");
                        }
                    } else {
                        boolean granted1 = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                        if (granted && granted1) {
                            new ShareMainImageOperation(getContext(), mainBitmap, "GSTDetail.jpg");
                        }
                    }
                }
                break;
            }
        }
    }

    /**
     * Hides the keyboard, validates, computes the amounts for the chosen mode, then shows the
     * table, share button and CGST/SGST line with the formatted values.
     */
    public void calculate() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (getActivity().getCurrentFocus() != null)
            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        if (isValid()) {
            initialAmount = Global.stringToDouble(amountInput.getText().toString().replaceAll(",", ""), getContext());
            // Add-mode amounts: 1000 at 18% gives GST 180, with CGST and SGST each 9% of 1000 =
            // 90.
            gstAmount = initialAmount * gstRate / 100;
            cgstAmount = (gstRate / 2) * initialAmount / 100;
            sgstAmount = (gstRate / 2) * initialAmount / 100;

            // Add mode gives 1000 + 180 = 1180. Remove mode takes the GST included in the entered
            // amount, so 1180 gives GST 180 and 1180 − 180 = 1000.
            if (addRadioButton.isChecked()) {
                totalAmount = initialAmount + gstAmount;
            } else {
                // Remove mode replaces all three shares computed above, e.g. 1280 at 28% gives
                // 1280 × 28 / 128 = 280 with 140 each half, leaving 1000.
                gstAmount = initialAmount * gstRate / (100 + gstRate);
                cgstAmount = gstAmount / 2;
                sgstAmount = gstAmount / 2;
                totalAmount = initialAmount - gstAmount;
            }
            tableLayout.setVisibility(View.VISIBLE);
            shareLayout.setVisibility(View.VISIBLE);
            cgstSgstLayout.setVisibility(View.VISIBLE);
            initialAmountText.setText(Global.doubleToString(initialAmount, getContext()));
            gstAmountText.setText(Global.doubleToString(gstAmount, getContext()));
            totalAmountText.setText(Global.doubleToString(totalAmount, getContext()));
            // The half rate prints as a double, so 18% shows as "(CGST : 9.0% = ...)".
            cgstText.setText("(CGST : " + (gstRate / 2) + "% = " + Global.doubleToString(cgstAmount, getContext()) + ")");
            sgstText.setText("(SGST : " + (gstRate / 2) + "% = " + Global.doubleToString(sgstAmount, getContext()) + ")");
        }
    }

    /**
     * The amount must not be zero by Global.isZeroDouble. The custom rate is checked only while
     * its field is visible, meaning "Other" is selected; presets always pass.
     */
    public boolean isValid() {
        if (Global.isZeroDouble(amountInput.getText().toString(), getContext())) {
            amountInput.setError("Enter Initial Amount");
            amountInput.requestFocus();
            return false;
        }
        if (rateLayout.getVisibility() == View.VISIBLE) {
            if (Global.isZeroDouble(rateInput.getText().toString(), getContext())) {
                rateInput.setError("Enter GST Rate");
                rateInput.requestFocus();
                return false;
            }
        }
        return true;
    }

    @Override
    public void reset() {
        amountInput.setText("");
        rateInput.setText("");
        amountInput.setError(null);
        rateInput.setError(null);
        gstRate = 18;
        rateSpinner.setSelection(2);
        rateLayout.setVisibility(View.GONE);
        totalAmountText.setText("");
        gstAmountText.setText("");
        initialAmountText.setText("");
        tableLayout.setVisibility(View.INVISIBLE);
        shareLayout.setVisibility(View.INVISIBLE);
        cgstSgstLayout.setVisibility(View.INVISIBLE);
    }
}
