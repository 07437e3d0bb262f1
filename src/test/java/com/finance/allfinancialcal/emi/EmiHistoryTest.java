/*
 * Saves an EMI through the main activity, opens RecentActivity from the toolbar menu or the
 * history tile, and follows a row into DetailActivity's repayment schedule.
 * savedAdvanceEmiInHistory() builds the listed row used by the first test, and bind() renders any
 * schedule position straight through the adapter. The first test then deletes the row through the
 * long-press dialog. The second, for a plain EMI without GST, shares the schedule and checks the
 * PDF written to the cache directory. FileProviderCache is cleared before every test.
 */
package com.finance.allfinancialcal.emi;

import static com.finance.allfinancialcal.MainAppTestSupport.idle;
import static com.finance.allfinancialcal.emi.EmiCalculatorsTest.click;
import static com.finance.allfinancialcal.emi.EmiCalculatorsTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.finance.allfinancialcal.MainAppTestSupport;
import com.finance.allfinancialcal.activity.DetailActivity;
import com.finance.allfinancialcal.activity.MainActivity;
import com.finance.allfinancialcal.activity.RecentActivity;
import com.finance.allfinancialcal.sqlite.HistoryDatabase;
import com.finance.financial.FileProviderCache;
import com.finance.financial.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * A saved EMI in the history (from the toolbar item and from the tile), its repayment schedule,
 * its deletion, and the schedule shared as a PDF.
 */
@RunWith(RobolectricTestRunner.class)
public class EmiHistoryTest {

    @Before
    public void forgetFileProviderRoots() throws ReflectiveOperationException {
        FileProviderCache.clear();
    }

    /** Advance EMI of 100,000 at 12% over 12 months, in advance, 18% GST: saved and listed. */
    private static RecentActivity savedAdvanceEmiInHistory() {
        // Only amount, rate, a period of 1 in the default unit and GST are typed, with EMI in
        // advance, which is why the row lists 12 Months.
        MainActivity main = MainAppTestSupport.startMain();
        MainAppTestSupport.openTile(main, R.id.layout_adv_emi);
        type(main, R.id.edtLoanAmount_advEmi, "100000");
        type(main, R.id.etInterest_advEmi, "12");
        type(main, R.id.etPeriod_advEmi, "1");
        type(main, R.id.edtGst_advEmi, "18");
        click(main, R.id.rb_advance);
        click(main, R.id.btnCalculate);

        // The toolbar's history item starts RecentActivity, and the helper starts it from the
        // captured intent.
        shadowOf(main).clickMenuItem(R.id.menu_history);
        Intent history = shadowOf(main).getNextStartedActivity();
        assertEquals(RecentActivity.class.getName(), history.getComponent().getClassName());
        return MainAppTestSupport.startActivity(history);
    }

    /**
     * Creating and binding a holder directly yields any row without scrolling or layout. Position
     * 0 is the summary header, so month m sits at position m, giving 13 items for 12 months.
     */
    private static View bind(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void historyListsOpensAndDeletesASavedEmi() {
        RecentActivity recent = savedAdvanceEmiInHistory();
        ListView list = recent.findViewById(R.id.historyListView);
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("100,000", text(row, R.id.tvLoanAmount_lv));
        assertEquals("12 Months", text(row, R.id.tvMonthsHistory_lv));

        // A tap opens the schedule: the first EMI is paid on the day of the loan, so it has no
        // interest; the last leaves nothing; the GST of each month is 18% of its interest.
        list.performItemClick(row, 0, list.getAdapter().getItemId(0));
        // The tap starts DetailActivity from the history screen, and the captured intent is
        // started here.
        DetailActivity detail = MainAppTestSupport.startActivity(shadowOf(recent).getNextStartedActivity());
        RecyclerView schedule = detail.findViewById(R.id.detailListView);
        assertEquals(13, schedule.getAdapter().getItemCount());
        View header = bind(schedule, 0);
        assertEquals("8,797", text(header, R.id.monthly_emi_result));
        // GST of 1,001 is 18% of the 5,563 total interest.
        assertEquals("1,001", text(header, R.id.txtGst_result));
        assertEquals(View.VISIBLE, header.findViewById(R.id.layout_gst_detail).getVisibility());
        View first = bind(schedule, 1);
        assertEquals("1", text(first, R.id.tvMonths_lv));
        assertEquals("8,797\n(8,797)", text(first, R.id.tvPrincipal_lv));
        assertEquals("0\n(0)", text(first, R.id.tvInterest_lv));
        // The first EMI is paid in full on day one: 100,000 − 8,797 = 91,203.
        assertEquals("91,203", text(first, R.id.tvBalance_lv));
        View second = bind(schedule, 2);
        // Each cell shows a figure over a bracketed one. Under interest, month 2 has 1% of 91,203
        // = 912, with its 18% GST of 164. Under principal it has 8,797 − 912 = 7,885, with the
        // month's outlay 7,885 + 912 + 164 = 8,961.
        assertEquals("7,885\n(8,961)", text(second, R.id.tvPrincipal_lv));
        assertEquals("912\n(164)", text(second, R.id.tvInterest_lv));
        View last = bind(schedule, 12);
        assertEquals("12", text(last, R.id.tvMonths_lv));
        // Likewise the last month gives 8,710 + 87 + 16 = 8,813, which clears the balance.
        assertEquals("8,710\n(8,813)", text(last, R.id.tvPrincipal_lv));
        assertEquals("0", text(last, R.id.tvBalance_lv));

        // A long press asks, then deletes the row from the table and the list.
        list.getOnItemLongClickListener().onItemLongClick(list, row, 0, 0);
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(0, list.getAdapter().getCount());
        assertTrue(new HistoryDatabase(recent).getAllHistory().isEmpty());
    }

    @Test
    public void historyTileListsAReducingScheduleForARowWithoutGst() throws IOException {
        MainActivity main = MainAppTestSupport.startMain();
        MainAppTestSupport.openTile(main, R.id.layout_emi);
        type(main, R.id.etLoanAmount, "100000");
        type(main, R.id.etInterest, "12");
        type(main, R.id.etPeriod, "1");
        click(main, R.id.btnCalculate);
        // Back leaves the EMI screen so the dashboard's history tile can be opened.
        main.onBackPressed();
        idle();

        RecentActivity recent = MainAppTestSupport.startActivity(MainAppTestSupport.openTileForActivity(main, R.id.layout_history));
        ListView list = recent.findViewById(R.id.historyListView);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        DetailActivity detail = MainAppTestSupport.startActivity(shadowOf(recent).getNextStartedActivity());
        RecyclerView schedule = detail.findViewById(R.id.detailListView);
        View header = bind(schedule, 0);
        // The row has no GST, so the header hides the GST section and each cell holds a single
        // figure.
        assertEquals(View.GONE, header.findViewById(R.id.layout_gst_detail).getVisibility());
        View first = bind(schedule, 1);
        // In arrears, month 1 pays 1% of 100,000 = 1,000 interest and 8,885 − 1,000 = 7,885
        // principal, leaving 92,115. In the last month 8,797 + 88 = 8,885 leaves 0.
        assertEquals("7,885", text(first, R.id.tvPrincipal_lv));
        assertEquals("1,000", text(first, R.id.tvInterest_lv));
        assertEquals("92,115", text(first, R.id.tvBalance_lv));
        View last = bind(schedule, 12);
        assertEquals("8,797", text(last, R.id.tvPrincipal_lv));
        assertEquals("88", text(last, R.id.tvInterest_lv));
        assertEquals("0", text(last, R.id.tvBalance_lv));

        // Share writes the schedule as a PDF and offers it to other apps.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        detail.findViewById(R.id.menuShare).performClick();
        idle();
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/pdf", send.getType());
        // The file itself must start with the %PDF signature and exceed 1000 bytes, so an empty or
        // truncated document fails.
        File pdf = new File(detail.getCacheDir(), "EMIDetail.pdf");
        byte[] head = new byte[4];
        try (FileInputStream in = new FileInputStream(pdf)) {
            assertEquals(4, in.read(head));
        }
        assertEquals("%PDF", new String(head, "US-ASCII"));
        assertTrue(pdf.length() > 1000);
    }
}
