/*
 * Drives the settings screen that the drawer's settings item starts for a result, then follows
 * that result back into the main activity and into a calculator. pick() taps a row of the general
 * list and then an option in the AlertDialog that the tap opens, and summary() reads that row's
 * value label. The one test checks several things in turn: the defaults, the stored preference
 * values and the OK result with refresh_data set. It then checks that a new DashboardFragment
 * appears once the result is delivered and the activity resumed, and that the MIS calculator
 * formats its input and output with the chosen format and two decimal places.
 */
package com.finance.allfinancialcal.activity;

import static com.finance.allfinancialcal.MainAppTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.finance.allfinancialcal.MainAppTestSupport;
import com.finance.allfinancialcal.fragments.DashboardFragment;
import com.finance.allfinancialcal.util.Preference;
import com.finance.financial.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Settings from the drawer: a number format and a number of decimal places stored, returned with
 * refresh_data, the dashboard rebuilt, and both shown in a calculator's result.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * The row is tapped through its child view, so it must be laid out. idle() follows each tap,
     * so the dialog is looked up only after it opens and the caller reads preferences only after
     * the option's handler has run.
     */
    private static void pick(ListView list, int row, int option) {
        list.performItemClick(list.getChildAt(row), row, list.getItemIdAtPosition(row));
        idle();
        ListView options = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The option is chosen by position alone, and no row view is passed.
        options.performItemClick(null, option, options.getItemIdAtPosition(option));
        idle();
    }

    private static String summary(ListView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.tvCount)).getText().toString();
    }

    @Test
    public void numberFormatAndDecimalPlacesReachTheResults() {
        ActivityController<MainActivity> controller = MainAppTestSupport.startMainController();
        MainActivity main = controller.get();
        // Kept so the test can later show that the dashboard was replaced rather than reused.
        Fragment dashboard = main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        main.navigationView.getMenu().performIdentifierAction(R.id.nav_settings, 0);
        idle();
        // The same intent is handed back in receiveResult below, which pairs the reply with this
        // request.
        Intent settings = shadowOf(main).getNextStartedActivityForResult().intent;
        InfoActivity info = MainAppTestSupport.startActivity(settings);
        ListView general = info.findViewById(R.id.generalListView);
        // Share and Rate are in the drawer; the system list shows no rows and stays hidden.
        assertEquals(0, info.binding.systemListView.getCount());
        assertEquals(View.GONE, info.binding.systemListView.getVisibility());
        assertEquals(View.GONE, info.binding.tvInfoHeader2.getVisibility());
        // Defaults: the format is shown by its sample number, with 0 decimal places.
        assertEquals("12,34,567.89", summary(general, 0));
        assertEquals("0", summary(general, 1));

        pick(general, 0, 4);
        pick(general, 1, 2);
        Preference preference = new Preference(info);
        assertEquals(4, (int) preference.getInteger("numberFormat"));
        assertEquals(2, (int) preference.getInteger("decimalPlace"));
        assertEquals("1.234.567,89", summary(general, 0));
        assertEquals("2", summary(general, 1));
        // The OK result is already set by the picks, before the screen is left.
        assertEquals(Activity.RESULT_OK, shadowOf(info).getResultCode());
        Intent result = shadowOf(info).getResultIntent();
        assertTrue(result.getBooleanExtra("refresh_data", false));

        info.findViewById(R.id.actionMenuBack).performClick();
        assertTrue(info.isFinishing());
        // Finishing does not reach the main activity here, so the result is delivered by hand and
        // then followed by a pause and resume.
        shadowOf(main).receiveResult(settings, Activity.RESULT_OK, result);
        controller.pause().resume();
        idle();
        Fragment rebuilt = main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(rebuilt instanceof DashboardFragment);
        assertNotSame(dashboard, rebuilt);

        // MIS: 100.000 at 7,4 % pays 616,666... a month, 137.000 in all, in the Italian format.
        View mis = MainAppTestSupport.openTile(main, R.id.layout_mis_cal).getView();
        ((TextView) mis.findViewById(R.id.edtAmount_mis)).setText("100000");
        ((TextView) mis.findViewById(R.id.edtInterst_mis)).setText("7,4");
        // The rate is typed with a comma, this format's decimal separator. 100,000 × 7.4% / 12
        // rounds to 616,67 at two places, and 137.000 is 100.000 plus 60 months of that interest.
        mis.findViewById(R.id.btnCalculate).performClick();
        idle();
        assertEquals("100.000", ((TextView) mis.findViewById(R.id.edtAmount_mis)).getText().toString());
        assertEquals("616,67", ((TextView) mis.findViewById(R.id.monthly_interest_result)).getText().toString());
        assertEquals("137.000", ((TextView) mis.findViewById(R.id.total_amt_result_mis)).getText().toString());
    }
}
