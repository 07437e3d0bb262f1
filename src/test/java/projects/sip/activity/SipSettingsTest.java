/*
 * Robolectric test that settings can clear the saved history and switch the number format. The
 * test keeps the ActivityController from startTab so it can pause and resume MainActivity. It
 * calculates a SIP, then opens InfoActivity for a result from the toolbar. It taps and confirms
 * the clear row, picks a format from the format dialog, and hands the result back to MainActivity.
 * Finally it checks that the tab was reset and that a new calculation uses the chosen grouping.
 */
package projects.sip.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static projects.sip.activity.SipScreens.calculate;
import static projects.sip.activity.SipScreens.click;
import static projects.sip.activity.SipScreens.idle;
import static projects.sip.activity.SipScreens.startTab;
import static projects.sip.activity.SipScreens.text;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import projects.sip.R;
import projects.sip.sqlite.SIPHistoryDatabase;

@RunWith(RobolectricTestRunner.class)
public class SipSettingsTest {

    /**
     * Builds a fresh row view and clicks it with an id equal to its position, then idles so any
     * dialog the tap opens is showing.
     */
    private static void tapRow(ListView list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        idle();
    }

    @Test
    public void settingsClearTheHistoryAndANewNumberFormatResetsTheTabs() {
        ActivityController<MainActivity> controller = startTab(R.id.btnStart);
        MainActivity main = controller.get();
        View tab = calculate(main, R.id.etInvestAmount, "1000", "12", "1");

        click(main.getWindow().getDecorView(), R.id.actionMenuInfo);
        // Started for a result, so the request intent is kept and later handed back through
        // receiveResult.
        Intent request = shadowOf(main).getNextStartedActivityForResult().intent;
        InfoActivity info = Robolectric.buildActivity(InfoActivity.class, request).setup().get();

        tapRow(info.generalListView, 1);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(new SIPHistoryDatabase(info).getAllHistory().isEmpty());

        tapRow(info.generalListView, 0);
        // Item 4 of the format dialog's list. The asserts below show that it groups thousands with
        // dots.
        tapRow(((AlertDialog) ShadowDialog.getLatestDialog()).getListView(), 4);
        assertEquals(Activity.RESULT_OK, shadowOf(info).getResultCode());

        shadowOf(main).receiveResult(request, Activity.RESULT_OK, shadowOf(info).getResultIntent());
        // The reset is only checked after this pause and resume, following the returned result.
        controller.pause().resume();
        idle();
        assertEquals("", text(tab, R.id.etInvestAmount));
        assertEquals(View.INVISIBLE, tab.findViewById(R.id.layoutTable).getVisibility());

        calculate(main, R.id.etInvestAmount, "100000", "12", "1");
        assertEquals("100.000", text(tab, R.id.etInvestAmount));
        // 100000 a month at 12% for 1 year gives i = 0.01 and n = 12. That makes 100000 × (1.01^12
        // − 1) / 0.01 × 1.01 ≈ 1,280,933, shown here as "1.280.933".
        assertEquals("1.280.933", text(tab, R.id.result_expected_amount));
    }
}
