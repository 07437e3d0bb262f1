package com.finance.allfinancialcal.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.finance.allfinancialcal.activity.DetailWithoutHistoryActivity;
import com.finance.allfinancialcal.util.CustomFragment;
import com.finance.allfinancialcal.util.Global;
import com.finance.financial.R;

/**
 * Atal Pension calculator: the contribution for a pension of 1000 to 5000 a month, paid from the
 * joining age (18 to 40) until 60, as the scheme's chart (R.array.aps_monthly_contribution) gives it.
 */
public class APSFragment extends CustomFragment {

    public EditText etAge;
    public Spinner spinnerPension, spinnerContribution;
    public String[] pensionOptions = {"1000", "2000", "3000", "4000", "5000"};
    /**
     * DetailWithoutHistoryActivity compares these words to space the instalments, so they must stay
     * as written. The same position in instalmentMonths and titles belongs to each.
     */
    public String[] contributionOptions = {"Monthly", "Quarterly", "Half Yearly"};
    public int[] instalmentMonths = {1, 3, 6};
    public int[] titles = {R.string.monthly_contribution, R.string.quarterly_contribution, R.string.half_yearly_contribution};
    public TextView titleView, contributionView, periodView, totalContributionView, totalAmountView;
    public double monthlyPension, contribution, totalContribution, totalAmount;
    public int age, period;
    public String contributionType;
    public Button btnCalculate, btnReset, btnDetail;
    public LinearLayout layoutTable;

    public APSFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_a_p_s, container, false);
        etAge = view.findViewById(R.id.edtAge_aps);
        spinnerPension = view.findViewById(R.id.spinner_pension_aps);
        spinnerContribution = view.findViewById(R.id.spinner_contribution_aps);
        titleView = view.findViewById(R.id.txt_monthly_contri_title_aps);
        contributionView = view.findViewById(R.id.monthly_contribution_result);
        periodView = view.findViewById(R.id.contribution_period_asp);
        totalContributionView = view.findViewById(R.id.total_contribution_asp);
        totalAmountView = view.findViewById(R.id.total_amount_asp);
        btnCalculate = view.findViewById(R.id.btnCalculate);
        btnReset = view.findViewById(R.id.btnReset);
        btnDetail = view.findViewById(R.id.btnDetail);
        layoutTable = view.findViewById(R.id.layoutTable_asp);

        spinnerPension.setAdapter(new ArrayAdapter<>(getContext(), projects.sip.R.layout.support_simple_spinner_dropdown_item, pensionOptions));
        spinnerContribution.setAdapter(new ArrayAdapter<>(getContext(), projects.sip.R.layout.support_simple_spinner_dropdown_item, contributionOptions));

        btnCalculate.setOnClickListener(v -> calculate());
        btnReset.setOnClickListener(v -> reset());
        btnDetail.setOnClickListener(v -> sendDetails());
        return view;
    }

    /**
     * Only rejects an empty or zero age; the 18 to 40 range is enforced in calculate().
     */
    private boolean validate() {
        if (Global.isZeroDouble(etAge.getText().toString(), getContext())) {
            etAge.setError("Enter Your Age");
            etAge.requestFocus();
            return false;
        }
        return true;
    }

    public void calculate() {
        try {
            InputMethodManager in = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
            if (getActivity().getCurrentFocus() != null) {
                in.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (validate()) {
            if (Global.stringToDouble(etAge.getText().toString(), getContext()) < 18 || Global.stringToDouble(etAge.getText().toString(), getContext()) > 40) {
                etAge.setError("Age should be between 18 to 40 Years");
                etAge.requestFocus();
            } else {
                age = Integer.parseInt(etAge.getText().toString());
                int pension = spinnerPension.getSelectedItemPosition();
                int type = spinnerContribution.getSelectedItemPosition();
                contributionType = contributionOptions[type];
                monthlyPension = Double.parseDouble(pensionOptions[pension]);
                // The chart gives the monthly contribution; a quarterly or half-yearly instalment
                // is 3 or 6 of them. Example: age 30 and 5000 a month pay 577 a month, 1731 a
                // quarter or 3462 a half year, 30 years long, 207720 in all.
                String[] chart = getResources().getStringArray(R.array.aps_monthly_contribution)[age - 18].split(",");
                contribution = Double.parseDouble(chart[pension]) * instalmentMonths[type];
                period = 60 - age;
                totalContribution = contribution * (12 / instalmentMonths[type]) * period;
                // The nominee receives 1.7 lakh for each 1000 of monthly pension.
                totalAmount = 170000 * monthlyPension / 1000;

                layoutTable.setVisibility(View.VISIBLE);
                btnDetail.setVisibility(View.VISIBLE);
                titleView.setText(titles[type]);
                contributionView.setText(Global.doubleToString(contribution, getContext()));
                periodView.setText(period + " Years");
                totalContributionView.setText(Global.doubleToString(totalContribution, getContext()));
                totalAmountView.setText(Global.doubleToString(totalAmount, getContext()));
            }
        }
    }

    @Override
    public void reset() {
        etAge.setText("");
        etAge.setError(null);
        spinnerPension.setSelection(0);
        spinnerContribution.setSelection(0);
        titleView.setText(titles[0]);
        contributionView.setText("");
        periodView.setText("");
        totalContributionView.setText("");
        totalAmountView.setText("");
        layoutTable.setVisibility(View.INVISIBLE);
        btnDetail.setVisibility(View.INVISIBLE);
    }

    /**
     * Extras come from the last calculate(), and isAps marks this set for
     * DetailWithoutHistoryActivity. No val_maturity_amount or val_monthly_interest is sent: either
     * would turn the schedule into NSC's or MIS's.
     */
    public void sendDetails() {
        if (validate()) {
            Intent intent = new Intent(getContext(), DetailWithoutHistoryActivity.class);
            intent.putExtra("val_age", age);
            intent.putExtra("val_period", period);
            intent.putExtra("val_monthly_amount", monthlyPension);
            intent.putExtra("val_contribution", contributionType);
            intent.putExtra("val_monthly_contribution", contribution);
            intent.putExtra("val_total_contribution", totalContribution);
            intent.putExtra("val_total_amount", totalAmount);
            intent.putExtra("isAps", true);
            startActivity(intent);
        }
    }
}
