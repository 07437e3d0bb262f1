/*
 * Lets the user create a loan record or edit a stored one, covering name, account number, bank,
 * amount, rate, tenure, processing fee and the loan and EMI dates. onCreate reads the LoanID
 * extra: the value saveLone selects create mode and prefills from intent extras through
 * getBundleData, while any other value loads that row from HistoryDatabase. Watchers on amount,
 * tenure and rate call calculate_EMI, which stores the monthly instalment in emiValue and writes
 * it and the total interest into their fields. The save button runs validate, recomputes the EMI,
 * then calls LoanDetailSave or LoanDetailEdit and finishes. Both date fields open pickers seeded
 * through the shared dayOfMonth, month and year fields.
 */
package com.finance.allfinancialcal.activity;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.finance.allfinancialcal.sqlite.HistoryDatabase;
import com.finance.allfinancialcal.util.Global;
import com.finance.allfinancialcal.util.NumberTextWatcher;
import com.finance.financial.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Acts as the click listener for the back and save buttons only; the date fields and text fields
 * get their own listeners in onCreate.
 */
public class ProfileSaveEditActivity extends AppCompatActivity implements View.OnClickListener {

    public HistoryDatabase database;
    public ScrollView scrollView;
    public TextView titleText;
    public Button saveButton;
    public ImageView backButton;
    /**
     * emi and totalInterest are filled by calculate_EMI rather than typed; touches on emi are
     * consumed in onCreate.
     */
    public EditText loanName, loanAccountNo, bankName, loanAmount, interestRate, tenure, emi, processingFee, loanDate, emiDate, totalInterest;
    public SimpleDateFormat dateFormat;
    /**
     * loanId is either the literal saveLone (create mode) or a row id as text; advanceFlag is
     * passed only when a new record is saved.
     */
    public String formattedAccountNo, loanId, advanceFlag = "0";
    /**
     * emiValue is written only by calculate_EMI, so it keeps its last value when that method
     * returns early.
     */
    public double emiValue, processingFeeAmount;
    /**
     * month is 0-based as in Calendar; all three are shared by both date pickers and are set just
     * before each dialog opens.
     */
    public int dayOfMonth, month, year;
    public Cursor cursor;

    //On buttons click
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.btn_bck:
                onBackPressed();
                break;

            //Check validation and save loan details
            case R.id.btn_editsave:
                // The keyboard is dismissed on every save press, whether or not validation passes.
                InputMethodManager inputMethodManager = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                if (validate()) {
                    // Recomputing here matters in edit mode: onCreate sets the loaded text before
                    // attaching the watchers, so without this call emiValue would still be 0 and
                    // the saved total interest could be stale.
                    calculate_EMI();
                    formattedAccountNo = loanAccountNo.getText().toString().trim();
                    // A non-empty number such as AB12 is stored as " (AB12)"; onCreate strips the
                    // parentheses again when the record is reloaded.
                    if (formattedAccountNo.length() != 0) {
                        formattedAccountNo = " (" + formattedAccountNo + ")";
                    }

                    String processFee = processingFee.getText().toString().trim();
                    // A blank fee is stored as 0 instead of being parsed.
                    if (processFee.length() == 0) {
                        processingFeeAmount = 0;
                    } else {
                        processingFeeAmount = Global.stringToDouble(processFee, this);
                    }


                    // Any id other than saveLone is parsed as an int and updates that row; the
                    // advance flag is not passed on update.
                    if (!loanId.equalsIgnoreCase("saveLone")) {
                        //update
                        database.LoanDetailEdit(Integer.parseInt(loanId), emiValue, Global.stringToDouble(loanAmount.getText().toString(), this), Global.stringToDouble(tenure.getText().toString(), this), Global.stringToDouble(interestRate.getText().toString(), this), loanName.getText().toString(), bankName.getText().toString(), formattedAccountNo, processingFeeAmount, Global.stringToDouble(totalInterest.getText().toString(), this), loanDate.getText().toString().trim(), emiDate.getText().toString().trim());
                        Toast.makeText(getBaseContext(), "Loan details update successfully ", Toast.LENGTH_LONG).show();
                    } else {
                        //new entry
                        database.LoanDetailSave(emiValue, Global.stringToDouble(loanAmount.getText().toString(), this), Global.stringToDouble(tenure.getText().toString(), this), Global.stringToDouble(interestRate.getText().toString(), this), loanName.getText().toString(), bankName.getText().toString(), formattedAccountNo, processingFeeAmount, Global.stringToDouble(totalInterest.getText().toString(), this), loanDate.getText().toString().trim(), emiDate.getText().toString().trim(), advanceFlag);
                        Toast.makeText(getBaseContext(), "Loan details save successfully ", Toast.LENGTH_LONG).show();
                    }
                    // Closes the screen after either a create or an update.
                    finish();
                }

                break;
        }

    }

    //Validate Fields
    private boolean validate() {

        // The checks form an else-if chain, so only the first failing field gets an error and
        // focus.
        boolean valid = true;
        View focusview = null;

        if (TextUtils.isEmpty(loanName.getText().toString())) {
            loanName.setError("Enter Loan Name");
            valid = false;
            focusview = loanName;

        } else if (Global.isZeroDouble(loanAmount.getText().toString(), this)) {
            loanAmount.setError("Enter Loan Amount");
            focusview = loanAmount;
            valid = false;
        } else if (TextUtils.isEmpty(interestRate.getText().toString())) {
            interestRate.setError("Enter Loan Interest");
            focusview = interestRate;
            valid = false;
        } else if (TextUtils.isEmpty(tenure.getText().toString())) {
            tenure.setError("Enter Tenure In Month");
            focusview = tenure;
            valid = false;
        } else if (TextUtils.isEmpty(loanDate.getText().toString())) {
            loanDate.setError("Select Loan Date");
            focusview = loanDate;
            valid = false;
        } else if (TextUtils.isEmpty(emiDate.getText().toString())) {
            emiDate.setError("Select EMI Date");
            focusview = emiDate;
            valid = false;
        } else {
            // The numeric range checks run only once every required field is non-empty.
            double interestWithoutSymbol, loanAmountDouble, tenureInDouble;
            interestWithoutSymbol = Double.parseDouble(interestRate.getText().toString().trim().replaceAll("/^(?:100(?:\\.0(?:0)?)?|\\d{1,2}(?:\\.\\d{1,2})?)$/", ""));
            // Both bounds are inclusive: 1 and 99 pass, while 0.5 or 100 fail.
            if (interestWithoutSymbol < 1 || interestWithoutSymbol > 99) {
                interestRate.setError("Enter interest rate between 1 to 99");
                focusview = interestRate;
                valid = false;
            } else {
                // Every non-digit is removed before parsing, so grouped text such as 1,50,000
                // becomes 150000.
                loanAmountDouble = Long.parseLong(loanAmount.getText().toString().trim().replaceAll("[\\D]", ""));
                if (loanAmountDouble <= 0) {
                    loanAmount.setError("Enter Loan Amount more than zero");
                    focusview = loanAmount;
                    valid = false;
                } else {
                    // Tenure is stripped of non-digits the same way, then must be at least 1
                    // month.
                    tenureInDouble = Integer.parseInt(tenure.getText().toString().trim().replaceAll("[\\D]", ""));
                    if (tenureInDouble <= 0) {
                        tenure.setError("Enter Tenure more than zero");
                        focusview = tenure;
                        valid = false;
                    } else {

                        // Both dates are parsed with the shared dd/MM/yyyy format for the order
                        // check.
                        try {
                            Date Edate = dateFormat.parse(emiDate.getText().toString());
                            Date Ldate = dateFormat.parse(loanDate.getText().toString());

                            // The EMI date must be strictly later; the same day fails, and this
                            // failure shows a toast but sets no field error or focus.
                            if (Edate.after(Ldate)) {
                                valid = true;
                            } else {
                                Toast.makeText(getApplicationContext(), getString(R.string.emidate_warning), Toast.LENGTH_LONG).show();
                                valid = false;
                            }
                        } catch (Exception exception) {
                            // If either date text cannot be parsed, this check is treated as
                            // passed.
                            valid = true;
                        }


                    }

                }
            }
        }

        // Focus moves to the first field that failed; the date-order failure leaves focus where it
        // was.
        if (focusview != null) focusview.requestFocus();
        return valid;
    }


    //Pick Loan Date
    public void DateDialog() {
        // The chosen date is written as day/month/year without zero padding, adding 1 to the
        // 0-based month, so month index 0 is shown as 1.
        DatePickerDialog.OnDateSetListener datePickerListener =
                new DatePickerDialog.OnDateSetListener() {
                    // when dialog box is closed, below method will be called.
                    public void onDateSet(DatePicker view, int selectedYear,
                                          int selectedMonth, int selectedDay) {
                        loanDate.setText(selectedDay + "/" + (selectedMonth + 1) + "/" + selectedYear);

                    }
                };
        // The picker opens on the date stored in the shared fields, which the loan date click
        // listener sets just before calling this.
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, datePickerListener, year, month, dayOfMonth);
        datePickerDialog.show();
    }

    //Pick EMI Date
    public void DateDialog2() {
        DatePickerDialog.OnDateSetListener datePickerListener2 =
                new DatePickerDialog.OnDateSetListener() {
                    // when dialog box is closed, below method will be called.
                    public void onDateSet(DatePicker view, int selectedYear,
                                          int selectedMonth, int selectedDay) {

                        // Same unpadded day/month/year text as the loan date, with the month
                        // shifted from 0-based.
                        emiDate.setText(selectedDay + "/" + (selectedMonth + 1) + "/" + selectedYear);

                    }
                };
        // Seeded from the shared fields, which the EMI date click listener sets just before
        // calling this.
        DatePickerDialog datePickerDialog2 = new DatePickerDialog(this, datePickerListener2, year, month, dayOfMonth);
        datePickerDialog2.show();
    }

    //Hide keyboard
    public void hideKeyboard(View v) {
        // The window token of the given view identifies which window's soft keyboard to hide.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    //Calculate EMI
    public void calculate_EMI() {

        // Returns with the EMI and total interest fields unchanged while any of the three inputs
        // is empty or the amount is reported as zero.
        if (TextUtils.isEmpty(interestRate.getText()) || TextUtils.isEmpty(tenure.getText()) || Global.isZeroDouble(loanAmount.getText().toString(), this)) {
            return;
        } else {
            double loan_amount = Global.stringToDouble(loanAmount.getText().toString(), this);
            double rateOfInterest;
            int months;
            try {
                // The rate text is parsed as-is, so any separator characters make it throw and the
                // method returns without updating anything.
                rateOfInterest = Double.parseDouble(interestRate.getText().toString());
                // Tenure keeps only its digits before becoming a month count.
                months = Integer.valueOf(tenure.getText().toString().trim().replaceAll("[\\D]", ""));
            } catch (NumberFormatException e) {
                return;
            }
            double perMonthEMI;
            // With no interest the loan is split evenly, for example 12000 over 12 months gives
            // 1000 per month.
            if (rateOfInterest == 0) {
                perMonthEMI = loan_amount / months;
            } else {
                // Converts an annual percentage to a monthly fraction: 12 becomes 12 / 12 / 100 =
                // 0.01.
                double monthlyInterest = (rateOfInterest / 12) / 100;
                double multiplyInterestRate = Math.pow((1 + monthlyInterest), months);
                // Standard annuity formula; for 100000 at 12% over 12 months, 1.01^12 is about
                // 1.126825, so EMI is 100000 * 0.01 * 1.126825 / 0.126825, about 8884.88.
                perMonthEMI = ((loan_amount * monthlyInterest) * multiplyInterestRate) / (multiplyInterestRate - 1);
            }
            emiValue = perMonthEMI;
            // Continuing the example, 8884.88 * 12 - 100000 gives about 6618.55 of interest.
            double totalInterest = (perMonthEMI * months) - loan_amount;
            Log.i("totalinterest", String.valueOf(totalInterest));
            // emiValue keeps the unrounded result for saving; only the field shows the formatted
            // text.
            emi.setText(Global.doubleToString(emiValue, this));
            this.totalInterest.setText(Global.doubleToString(totalInterest, this));

        }
    }


    //Show cursor when the focused EditText is touched
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only the initial press is examined, and only when the focused view is an EditText.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v != null && (v instanceof EditText)) {
                Rect r = new Rect();
                v.getGlobalVisibleRect(r);
                // Raw coordinates are used because getGlobalVisibleRect gives a screen-based
                // rectangle.
                int x = (int) event.getRawX(), y = (int) event.getRawY();
                // Re-enables the cursor that hideCursor turns off, but only when the touch lands
                // inside the focused field itself.
                if (r.contains(x, y)) {
                    ((EditText) v).setCursorVisible(true);
                }
            }
        }
        // The event is always passed on, so normal touch handling is not affected.
        return super.dispatchTouchEvent(event);
    }

    //Get Loan details through intent
    public void getBundleData() {

        // Create mode prefills from the calculator values passed in the intent; loan name, bank,
        // account number and dates stay blank for the user.
        loanAmount.setText(getIntent().getStringExtra("loanAmount"));
        interestRate.setText(getIntent().getStringExtra("interestRate"));
        tenure.setText(getIntent().getStringExtra("tenure"));
        emi.setText(getIntent().getStringExtra("emi"));
        totalInterest.setText(getIntent().getStringExtra("totalInterest"));
        // getStringExtra returns null when the extra is missing, so advanceFlag loses its default
        // 0 in that case.
        advanceFlag = getIntent().getStringExtra("isAdvance");
        processingFee.setText(getIntent().getStringExtra("processingfees"));
        // Create mode labels the button Save; edit mode uses the edit string instead.
        saveButton.setText("Save");
    }

    //Hide cursor
    public void hideCursor() {
        // Covers only the typed fields; the date, EMI and total interest fields are left alone.
        loanName.setCursorVisible(false);
        loanAccountNo.setCursorVisible(false);
        bankName.setCursorVisible(false);
        loanAmount.setCursorVisible(false);
        interestRate.setCursorVisible(false);
        tenure.setCursorVisible(false);
        processingFee.setCursorVisible(false);
    }

    /**
     * Suppresses the lint warning that getColumnIndex may return -1 for the column lookups below.
     */
    @SuppressLint("Range")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_saveedit);
        database = new HistoryDatabase(this);

        //add all fields with this layout's textview
        scrollView = findViewById(com.airbnb.lottie.R.id.scrollView);
        titleText = findViewById(R.id.txt_appname);
        saveButton = findViewById(R.id.btn_editsave);
        backButton = findViewById(R.id.btn_bck);
        loanName = findViewById(R.id.et_loanname);
        loanAccountNo = findViewById(R.id.et_loanacno);
        bankName = findViewById(R.id.et_banknm);
        loanAmount = findViewById(R.id.et_amount);
        interestRate = findViewById(R.id.et_interest);
        tenure = findViewById(R.id.et_tenure);
        emi = findViewById(R.id.et_emi);
        processingFee = findViewById(R.id.et_processfee);
        loanDate = findViewById(R.id.et_loandate);
        emiDate = findViewById(R.id.et_emidate);
        totalInterest = findViewById(R.id.et_totalinterest);

        //button click
        backButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);

        // This pattern is shared by validate and both date click listeners.
        dateFormat = new SimpleDateFormat("dd/MM/yyyy");

        // get Loan Id from the previous activity ...if 'saveLone' then create profile otherwise edit profile
        String LoanID = getIntent().getStringExtra("LoanID");
        // The concatenation turns a missing extra into the text null, so equalsIgnoreCase is
        // always called on a non-null string, and that case goes down the edit path.
        loanId = "" + LoanID;
        if (loanId.equalsIgnoreCase("saveLone")) {
            titleText.setText(getString(R.string.create_profile));
            getBundleData();
        } else {
            titleText.setText(getString(R.string.edit_profile));
            saveButton.setText(getString(R.string.edit));
            cursor = database.getLoanDetailsByID(loanId);
            // The form is filled only when the lookup returned at least one row; otherwise the
            // fields stay empty in edit mode.
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();

                loanName.setText(cursor.getString(cursor.getColumnIndex("Loanname")));
                bankName.setText(cursor.getString(cursor.getColumnIndex("Bankname")));
                // Removes the parentheses that onClick wraps around the account number before
                // saving.
                loanAccountNo.setText(cursor.getString(cursor.getColumnIndex("Loanacno")).replaceAll("\\(", "").replaceAll("\\)", "").trim());
                interestRate.setText(Global.doubleToString(cursor.getDouble(cursor.getColumnIndex("Interest")), this));
                // Tenure is read as an int, so it shows as whole months.
                tenure.setText(String.valueOf(cursor.getInt(cursor.getColumnIndex("Tenure"))));
                loanAmount.setText(Global.doubleToString(cursor.getDouble(cursor.getColumnIndex("Amount")), this));
                loanDate.setText(cursor.getString(cursor.getColumnIndex("Loandate")));
                emiDate.setText(cursor.getString(cursor.getColumnIndex("Emidate")));
                totalInterest.setText(Global.doubleToString(cursor.getDouble(cursor.getColumnIndex("Totalinterest")), this));

                // A fee that formats to an empty string leaves the fee field blank.
                if (Global.doubleToString(cursor.getDouble(cursor.getColumnIndex("Processfee")), this).equalsIgnoreCase("")) {
                    processingFee.setText("");
                } else {
                    processingFee.setText(Global.doubleToString(cursor.getDouble(cursor.getColumnIndex("Processfee")), this));
                }

                emi.setText(Global.doubleToString(cursor.getDouble(cursor.getColumnIndex("Emi")), this));
            }
            // The cursor is closed right after reading, whether or not it had rows.
            if (cursor != null) cursor.close();
        }
        // Moves each caret to the end of any prefilled text so typing appends.
        loanName.setSelection(loanName.getText().length());
        loanAmount.setSelection(loanAmount.getText().length());
        bankName.setSelection(bankName.getText().length());
        loanAccountNo.setSelection(loanAccountNo.getText().length());
        tenure.setSelection(tenure.getText().length());
        interestRate.setSelection(interestRate.getText().length());
        processingFee.setSelection(processingFee.getText().length());

        // Returning true consumes every touch, so the EMI field cannot gain focus or be typed into
        // by touch.
        emi.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideCursor();
                hideKeyboard(v);
                return true;
            }
        });

        //Hide cursor and keyboard on touch scroll view
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                // Disallow the touch request for parent scroll on touch of child view
                scrollView.requestDisallowInterceptTouchEvent(true);
                hideCursor();
                hideKeyboard(v);
                // Returning false lets the ScrollView still handle the touch and scroll after the
                // cursor and keyboard are hidden.
                return false;
            }
        });

        //EditText to validate and auto add comma
        loanAmount.addTextChangedListener(new NumberTextWatcher(this, loanAmount) {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The parent watcher's onTextChanged runs first; the text is then read back from
                // the field.
                super.onTextChanged(s, start, before, count);
                String str = loanAmount.getText().toString().trim();
                if (str.length() > 0) {
                    // The watcher detaches itself before setText so the replacement does not
                    // re-enter onTextChanged in a loop, then reattaches.
                    loanAmount.removeTextChangedListener(this);
                    String value = loanAmount.getText().toString();
                    loanAmount.setText(value);
                    loanAmount.addTextChangedListener(this);
                    // Puts the caret at the end after the text is replaced.
                    loanAmount.setSelection(loanAmount.getText().toString().length());
                } else {
                    loanAmount.removeTextChangedListener(this);
                    String value = "";
                    loanAmount.setText(value);
                    loanAmount.addTextChangedListener(this);
                    // str is empty on this branch, so the caret goes to position 0.
                    loanAmount.setSelection(str.length());
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Every change to the amount recomputes the EMI and total interest after the
                // parent's afterTextChanged runs.
                calculate_EMI();
            }
        });

        //EditText to validate and auto add comma
        processingFee.addTextChangedListener(new NumberTextWatcher(this, processingFee) {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String str = processingFee.getText().toString().trim();
                if (str.length() > 0) {
                    // This overridden watcher removes itself and attaches a fresh plain
                    // NumberTextWatcher, so this onTextChanged body runs at most once per field.
                    processingFee.removeTextChangedListener(this);
                    String value = processingFee.getText().toString();
                    processingFee.setText(value);
                    processingFee.addTextChangedListener(new NumberTextWatcher(ProfileSaveEditActivity.this, processingFee));
                    processingFee.setSelection(processingFee.getText().toString().length());
                } else {
                    processingFee.removeTextChangedListener(this);
                    String value = "";
                    processingFee.setText(value);
                    processingFee.addTextChangedListener(new NumberTextWatcher(ProfileSaveEditActivity.this, processingFee));
                    processingFee.setSelection(str.length());
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // The fee is not an input to calculate_EMI, so no recalculation happens here.
            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        //Click to open Date Dialog
        loanDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideCursor();
                hideKeyboard(v);
                //get date
                Date ctime;
                try {
                    // The picker starts on the date already in the field; empty or unparseable
                    // text falls back to the current date.
                    ctime = dateFormat.parse(loanDate.getText() + "");
                } catch (ParseException e) {
                    ctime = new Date();
                    e.printStackTrace();
                }
                Calendar mcurrentTime = Calendar.getInstance();
                mcurrentTime.setTime(ctime);
                // These shared fields are read by DateDialog, so they must be set before it is
                // called; Calendar's 0-based month matches what DatePickerDialog expects.
                dayOfMonth = mcurrentTime.get(Calendar.DAY_OF_MONTH);
                month = mcurrentTime.get(Calendar.MONTH);
                year = mcurrentTime.get(Calendar.YEAR);
                DateDialog();
            }
        });

        //Click to open DatePicker
        emiDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideCursor();
                hideKeyboard(v);
                //get date
                Date ctime;
                try {
                    // Same seeding as the loan date: current field text, or today if it cannot be
                    // parsed.
                    ctime = dateFormat.parse(emiDate.getText() + "");
                } catch (ParseException e) {
                    ctime = new Date();
                    e.printStackTrace();
                }
                Calendar mcurrentTime = Calendar.getInstance();
                mcurrentTime.setTime(ctime);
                dayOfMonth = mcurrentTime.get(Calendar.DAY_OF_MONTH);
                month = mcurrentTime.get(Calendar.MONTH);
                year = mcurrentTime.get(Calendar.YEAR);
                // DateDialog2 reads the shared fields set just above.
                DateDialog2();
            }
        });

        tenure.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every tenure edit recomputes the EMI and total interest.
                calculate_EMI();
            }
        });

        interestRate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every rate edit recomputes the EMI and total interest.
                calculate_EMI();
            }
        });
    }


    //Close database on back press
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The database helper is closed after the default back handling; onDestroy closes it as
        // well.
        database.close();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the database helper when the activity is torn down, including when finish() ends
        // it after saving.
        database.close();
    }
}
