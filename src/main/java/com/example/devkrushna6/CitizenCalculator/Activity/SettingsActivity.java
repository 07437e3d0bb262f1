/*
 * Builds the calculator's settings screen. onCreate binds the layout's views, reads each saved
 * setting to set the starting state of the switches, labels and radio group, and attaches click
 * listeners that lead to toggle and dialog methods. Settings live in three stores. The Preference
 * wrapper holds sound, vibration, the GST option, the theme and the number format position.
 * SharedPrefsUtils holds the round-off value. The raw "mypref" SharedPreferences file holds the
 * eight tax percentages, keyed by each button's tag. findByIdSet must run before any label or
 * listener setup, since every later step uses the fields it fills.
 */
package com.example.devkrushna6.CitizenCalculator.Activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import com.example.devkrushna6.Calculator.R;
import com.example.devkrushna6.CitizenCalculator.utils.Global;
import com.example.devkrushna6.CitizenCalculator.utils.LoadSound;
import com.example.devkrushna6.CitizenCalculator.utils.Preference;
import com.example.devkrushna6.CitizenCalculator.utils.SharedPrefsUtils;
import com.example.devkrushna6.CitizenCalculator.utils.UIappConstants;

public class SettingsActivity extends AppCompatActivity {

    /**
     * Name of the private SharedPreferences file that holds the tax slab percentages. onCreate
     * opens it, and TaxSlabChange and saveTaxValue read and write it.
     */
    public static final String mypreference = "mypref";

    public RelativeLayout volumeLayout, vibrateLayout, themeLayout, gstCheckLayout, taxSlabLayout;
    public RelativeLayout roundResultLayout, decimalUnitLayout;
    public SharedPreferences sharedPreferences;
    private Vibrator vibrator;
    /**
     * The eight tax buttons are rebound each time the tax slab dialog opens. Buttons 1 to 4 are
     * shown with a "+" prefix and 5 to 8 with a "-" prefix. Each button's tag doubles as its key
     * in the "mypref" file.
     */
    public Button tax1Button, tax2Button, tax3Button, tax4Button, tax5Button, tax6Button, tax7Button, tax8Button;


    public SwitchCompat volumeSwitch, vibrationSwitch, gstSwitch;
    private RadioGroup radioGroup;
    public ImageView backImage;
    public TextView roundResultText, decimalUnitText;
    /**
     * Volume passed to the preview sound that plays when sound is switched on.
     */
    public float volume = 0.65f;
    /**
     * Cached copies of stored flags. The toggle methods re-read the store on every call rather
     * than relying on these.
     */
    private boolean soundEnabled = false, vibrationEnabled = false, gstEnabled = false;
    public Preference preference;
    public TextView themeText;
    /**
     * The theme dialog stores the clicked index and preselects the item at the stored theme value,
     * so a position in this array is the stored theme value.
     */
    public CharSequence[] themeNames = {"Light", "Dark"};
    /**
     * Labels for 0 to 5 decimal places. The decimal dialog stores the clicked position, so picking
     * "3" stores 3.
     */
    public CharSequence[] decimalPlaceLabels = {"0", "1", "2", "3", "4", "5"};
    /**
     * The value stored under "pos" is an index into this array. onCreate and the number format
     * dialog both index with it, so it must stay within 0 to 5.
     */
    public CharSequence[] numberFormats = {"Automatic", "1 234 567,89", "1 234 567.89",
            "1.234.567,89", "1,234,567.89", "12,34,567.89"};


    /**
     * Runs the default back handling. onBackClicked, onThemeSelected and the decimal dialog all
     * call this to close the screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settign);
        preference = new Preference(this);
        // All setup sits in one try block. An exception at any step, such as an out-of-range
        // stored index, is swallowed and leaves the remaining views without labels or listeners.
        try {
            vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            findByIdSet();
            sharedPreferences = getSharedPreferences(mypreference,
                    Context.MODE_PRIVATE);

            // Sound counts as on when it has never been stored, and the switch mirrors the stored
            // flag.
            soundEnabled = preference.getBoolean("sound", true);
            if (soundEnabled == true) {
                volumeSwitch.setChecked(true);
            } else {
                volumeSwitch.setChecked(false);
            }
            // The switch and its row both call the same toggle, so tapping either one flips the
            // stored flag once.
            volumeSwitch.setOnClickListener(view -> {
                onVolumeSwitchClicked(view);
            });
            volumeLayout.setOnClickListener(view -> {
                onVolumeLayoutClicked(view);
            });

            // Vibration also counts as on when absent.
            vibrationEnabled = preference.getBoolean("vibration", true);
            if (vibrationEnabled == true) {
                vibrationSwitch.setChecked(true);
            } else
                vibrationSwitch.setChecked(false);
            vibrationSwitch.setOnClickListener(view -> {
                onVibrationSwitchClicked(view);
            });
            vibrateLayout.setOnClickListener(view -> {
                onVibrateLayoutClicked(view);
            });

            // The stored format position picks the label. A value outside 0 to 5 throws here and
            // ends the rest of setup.
            int pos = preference.getInteger("pos");
            decimalUnitText.setText(String.valueOf(numberFormats[pos]));

            // Only an exact match with THEME_LIGHT shows "Light"; any other stored value shows
            // "Dark".
            if (preference.getInteger(Global.THEME_PREF_KEY, Global.THEME_DEFAULT) == Global.THEME_LIGHT)
                themeText.setText(themeNames[0].toString());
            else
                themeText.setText(themeNames[1].toString());
            themeLayout.setOnClickListener(view -> {
                onThemeLayoutClicked(view);
            });

            // The GST option counts as on when absent. Its row and switch share one toggle, as
            // sound does.
            gstEnabled = preference.getBoolean("GstOption", true);
            if (gstEnabled == true) {
                gstSwitch.setChecked(true);
            } else {
                gstSwitch.setChecked(false);

            }
            gstCheckLayout.setOnClickListener(view -> {
                onGstLayoutClicked(view);
            });
            gstSwitch.setOnClickListener(view -> {
                onGstSwitchClicked(view);
            });

            taxSlabLayout.setOnClickListener(view -> {
                onTaxSlabLayoutClicked(view);
            });
            // The stored round-off value is used directly as the radio group's child index. If it
            // is outside the child range, getChildAt returns null and setChecked throws; this
            // inner catch absorbs that so setup continues.
            try {
                RadioButton radio = (RadioButton) radioGroup
                        .getChildAt(SharedPrefsUtils.getIntegerPreference(this, UIappConstants.SHARE_PREF.PREF_RPOUND_OFF,
                                UIappConstants.ROUNDOFF.RPOUND_OFF_THREE));
                radio.setChecked(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The listener is attached after the saved selection is applied, so restoring that
            // selection does not write it back to storage.
            radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
                onRoundOffChecked(group, checkedId);
            });

            // Shows the raw stored round-off number. The decimal dialog and the radio group both
            // write it under the same key.
            roundResultText.setText("" + SharedPrefsUtils.getIntegerPreference(this, UIappConstants.SHARE_PREF.PREF_RPOUND_OFF,
                    Global.DEFAULT_ROUND_RESULT));
            // The round result row opens the decimal places dialog.
            roundResultLayout.setOnClickListener(view -> {
                onDecimalLayoutClicked(view);
            });

            backImage.setOnClickListener(view -> {
                onBackClicked(view);
            });

            // The decimal unit row opens the number format dialog, which writes "pos" and this
            // row's label.
            decimalUnitLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showNumberFormatDialog();
                }
            });

        } catch (Exception e) {
        }

    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    private void onDecimalLayoutClicked(View view) {
        showDecimalDialog();
    }

    /**
     * Maps the checked radio button id to a ROUNDOFF constant and stores it under the shared
     * round-off key. Every branch uses the same key, and an unknown id falls back to
     * RPOUND_OFF_THREE, so one value is written on every change.
     */
    private void onRoundOffChecked(RadioGroup group, int checkedId) {

        String preferenceKey;
        int value;

        if (checkedId == R.id.rbtnRoundOff) {
            preferenceKey = UIappConstants.SHARE_PREF.PREF_RPOUND_OFF;
            value = UIappConstants.ROUNDOFF.RPOUND_OFF;
        } else if (checkedId == R.id.rbtnRoundOffFiveLevel) {
            preferenceKey = UIappConstants.SHARE_PREF.PREF_RPOUND_OFF;
            value = UIappConstants.ROUNDOFF.RPOUND_OFF_FIVE;

        } else if (checkedId == R.id.rbtnRoundOffFourLevel) {
            preferenceKey = UIappConstants.SHARE_PREF.PREF_RPOUND_OFF;
            value = UIappConstants.ROUNDOFF.RPOUND_OFF_FOUR;
        } else if (checkedId == R.id.rbtnRoundOffOneLevel) {
            preferenceKey = UIappConstants.SHARE_PREF.PREF_RPOUND_OFF;
            value = UIappConstants.ROUNDOFF.RPOUND_OFF_ONE;
        } else if (checkedId == R.id.rbtnRoundOffThreeLevel) {
            preferenceKey = UIappConstants.SHARE_PREF.PREF_RPOUND_OFF;
            value = UIappConstants.ROUNDOFF.RPOUND_OFF_THREE;
        } else if (checkedId == R.id.rbtnRoundOffTwoLevel) {
            preferenceKey = UIappConstants.SHARE_PREF.PREF_RPOUND_OFF;
            value = UIappConstants.ROUNDOFF.RPOUND_OFF_TWO;
        } else {
            value = UIappConstants.ROUNDOFF.RPOUND_OFF_THREE;
            preferenceKey = UIappConstants.SHARE_PREF.PREF_RPOUND_OFF;
        }
        SharedPrefsUtils.setIntegerPreference(this, preferenceKey, value);


    }

    private void onTaxSlabLayoutClicked(View view) {
        TaxSlabChange();
    }

    private void onGstSwitchClicked(View view) {
        toggleGst();
    }

    private void onGstLayoutClicked(View view) {
        toggleGst();
    }

    private void onThemeLayoutClicked(View view) {
        showThemeDialog();
    }

    private void onVibrateLayoutClicked(View view) {
        toggleVibration();
    }

    private void onVibrationSwitchClicked(View view) {
        toggleVibration();
    }

    private void onVolumeLayoutClicked(View view) {
        toggleSound();
    }

    private void onVolumeSwitchClicked(View view) {
        toggleSound();
    }


    /**
     * Binds the view fields from the activity layout. onCreate calls it before touching any field;
     * skipping it would leave those fields null.
     */
    private void findByIdSet() {
        volumeLayout = findViewById(R.id.lout_Volume);
        vibrateLayout = findViewById(R.id.loutVibrate);
        gstCheckLayout = findViewById(R.id.loutGSTCheck);
        themeLayout = findViewById(R.id.loutTheme);
        volumeSwitch = findViewById(R.id.switchVolume);
        vibrationSwitch = findViewById(R.id.switchVibration);
        SwitchCompat themeSwitch = findViewById(R.id.switchTheme);
        gstSwitch = findViewById(R.id.switchGSTCheck);
        backImage = findViewById(R.id.ivBack);
        taxSlabLayout = findViewById(R.id.loutTaxSlab);
        radioGroup = findViewById(R.id.radioGroup);
        themeText = findViewById(R.id.txtTheme);
        roundResultText = findViewById(R.id.txtRoundRes);
        roundResultLayout = findViewById(R.id.rLoutRoundResult);
        decimalUnitLayout = findViewById(R.id.rLoutDecimal_unit);
        decimalUnitText = findViewById(R.id.txtDecimal_unit);
    }

    /**
     * Asks the input method manager to toggle the soft keyboard with the forced-show flag.
     */
    public void showSoftKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    /**
     * Sets the activity window's soft input mode to always hidden. It is called after the tax
     * input dialog closes, whether by YES or NO.
     */
    private void hideKeyboard() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    /**
     * Builds a fresh untitled dialog on each call, rebinds the eight button fields to its views,
     * restores saved percentages as button text, then wires each button to open a number input
     * prompt.
     */
    private void TaxSlabChange() {
        try {
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.tax_slab_layout);
            try {
                // Colour 0 gives the dialog window a fully transparent background. A null window
                // is caught so the dialog is still shown.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
            tax1Button = dialog.findViewById(R.id.btn_tax1);
            tax2Button = dialog.findViewById(R.id.btn_tax2);
            tax3Button = dialog.findViewById(R.id.btn_tax3);
            tax4Button = dialog.findViewById(R.id.btn_tax4);
            tax5Button = dialog.findViewById(R.id.btn_tax5);
            tax6Button = dialog.findViewById(R.id.btn_tax6);
            tax7Button = dialog.findViewById(R.id.btn_tax7);
            tax8Button = dialog.findViewById(R.id.btn_tax8);


            // These tags are the keys saveTaxValue writes under, which links each button to its
            // stored percentage.
            tax1Button.setTag("btn_tax1");
            tax2Button.setTag("btn_tax2");
            tax3Button.setTag("btn_tax3");
            tax4Button.setTag("btn_tax4");
            tax5Button.setTag("btn_tax5");
            tax6Button.setTag("btn_tax6");
            tax7Button.setTag("btn_tax7");
            tax8Button.setTag("btn_tax8");

            SharedPreferences.Editor editor = sharedPreferences.edit();

            // Stored values hold only digits, so the sign is added here. A button with no stored
            // key keeps the text its layout gives it.
            if (sharedPreferences.contains("btn_tax1"))
                tax1Button.setText("+" + sharedPreferences.getString("btn_tax1", "+5"));
            if (sharedPreferences.contains("btn_tax2"))
                tax2Button.setText("+" + sharedPreferences.getString("btn_tax2", "+12"));
            if (sharedPreferences.contains("btn_tax3"))
                tax3Button.setText("+" + sharedPreferences.getString("btn_tax3", "+18"));
            if (sharedPreferences.contains("btn_tax4"))
                tax4Button.setText("+" + sharedPreferences.getString("btn_tax4", "+28"));
            if (sharedPreferences.contains("btn_tax5"))
                tax5Button.setText("-" + sharedPreferences.getString("btn_tax5", "-5"));
            if (sharedPreferences.contains("btn_tax6"))
                tax6Button.setText("-" + sharedPreferences.getString("btn_tax6", "-12"));
            if (sharedPreferences.contains("btn_tax7"))
                tax7Button.setText("-" + sharedPreferences.getString("btn_tax7", "-18"));
            if (sharedPreferences.contains("btn_tax8"))
                tax8Button.setText("-" + sharedPreferences.getString("btn_tax8", "-28"));


            tax1Button.setOnClickListener(view -> {

                editor.putBoolean("b_btn_tax1", true);
                editor.putBoolean("b_btn_tax2", false);
                editor.putBoolean("b_btn_tax3", false);
                editor.putBoolean("b_btn_tax4", false);
                editor.putBoolean("b_btn_tax5", false);
                editor.putBoolean("b_btn_tax6", false);
                editor.putBoolean("b_btn_tax7", false);
                editor.putBoolean("b_btn_tax8", false);


                editor.apply();
            });
            tax2Button.setOnClickListener(view -> {
                editor.putBoolean("b_btn_tax1", false);
                editor.putBoolean("b_btn_tax2", true);
                editor.putBoolean("b_btn_tax3", false);
                editor.putBoolean("b_btn_tax4", false);
                editor.putBoolean("b_btn_tax5", false);
                editor.putBoolean("b_btn_tax6", false);
                editor.putBoolean("b_btn_tax7", false);
                editor.putBoolean("b_btn_tax8", false);
                editor.apply();
            });
            tax3Button.setOnClickListener(view -> {
                editor.putBoolean("b_btn_tax1", false);
                editor.putBoolean("b_btn_tax2", false);
                editor.putBoolean("b_btn_tax3", true);
                editor.putBoolean("b_btn_tax4", false);
                editor.putBoolean("b_btn_tax5", false);
                editor.putBoolean("b_btn_tax6", false);
                editor.putBoolean("b_btn_tax7", false);
                editor.putBoolean("b_btn_tax8", false);
                editor.apply();
            });
            tax4Button.setOnClickListener(view -> {
                editor.putBoolean("b_btn_tax1", false);
                editor.putBoolean("b_btn_tax2", false);
                editor.putBoolean("b_btn_tax3", false);
                editor.putBoolean("b_btn_tax4", true);
                editor.putBoolean("b_btn_tax5", false);
                editor.putBoolean("b_btn_tax6", false);
                editor.putBoolean("b_btn_tax7", false);
                editor.putBoolean("b_btn_tax8", false);
                editor.apply();
            });
            tax5Button.setOnClickListener(view -> {
                editor.putBoolean("b_btn_tax1", false);
                editor.putBoolean("b_btn_tax2", false);
                editor.putBoolean("b_btn_tax3", false);
                editor.putBoolean("b_btn_tax4", false);
                editor.putBoolean("b_btn_tax5", true);
                editor.putBoolean("b_btn_tax6", false);
                editor.putBoolean("b_btn_tax7", false);
                editor.putBoolean("b_btn_tax8", false);
                editor.apply();
            });
            tax6Button.setOnClickListener(view -> {
                editor.putBoolean("b_btn_tax1", false);
                editor.putBoolean("b_btn_tax2", false);
                editor.putBoolean("b_btn_tax3", false);
                editor.putBoolean("b_btn_tax4", false);
                editor.putBoolean("b_btn_tax5", false);
                editor.putBoolean("b_btn_tax6", true);
                editor.putBoolean("b_btn_tax7", false);
                editor.putBoolean("b_btn_tax8", false);
                editor.apply();
            });
            tax7Button.setOnClickListener(view -> {
                editor.putBoolean("b_btn_tax1", false);
                editor.putBoolean("b_btn_tax2", false);
                editor.putBoolean("b_btn_tax3", false);
                editor.putBoolean("b_btn_tax4", false);
                editor.putBoolean("b_btn_tax5", false);
                editor.putBoolean("b_btn_tax6", false);
                editor.putBoolean("b_btn_tax7", true);
                editor.putBoolean("b_btn_tax8", false);
                editor.apply();
            });
            tax8Button.setOnClickListener(view -> {
                editor.putBoolean("b_btn_tax1", false);
                editor.putBoolean("b_btn_tax2", false);
                editor.putBoolean("b_btn_tax3", false);
                editor.putBoolean("b_btn_tax4", false);
                editor.putBoolean("b_btn_tax5", false);
                editor.putBoolean("b_btn_tax6", false);
                editor.putBoolean("b_btn_tax7", false);
                editor.putBoolean("b_btn_tax8", true);
                editor.apply();
            });

            // These listeners replace the ones set above.
            tax1Button.setOnClickListener(view -> {
                onTax1Clicked(view);
            });
            tax2Button.setOnClickListener(view -> {
                onTax2Clicked(view);
            });
            tax3Button.setOnClickListener(view -> {
                onTax3Clicked(view);
            });
            tax4Button.setOnClickListener(view -> {
                onTax4Clicked(view);
            });
            tax5Button.setOnClickListener(view -> {
                onTax5Clicked(view);
            });
            tax6Button.setOnClickListener(view -> {
                onTax6Clicked(view);
            });
            tax7Button.setOnClickListener(view -> {
                onTax7Clicked(view);
            });
            tax8Button.setOnClickListener(view -> {
                onTax8Clicked(view);
            });
            // The dialog is shown last, so every button already has its text and final listener
            // when it appears.
            dialog.show();
        } catch (Exception e) {
        }

    }

    /**
     * Buttons 1 to 4 pass true, so their edited value is shown with "+"; buttons 5 to 8 pass false
     * and get "-".
     */
    private void onTax1Clicked(View view) {
        showInputDialog(tax1Button, true);

    }

    private void onTax2Clicked(View view) {
        showInputDialog(tax2Button, true);

    }

    private void onTax3Clicked(View view) {
        showInputDialog(tax3Button, true);
    }

    private void onTax4Clicked(View view) {
        showInputDialog(tax4Button, true);

    }

    private void onTax5Clicked(View view) {
        showInputDialog(tax5Button, false);

    }

    private void onTax6Clicked(View view) {
        showInputDialog(tax6Button, false);

    }

    private void onTax7Clicked(View view) {
        showInputDialog(tax7Button, false);

    }

    private void onTax8Clicked(View view) {
        showInputDialog(tax8Button, false);

    }

    /**
     * Opens a number prompt prefilled with the button's current percentage. YES saves through
     * saveTaxValue, NO cancels, and both paths hide the keyboard afterward.
     */
    private void showInputDialog(Button button, boolean positive) {
        try {
            AlertDialog.Builder inputDialog = new AlertDialog.Builder(this);

            inputDialog.setTitle("Tax(%)");
            EditText edittext = new EditText(this);
            edittext.setLayoutParams(
                    new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                    )
            );
            // TYPE_CLASS_NUMBER limits entry to digits, so no sign or decimal point can be typed.
            edittext.setInputType(InputType.TYPE_CLASS_NUMBER);
            String btn1TextValue = button.getText().toString();
            // Removes both signs so the field holds only digits; for a button reading "-18" the
            // field starts as "18".
            edittext.setText(btn1TextValue.replace("+", "").replace("-", ""));
            edittext.requestFocus();
            // Puts the cursor after the prefilled digits so typing continues from the end.
            edittext.setSelection(edittext.getText().length());
            inputDialog.setView(edittext);
            inputDialog.setPositiveButton("YES",
                    (dialog, which) -> {
                        saveTaxValue(edittext, positive, button, dialog, which);
            });
            inputDialog.setNegativeButton("NO",
                    (dialog, which) -> {
                        onInputCancelled(dialog, which);
            });

            inputDialog.show();
        } catch (Exception e) {
        }
    }

    /**
     * Writes the entered digits under the button's tag and shows them with the sign that positive
     * selects. For example, the tax5 button with positive false and input "7" shows "-7" and
     * stores "7" under "btn_tax5". Empty input stores "0" and shows "+0" or "-0", so a key is
     * written on every save.
     */
    private void saveTaxValue(EditText edittext, boolean positive, Button button, DialogInterface dialog, int whichButton) {
        String taxValue = edittext.getText().toString();
        SharedPreferences.Editor editor = sharedPreferences.edit();
        if (!taxValue.isEmpty()) {
            button.setText(positive ? "+" + taxValue : "-" + taxValue);
            editor.putString(button.getTag().toString(), taxValue);

        } else {
            button.setText(positive ? "+0" : "-0");
            editor.putString(button.getTag().toString(), "0");

        }

        editor.apply();
        hideKeyboard();
    }

    /**
     * Closes the prompt without saving anything, leaving the button text and stored value as they
     * were.
     */
    private void onInputCancelled(DialogInterface dialog, int whichButton) {
        dialog.cancel();
        hideKeyboard();
    }


    /**
     * Shows a non-cancelable single-choice list of themeNames, preselected at the stored theme
     * value. Cancel only closes the list.
     */
    public void showThemeDialog() {
        try {
            androidx.appcompat.app.AlertDialog.Builder dialog = new androidx.appcompat.app.AlertDialog.Builder(this);
            dialog.setTitle(getResources().getString(R.string.drak_theme));
            dialog.setCancelable(false);

            dialog.setNegativeButton("Cancel", (dialogInterface, which) -> {
                dialogInterface.dismiss();
            });

            dialog.setSingleChoiceItems(themeNames,
                    preference.getInteger(Global.THEME_PREF_KEY, Global.THEME_DEFAULT), (dialogInterface, which) -> {
                        onThemeSelected(dialogInterface, which);
                    });


            dialog.create().show();
        } catch (Exception e) {
        }

    }

    /**
     * Saves the clicked index as the theme value, updates the label, sets result code 111 for
     * whoever started this screen, and leaves the screen. Choosing "Dark" stores 1 and shows
     * "Dark".
     */
    private void onThemeSelected(DialogInterface dialogInterface, int selectedPosition) {
        dialogInterface.dismiss();
        preference.setInteger(Global.THEME_PREF_KEY, selectedPosition);
        themeText.setText(themeNames[selectedPosition].toString());
        setResult(111);
        onBackPressed();
    }

    /**
     * Preselects the stored round-off value as a position in decimalPlaceLabels. Picking an item
     * stores that position under the round-off key, so choosing "2" stores 2 and the label reads
     * "2".
     */
    public void showDecimalDialog() {
        try {
            androidx.appcompat.app.AlertDialog.Builder dialog = new androidx.appcompat.app.AlertDialog.Builder(this);
            dialog.setTitle(getResources().getString(R.string.Decimal_Places));
            dialog.setCancelable(false);
            dialog.setNegativeButton("Cancel", (dialogInterface, which) -> {
                dialogInterface.dismiss();
            });
            dialog.setSingleChoiceItems(decimalPlaceLabels,
                    SharedPrefsUtils.getIntegerPreference(this, UIappConstants.SHARE_PREF.PREF_RPOUND_OFF,
                            Global.DEFAULT_ROUND_RESULT), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int selectedPosition) {
                            dialog.dismiss();
                            SharedPrefsUtils.setIntegerPreference(SettingsActivity.this,
                                    UIappConstants.SHARE_PREF.PREF_RPOUND_OFF, selectedPosition);

                            roundResultText.setText(decimalPlaceLabels[selectedPosition].toString());
                            // Leaves the settings screen right after saving, without setting a
                            // result code.
                            onBackPressed();
                        }
                    });
            dialog.create().show();
        } catch (Exception e) {
        }

    }

    /**
     * Stores the picked position as "pos", the number format the calculator shows its values in.
     */
    public void showNumberFormatDialog() {
        try {
            androidx.appcompat.app.AlertDialog.Builder dialog = new androidx.appcompat.app.AlertDialog.Builder(this);
            dialog.setTitle(getResources().getString(R.string.number_format));
            dialog.setCancelable(false);
            dialog.setNegativeButton("Cancel", (dialogInterface, which) -> {
                dialogInterface.dismiss();
            });
            // Unlike the theme and decimal dialogs, picking a format only dismisses the dialog and
            // updates the label; the settings screen stays open.
            dialog.setSingleChoiceItems(numberFormats, preference.getInteger("pos"), (dialogInterface, selectedPosition) -> {
                dialogInterface.dismiss();
                preference.setInteger("pos", selectedPosition);
                decimalUnitText.setText(numberFormats[selectedPosition].toString());
            });
            dialog.create().show();
        } catch (Exception e) {
        }

    }

    /**
     * Reads the stored GST flag (on when absent), writes its opposite and sets the switch to
     * match. A switch tap has already flipped the switch, so setChecked here keeps it equal to the
     * stored value.
     */
    public void toggleGst() {
        try {
            gstEnabled = preference.getBoolean("GstOption", true);
            if (gstEnabled) {
                preference.setBoolean("GstOption", false);
                gstSwitch.setChecked(false);
            } else {
                preference.setBoolean("GstOption", true);
                gstSwitch.setChecked(true);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Same pattern as toggleSound. A short vibration is given only when vibration is being turned
     * on.
     */
    public void toggleVibration() {
        try {
            vibrationEnabled = preference.getBoolean("vibration", true);
            if (vibrationEnabled) {
                preference.setBoolean("vibration", false);
                vibrationSwitch.setChecked(false);
            } else {
                preference.setBoolean("vibration", true);
                vibrationSwitch.setChecked(true);
                // The confirming pulse lasts 60 milliseconds.
                vibrator.vibrate(60);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Reads the stored sound flag (on when absent), writes its opposite and syncs the switch. Only
     * when sound is turned on does it play LoadSound.sounds[1] as a preview, passing the volume
     * field as both volume arguments.
     */
    public void toggleSound() {
        try {
            soundEnabled = preference.getBoolean("sound", true);
            if (soundEnabled) {
                preference.setBoolean("sound", false);
                volumeSwitch.setChecked(false);
            } else {
                preference.setBoolean("sound", true);
                volumeSwitch.setChecked(true);
                LoadSound.sp.play(LoadSound.sounds[1], volume, volume, 0, 0, 1f);
            }
        } catch (Exception e) {
        }
    }
}
