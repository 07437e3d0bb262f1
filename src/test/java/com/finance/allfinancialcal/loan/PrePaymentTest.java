/*
 * Runs PrePaymentActivity from the dashboard tile through two calculations on the same screen: a
 * prepayment, then a rate change. It checks that each calculation is stored as a history row, then
 * reopens the prepayment row from PrePaymentHistoryActivity. Reopening finishes both screens and
 * starts a new PrePaymentActivity that refills and recalculates from the row, which is why the row
 * count is checked again at the end.
 */
package com.finance.allfinancialcal.loan;

import static com.finance.allfinancialcal.MainAppTestSupport.idle;
import static com.finance.allfinancialcal.loan.LoanTestSupport.click;
import static com.finance.allfinancialcal.loan.LoanTestSupport.text;
import static com.finance.allfinancialcal.loan.LoanTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.finance.allfinancialcal.MainAppTestSupport;
import com.finance.allfinancialcal.activity.PrePaymentActivity;
import com.finance.allfinancialcal.activity.PrePaymentHistoryActivity;
import com.finance.allfinancialcal.sqlite.HistoryDatabase;
import com.finance.financial.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Prepayment from the dashboard tile: a prepayment and a rate change compared with the old loan,
 * both saved, listed in the history and one reopened there.
 */
@RunWith(RobolectricTestRunner.class)
public class PrePaymentTest {

    @Test
    public void prepaymentAndRateChangeAreComparedSavedListedAndReopened() {
        PrePaymentActivity prepayment = MainAppTestSupport.startActivity(
                MainAppTestSupport.openTileForActivity(MainAppTestSupport.startMain(), R.id.layout_prepayment));
        // 1,000,000 outstanding at 10% with an EMI of 15,000 runs 98 more months.
        type(prepayment, R.id.et_OutStandingAmount, "1000000");
        type(prepayment, R.id.et_OldROI, "10");
        type(prepayment, R.id.et_OldEMI, "15000");
        // A 100,000 prepayment leaves 900,000. Kept at 98 months, that needs an EMI of about
        // 13,474.6, shown as 13,475. Kept at an EMI of 15,000, it runs about 83.5 months, shown as
        // 84, and 84 − 98 gives -14.
        type(prepayment, R.id.et_PrePaymentAmount, "100000");
        click(prepayment, R.id.btn_Calculation);
        assertEquals(View.VISIBLE, prepayment.findViewById(R.id.lay_table).getVisibility());
        assertEquals("13,475", text(prepayment, R.id.txtNewEMIResult));
        assertEquals("98", text(prepayment, R.id.txtOldTenureResult));
        assertEquals("84", text(prepayment, R.id.txtNewTenureResult));
        assertEquals("-14 Months", text(prepayment, R.id.txtTenureDiff));
        // New interest is 84 × 15,000 − 900,000 = 360,000.
        assertEquals("360,000", text(prepayment, R.id.txtNewTenureInterest));
        // The old loan pays 98 EMIs on the 1,000,000 before the prepayment.
        assertEquals("470,000", text(prepayment, R.id.txtOldTenureInterest));
        // The new EMI text is drawn in the green colour resource.
        assertEquals(ContextCompat.getColor(prepayment, R.color.green),
                ((TextView) prepayment.findViewById(R.id.txtNewEMIResult)).getCurrentTextColor());

        // Choosing the rate-change option shows the new-rate field.
        click(prepayment, R.id.radio_ROIChange);
        assertEquals(View.VISIBLE, prepayment.findViewById(R.id.lay_NewROI).getVisibility());
        type(prepayment, R.id.et_NewROI, "9");
        click(prepayment, R.id.btn_Calculation);
        assertEquals("14,446", text(prepayment, R.id.txtNewEMIResult));
        assertEquals("93", text(prepayment, R.id.txtNewTenureResult));
        // The rate change keeps the full 1,000,000 outstanding: 93 × 15,000 − 1,000,000 = 395,000.
        assertEquals("395,000", text(prepayment, R.id.txtNewTenureInterest));

        click(prepayment, R.id.btn_History);
        PrePaymentHistoryActivity history = MainAppTestSupport.startActivity(shadowOf(prepayment).getNextStartedActivity());
        ListView list = history.findViewById(R.id.historyListView);
        // Both calculations are stored, latest first: row 0 is the rate change and row 1 the
        // prepayment.
        assertEquals(2, list.getAdapter().getCount());
        View rateRow = list.getAdapter().getView(0, null, list);
        assertEquals("New rate 9%", ((TextView) rateRow.findViewById(R.id.tvPrePaymentROI)).getText().toString());
        View prepaymentRow = list.getAdapter().getView(1, null, list);
        assertEquals("Outstanding 1,000,000, EMI 15,000", ((TextView) prepaymentRow.findViewById(R.id.tvEmiPreAmount)).getText().toString());
        assertEquals("Prepayment 100,000", ((TextView) prepaymentRow.findViewById(R.id.tvPrePaymentROI)).getText().toString());

        // Tapping a row finishes both the calculator and the history screen, and starts a new
        // calculator from that row.
        list.performItemClick(prepaymentRow, 1, list.getAdapter().getItemId(1));
        assertTrue(prepayment.isFinishing());
        assertTrue(history.isFinishing());
        PrePaymentActivity reopened = MainAppTestSupport.startActivity(shadowOf(history).getNextStartedActivity());
        // The reopened screen selects the prepayment option, refills the amount and shows the same
        // new EMI.
        assertTrue(((RadioButton) reopened.findViewById(R.id.radio_Prepayment)).isChecked());
        assertEquals("100,000", text(reopened, R.id.et_PrePaymentAmount));
        assertEquals("13,475", text(reopened, R.id.txtNewEMIResult));
        // The replayed calculation finds its row already stored and adds none.
        assertEquals(2, new HistoryDatabase(reopened).getAllPrePaymentHistory().size());
    }

}
