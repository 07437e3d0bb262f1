/*
 * Runs one of four percentage calculators on a screen of three number fields. Boolean extras in
 * the starting Intent pick the calculator, and the Intent also carries the title and the ad unit
 * ids. Three radio buttons pick which field is solved for: that field is disabled and cleared, and
 * the other two must hold text before Calculate does anything. onClick validates the input,
 * CALCULATE dispatches to the card's method, and that method parses two fields with
 * Global.stringToDouble, applies its formula and writes the third with Global.doubleToString. A
 * static flag in InfoActivity, checked in onResume, resets the fields after a display setting
 * changes there.
 */
package app.teltavan;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.teltavan.googlead.InterstitialAdManager;
import app.teltavan.util.Global;
import app.teltavan.util.NumberTextWatcher;
import app.teltavan.util.Preference;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

public class CalculationActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Ad unit ids come from the Intent extras "fullAd" and "banner"; a null banner id means no
     * banner view is built.
     */
    public String fullAdUnitId;
    public String bannerAdUnitId;

    public AdView adView;
    public FrameLayout adContainer;

    public InterstitialAdManager interstitialAdManager;

    /**
     * In the default mode input1 and input2 are the operands and output3 the result. The radio
     * buttons decide which of the three is solved for, so any of them can be an input.
     */
    public EditText input1, input2, output3;
    public Button calculateButton, resetButton;
    public RadioButton solveForInput1Radio, solveForInput2Radio, solveForOutputRadio;
    public RelativeLayout backLayout, settingsLayout;
    public TextView titleView;
    /**
     * Scratch values shared by the calculation methods. Every branch of every method assigns all
     * three before using them, so nothing carries over between clicks.
     */
    public double firstValue, secondValue, thirdValue;
    public String title;
    /**
     * Card flags from the Intent. setViews checks them in an else-if chain, while CALCULATE tests
     * each one separately.
     */
    public boolean isPercentageCard, isIncreasedByCard, isDecreasedByCard, isChangeInPercentageCard;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_calculation);

        fullAdUnitId = getIntent().getStringExtra("fullAd");
        bannerAdUnitId = getIntent().getStringExtra("banner");

        // Built even when "fullAd" is absent; onBackPressed hands the closing of the screen over
        // to it.
        interstitialAdManager = new InterstitialAdManager(this, fullAdUnitId);

        // The banner is built only when a "banner" id was passed. Otherwise adView stays null,
        // which is why onPause, onDestroy and onResume check it.
        if (bannerAdUnitId != null) {
            adView = new AdView(this);
            adContainer = findViewById(R.id.adView);
            adView.setAdUnitId(bannerAdUnitId);
            adContainer.addView(adView);
            adView.setAdSize(AdSize.SMART_BANNER);
            AdRequest request = new AdRequest.Builder()
                    .build();
            adView.loadAd(request);
            // The container is shown only once an ad has loaded and is hidden if loading fails.
            adView.setAdListener(
                    new AdListener() {
                        @Override
                        public void onAdLoaded() {
                            adContainer.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            adContainer.setVisibility(View.GONE);
                        }
                    });
        }

        // title must be read before findViews runs, because findViews writes it into the title
        // view.
        title = getIntent().getStringExtra("title");

        isPercentageCard = getIntent().getBooleanExtra("isPer",false);
        isIncreasedByCard = getIntent().getBooleanExtra("isIncBy",false);
        isDecreasedByCard = getIntent().getBooleanExtra("isDecBt",false);
        isChangeInPercentageCard = getIntent().getBooleanExtra("isChange",false);

        // findViews must run before setViews, which uses the radio buttons and fields that
        // findViews looks up.
        findViews();
        setViews();

        new Preference(this);

        // Each field, including the result field, gets its own NumberTextWatcher bound to that
        // field.
        input1.addTextChangedListener(new NumberTextWatcher(this, input1));
        input2.addTextChangedListener(new NumberTextWatcher(this, input2));
        output3.addTextChangedListener(new NumberTextWatcher(this, output3));

    }

    @Override
    public void onBackPressed() {
        if (interstitialAdManager != null) {
            interstitialAdManager.showAdIfAvailable(this::closeActivity);
        } else {
            finish();
        }
    }

    private void closeActivity() {
        finish();
    }

    /**
     * The banner is paused here and destroyed in onDestroy, in step with the activity, when one
     * was built.
     */
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Looks up every view, shows the title, and routes all button, radio and header clicks to
     * onClick.
     */
    private void findViews() {
        titleView = findViewById(R.id.txttitle);
        titleView.setText(title);

        input1 = findViewById(R.id.input_1_et);
        input2 = findViewById(R.id.input_2_et);
        output3 = findViewById(R.id.output_3_et);

        calculateButton = findViewById(R.id.btnCalculate);

        solveForInput1Radio = findViewById(R.id.r1);
        solveForInput2Radio = findViewById(R.id.r2);
        solveForOutputRadio = findViewById(R.id.r3);
        resetButton = findViewById(R.id.btnReset);

        backLayout = findViewById(R.id.back);
        settingsLayout = findViewById(R.id.settings);

        calculateButton.setOnClickListener(this);

        resetButton.setOnClickListener(this);

        solveForInput1Radio.setOnClickListener(this);
        solveForInput2Radio.setOnClickListener(this);
        solveForOutputRadio.setOnClickListener(this);

        backLayout.setOnClickListener(this);
        settingsLayout.setOnClickListener(this);
    }

    /**
     * Labels the radio buttons for the active card and puts the screen in its default mode,
     * solving for output3. In that mode output3 is disabled with the second background, and input1
     * and input2 are editable, empty and free of errors. The else-if order gives the percentage
     * card priority if several flags are set; with none set, the labels keep their layout text.
     */
    private void setViews() {

        if (isPercentageCard) {
            solveForInput1Radio.setText(getString(R.string.o_value));
            solveForInput2Radio.setText(getString(R.string.percentage_per));
            solveForOutputRadio.setText(getString(R.string.final_value));
        } else if (isChangeInPercentageCard) {
            solveForInput1Radio.setText(getString(R.string.o_value));
            solveForInput2Radio.setText(getString(R.string.final_value));
            solveForOutputRadio.setText(getString(R.string.changeinp));
        } else if (isDecreasedByCard) {
            solveForInput1Radio.setText(getString(R.string.o_value));
            solveForInput2Radio.setText(getString(R.string.p_decrease_by));
            solveForOutputRadio.setText(getString(R.string.final_value));
        } else if (isIncreasedByCard) {
            solveForInput1Radio.setText(getString(R.string.o_value));
            solveForInput2Radio.setText(getString(R.string.p_increase_by));
            solveForOutputRadio.setText(getString(R.string.final_value));
        }

        solveForInput1Radio.setChecked(false);
        solveForInput2Radio.setChecked(false);
        solveForOutputRadio.setChecked(true);

        input1.setBackgroundResource(R.drawable.rounded_edit_text);
        input2.setBackgroundResource(R.drawable.rounded_edit_text);
        output3.setBackgroundResource(R.drawable.rounded_edit_text_two);

        input1.setEnabled(true);
        input2.setEnabled(true);
        output3.setEnabled(false);

        input1.setText("");
        input2.setText("");
        output3.setText("");

        input1.setError(null);
        input2.setError(null);
        output3.setError(null);

        input1.requestFocus();
    }

    /**
     * Runs the calculation for each card flag that is set. The flags are tested independently, so
     * more than one calculation could run.
     */
    private void CALCULATE() {
        if (isPercentageCard) {
            CalculateNormalPercentage();
        }
        if (isIncreasedByCard) {
            CalculatePercentageIncreaseBy();
        }
        if (isDecreasedByCard) {
            CalculatePercentageDecreaseBy();
        }
        if (isChangeInPercentageCard) {
            CalculateChangeInPercentage();
        }
    }

    /**
     * Change in percentage: input1 is the original value, input2 the final value and output3 the
     * percent change. Example: original 80 and final 100 give ((100 / 80) - 1) * 100 = 25, written
     * with a " %" suffix. Solving back, 80 * (25 / 100 + 1) = 100.
     */
    @SuppressLint("SetTextI18n")
    public void CalculateChangeInPercentage() {
//        X=O,A=Y*(X/100+1),Y=A/(X/100+1 ),X=(A/Y-1)*100

        if (solveForOutputRadio.isChecked()) {
            firstValue = Global.stringToDouble(input1.getText().toString(), this);
            secondValue = Global.stringToDouble(input2.getText().toString(), this);
            thirdValue = ((secondValue / firstValue) - 1) * 100;
            output3.setText(Global.doubleToString(thirdValue, CalculationActivity.this) + " %");
        }
        // The other two branches invert the same formula. Only the branch for the checked radio
        // button runs.
        if (solveForInput2Radio.isChecked()) {
            firstValue = Global.stringToDouble(input1.getText().toString(), this);
            thirdValue = Global.stringToDouble(output3.getText().toString(), this);
            secondValue = firstValue * (thirdValue / 100 + 1);
            input2.setText(Global.doubleToString(secondValue, CalculationActivity.this));
        }
        if (solveForInput1Radio.isChecked()) {
            secondValue = Global.stringToDouble(input2.getText().toString(), this);
            thirdValue = Global.stringToDouble(output3.getText().toString(), this);
            firstValue = secondValue / (thirdValue / 100 + 1);
            input1.setText(Global.doubleToString(firstValue, CalculationActivity.this));
        }
    }

    /**
     * Plain percentage: input1 is the base, input2 the percentage and output3 the share. Here
     * thirdValue holds the percentage and secondValue the share, the reverse of the other methods.
     * Example: base 200 and 15 give 15 * 200 / 100 = 30. From 200 and 30, the percentage is 30 *
     * 100 / 200 = 15, written with " %".
     */
    @SuppressLint("SetTextI18n")
    public void CalculateNormalPercentage() {

//        X=O,A=Y*(X/100),Y=A/(X/100),X=100*(A/Y)

        if (solveForOutputRadio.isChecked()) {
            firstValue = Global.stringToDouble(input1.getText().toString(), this);
            thirdValue = Global.stringToDouble(input2.getText().toString(), this);
            secondValue = thirdValue * firstValue / 100;
            output3.setText(Global.doubleToString(secondValue, CalculationActivity.this));
        }

        if (solveForInput2Radio.isChecked()) {
            firstValue = Global.stringToDouble(input1.getText().toString(), this);
            secondValue = Global.stringToDouble(output3.getText().toString(), this);
            thirdValue = secondValue * 100 / firstValue;
            input2.setText(Global.doubleToString(thirdValue, CalculationActivity.this) + " %");
        }

        if (solveForInput1Radio.isChecked()) {
            thirdValue = Global.stringToDouble(input2.getText().toString(), this);
            secondValue = Global.stringToDouble(output3.getText().toString(), this);
            firstValue = secondValue * 100 / thirdValue;
            input1.setText(Global.doubleToString(firstValue, CalculationActivity.this));
        }
    }

    /**
     * Decrease by: input1 is the original, input2 the percent removed and output3 the result.
     * Example: 200 decreased by 10 gives 200 - 200 * 10 / 100 = 180. Back again, 180 / (1 - 10 /
     * 100) = 200, and from 200 and 180 the percent is (1 - 180 / 200) * 100 = 10.
     */
    @SuppressLint("SetTextI18n")
    public void CalculatePercentageDecreaseBy() {

//        X=O,A=Y-X*Y/100,Y=A/(1-X/100),X=(1-A/Y)*100

        if (solveForOutputRadio.isChecked()) {
            firstValue = Global.stringToDouble(input1.getText().toString(), this);
            thirdValue = Global.stringToDouble(input2.getText().toString(), this);
            secondValue = firstValue - firstValue * thirdValue / 100;
            output3.setText(Global.doubleToString(secondValue, CalculationActivity.this));
        }

        if (solveForInput2Radio.isChecked()) {
            firstValue = Global.stringToDouble(input1.getText().toString(), this);
            secondValue = Global.stringToDouble(output3.getText().toString(), this);
            thirdValue = (1 - secondValue / firstValue) * 100;
            input2.setText(Global.doubleToString(thirdValue, CalculationActivity.this) + " %");
        }

        if (solveForInput1Radio.isChecked()) {
            secondValue = Global.stringToDouble(output3.getText().toString(), this);
            thirdValue = Global.stringToDouble(input2.getText().toString(), this);
            firstValue = secondValue / (1 - thirdValue / 100);
            input1.setText(Global.doubleToString(firstValue, CalculationActivity.this));
        }
    }

    /**
     * Increase by mirrors the decrease method with the sign flipped. Example: 200 increased by 10
     * gives 200 + 20 = 220. Going back, 220 / (10 / 100 + 1) = 200 and (220 / 200 - 1) * 100 = 10.
     */
    @SuppressLint("SetTextI18n")
    public void CalculatePercentageIncreaseBy() {

        //X=O,A=Y+X*Y/100,Y=A/(X/100+1),X=(A/Y-1)*100

        if (solveForOutputRadio.isChecked()) {
            firstValue = Global.stringToDouble(input1.getText().toString(), this);
            thirdValue = Global.stringToDouble(input2.getText().toString(), this);
            secondValue = firstValue + firstValue * thirdValue / 100;
            output3.setText(Global.doubleToString(secondValue, CalculationActivity.this));
        }

        if (solveForInput2Radio.isChecked()) {
            firstValue = Global.stringToDouble(input1.getText().toString(), this);
            secondValue = Global.stringToDouble(output3.getText().toString(), this);
            thirdValue = (secondValue / firstValue - 1) * 100;
            input2.setText(Global.doubleToString(thirdValue, CalculationActivity.this) + " %");
        }

        if (solveForInput1Radio.isChecked()) {
            secondValue = Global.stringToDouble(output3.getText().toString(), this);
            thirdValue = Global.stringToDouble(input2.getText().toString(), this);
            firstValue = secondValue / (thirdValue / 100 + 1);
            input1.setText(Global.doubleToString(firstValue, CalculationActivity.this));
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.btnCalculate:
                // Each mode checks the two fields its formula reads. The first empty one gets the
                // error and focus, and nothing is computed. Only when both hold text is focus
                // cleared and CALCULATE run.
                if (solveForOutputRadio.isChecked()) {
                    if ((input1.getText().toString().isEmpty()) || (input2.getText().toString().isEmpty())) {
                        if (input1.getText().toString().isEmpty()) {
                            input1.setError(getString(R.string.empty_error));
                            input1.requestFocus();
                        } else if (input2.getText().toString().isEmpty()) {
                            input2.setError(getString(R.string.empty_error));
                            input2.requestFocus();
                        }
                    } else {
                        getWindow().getDecorView().clearFocus();
                        CALCULATE();
                    }
                }

                // Solving for input2 reads input1 and output3.
                if (solveForInput2Radio.isChecked()) {
                    if ((input1.getText().toString().isEmpty()) || (output3.getText().toString().isEmpty())) {
                        if (input1.getText().toString().isEmpty()) {
                            input1.setError(getString(R.string.empty_error));
                            input1.requestFocus();
                        } else if (output3.getText().toString().isEmpty()) {
                            output3.setError(getString(R.string.empty_error));
                            output3.requestFocus();
                        }
                    } else {
                        getWindow().getDecorView().clearFocus();
                        CALCULATE();
                    }
                }

                // Solving for input1 reads input2 and output3.
                if (solveForInput1Radio.isChecked()) {
                    if ((input2.getText().toString().isEmpty()) || (output3.getText().toString().isEmpty())) {
                        if (input2.getText().toString().isEmpty()) {
                            input2.setError(getString(R.string.empty_error));
                            input2.requestFocus();
                        } else if (output3.getText().toString().isEmpty()) {
                            output3.setError(getString(R.string.empty_error));
                            output3.requestFocus();
                        }
                    } else {
                        getWindow().getDecorView().clearFocus();
                        CALCULATE();
                    }
                }
                break;

            // Switches to solving for input1. All three radio buttons are set by hand so exactly
            // one stays checked. input1 gets the second background, is disabled and cleared, and
            // the other two become editable. Errors are dropped and focus moves to input2.
            case R.id.r1:
                solveForInput1Radio.setChecked(true);
                solveForInput2Radio.setChecked(false);
                solveForOutputRadio.setChecked(false);
                input1.setBackgroundResource(R.drawable.rounded_edit_text_two);
                input2.setBackgroundResource(R.drawable.rounded_edit_text);
                output3.setBackgroundResource(R.drawable.rounded_edit_text);
                input1.setEnabled(false);
                input2.setEnabled(true);
                output3.setEnabled(true);
                input1.setText("");
                input1.setError(null);
                input2.setError(null);
                output3.setError(null);
                input2.requestFocus();
                break;

            // The same pattern for input2, with focus moving to input1.
            case R.id.r2:
                solveForInput1Radio.setChecked(false);
                solveForInput2Radio.setChecked(true);
                solveForOutputRadio.setChecked(false);
                input1.setBackgroundResource(R.drawable.rounded_edit_text);
                input2.setBackgroundResource(R.drawable.rounded_edit_text_two);
                output3.setBackgroundResource(R.drawable.rounded_edit_text);
                input1.setEnabled(true);
                input2.setEnabled(false);
                output3.setEnabled(true);
                input2.setText("");
                input1.setError(null);
                input2.setError(null);
                output3.setError(null);
                input1.requestFocus();
                break;

            // Returns to the default mode, solving for output3.
            case R.id.r3:
                solveForInput1Radio.setChecked(false);
                solveForInput2Radio.setChecked(false);
                solveForOutputRadio.setChecked(true);
                input1.setBackgroundResource(R.drawable.rounded_edit_text);
                input2.setBackgroundResource(R.drawable.rounded_edit_text);
                output3.setBackgroundResource(R.drawable.rounded_edit_text_two);
                input1.setEnabled(true);
                input2.setEnabled(true);
                output3.setEnabled(false);
                output3.setText("");
                input1.setError(null);
                input2.setError(null);
                output3.setError(null);
                input1.requestFocus();
                break;

            case R.id.btnReset:
                reset();
                break;

            // The header back view goes through onBackPressed, so it takes the same interstitial
            // path as the system back button.
            case R.id.back:
                onBackPressed();
                break;

            // Opens the settings screen. A choice made there raises InfoActivity.changed, which
            // onResume acts on.
            case R.id.settings:
                startActivity(new Intent(this, InfoActivity.class));
                break;

        }

    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
        if (InfoActivity.changed) {
            reset();
            InfoActivity.changed = false;
        }
    }

    /**
     * Returns the screen to the state setViews leaves: all fields empty and free of errors,
     * solving for output3 (disabled, with the second background), and focus on input1. The radio
     * labels are left unchanged.
     */
    public void reset() {
        input1.setText("");
        input2.setText("");
        output3.setText("");
        input1.setError(null);
        input2.setError(null);
        output3.setError(null);
        input1.requestFocus();

        input1.setEnabled(true);
        input2.setEnabled(true);
        output3.setEnabled(false);

        solveForInput1Radio.setChecked(false);
        solveForInput2Radio.setChecked(false);
        solveForOutputRadio.setChecked(true);

        input1.setBackgroundResource(R.drawable.rounded_edit_text);
        input2.setBackgroundResource(R.drawable.rounded_edit_text);
        output3.setBackgroundResource(R.drawable.rounded_edit_text_two);

        input1.setEnabled(true);
        input2.setEnabled(true);
        output3.setEnabled(false);

        output3.setText("");
        input1.setError(null);
        input2.setError(null);
        output3.setError(null);

        input1.requestFocus();
    }
}
