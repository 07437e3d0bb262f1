/*
 * Computes how long a deposit takes to double at a given annual compound rate. The maturity shown
 * is twice the principal, the interest shown equals the principal, and the tenure comes from the
 * rate alone, since the principal cancels out of the logarithm. The rate field starts at 6.9, and
 * reset restores that value. Sharing captures mainLayout into shareBitmap first, and if storage
 * permission has to be asked for, the permission callback shares that stored bitmap once access is
 * granted.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.finance.allfinancialcal.util.CustomFragment;
import com.finance.allfinancialcal.util.Global;
import com.finance.allfinancialcal.util.NumberTextWatcher;
import com.finance.allfinancialcal.util.ShareMainImageOperation;
import com.finance.financial.R;

public class KVPFragment extends CustomFragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    public EditText principalEdit, interestRateEdit;
    public TextView maturityText,totalInterestText, tenureText;
    public Button calculateButton, resetButton, shareButton;
    public LinearLayout tableLayout, shareButtonLayout, mainLayout;
    /**
     * Results of the last calculation, kept on the fragment after each successful run.
     */
    public double principal, interestRate, maturityAmount, interestEarned;
    public String tenureResult;
    public Bitmap shareBitmap;

    public KVPFragment() {
        // Required empty public constructor
    }

    public static KVPFragment newInstance(String param1, String param2) {
        KVPFragment fragment = new KVPFragment();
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
        View rootView = inflater.inflate(R.layout.fragment_k_v_p, container, false);
        principalEdit = rootView.findViewById(R.id.edtAmount_kvp);
        interestRateEdit = rootView.findViewById(R.id.edtInterst_kvp);
        maturityText = rootView.findViewById(R.id.txt_maturity_result);
        totalInterestText = rootView.findViewById(R.id.total_interest_result_kvp);
        tenureText = rootView.findViewById(R.id.tenure_result_kvp);
        calculateButton = rootView.findViewById(R.id.btnCalculate);
        resetButton = rootView.findViewById(R.id.btnReset);
        tableLayout = rootView.findViewById(R.id.layoutTable_kvp);
        shareButtonLayout = rootView.findViewById(R.id.lShareBtn);
        shareButton = rootView.findViewById(R.id.btn_share_kvp);
        mainLayout = rootView.findViewById(R.id.layout_main_kvp);

        principalEdit.addTextChangedListener(new NumberTextWatcher(getActivity(), principalEdit));
        // Default rate shown on first display; reset writes the same value back.
        interestRateEdit.setText("6.9");

        calculateButton.setOnClickListener(view -> {
            onCalculateClicked(view);
        });

        resetButton.setOnClickListener(view -> {
            onResetClicked(view);
        });

        shareButton.setOnClickListener(view -> {
            onShareClicked(view);
        });

        return rootView;
    }

    private void onCalculateClicked(View view){
        calculate();
    }

    private void onResetClicked(View view){
        reset();
    }

    private void onShareClicked(View view){
        // Stored before the permission check so the permission callback can share it later.
        shareBitmap = Global.getMainViewBitmap(mainLayout);
        if (Global.checkPermission())
        {
            hideCursor();
            new ShareMainImageOperation(getContext(), shareBitmap, "KVPDetail.jpg");
        }
        else {
            Global.requestPermission((getActivity()));
        }
    }

    /**
     * Runs only after isValid passes. A zero rate gets past isValid and is caught by the infinity
     * check below.
     */
    public void calculate() {
        try {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (getActivity().getCurrentFocus() != null) {
                imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (isValid()) {
            principal = Global.stringToDouble(principalEdit.getText().toString(), getContext());
            interestRate = Global.stringToDouble(interestRateEdit.getText().toString(), getContext());
            // Doubling is fixed: for principal P, maturity is 2P and interest is P, so years is ln
            // 2 / ln(1 + rate/100) for any positive P.
            maturityAmount = principal * 2;
            interestEarned = principal;

            // Years needed to double the principal; first decimal digit is turned into months
            double years = ((Math.log(maturityAmount) -Math.log(interestEarned))/Math.log(1 + interestRate/100));
            // A rate of 0 makes the divisor ln(1) = 0, so years is infinite. It is reported on the
            // rate field, and the table is left unchanged.
            if (Double.isInfinite(years))
            {
                interestRateEdit.setError("Enter Interest");
                interestRateEdit.requestFocus();
                return;
            }
            // At 6.9 percent, years ≈ 10.388, so the text is "10.388…", y = 10 and the first
            // decimal digit is 3.
            String period = String.valueOf(years);
            int y = Integer.parseInt(period.substring(0, period.indexOf(".")));
            int m = Integer.parseInt(String.valueOf((period.substring(period.indexOf(".") + 1)).charAt(0)));
            String periodResult;
            // A non-zero digit is bumped by one, so 10.388 becomes "10 Year & 4 Months". At 100
            // percent, years is 1.0, the digit is 0, and the text is "1 Years".
            if (m != 0)
            {
                m++;
                periodResult = y + " Year & " + m + " Months";
            }
            else
            {
                periodResult = y + " Years";
            }

            tenureResult = periodResult;

            tableLayout.setVisibility(View.VISIBLE);
            shareButtonLayout.setVisibility(View.VISIBLE);
            maturityText.setText(Global.doubleToString(maturityAmount, getContext()));
            totalInterestText.setText(Global.doubleToString(interestEarned, getContext()));
            tenureText.setText(periodResult);

        }

    }

    public void hideCursor(){
        principalEdit.setCursorVisible(false);
        interestRateEdit.setCursorVisible(false);
    }

    /**
     * The principal must be non-zero and the rate field non-empty. The rate's value is not checked
     * here.
     */
    public boolean isValid() {
        if (Global.isZeroDouble(principalEdit.getText().toString(), getContext())) {
            principalEdit.setError("Enter Investment Amount");
            principalEdit.requestFocus();
            return false;
        }

        if (TextUtils.isEmpty(interestRateEdit.getText().toString()))
        {
            interestRateEdit.setError("Enter Interest");
            interestRateEdit.requestFocus();
            return false;
        }

        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[]  grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1: {
                if (grantResults.length > 0) {
                    boolean read = grantResults[0]== PackageManager.PERMISSION_GRANTED;
                    boolean write = false;
                    if (Build.VERSION.SDK_INT >= 29) {
                        if (read) {
                            // This path shares the stored bitmap without calling hideCursor, while
                            // onShareClicked hides cursors first.
                            new ShareMainImageOperation(getContext(), shareBitmap, "KVPDetail.jpg");
                            return;
                        }
                    } else {
                        write = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                        if (read && write) {
                            new ShareMainImageOperation(getContext(), shareBitmap, "KVPDetail.jpg");
                            return;
                        }
                    }
                }
            }
            break;
        }
    }

    /**
     * GONE removes the result table from the layout entirely, while the share row uses INVISIBLE
     * and keeps its space.
     */
    @Override
    public void reset() {
        principalEdit.setText("");
        interestRateEdit.setText("6.9");
        principalEdit.setError(null);
        interestRateEdit.setError(null);
        // Puts the cursor at the end of the principal field, which is empty after the line above.
        principalEdit.setSelection(principalEdit.getText().toString().length());
        tableLayout.setVisibility(View.GONE);
        shareButtonLayout.setVisibility(View.INVISIBLE);
    }
}
