/*
 * Reformats an EditText's number with locale grouping as the user types. onTextChanged records
 * whether a decimal separator is present. afterTextChanged then strips grouping, parses the text,
 * writes it back formatted and moves the cursor by the change in length. The formatters are
 * rebuilt on every change, so edits to the locale or decimal-place preferences take effect at
 * once.
 */
package projects.sip.util;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;

public class NumberTextWatcher implements TextWatcher {

    private static final String TAG = "NumberTextWatcher";
    private DecimalFormat df;
    private DecimalFormat dfnd;
    private boolean hasFractionalPart;
    private EditText et;

    public Context context;
    public Preference preference;

    public NumberTextWatcher(Context context, EditText editText) {

        this.context = context;
        preference = new Preference(context);

        df =(DecimalFormat) NumberFormat.getInstance(Global.getLocale(context));
        df.setDecimalSeparatorAlwaysShown(false);
        df.setMaximumFractionDigits(preference.getInteger("decimalPlace"));
         dfnd  = (DecimalFormat) NumberFormat.getInstance(Global.getLocale(context));

        this.et = editText;
        hasFractionalPart = false;
    }

    @Override
    public void afterTextChanged(Editable s) {

        // setText below would fire this watcher again, so it is detached first and reattached at
        // the end.
        et.removeTextChangedListener(this);

        df =(DecimalFormat) NumberFormat.getInstance(Global.getLocale(context));
        df.setDecimalSeparatorAlwaysShown(true);
        df.setMaximumFractionDigits(preference.getInteger("decimalPlace"));
         dfnd  = (DecimalFormat) NumberFormat.getInstance(Global.getLocale(context));

        try {
            int inilen, endlen;
            inilen = et.getText().length();
            // Grouping separators are stripped so the parse sees plain digits; the formatter adds
            // them back.
            String v = s.toString().replace(String.valueOf(df.getDecimalFormatSymbols().getGroupingSeparator()), "");
            Number n = df.parse(v);
            int cp = et.getSelectionStart();

            // Keeps the fraction digits already typed, capped at "decimalPlace", so trailing zeros
            // survive; with 2 places and a US locale, "1234.50" stays "1,234.50". The separator is
            // always shown, so "12." is not cut back to "12".
            if (hasFractionalPart) {
                int fd = v.length() - v.indexOf(df.getDecimalFormatSymbols().getDecimalSeparator()) - 1;
                df.setMinimumFractionDigits(Math.min(fd, df.getMaximumFractionDigits()));
                et.setText(df.format(n));
            } else {
                et.setText(dfnd.format(n));
            }
            endlen = et.getText().length();
            // Example: typing a 4 at the end of "123" gives "1234", so inilen = 4 and cp = 4. The
            // result "1,234" has endlen = 5, so the cursor moves to 5, still after the last digit.
            int sel = (cp + (endlen - inilen));

            if (sel > 0 && sel <= et.getText().length()) {
                et.setSelection(sel);
            } else {
                // place cursor at the start or the end
                et.setSelection(sel <= 0 ? 0 : et.getText().length());
            }
        }
        catch (NumberFormatException e) {
            e.printStackTrace();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        et.addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Uses the decimal separator of whichever df was built last, which is the locale from the
        // most recent change.
        hasFractionalPart = s.toString().contains(String.valueOf(df.getDecimalFormatSymbols().getDecimalSeparator()));
    }
}
