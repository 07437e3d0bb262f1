package app.teltavan.util;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;

public class NumberTextWatcher implements TextWatcher {
    public Context context;
    public Preference preference;
    private DecimalFormat df;
    private DecimalFormat dfnd;
    private EditText et;
    private boolean hasFractionalPart;

    public NumberTextWatcher(Context context, EditText input) {
        this.context = context;
        preference = new Preference(context);
        df = (DecimalFormat) NumberFormat.getInstance(Global.getLocale(context));
        df.setDecimalSeparatorAlwaysShown(false);
        df.setMaximumFractionDigits(preference.getInteger("decimalPlace"));
        this.dfnd = (DecimalFormat) NumberFormat.getInstance(Global.getLocale(context));
        this.et = input;
        this.hasFractionalPart = false;
    }

    public void afterTextChanged(Editable s) {
        // The watcher is detached while rewriting so that setText does not re-enter this method.
        // It is re-attached at the end even when parsing fails.
        et.removeTextChangedListener(this);

        // The formatters are rebuilt on every edit, so a changed locale or decimal-place
        // preference takes effect without a new watcher.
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
                // Counting the typed fraction digits keeps trailing zeros: "12.50" keeps two
                // digits, and "12." keeps its separator because it is always shown.
                int fd = v.length() - v.indexOf(df.getDecimalFormatSymbols().getDecimalSeparator()) - 1;
                df.setMinimumFractionDigits(Math.min(fd, df.getMaximumFractionDigits()));
                et.setText(df.format(n));
            } else {
                et.setText(dfnd.format(n));
            }
            endlen = et.getText().length();
            // The caret moves by the change in length. Typing 1234 produces "1,234", so a caret at
            // 4 moves to 5.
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

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        hasFractionalPart = s.toString().contains(String.valueOf(df.getDecimalFormatSymbols().getDecimalSeparator()));
    }

}
