package app.interestcalculator.util;

import android.content.Context;
import android.widget.EditText;

/**
 * The discount calculator's watcher: it formats with the same settings as Global.
 */
public class NumberTextWatcher extends app.discountcalculator.util.NumberTextWatcher {

    public NumberTextWatcher(Context context, EditText editText) {
        super(context, editText);
    }
}
