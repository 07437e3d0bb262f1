/*
 * Robolectric tests of the SIP history screen. The first test calculates a plan on the start tab,
 * opens history from the main toolbar, reopens the top row in DetailActivity and follows its share
 * action to the PDF's content URI. The second test writes two rows straight into
 * SIPHistoryDatabase before any screen opens. It then checks their order, the extras a tapped row
 * hands to DetailActivity, a long-press delete and clear-all, in both the list and the database.
 * Each step leans on the SipScreens helpers to run the main looper so that posted work is done
 * before the asserts.
 */
package projects.sip.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static projects.sip.activity.SipScreens.calculate;
import static projects.sip.activity.SipScreens.click;
import static projects.sip.activity.SipScreens.idle;
import static projects.sip.activity.SipScreens.next;
import static projects.sip.activity.SipScreens.openTab;
import static projects.sip.activity.SipScreens.text;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import com.finance.financial.FileProviderCache;

import projects.sip.R;
import projects.sip.model.SIPHistoryModel;
import projects.sip.sqlite.SIPHistoryDatabase;

@RunWith(RobolectricTestRunner.class)
public class SipHistoryTest {

    /**
     * Presses the positive button of the most recently shown dialog, which must be an androidx
     * AlertDialog. It then idles the looper so that the delete or clear the button triggers has
     * finished before the caller asserts.
     */
    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void aRowReopenedFromTheToolbarsHistorySharesItsPdf() throws ReflectiveOperationException {
        // Resets the static cache first, so this test starts without anything an earlier test in
        // the same process left there.
        FileProviderCache.clear();
        // Granted up front, so any check the share path makes for this permission passes without a
        // runtime prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity main = openTab(R.id.btnStart);
        // The calculation itself is expected to save a history row, which the list below shows at
        // position 0.
        calculate(main, R.id.etInvestAmount, "2500", "11", "7");
        click(main.getWindow().getDecorView(), R.id.actionMenuHistory);
        HistoryActivity history = next(main, HistoryActivity.class);
        ListView list = history.historyListView;
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        DetailActivity detail = next(history, DetailActivity.class);

        click(detail.getWindow().getDecorView(), R.id.menuShare);
        // The share starts a chooser, so the real send intent is wrapped inside EXTRA_INTENT.
        Intent send = shadowOf(detail).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // Only the authority of the shared stream is checked, which shows the PDF goes out through
        // that content provider and not as a file path.
        assertEquals("com.example.financial.calculator.provider", ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getAuthority());
    }

    @Test
    public void historyListsNewestFirstReopensDeletesAndClears() {
        SIPHistoryDatabase db = new SIPHistoryDatabase(RuntimeEnvironment.getApplication());
        // The two rows differ in amount, totals, timestamp and the eighth argument. The second,
        // later one is the row the test expects at the top.
        db.insertRecord(new SIPHistoryModel(1000, 12, 1, 12000, 12809, 809, "01/01/2024 10:00:00 AM", 0, 0.0, 0.0));
        db.insertRecord(new SIPHistoryModel(10000, 12, 5, 10000, 17623, 7623, "02/01/2024 10:00:00 AM", 1, 0.0, 0.0));
        MainActivity main = openTab(R.id.btnStart);
        click(main.getWindow().getDecorView(), R.id.actionMenuHistory);
        HistoryActivity history = next(main, HistoryActivity.class);
        ListView list = history.historyListView;

        // Both seeded rows appear, so the screen reads the database when it is created.
        assertEquals(2, list.getCount());
        View newest = list.getAdapter().getView(0, null, list);
        assertEquals("Lumpsum Details", text(newest, R.id.tvType_history));
        // 10000 is shown with grouping, as "10,000".
        assertEquals("10,000", text(newest, R.id.tvAmount_history));

        list.performItemClick(newest, 0, 0);
        Intent reopened = shadowOf(history).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), reopened.getComponent().getClassName());
        // The extras carry the row's own values. The defaults of 0 make a missing extra fail these
        // asserts.
        assertEquals(1, reopened.getIntExtra("lumpsum", 0));
        assertEquals(17623, reopened.getDoubleExtra("total_amount", 0), 0);

        View older = list.getAdapter().getView(1, null, list);
        // Calls the long-press listener directly on position 1, the older 1000 row, which opens
        // the delete dialog confirmed below.
        list.getOnItemLongClickListener().onItemLongClick(list, older, 1, 1);
        confirm();
        assertEquals(1, list.getCount());
        assertEquals(1, db.getAllHistory().size());
        // The one remaining record is the 17623 row, so the delete removed the pressed record and
        // not just a list item.
        assertEquals(17623, db.getAllHistory().get(0).getExpected_amount(), 0);

        click(history.getWindow().getDecorView(), R.id.clearAll);
        confirm();
        assertEquals(0, list.getCount());
        assertEquals(0, db.getAllHistory().size());
    }
}
