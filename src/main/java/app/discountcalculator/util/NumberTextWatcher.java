/*
 * Reformats the number in an EditText as the user types: it adds grouping separators and keeps
 * typed decimals, using the locale and decimal-place count from preferences. onTextChanged records
 * whether the text holds a decimal separator. afterTextChanged uses that flag to choose between
 * the two formatters, then puts the cursor back in place.
 */
package app.discountcalculator.util;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;

public class NumberTextWatcher implements TextWatcher {

    private DecimalFormat df;
    private DecimalFormat dfnd;
    private boolean hasFractionalPart;

    public Context context;
    public Preference preference;
    private EditText et;
    private static final String TAG = "NumberTextWatcher";

    public NumberTextWatcher(Context context, EditText editText) {
        this.context=context;
        preference=new Preference(context);
        df = (DecimalFormat) NumberFormat.getInstance(Global.getLocale(context));
        df.setDecimalSeparatorAlwaysShown(false);
        df.setMaximumFractionDigits(preference.getInteger("decimalPlace"));
        dfnd = (DecimalFormat) NumberFormat.getInstance(Global.getLocale(context));
        et = editText;
        hasFractionalPart = false;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The watcher detaches itself here because setText would call afterTextChanged again; it
        // is re-attached at the end.
        et.removeTextChangedListener(this);
        // The formatters are rebuilt on every change so that new locale or decimal-place
        // preferences take effect at once.
        df = (DecimalFormat) NumberFormat.getInstance(Global.getLocale(context));
        df.setDecimalSeparatorAlwaysShown(true);
        df.setMaximumFractionDigits(preference.getInteger("decimalPlace"));
        dfnd = (DecimalFormat) NumberFormat.getInstance(Global.getLocale(context));
        try {
            int inilen, endlen;
            inilen = et.getText().length();

            String v = s.toString().replace(String.valueOf(df.getDecimalFormatSymbols().getGroupingSeparator()), "");
            Number n = df.parse(v);
            int cp = et.getSelectionStart();
            if (hasFractionalPart) {
                // Keeps as many fraction digits as were typed after the separator, capped at the
                // maximum, so "12.50" stays "12.50" instead of becoming "12.5".
                df.setMinimumFractionDigits(Math.min(v.length() - v.indexOf(df.getDecimalFormatSymbols().getDecimalSeparator()) - 1, df.getMaximumFractionDigits()));
                et.setText(df.format(n));
            } else {
                et.setText(dfnd.format(n));
            }
            endlen = et.getText().length();
            // Moves the cursor by the change in length. With comma grouping, "1234" with the
            // cursor at 4 becomes "1,234" with the cursor at 5.
            int sel = Math.max(0, cp + (endlen - inilen));
            if (sel <= et.getText().length()) {
                et.setSelection(sel);
            } else {
                et.setSelection(et.getText().length() - 1);
            }
        } catch (NumberFormatException | ParseException nfe) {
            nfe.printStackTrace();
        }
        et.addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        hasFractionalPart = s.toString().contains(String.valueOf(df.getDecimalFormatSymbols().getDecimalSeparator()));
    }

}
