package com.finance.allfinancialcal.loan;

import static com.finance.allfinancialcal.MainAppTestSupport.idle;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.finance.allfinancialcal.MainAppTestSupport;

/**
 * Helpers for the loan tools' tests (not a test itself): type into, tap and read the views of the
 * screen shown, and follow a tap to the activity it starts.
 */
final class LoanTestSupport {

    private LoanTestSupport() {
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
        idle();
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps the view and starts the activity it asks for, with its extras. */
    static <T extends Activity> T next(Activity from, int viewId) {
        click(from, viewId);
        return MainAppTestSupport.startActivity(shadowOf(from).getNextStartedActivity());
    }
}
