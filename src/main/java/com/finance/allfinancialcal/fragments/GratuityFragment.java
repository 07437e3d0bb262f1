/*
 * Computes an employee gratuity from monthly basic pay plus DA and the years and months of
 * service, shows it in a result table, and can share a picture of the screen. onCreateView binds
 * the views, attaches number-formatting watchers to the two pay fields, and wires the spinner and
 * the three buttons to their handlers. The spinner listener keeps selectedType in step with the
 * chosen employee kind, and calculate reads it to pick the formula. Sharing captures mainLayout
 * into shareBitmap before checking permission, so the permission callback can later share that
 * same stored bitmap.
 */
package com.finance.allfinancialcal.fragments;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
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

import com.finance.allfinancialcal.util.CustomFragment;
import com.finance.allfinancialcal.util.Global;
import com.finance.allfinancialcal.util.NumberTextWatcher;
import com.finance.allfinancialcal.util.ShareMainImageOperation;
import com.finance.financial.R;

public class GratuityFragment extends CustomFragment {

    private static final String ARG_PARAM1 = "param1";

    private static final String ARG_PARAM2 = "param2";

    private String mParam1;

    private String mParam2;

    public EditText monthlyIncomeEdit, daIncomeEdit, yearsEdit, monthsEdit;

    public Spinner gratuityTypeSpinner;

    public TextView resultText ;

    public Button calculateButton, resetButton, shareButton;

    public LinearLayout tableLayout, shareButtonLayout, mainLayout;

    /**
     * The order matters: positions 0 and 1 use the divisor-26 formula with month rounding, and
     * position 2 uses the divisor-30 formula with months ignored.
     */
    public String employeeTypes[] =  {"Government Employee",
            "Private Employee - Covered under Gratuity Act", "Private Employee - Not Covered under Gratuity Act"};

    /**
     * Mirrors the spinner position; 0 matches the spinner's first entry, and reset puts both back
     * to 0.
     */
    public int selectedType = 0;

    /**
     * Values from the last successful calculation; serviceYears may be one more than the entered
     * years after month rounding.
     */
    public double serviceYears, basicSalary = 0, daAmount = 0, gratuityAmount;

    public Bitmap shareBitmap;

    public GratuityFragment() {
        // Required empty public constructor
    }

    /**
     * The two strings travel in the arguments bundle and are read back in onCreate, so they
     * survive the fragment being recreated.
     */
    public static GratuityFragment newInstance(String param1, String param2) {
        GratuityFragment fragment = new GratuityFragment();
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_gratuity, container, false);
        monthlyIncomeEdit = rootView.findViewById(R.id.edtmonth_income_gratuity);
        daIncomeEdit = rootView.findViewById(R.id.edtmonth_incomeDA_gratuity);
        yearsEdit = rootView.findViewById(R.id.edtPeriod_year_gratuity);
        monthsEdit = rootView.findViewById(R.id.edtPeriod_month_gratuity);
        gratuityTypeSpinner = rootView.findViewById(R.id.spinner_gratuity);
        resultText = rootView.findViewById(R.id.gratuity_amount_result);
        calculateButton = rootView.findViewById(R.id.btnCalculate);
        resetButton = rootView.findViewById(R.id.btnReset);
        shareButton = rootView.findViewById(R.id.btn_share_gratuity);
        tableLayout = rootView.findViewById(R.id.layoutTable_gratuity);
        shareButtonLayout = rootView.findViewById(R.id.lShareBtn);
        mainLayout = rootView.findViewById(R.id.layout_main_gratuity);

        monthlyIncomeEdit.addTextChangedListener(new NumberTextWatcher(getActivity(), monthlyIncomeEdit));
        daIncomeEdit.addTextChangedListener(new NumberTextWatcher(getActivity(), daIncomeEdit));

        // The adapter is backed directly by employeeTypes, so a spinner position is also an index
        // into that array.
        ArrayAdapter<String> aa = new ArrayAdapter<>(getContext(),projects.sip.R.layout.support_simple_spinner_dropdown_item ,employeeTypes);
        gratuityTypeSpinner.setAdapter(aa);

        gratuityTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Only the position is kept; calculate compares it against 0, 1 and 2.
                selectedType = gratuityTypeSpinner.getSelectedItemPosition();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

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
        // Captured before the permission check so that onRequestPermissionsResult has a bitmap to
        // share if permission has to be asked for first.
        shareBitmap = Global.getMainViewBitmap(mainLayout);
        if (Global.checkPermission())
        {
            hideCursor();
            new ShareMainImageOperation(getContext(), shareBitmap, "GratuityDetail.jpg");
        }
        else {
            Global.requestPermission((getActivity()));
        }
    }

    /**
     * Monthly income must be non-zero, and years and months may not both be zero. The duration
     * error is a toast because it belongs to no single field. DA is optional.
     */
    private boolean validate() {
        if (Global.isZeroDouble(monthlyIncomeEdit.getText().toString(), getContext())) {
            monthlyIncomeEdit.setError("Enter Monthly Income");
            monthlyIncomeEdit.requestFocus();
            return false;
        }

        if (Global.isZeroInt(yearsEdit.getText().toString()) && Global.isZeroInt(monthsEdit.getText().toString())) {
            Toast.makeText(getContext(), "Enter Employment Duration", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }
    public void calculate() {
        try {
            // Hiding the keyboard is best effort: any exception here is only printed, and the
            // calculation still runs.
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (getActivity().getCurrentFocus() != null) {
                imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (validate()) {
            // Only the years field counts toward the 5-year minimum, so 4 years and 11 months is
            // rejected here.
            if (Global.stringToDouble(yearsEdit.getText().toString(), getContext()) >= 5){
                // Months above 11 are rejected because a full year belongs in the years field.
                if (!(Global.stringToDouble(monthsEdit.getText().toString(), getContext()) > 11))
                {
                    basicSalary = Global.stringToDouble(monthlyIncomeEdit.getText().toString(), getContext());
                    daAmount = Global.stringToDouble(daIncomeEdit.getText().toString(), getContext());

                    int years = Integer.parseInt(yearsEdit.getText().toString());
                    // An empty month field counts as 0.
                    int months = !monthsEdit.getText().toString().isEmpty() ? Integer.parseInt(monthsEdit.getText().toString()) : 0;
                    serviceYears = years;
                    double salary = basicSalary + daAmount;
                    double gratuity = 0.000;

                    // Gratuity is capped at 2,000,000
                    if (selectedType == 0 || selectedType == 1) {
                        // For example, basic 30000, DA 0, 10 years and 7 months gives serviceYears
                        // 11 and gratuity 30000 × 15 × 11 / 26 = 190384.62. With exactly 6 months
                        // it stays 10 and gives 173076.92.
                        if (months > 6) {
                            serviceYears = years + 1;
                        }
                        gratuity = (salary * 15 * serviceYears) / 26;

                        if (gratuity >= 2000000) {
                            gratuity = 2000000;
                        }
                    } else {
                        // This branch never uses months. For example, 30000 over 10 years gives
                        // 30000 × 15 × 10 / 30 = 150000.
                        gratuity = (salary * 15 * serviceYears) / 30;

                        if (gratuity >= 2000000) {
                            gratuity = 2000000;
                        }
                    }

                    gratuityAmount = gratuity;

                    // The result table and share button are shown only after a calculation passes
                    // every check.
                    tableLayout.setVisibility(View.VISIBLE);
                    shareButtonLayout.setVisibility(View.VISIBLE);

                    resultText.setText(Global.doubleToString(gratuityAmount, getContext()));


                }
                else
                {
                    monthsEdit.setError("Month should not be grater than 11");
                    monthsEdit.requestFocus();
                }


            }
            else
            {
                yearsEdit.setError("Employment duration must be at least 5 years");
                yearsEdit.requestFocus();
            }

        }

    }

    public void hideCursor(){
        monthlyIncomeEdit.setCursorVisible(false);
        daIncomeEdit.setCursorVisible(false);
        yearsEdit.setCursorVisible(false);
        monthsEdit.setCursorVisible(false);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[]  grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1 is handled. From API 29 only the first result is checked, while
        // below that both the first and second must be granted. A denial leaves the share undone.
        switch (requestCode) {
            case 1: {
                if (grantResults.length > 0) {
                    boolean read = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    boolean write = false;
                    if (Build.VERSION.SDK_INT >= 29) {
                        if (read) {
                            hideCursor();
                            new ShareMainImageOperation(getContext(), shareBitmap, "GratuityDetail.jpg");
                            return;
                        }
                    } else {
                        write = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                        if (read && write) {
                            hideCursor();
                            new ShareMainImageOperation(getContext(), shareBitmap, "GratuityDetail.jpg");
                            return;
                        }
                    }
                }
            }
            break;
        }
    }

    /**
     * Returns the screen to its start state, including the employee type. INVISIBLE keeps the
     * result area's space in the layout.
     */
    @Override
    public void reset() {
        monthlyIncomeEdit.setText("");
        daIncomeEdit.setText("");
        yearsEdit.setText("");
        monthsEdit.setText("");
        monthlyIncomeEdit.setError(null);
        daIncomeEdit.setError(null);
        yearsEdit.setError(null);
        monthsEdit.setError(null);
        selectedType = 0;
        gratuityTypeSpinner.setSelection(0);
        resultText.setText("");
        tableLayout.setVisibility(View.INVISIBLE);
        shareButtonLayout.setVisibility(View.INVISIBLE);
    }
}
