package com.finance.allfinancialcal.util;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;

/**
 * TextWatcher that reformats an EditText with locale grouping separators as the user types and
 * keeps the cursor in place. onTextChanged fires before afterTextChanged and records whether a
 * decimal separator is present. That flag picks the formatter used.
 */
public class NumberTextWatcher implements TextWatcher {
    private static final String TAG = "NumberTextWatcher";
    private DecimalFormat df;
    private DecimalFormat dfnd;
    private EditText et;
    private boolean hasFractionalPart;
    public Context context;
    public Preference preference;

    public NumberTextWatcher(Context context, EditText editText) {
        this.context = context;
        preference = new Preference(context);
        df = (DecimalFormat) NumberFormat.getInstance(Global.getLocale(context));
        df.setDecimalSeparatorAlwaysShown(false);
        df.setMaximumFractionDigits(preference.getInteger("decimalPlace"));
        dfnd = (DecimalFormat) NumberFormat.getInstance(Global.getLocale(context));
        this.et = editText;
        hasFractionalPart = false;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The listener is detached while the text is rewritten so that setText does not re-enter
        // this method. It is re-attached at the end, even after a parse failure.
        et.removeTextChangedListener(this);

        // The formatters are rebuilt on every edit, so a changed locale or "decimalPlace"
        // preference takes effect immediately.
        df = (DecimalFormat) NumberFormat.getInstance(Global.getLocale(context));
        df.setDecimalSeparatorAlwaysShown(true);
        df.setMaximumFractionDigits(preference.getInteger("decimalPlace"));
        dfnd = (DecimalFormat) NumberFormat.getInstance(Global.getLocale(context));
        try {
            int inilen, endlen;
            inilen = et.getText().length();

            String v = s.toString().replace(String.valueOf(df.getDecimalFormatSymbols().getGroupingSeparator()), "");
            // Grouping separators are stripped first so "1,234" parses as 1234. Empty text throws
            // ParseException, and the field is then left as typed.
            Number n = df.parse(v);
            int cp = et.getSelectionStart();
            if (hasFractionalPart) {
                // Keep the fractional digits typed so far, including trailing zeros.
                String sep = String.valueOf(df.getDecimalFormatSymbols().getDecimalSeparator());
                // Example: v = "12.50" gives 5 - 2 - 1 = 2 minimum digits, so the trailing zero
                // stays. "12." gives 0 digits, and the always-shown separator keeps "12.".
                df.setMinimumFractionDigits(Math.min(v.length() - v.indexOf(sep) - 1, df.getMaximumFractionDigits()));
                et.setText(df.format(n));
            } else {
                et.setText(dfnd.format(n));
            }
            endlen = et.getText().length();
            // The cursor shifts by the change in length. Typing "1234" becomes "1,234", so a
            // cursor at 4 moves to 5.
            int sel = Math.max(0, cp + (endlen - inilen));
            if (sel <= et.getText().length()) {
                et.setSelection(sel);
            } else {
                // place cursor before the last character
                et.setSelection(et.getText().length() - 1);
            }
        } catch (NumberFormatException nfe) {
            nfe.printStackTrace();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        et.addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
        // nothing to do here...
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        hasFractionalPart = s.toString().contains(String.valueOf(df.getDecimalFormatSymbols().getDecimalSeparator()));
    }
}
