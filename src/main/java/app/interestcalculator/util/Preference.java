package app.interestcalculator.util;

import android.content.Context;

/**
 * The discount calculator's wrapper over a preferences file of the interest calculator's own.
 */
public class Preference extends app.discountcalculator.util.Preference {
    private static final String PREF_NAME = "app.intcal";

    public Preference(Context context) {
        super(context);
        sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
    }
}
