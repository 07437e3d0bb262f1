/*
 * Robolectric tests drive both pages of the interest calculator through their views: they type
 * amounts, tap calculate, check the formatted results, switch to compound, then share. start
 * launches the activity with the extras the dashboard passes. type, click and text read and write
 * fields by id, and click drains the main looper so posted work runs before any assertion.
 * shareAndCheck runs the storage-permission flow: it taps share, answers the prompt through
 * grantAtThePrompt, then polls until the chooser starts. Each test begins with FileProviderCache
 * cleared.
 */
package app.interestcalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.finance.financial.FileProviderCache;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class InterestMainActivityTest {

    /**
     * Runs before every test. FileProviderCache is reached through a static call, so its state
     * lives for the whole JVM run, and clearing it keeps each test independent of test order.
     */
    @Before
    public void forgetFileProviderRoots() throws ReflectiveOperationException {
        FileProviderCache.clear();
    }

    /** Started as the dashboard starts it, with ads on. */
    private InterestMainActivity start() {
        // The share text is built from menuLink followed by configId, as shareAndCheck asserts:
        // "Calculated by: " plus the link plus the id.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InterestMainActivity.class)
                .putExtra("bannerId", "banner-id")
                .putExtra("fullAd", "full-ad-id")
                .putExtra("menuLink", "https://play.google.com/store/apps/details?id=")
                .putExtra("configId", "com.example.financial.calculator");
        // setup() takes the activity through create, start, resume and visible, so its pager and
        // fragments exist when it returns.
        return Robolectric.buildActivity(InterestMainActivity.class, intent).setup().get();
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private static void type(View page, int id, String value) {
        ((EditText) page.findViewById(id)).setText(value);
    }

    /**
     * Idling runs tasks posted to the main looper, so any result the click posts is on screen
     * before the caller reads it.
     */
    private static void click(View page, int id) {
        page.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks a date in the picker the date field opens. */
    private static void pickDate(View page, int id, int year, int month, int day) {
        click(page, id);
        // Tapping the date field shows a DatePickerDialog, and the latest dialog is that picker.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so 0 is January and 1 is February.
        picker.updateDate(year, month, day);
        // The positive button fires the date-set listener, which writes the picked date back into
        // the field.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Answers the last permission prompt as the user does who grants all it asks. */
    private static void grantAtThePrompt(InterestMainActivity activity) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Under Robolectric a permission request starts an activity. Consuming it here means
        // shareAndCheck's later getNextStartedActivity returns the chooser, not the prompt.
        shadowOf(activity).getNextStartedActivity(); // the prompt itself
        // Granting in the shadow application makes later permission checks pass, not just this one
        // callback.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        // PERMISSION_GRANTED is 0, so a new array grants every permission.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[request.requestedPermissions.length]);
    }

    /**
     * Shares the page before the storage permission is given, grants it at the prompt and waits
     * for the chooser; checks the image written and the text sent.
     */
    private static void shareAndCheck(InterestMainActivity activity, View page) throws InterruptedException {
        File image = new File(activity.getCacheDir(),
                activity.getString(R.string.app_name) + "/.share_img/LoanDetails.jpg");
        // The old image is deleted first, so the length check below proves that this share wrote
        // it.
        image.delete();
        page.findViewById(R.id.btn_share).performClick();
        grantAtThePrompt(activity);
        Intent chooser = null;
        // Up to 100 tries of 20 ms (about 2 seconds). Sleeping lets work on other threads
        // progress, and idling runs whatever it posted back to the main thread. The loop stops at
        // the first started activity.
        for (int i = 0; i < 100 && chooser == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            chooser = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull(chooser);
        // Whatever dialog was shown last must be dismissed by the time the chooser has started.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(image.length() > 0);
        // The chooser wraps the actual send intent in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", share.getType());
        assertEquals("Calculated by: https://play.google.com/store/apps/details?id=com.example.financial.calculator",
                share.getStringExtra(Intent.EXTRA_TEXT));
        // The stream extra carries the URI of the written image.
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void byDurationSimpleAndCompoundThenShare() throws InterruptedException {
        InterestMainActivity activity = start();
        // Item 0 of the pager adapter is the by-duration page, and getView returns its root.
        View page = activity.adapter.getItem(0).getView();
        type(page, R.id.etMonthlyAmount, "1000");
        type(page, R.id.etInterest, "10");
        type(page, R.id.etYears, "2");
        click(page, R.id.btnCalculate);
        // Simple interest: 1000 × 10 % × 2 = 200, total 1200. The principal, interest and total
        // are shown in the expected-amount, invested-amount and wealth-gain fields respectively.
        assertEquals("1,000", text(page, R.id.result_expected_amount));
        assertEquals("200", text(page, R.id.result_invested_amount));
        assertEquals("1,200", text(page, R.id.result_wealth_gain));

        // Yearly is the fourth entry: 1000 at 10 % for 2 years compounds to 1210.
        click(page, R.id.rb_compound);
        // Choosing compound shows the repetition row with the spinner.
        assertEquals(View.VISIBLE, page.findViewById(R.id.RepetitionLayout).getVisibility());
        ((Spinner) page.findViewById(R.id.num_Spinner)).setSelection(3);
        // Idling lets the spinner's selection callback run before calculate reads it.
        shadowOf(Looper.getMainLooper()).idle();
        click(page, R.id.btnCalculate);
        assertEquals("210", text(page, R.id.result_invested_amount));
        assertEquals("1,210", text(page, R.id.result_wealth_gain));

        shareAndCheck(activity, page);
    }

    @Test
    public void byDatesGivesDurationAndInterestThenShare() throws InterruptedException {
        InterestMainActivity activity = start();
        // Item 1 of the pager adapter is the by-dates page.
        View page = activity.adapter.getItem(1).getView();
        type(page, R.id.etFinalAmount, "1000");
        type(page, R.id.etInterest, "36.5");
        // 1 Jan 2023 to 5 Feb 2024 is 400 days.
        pickDate(page, R.id.etFromDate, 2023, 0, 1);
        pickDate(page, R.id.etToDate, 2024, 1, 5);
        click(page, R.id.btnCalculate);
        // 1 Jan 2023 to 1 Jan 2024 is one year, to 1 Feb one month, and to 5 Feb four more days.
        assertEquals("1 Years, 1 Months, 4 Days", text(page, R.id.r_t_m));
        // Simple interest over days: 1000 × 0.365 × 400 / 365 = 400, total 1400. On this page the
        // principal is shown in the monthly-installment field.
        assertEquals("1,000", text(page, R.id.result_monthly_installment));
        assertEquals("400", text(page, R.id.result_invested_amount));
        assertEquals("1,400", text(page, R.id.result_wealth_gain));

        // Monthly: 1000 * (1 + 0.365 / 12) ^ (12 * 400 / 365) is about 1483.
        click(page, R.id.rb_compound);
        // The spinner is left alone, so the default repetition applies.
        click(page, R.id.btnCalculate);
        assertEquals("1,483", text(page, R.id.result_wealth_gain));

        shareAndCheck(activity, page);
    }
}
