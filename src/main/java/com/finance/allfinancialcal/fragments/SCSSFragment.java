/*
 * Calculates simple interest on a deposit over a fixed 5-year term and shows the quarterly
 * interest, total interest and maturity amount. It can also open a detail screen with the same
 * figures. calculate validates the two fields, stores the results in public fields, and shows the
 * results table and detail button. sendDetails passes those stored fields on as intent extras.
 * reset clears inputs and hides the results but leaves the stored figures as they were.
 */
package com.finance.allfinancialcal.fragments;

import android.content.Intent;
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

import com.finance.allfinancialcal.activity.DetailWithoutHistoryActivity;
import com.finance.allfinancialcal.util.CustomFragment;
import com.finance.allfinancialcal.util.Global;
import com.finance.allfinancialcal.util.NumberTextWatcher;
import com.finance.financial.R;

public class SCSSFragment extends CustomFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    public EditText amountEdit;
    public EditText interestEdit;
    public TextView quarterlyInterestText;
    public TextView totalInterestText;
    public TextView totalAmountText;
    public Button calculateButton;
    public Button resetButton;
    public Button detailButton;
    public LinearLayout tableLayout;
    /**
     * Results of the last successful calculate call; sendDetails reads these, so they stay 0 until
     * one succeeds.
     */
    public double investedAmount;
    public double interestRate;
    public double quarterlyInterest;
    public double totalInterest;
    public double totalAmount;
    private String mParam1;
    private String mParam2;

    private void onCalculateClick(View v) {
        calculate();
    }


    private void onResetClick(View v) {
        reset();
    }


    private void onDetailClick(View v) {
        sendDetails();
    }

    public static SCSSFragment newInstance(String param1, String param2) {
        SCSSFragment fragment = new SCSSFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public void calculate() {
        try {
            // Hides the soft keyboard; any exception is printed and ignored, so validation still
            // runs.
            InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
            if (getActivity().getCurrentFocus() != null) {
                inputManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (isValid()) {

            investedAmount = Global.stringToDouble(amountEdit.getText().toString(),getContext());
            interestRate = Global.stringToDouble(interestEdit.getText().toString(),getContext());

            // Simple interest for five years at the entered annual percentage: 100000 at 8 gives
            // 40000.
            totalInterest = ((investedAmount * interestRate * 5) / 100);
            // Total interest spread over 5 years of 4 quarters: 40000 / 20 = 2000 per quarter,
            // with a maturity amount of 140000.
            quarterlyInterest = ((totalInterest / 5) / 4);
            totalAmount = (investedAmount + totalInterest);
            tableLayout.setVisibility(View.VISIBLE);
            detailButton.setVisibility(View.VISIBLE);

            quarterlyInterestText.setText(Global.doubleToString(quarterlyInterest,getContext()));
            totalInterestText.setText(Global.doubleToString(totalInterest,getContext()));
            totalAmountText.setText(Global.doubleToString(totalAmount,getContext()));
        }

    }


    /**
     * Checks the amount, then the interest for emptiness only, marking and focusing the first
     * failing field; there is no period field because the term is fixed.
     */
    public boolean isValid() {
        if (Global.isZeroDouble(amountEdit.getText().toString(),getContext())) {
            amountEdit.setError("Enter Investment Amount");
            amountEdit.requestFocus();
            return false;
        } else if (TextUtils.isEmpty(interestEdit.getText().toString())) {
            interestEdit.setError("Enter Interest");
            interestEdit.requestFocus();
            return false;
        }
        return true;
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
        View mView = inflater.inflate(R.layout.fragment_s_c_s_s, container, false);
        amountEdit = mView.findViewById(R.id.edtAmount_scss);
        interestEdit = mView.findViewById(R.id.edtInterst_scss);
        quarterlyInterestText = mView.findViewById(R.id.quarterly_interest_result);
        totalInterestText = mView.findViewById(R.id.total_interest_result_scss);
        totalAmountText = mView.findViewById(R.id.total_amt_result_scss);
        calculateButton = mView.findViewById(R.id.btnCalculate);
        resetButton = mView.findViewById(R.id.btnReset);
        tableLayout = mView.findViewById(R.id.layoutTable_scss);
        detailButton = mView.findViewById(R.id.btnDetail);

        amountEdit.addTextChangedListener(new NumberTextWatcher(getActivity(), amountEdit));

        calculateButton.setOnClickListener(v -> onCalculateClick(v));
        resetButton.setOnClickListener(v -> onResetClick(v));
        detailButton.setOnClickListener(v -> onDetailClick(v));
        return mView;
    }

    @Override
    public void reset() {
        amountEdit.setText("");
        interestEdit.setText("");
        amountEdit.setError(null);
        interestEdit.setError(null);
        tableLayout.setVisibility(View.GONE);
        detailButton.setVisibility(View.INVISIBLE);
    }


    public void sendDetails() {
        // Revalidates the current fields but sends the stored results from the last calculate, so
        // edits made after calculating are not reflected until calculate runs again.
        if (isValid()) {
            Intent mIntent = new Intent(getContext(), DetailWithoutHistoryActivity.class);
            mIntent.putExtra("val_invested_amount", investedAmount);
            mIntent.putExtra("val_interest", interestRate);
            // The term is passed as the int 5, the same factor calculate uses.
            mIntent.putExtra("val_period", 5);
            mIntent.putExtra("val_quarter_interest", quarterlyInterest);
            mIntent.putExtra("val_total_interest", totalInterest);
            mIntent.putExtra("val_total_amount", totalAmount);
            startActivity(mIntent);
        }
    }
}
