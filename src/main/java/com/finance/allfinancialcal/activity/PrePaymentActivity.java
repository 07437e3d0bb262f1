/*
 * A loan calculator screen that compares the current loan with either a lump-sum prepayment or a
 * changed interest rate. The Calculate button runs calculateChange, which validates the inputs and
 * derives the current tenure from the outstanding amount, EMI and rate. It may show an
 * interstitial ad first, then runs prepaymentCalculation or newROICalculation; these fill the
 * result table through setResultText and save a history row. Switching the radio mode recomputes
 * the table live through the "Only" variants, which save nothing. The double fields and tenure are
 * shared state that the validation path or a mode switch must fill before any calculation reads
 * them.
 */
package com.finance.allfinancialcal.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.finance.allfinancialcal.googlead.GoogleNativeAdManager;
import com.finance.allfinancialcal.googlead.GoogleNativeAdView;
import com.finance.allfinancialcal.googlead.InterstitialAdManager;
import com.finance.allfinancialcal.model.PrePaymentModel;
import com.finance.allfinancialcal.sqlite.HistoryDatabase;
import com.finance.allfinancialcal.util.CalculationUtil;
import com.finance.allfinancialcal.util.Global;
import com.finance.allfinancialcal.util.NumberTextWatcher;
import com.finance.allfinancialcal.util.Preference;
import com.finance.allfinancialcal.util.ShareMainImageOperation;
import com.finance.financial.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Also the click listener for the back, reset, history, share and calculate controls; onClick
 * routes each of them.
 */
public class PrePaymentActivity extends AppCompatActivity implements View.OnClickListener {

    public RadioGroup radioGroup;
    public RadioButton prepaymentRadio;
    public RadioButton roiChangeRadio;
    public EditText outstandingAmountInput;
    public EditText oldRoiInput;
    public EditText oldEmiInput;
    public EditText prePaymentInput;
    public EditText newRoiInput;
    public Button calculationButton;
    public Button shareButton;
    public Button resetButton;
    public Button historyButton;
    public ImageView backImage;
    public LinearLayout prePaymentLayout;
    public LinearLayout newRoiLayout;
    public LinearLayout tableLayout;
    public LinearLayout fullLayout;
    public ScrollView scrollView;
    public TextView warningText;
    public TextView newEmiResultText;
    public TextView newTenureResultText;
    public TextView oldEmiResultText;
    public TextView oldTenureResultText;
    public TextView emiDifferenceText;
    public TextView tenureDiffText;
    public TextView newEmiInterestText;
    public TextView newTenureInterestText;
    public TextView oldEmiInterestText;
    public TextView oldTenureInterestText;
    public TextView emiInterestDiffText;
    public TextView tenureInterestDiffText;
    public ShareMainImageOperation shareOperation;
    /**
     * Static handle to the live instance. onCreate sets it, and onDestroy clears it only while it
     * still refers to this instance.
     */
    public static Activity activity;
    public Bitmap mainViewBitmap;
    /**
     * Row id of a saved history entry to reload. It is read from the intent and used only when
     * isFromHistory is set.
     */
    public int historyId = 0;
    /**
     * True while a history entry waits to be replayed. onResume clears it after the replay, so a
     * later resume neither reloads nor saves again.
     */
    public boolean isFromHistory = false;
    /**
     * Results of the last calculation. setResultText reads newInterestValue, oldInterestValue and
     * the two tenure interest values from these fields, not from its arguments.
     */
    public double newEmiValue, newInterestValue, newRoiValue;
    public double newTenureInterestValue, oldEmiValue, oldInterestValue;
    public double oldRoiValue, oldTenureInterestValue, prePaymentValue;
    /**
     * lastEmiValue is copied from CalculationUtil.lastEMI right after the latest getTenure call in
     * getNewTenure, so it reflects that call only.
     */
    public double outstandingValue, lastEmiValue;
    public GoogleNativeAdView nativeAdView;
    /**
     * Current tenure in months, derived from outstanding amount, old EMI and old rate. It keeps
     * its previous value whenever the old EMI is not above the minimum EMI.
     */
    public int tenure;
    public HistoryDatabase historyDatabase;
    public Preference preference;
    /**
     * Non-null only once the stored ad counter has reached Global.PrePaymentAdCnt. onAdDismissed
     * sets it back to null.
     */
    private InterstitialAdManager interstitialAdManager;

    public PrePaymentActivity() {
        // Every amount, rate and interest field starts at Global.DOUBLE_EPSILON rather than at
        // zero.
        double initialValue = Global.DOUBLE_EPSILON;
        newEmiValue = initialValue;
        newInterestValue = initialValue;
        newRoiValue = initialValue;
        newTenureInterestValue = initialValue;
        oldEmiValue = initialValue;
        oldInterestValue = initialValue;
        oldRoiValue = initialValue;
        oldTenureInterestValue = initialValue;
        prePaymentValue = initialValue;
        outstandingValue = initialValue;
        lastEmiValue = initialValue;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prepayment);
        activity = this;
        preference = new Preference(this);
        // Runs once per screen creation, so each opening counts toward the ad threshold.
        initInterstitialAd();
        // The native ad view is looked up and shown only while the "Ad_Remove_Count" preference is
        // false; otherwise nativeAdView stays null.
        if (!preference.getBoolean("Ad_Remove_Count")) {
            nativeAdView = findViewById(R.id.adView);
            nativeAdView.setHeight(Global.dpToPx(60));
            nativeAdView.setNativeAdLoader(GoogleNativeAdManager.getInstance().getNativeAd7(), true);
            nativeAdView.show();
        }
        Intent intent = getIntent();
        // These extra keys must match the sender's keys exactly, spelling included; otherwise the
        // defaults false and 0 apply.
        isFromHistory = intent.getBooleanExtra("isFromHisory", false);
        historyId = intent.getIntExtra("hisroryID", 0);
        historyDatabase = new HistoryDatabase(this);
        scrollView = findViewById(com.airbnb.lottie.R.id.scrollView);
        backImage = findViewById(R.id.btn_bck);
        radioGroup = findViewById(R.id.radiobuttongroup);
        prepaymentRadio = findViewById(R.id.radio_Prepayment);
        roiChangeRadio = findViewById(R.id.radio_ROIChange);
        prePaymentInput = findViewById(R.id.et_PrePaymentAmount);
        newRoiInput = findViewById(R.id.et_NewROI);
        prePaymentLayout = findViewById(R.id.lay_PrePaymentAmount);
        newRoiLayout = findViewById(R.id.lay_NewROI);
        tableLayout = findViewById(R.id.lay_table);
        fullLayout = findViewById(R.id.lay_full);
        calculationButton = findViewById(R.id.btn_Calculation);
        resetButton = findViewById(R.id.btn_Reset);
        historyButton = findViewById(R.id.btn_History);
        shareButton = findViewById(R.id.btn_Share);
        outstandingAmountInput = findViewById(R.id.et_OutStandingAmount);
        oldRoiInput = findViewById(R.id.et_OldROI);
        oldEmiInput = findViewById(R.id.et_OldEMI);
        warningText = findViewById(R.id.tvWarning);
        newEmiResultText = findViewById(R.id.txtNewEMIResult);
        newTenureResultText = findViewById(R.id.txtNewTenureResult);
        oldEmiResultText = findViewById(R.id.txtOldEMIResult);
        oldTenureResultText = findViewById(R.id.txtOldTenureResult);
        emiDifferenceText = findViewById(R.id.txtEMIDifference);
        tenureDiffText = findViewById(R.id.txtTenureDiff);
        newEmiInterestText = findViewById(R.id.txtNewEMIInterest);
        newTenureInterestText = findViewById(R.id.txtNewTenureInterest);
        oldEmiInterestText = findViewById(R.id.txtOldEMIInterest);
        oldTenureInterestText = findViewById(R.id.txtOldTenureInterest);
        emiInterestDiffText = findViewById(R.id.txtEMIInterestDiff);
        tenureInterestDiffText = findViewById(R.id.txtTenureInterestDiff);
        // Starts in prepayment mode. The prepayment field shows, while the new rate field, result
        // table, share button and warning stay hidden until a calculation fills them.
        setMargins(prepaymentRadio, 0, 0, 0, 0);
        setMargins(roiChangeRadio, 0, 0, 0, 0);
        prePaymentLayout.setVisibility(View.VISIBLE);
        newRoiLayout.setVisibility(View.GONE);
        tableLayout.setVisibility(View.GONE);
        shareButton.setVisibility(View.GONE);
        warningText.setVisibility(View.GONE);
        // The lambda forwards to onRadioGroupChanged, which reads each radio's checked state
        // rather than checkedId.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> onRadioGroupChanged(group, checkedId));
        // Only the three amount fields get the formatting watcher. The rate fields are parsed
        // directly with Double.parseDouble, so they must hold plain numbers.
        outstandingAmountInput.addTextChangedListener(new NumberTextWatcher(this, outstandingAmountInput));
        oldEmiInput.addTextChangedListener(new NumberTextWatcher(this, oldEmiInput));
        prePaymentInput.addTextChangedListener(new NumberTextWatcher(this, prePaymentInput));
        backImage.setOnClickListener(this);
        resetButton.setOnClickListener(this);
        historyButton.setOnClickListener(this);
        calculationButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
    }

    private void onRadioGroupChanged(RadioGroup group, int checkedId) {
        // setChecked in onResume also fires this listener when it changes the checked button, so a
        // history replay can recompute here before Calculate runs.
        if (prepaymentRadio.isChecked()) {
            setPrePaymentLayout();
        } else {
            setNewROILayout();
        }
    }

    /**
     * Switches to rate-change mode. When all four inputs for that mode hold text, it recomputes
     * the table live without saving history or showing an ad.
     */
    private void setNewROILayout() {
        prepaymentRadio.setBackgroundResource(0);
        roiChangeRadio.setBackgroundResource(R.drawable.rounded_corner_shapewhite);
        setMargins(prepaymentRadio, 0, 0, 0, 0);
        setMargins(roiChangeRadio, 0, 0, 0, 0);
        prePaymentLayout.setVisibility(View.GONE);
        newRoiLayout.setVisibility(View.VISIBLE);
        // The else-if tests the exact opposite of the if, so the table shows exactly when all four
        // fields are non-empty.
        if (TextUtils.isEmpty(outstandingAmountInput.getText().toString()) || TextUtils.isEmpty(oldRoiInput.getText().toString()) || TextUtils.isEmpty(oldEmiInput.getText().toString()) || TextUtils.isEmpty(newRoiInput.getText().toString())) {
            tableLayout.setVisibility(View.GONE);
            shareButton.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(outstandingAmountInput.getText().toString()) && !TextUtils.isEmpty(oldRoiInput.getText().toString()) && !TextUtils.isEmpty(oldEmiInput.getText().toString()) && !TextUtils.isEmpty(newRoiInput.getText().toString())) {
            tableLayout.setVisibility(View.VISIBLE);
            shareButton.setVisibility(View.VISIBLE);
        }
        // Values are read only here, so the shared fields stay untouched while any input is empty;
        // Double.parseDouble on non-numeric rate text would throw.
        if (tableLayout.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(newRoiInput.getText().toString())) {
            outstandingValue = Global.stringToDouble(outstandingAmountInput.getText().toString(), this);
            oldEmiValue = Global.stringToDouble(oldEmiInput.getText().toString(), this);
            oldRoiValue = Double.parseDouble(oldRoiInput.getText().toString());
            // The EMI over a 999-month tenure at the old rate acts as a floor: the tenure is
            // recomputed only when the old EMI exceeds it.
            double newMinimumEMI = CalculationUtil.getInstance().getEMI(Global.stringToDouble(outstandingAmountInput.getText().toString(), this), 999, Double.parseDouble(oldRoiInput.getText().toString()));
            if (oldEmiValue > newMinimumEMI) {
                tenure = CalculationUtil.getInstance().getTenure(Global.stringToDouble(outstandingAmountInput.getText().toString(), this), Global.stringToDouble(oldEmiInput.getText().toString(), this), Double.parseDouble(oldRoiInput.getText().toString()));
            }
            // newRoiValue must be set before newROIOnlyCalculation runs, because that method reads
            // the field and not the input.
            newRoiValue = Double.parseDouble(newRoiInput.getText().toString());
            newROIOnlyCalculation();
        }
    }

    /**
     * Mirror of setNewROILayout for prepayment mode. It needs the prepayment amount instead of the
     * new rate and leaves newRoiValue unchanged.
     */
    private void setPrePaymentLayout() {
        roiChangeRadio.setBackgroundResource(0);
        prepaymentRadio.setBackgroundResource(R.drawable.rounded_corner_shapewhite);
        setMargins(prepaymentRadio, 0, 0, 0, 0);
        setMargins(roiChangeRadio, 0, 0, 0, 0);
        prePaymentLayout.setVisibility(View.VISIBLE);
        newRoiLayout.setVisibility(View.GONE);
        if (TextUtils.isEmpty(outstandingAmountInput.getText().toString()) || TextUtils.isEmpty(oldRoiInput.getText().toString()) || TextUtils.isEmpty(oldEmiInput.getText().toString()) || TextUtils.isEmpty(prePaymentInput.getText().toString())) {
            tableLayout.setVisibility(View.GONE);
            shareButton.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(outstandingAmountInput.getText().toString()) && !TextUtils.isEmpty(oldRoiInput.getText().toString()) && !TextUtils.isEmpty(oldEmiInput.getText().toString()) && !TextUtils.isEmpty(prePaymentInput.getText().toString())) {
            tableLayout.setVisibility(View.VISIBLE);
            shareButton.setVisibility(View.VISIBLE);
        }
        if (tableLayout.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(prePaymentInput.getText().toString())) {
            outstandingValue = Global.stringToDouble(outstandingAmountInput.getText().toString(), this);
            oldEmiValue = Global.stringToDouble(oldEmiInput.getText().toString(), this);
            oldRoiValue = Double.parseDouble(oldRoiInput.getText().toString());
            double newMinimumEMI = CalculationUtil.getInstance().getEMI(Global.stringToDouble(outstandingAmountInput.getText().toString(), this), 999, Double.parseDouble(oldRoiInput.getText().toString()));
            if (oldEmiValue > newMinimumEMI) {
                tenure = CalculationUtil.getInstance().getTenure(Global.stringToDouble(outstandingAmountInput.getText().toString(), this), Global.stringToDouble(oldEmiInput.getText().toString(), this), Double.parseDouble(oldRoiInput.getText().toString()));
            }
            prepaymentOnlyCalculation();
        }
    }

    /**
     * The dialog ignores back presses and outside touches; only its OK button closes it, and that
     * button does nothing else.
     */
    private void showAlertDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(message);
        builder.setCancelable(false);
        builder.setPositiveButton(getApplicationContext().getResources().getString(R.string.ok), (dialog, id) -> { });
        AlertDialog alert = builder.create();
        alert.show();
    }

    private String getDateTime() {
        // Formats the current time as day/month/year with 24-hour time plus an am/pm marker, in
        // the device locale. The result is stored with each history row.
        return new SimpleDateFormat("dd/MM/yyyy HH:mm:ss a", Locale.getDefault()).format(new Date());
    }

    /**
     * Checks the inputs in a fixed order and stops at the first failure. It sets the error on that
     * field and focuses it, so only one error shows at a time.
     */
    private boolean validate() {
        // Amount fields go through Global.isZeroDouble, which accepts the formatted text; at this
        // stage the rate field only has to be non-empty.
        if (Global.isZeroDouble(outstandingAmountInput.getText().toString(), this)) {
            outstandingAmountInput.setError("Enter OutStanding Amount");
            outstandingAmountInput.requestFocus();
            return false;
        } else if (TextUtils.isEmpty(oldRoiInput.getText().toString())) {
            oldRoiInput.setError("Enter Current Rate");
            oldRoiInput.requestFocus();
            return false;
        } else if (Global.isZeroDouble(oldEmiInput.getText().toString(), this)) {
            oldEmiInput.setError("Enter Current EMI");
            oldEmiInput.requestFocus();
            return false;
        } else if (prepaymentRadio.isChecked()) {
            if (Global.isZeroDouble(prePaymentInput.getText().toString(), this)) {
                prePaymentInput.setError("Enter Prepayment Amount");
                prePaymentInput.requestFocus();
                return false;
            }
        } else if (roiChangeRadio.isChecked() && TextUtils.isEmpty(newRoiInput.getText().toString())) {
            newRoiInput.setError("Enter Revised Rate");
            newRoiInput.requestFocus();
            return false;
        }
        // Rates below 1 or above 99 are rejected: 0.5 and 120 fail, while 8.5 passes. The text is
        // parsed twice, once for each bound.
        if (Double.parseDouble(oldRoiInput.getText().toString().trim().replaceAll("/^(?:100(?:\\.0(?:0)?)?|\\d{1,2}(?:\\.\\d{1,2})?)$/", "")) < 1 || Double.parseDouble(oldRoiInput.getText().toString().trim().replaceAll("/^(?:100(?:\\.0(?:0)?)?|\\d{1,2}(?:\\.\\d{1,2})?)$/", "")) > 99) {
            oldRoiInput.setError("Enter rate of interest between 1 to 99");
            oldRoiInput.requestFocus();
            return false;
        } else if (Long.parseLong(oldEmiInput.getText().toString().trim().replaceAll("[\\D]", "")) > Long.parseLong(outstandingAmountInput.getText().toString().trim().replaceAll("[\\D]", ""))) {
            oldEmiInput.setError("EMI must be less then Outstanding Amount");
            oldEmiInput.requestFocus();
            return false;
        } else if (Long.parseLong(outstandingAmountInput.getText().toString().trim().replaceAll("[\\D]", "")) <= 0) {
            outstandingAmountInput.setError("Enter value more than zero");
            outstandingAmountInput.requestFocus();
            return false;
        }
        if (prepaymentRadio.isChecked()) {
            // Only a strictly larger prepayment is rejected, so 100000 against an outstanding
            // amount of 100000 is accepted.
            if (!Global.isZeroDouble(prePaymentInput.getText().toString(), this) && Long.parseLong(prePaymentInput.getText().toString().trim().replaceAll("[\\D]", "")) > Long.parseLong(outstandingAmountInput.getText().toString().trim().replaceAll("[\\D]", ""))) {
                prePaymentInput.setError("PrePayment must be less then Outstanding Amount");
                prePaymentInput.requestFocus();
                return false;
            }
        } else if (roiChangeRadio.isChecked() && !TextUtils.isEmpty(newRoiInput.getText().toString()) && (Double.parseDouble(newRoiInput.getText().toString().trim().replaceAll("/^(?:100(?:\\.0(?:0)?)?|\\d{1,2}(?:\\.\\d{1,2})?)$/", "")) < 1 || Double.parseDouble(newRoiInput.getText().toString().trim().replaceAll("/^(?:100(?:\\.0(?:0)?)?|\\d{1,2}(?:\\.\\d{1,2})?)$/", "")) > 99)) {
            newRoiInput.setError("Enter new rate of interest between 1 to 99");
            newRoiInput.requestFocus();
            return false;
        }
        return true;
    }

    /**
     * Applies margins only when the view's layout params support them and leaves other params as
     * they are. requestLayout makes the change take effect.
     */
    public void setMargins(View view, int left, int top, int right, int bottom) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            margin.setMargins(left, top, right, bottom);
            view.requestLayout();
        }
    }

    /**
     * Fills the comparison table. EMI and interest differences are new minus old, so a saving
     * shows as negative: a new EMI of 4000 against an old one of 5000 shows -1000.
     */
    public void setResultText(double newEMI, double oldEMI, int newTenureValue, int oldTenureValue) {
        newEmiResultText.setText(Global.doubleToString(newEMI, this));
        oldEmiResultText.setText(Global.doubleToString(oldEMI, this));
        // Interest figures come from the fields, so each caller sets them before calling this
        // method.
        newEmiInterestText.setText(Global.doubleToString(newInterestValue, this));
        oldEmiInterestText.setText(Global.doubleToString(oldInterestValue, this));
        emiDifferenceText.setText(Global.doubleToString(newEMI - oldEMI, this));
        emiInterestDiffText.setText(Global.doubleToString(newInterestValue - oldInterestValue, this));
        // 9999 is the marker from getNewTenure. In that case the new tenure, its interest and the
        // tenure difference are shown as ∞.
        if (newTenureValue == 9999) {
            warningText.setVisibility(View.VISIBLE);
            newTenureResultText.setText("∞");
            newTenureInterestText.setText("∞");
        } else {
            // Hiding the warning here would also hide the text getNewTenure sets, but getNewTenure
            // sets it only when returning 9999, which takes the other branch. getNewTenure must
            // therefore run before this method.
            warningText.setVisibility(View.GONE);
            newTenureResultText.setText(newTenureValue + "");
            newTenureInterestText.setText(Global.doubleToString(newTenureInterestValue, this));
        }
        oldTenureResultText.setText(oldTenureValue + "");
        oldTenureInterestText.setText(Global.doubleToString(oldTenureInterestValue, this));
        // A new tenure of 18 against an old one of 24 shows "-6 Months".
        tenureDiffText.setText(newTenureValue == 9999 ? "∞" : (newTenureValue - oldTenureValue) + " Months");
        // Equal tenures with differing rates mean the change shows only in the final instalment.
        // This message replaces any warning text set earlier and makes the warning visible.
        if (newTenureValue == oldTenureValue && oldRoiValue != newRoiValue) {
            warningText.setText("Tenure remain same but last emi would be " + Global.doubleToString(lastEmiValue, this) + " instead of " + Global.doubleToString(oldEMI, this));
            warningText.setVisibility(View.VISIBLE);
        }
        tenureInterestDiffText.setText(Global.doubleToString(newTenureInterestValue - oldTenureInterestValue, this));
        // Green marks an improvement, where the old value exceeds the new one; ties and increases
        // show red.
        newEmiResultText.setTextColor(ContextCompat.getColor(this, (oldEMI > newEMI) ? projects.sip.R.color.green : R.color.red));
        newEmiInterestText.setTextColor(ContextCompat.getColor(this, (oldInterestValue > newInterestValue) ? projects.sip.R.color.green : R.color.red));
        newTenureResultText.setTextColor(ContextCompat.getColor(this, (oldTenureValue > newTenureValue) ? projects.sip.R.color.green : R.color.red));
        newTenureInterestText.setTextColor(ContextCompat.getColor(this, (oldTenureInterestValue > newTenureInterestValue) ? projects.sip.R.color.green : R.color.red));
        // Showing the table and share button here is what brings them back after calculateChange
        // hid them.
        tableLayout.setVisibility(View.VISIBLE);
        shareButton.setVisibility(View.VISIBLE);
        setErrorNull();
    }

    /**
     * Hides each input's cursor before sharing. dispatchTouchEvent shows it again when the user
     * touches the focused field.
     */
    public void hideCursor() {
        outstandingAmountInput.setCursorVisible(false);
        oldRoiInput.setCursorVisible(false);
        newRoiInput.setCursorVisible(false);
        oldEmiInput.setCursorVisible(false);
        prePaymentInput.setCursorVisible(false);
    }

    @Override
    public void onClick(View v) {
        try {
            // Dismisses the soft keyboard before any button action; a failure here is printed and
            // the click still goes ahead.
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            if (getCurrentFocus() != null) {
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        switch (v.getId())
        {
            case R.id.btn_bck:
                onBackPressed();
                break;
            case R.id.btn_Reset:
                reset();
                break;
            case R.id.btn_History:
                startActivity(new Intent(this, PrePaymentHistoryActivity.class));
                break;
            case R.id.btn_Share:
                // The bitmap is captured before the permission check, so
                // onRequestPermissionsResult can share the same image after a grant.
                mainViewBitmap = Global.getMainViewBitmap(fullLayout);
                if (Global.checkPermission())
                {
                    hideCursor();
                    shareOperation = new ShareMainImageOperation(this, mainViewBitmap, "PrePaymentDetail.jpg");
                } else {
                    // When permission is missing, sharing resumes in onRequestPermissionsResult if
                    // the user grants it.
                    Global.requestPermission(this);
                }
                break;
            case R.id.btn_Calculation:
                calculateChange();
                break;
        }
    }

    /**
     * Only delegates. The back image reaches this method through onClick.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    public void calculateChange() {
        // Clearing focus and hiding the table first means a failed validation or an alert leaves
        // no stale result on screen.
        getWindow().getDecorView().clearFocus();
        tableLayout.setVisibility(View.GONE);
        shareButton.setVisibility(View.GONE);
        // Records that a tenure was derived. Without it, neither the calculation nor the ad runs.
        boolean isTenure = false;
        if (validate()) {
            outstandingValue = Global.stringToDouble(outstandingAmountInput.getText().toString(), this);
            oldEmiValue = Global.stringToDouble(oldEmiInput.getText().toString(), this);
            oldRoiValue = Double.parseDouble(oldRoiInput.getText().toString());

            // Floor EMI over a 999-month tenure at the current rate. An old EMI at or below it
            // gets an alert suggesting the floor plus one, and no tenure is derived.
            double newMinimumEMI = CalculationUtil.getInstance().getEMI(Global.stringToDouble(outstandingAmountInput.getText().toString(), this), 999, Double.parseDouble(oldRoiInput.getText().toString()));
            if (oldEmiValue > newMinimumEMI) {
                tenure = CalculationUtil.getInstance().getTenure(Global.stringToDouble(outstandingAmountInput.getText().toString(), this), Global.stringToDouble(oldEmiInput.getText().toString(), this), Double.parseDouble(oldRoiInput.getText().toString()));
                isTenure = true;
            } else {
                showAlertDialog("Minimum EMI should be " + Global.doubleToString(newMinimumEMI + 1, this));
            }
            // A negative tenure from getTenure is caught here and only the alert shows; the ad and
            // the calculation are skipped.
            if (outstandingValue < Global.DOUBLE_EPSILON || oldEmiValue < 1 || oldRoiValue < 1 || tenure < 0) {
                showAlertDialog("Please enter valid combination");
            } else if (isTenure) {
                // With an ad ready, the calculation waits for its dismissal. Otherwise it runs at
                // once, and initInterstitialAd then advances the counter.
                if (interstitialAdManager != null) {
                    interstitialAdManager.showAdIfAvailable(() -> onAdDismissed());
                } else {
                    afterValidCal();
                    initInterstitialAd();
                }
            }
        }
    }

    /**
     * Runs the deferred calculation, resets the ad counter to zero and drops the manager, so the
     * next ad waits for the threshold again.
     */
    private void onAdDismissed() {
        afterValidCal();
        preference.setInteger("prepaymentAdCnt", 0);
        interstitialAdManager = null;
    }

    /**
     * Dispatches on the checked radio. Both targets save a history row and scroll to the table.
     */
    public void afterValidCal() {
        if (prepaymentRadio.isChecked()) {
            prepaymentCalculation();
        } else {
            newROICalculation();
        }
    }

    public void setErrorNull() {
        prePaymentInput.setError(null);
        newRoiInput.setError(null);
        outstandingAmountInput.setError(null);
        oldRoiInput.setError(null);
        oldEmiInput.setError(null);
    }

    /**
     * Empties every input, returns focus to the first one, and hides the table, share button,
     * warning and field errors.
     */
    public void reset() {
        prePaymentInput.getText().clear();
        newRoiInput.getText().clear();
        outstandingAmountInput.getText().clear();
        oldRoiInput.getText().clear();
        oldEmiInput.getText().clear();
        outstandingAmountInput.requestFocus();
        tableLayout.setVisibility(View.GONE);
        shareButton.setVisibility(View.GONE);
        setErrorNull();
        warningText.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A newer instance may already have replaced the static reference, so it is cleared only
        // while it still refers to this one.
        if (activity == this) {
            activity = null;
        }
    }

    /**
     * Worked example: an outstanding 100000 minus a prepayment of 20000 leaves 80000. With an old
     * EMI of 5000 over 24 months, old interest is 5000*24-100000 = 20000; a new tenure of 18 gives
     * 5000*18-80000 = 10000.
     */
    public void prepaymentCalculation() {
        prePaymentValue = Global.stringToDouble(prePaymentInput.getText().toString(), this);
        double prepaymentOutstandingValue = outstandingValue - prePaymentValue;
        // The new EMI keeps the current tenure on the reduced balance, while the new tenure keeps
        // the old EMI.
        newEmiValue = getNewEMI(prepaymentOutstandingValue, tenure, oldRoiValue);
        // getNewTenure must run before setResultText, since it may set the warning and
        // lastEmiValue.
        int newTenure = getNewTenure(prepaymentOutstandingValue, oldEmiValue, oldRoiValue);
        newInterestValue = newEmiValue * tenure - prepaymentOutstandingValue;
        oldInterestValue = oldEmiValue * tenure - outstandingValue;
        oldTenureInterestValue = oldInterestValue;
        newTenureInterestValue = oldEmiValue * newTenure - prepaymentOutstandingValue;
        // The derived tenure is shown as the old tenure. History then stores the raw inputs read
        // again from the fields, not the computed results.
        setResultText(newEmiValue, oldEmiValue, newTenure, tenure);
        String dateTime = getDateTime();
        PrePaymentModel prePaymentModel = new PrePaymentModel();
        prePaymentModel.setOutstandingAmount(Global.stringToDouble(outstandingAmountInput.getText().toString(), this));
        prePaymentModel.setOldROI(Double.parseDouble(oldRoiInput.getText().toString()));
        prePaymentModel.setOldEMI(Global.stringToDouble(oldEmiInput.getText().toString(), this));
        prePaymentModel.setPrePayAmount(Global.stringToDouble(prePaymentInput.getText().toString(), this));
        prePaymentModel.setPreDate_time(dateTime);
        // onResume later picks the mode from whichever of the prepayment amount or the new rate is
        // non-zero.
        historyDatabase.InsertHistoryPrePaymentData(prePaymentModel);
        // Posting the scroll lets the layout include the newly shown table before scrolling to the
        // bottom.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.fullScroll(ScrollView.FOCUS_DOWN);
            }
        });
    }

    /**
     * Same figures as prepaymentCalculation but without the history insert or scroll; it serves
     * the live update on a mode switch.
     */
    public void prepaymentOnlyCalculation() {
        prePaymentValue = Global.stringToDouble(prePaymentInput.getText().toString(), this);
        double prepaymentOutstandingValue = outstandingValue - prePaymentValue;
        newEmiValue = getNewEMI(prepaymentOutstandingValue, tenure, oldRoiValue);
        int newTenure = getNewTenure(prepaymentOutstandingValue, oldEmiValue, oldRoiValue);
        newInterestValue = newEmiValue * tenure - prepaymentOutstandingValue;
        oldInterestValue = oldEmiValue * tenure - outstandingValue;
        oldTenureInterestValue = oldInterestValue;
        newTenureInterestValue = oldEmiValue * newTenure - prepaymentOutstandingValue;
        setResultText(newEmiValue, oldEmiValue, newTenure, tenure);
    }

    /**
     * Rate-change path: the balance stays the same. The new EMI keeps the current tenure at the
     * new rate, and the new tenure keeps the old EMI at the new rate.
     */
    public void newROICalculation() {
        // Reads the new rate from its input again, since this path can run without a prior mode
        // switch having set the field.
        newRoiValue = Double.parseDouble(newRoiInput.getText().toString());
        newEmiValue = getNewEMI(outstandingValue, tenure, newRoiValue);
        int newTenure = getNewTenure(outstandingValue, oldEmiValue, newRoiValue);
        newInterestValue = newEmiValue * tenure - outstandingValue;
        oldInterestValue = oldEmiValue * tenure - outstandingValue;
        oldTenureInterestValue = oldInterestValue;
        newTenureInterestValue = oldEmiValue * newTenure - outstandingValue;
        setResultText(newEmiValue, oldEmiValue, newTenure, tenure);
        String dateTime = getDateTime();
        PrePaymentModel prePaymentModel = new PrePaymentModel();
        prePaymentModel.setOutstandingAmount(Global.stringToDouble(outstandingAmountInput.getText().toString(), this));
        prePaymentModel.setOldROI(Double.parseDouble(oldRoiInput.getText().toString()));
        prePaymentModel.setOldEMI(Global.stringToDouble(oldEmiInput.getText().toString(), this));
        prePaymentModel.setNewROI(Double.parseDouble(newRoiInput.getText().toString()));
        prePaymentModel.setPreDate_time(dateTime);
        // Saved through the rate-change insert, with the new rate instead of a prepayment amount.
        historyDatabase.InsertHistoryROIData(prePaymentModel);
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.fullScroll(ScrollView.FOCUS_DOWN);
            }
        });
    }

    /**
     * Like newROICalculation, but it uses the newRoiValue set by setNewROILayout and saves
     * nothing.
     */
    public void newROIOnlyCalculation() {
        newEmiValue = getNewEMI(outstandingValue, tenure, newRoiValue);
        int newTenure = getNewTenure(outstandingValue, oldEmiValue, newRoiValue);
        newInterestValue = newEmiValue * tenure - outstandingValue;
        oldInterestValue = oldEmiValue * tenure - outstandingValue;
        oldTenureInterestValue = oldInterestValue;
        newTenureInterestValue = oldEmiValue * newTenure - outstandingValue;
        setResultText(newEmiValue, oldEmiValue, newTenure, tenure);
    }

    /**
     * Thin wrapper returning the EMI for a principal over the given number of months at the given
     * rate.
     */
    public double getNewEMI(double outstandingValue, int tenure, double roiValue) {
        return CalculationUtil.getInstance().getEMI(outstandingValue, tenure, roiValue);
    }

    /**
     * Returns the months needed to repay outstandingValue at roI with the given EMI, or 9999 when
     * that EMI is too small.
     */
    public int getNewTenure(double outstandingValue, double emiValue, double roI) {
        double newMinimumEMI = CalculationUtil.getInstance().getEMI(outstandingValue, 999, roI);
        // Compares the field oldEmiValue, not the emiValue argument; every caller passes
        // oldEmiValue, so the two agree.
        if (oldEmiValue > newMinimumEMI) {
            int newTenure = CalculationUtil.getInstance().getTenure(outstandingValue, emiValue, roI);
            lastEmiValue = CalculationUtil.lastEMI;
            // getTenure gives -1 for an EMI that, once rounded, repays nothing: too small as well.
            if (newTenure >= 0)
                return newTenure;
        }
        // The warning suggests the floor plus one. It stays visible because setResultText keeps it
        // for the 9999 result.
        warningText.setText("Minimum EMI should be " + Global.doubleToString(newMinimumEMI + 1, this));
        warningText.setVisibility(View.VISIBLE);
        // 9999 marks an EMI that is too small; shown as an endless tenure
        return 9999;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean allowReadExternalStorage;
        boolean allowWriteExternalStorage;
        // Only request code 1 with at least one result is handled; an empty result array is
        // ignored.
        if (requestCode == 1 && grantResults.length > 0) {
            // From Q on, only the first result is checked before sharing the captured bitmap.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                allowReadExternalStorage = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                if (allowReadExternalStorage) {
                    shareOperation = new ShareMainImageOperation(this, mainViewBitmap, "PrePaymentDetail.jpg");
                }
            } else {
                allowReadExternalStorage = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                // Assumes a second result exists; below Q both grants are needed, and a denial
                // leaves the share undone.
                allowWriteExternalStorage = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                if (allowReadExternalStorage && allowWriteExternalStorage) {
                    shareOperation = new ShareMainImageOperation(this, mainViewBitmap, "PrePaymentDetail.jpg");
                }
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        // A touch-down inside the focused text field's on-screen bounds makes its cursor visible
        // again, undoing hideCursor. The event is always passed on to the normal dispatch.
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            View deviceHasHaptics = getCurrentFocus();
            if (deviceHasHaptics != null && deviceHasHaptics instanceof EditText) {
                Rect bounds = new Rect();
                deviceHasHaptics.getGlobalVisibleRect(bounds);
                // Raw coordinates are screen-based, matching the rectangle from
                // getGlobalVisibleRect.
                if (bounds.contains((int) e.getRawX(), (int) e.getRawY())) {
                    ((EditText) deviceHasHaptics).setCursorVisible(true);
                }
            }
        }
        return super.dispatchTouchEvent(e);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Replays a saved entry: it fills the inputs, picks the mode from whichever of prepayment
        // or new rate is non-zero, then clicks Calculate. Calculate validates, may show an ad, and
        // saves a fresh history row.
        if (isFromHistory) {
            PrePaymentModel getHistory = historyDatabase.getHistoryFromID(historyId);
            outstandingAmountInput.setText(Global.doubleToString(getHistory.getOutstandingAmount(), this));
            outstandingAmountInput.setSelection(Global.doubleToString(getHistory.getOutstandingAmount(), this).length());
            oldEmiInput.setText(Global.doubleToString(getHistory.getOldEMI(), this));
            oldRoiInput.setText(Global.doubleToString(getHistory.getOldROI(), this));
            // Checked both through the formatted string and through the raw value.
            if (!Global.isZeroDouble(Global.doubleToString(getHistory.getPrePayAmount(), this), this) && getHistory.getPrePayAmount() != 0.0) {
                prePaymentInput.setText(Global.doubleToString(getHistory.getPrePayAmount(), this));
                prepaymentRadio.setChecked(true);
                prePaymentLayout.setVisibility(View.VISIBLE);
                newRoiLayout.setVisibility(View.GONE);
            }
            // If both values are non-zero, this block runs last, so rate-change mode wins.
            if (!TextUtils.isEmpty(Global.doubleToString(getHistory.getNewROI(), this)) && getHistory.getNewROI() != 0.0) {
                newRoiInput.setText(Global.doubleToString(getHistory.getNewROI(), this));
                roiChangeRadio.setChecked(true);
                prePaymentLayout.setVisibility(View.GONE);
                newRoiLayout.setVisibility(View.VISIBLE);
            }
            // callOnClick goes through onClick, so the keyboard is hidden and calculateChange runs
            // as it does for a user tap.
            calculationButton.callOnClick();
            isFromHistory = false;
        }
    }

    /**
     * Counts screen openings, plus each calculation made while no ad is ready. Once the stored
     * count reaches Global.PrePaymentAdCnt a manager is created, and onAdDismissed later resets
     * the count; nothing happens while ads are removed.
     */
    public void initInterstitialAd() {
        if (!preference.getBoolean("Ad_Remove_Count")) {
            if (preference.getInteger("prepaymentAdCnt") >= Global.PrePaymentAdCnt) {
                interstitialAdManager = new InterstitialAdManager(this);
            } else {
                preference.setInteger("prepaymentAdCnt", preference.getInteger("prepaymentAdCnt") + 1);
            }
        }
    }

}
