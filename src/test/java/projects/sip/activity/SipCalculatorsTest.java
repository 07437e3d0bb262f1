/*
 * Exercises each tab of the SIP app's MainActivity through the SipScreens helpers. A calculation
 * fills the tab's result fields and stores one SIPHistoryModel row. Its detail button then starts
 * DetailActivity, whose RecyclerView holds a header at position 0 with table rows after it.
 * history reads the stored rows straight from SIPHistoryDatabase, and each test that reads it
 * makes a single calculation and checks the first row. The expected SIP, plan and SWP figures
 * match monthly compounding at a twelfth of the yearly rate; the lumpsum figures match yearly
 * compounding.
 */
package projects.sip.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static projects.sip.activity.SipScreens.calculate;
import static projects.sip.activity.SipScreens.click;
import static projects.sip.activity.SipScreens.next;
import static projects.sip.activity.SipScreens.openTab;
import static projects.sip.activity.SipScreens.row;
import static projects.sip.activity.SipScreens.tab;
import static projects.sip.activity.SipScreens.text;
import static projects.sip.activity.SipScreens.type;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import projects.sip.R;
import projects.sip.fragments.CalculateSIPFragment;
import projects.sip.fragments.SWPFragment;
import projects.sip.model.SIPHistoryModel;
import projects.sip.sqlite.SIPHistoryDatabase;

@RunWith(RobolectricTestRunner.class)
public class SipCalculatorsTest {

    private static List<SIPHistoryModel> history() {
        return new SIPHistoryDatabase(RuntimeEnvironment.getApplication()).getAllHistory();
    }

    @Test
    public void sipTabShowsSavesAndDetailsTheSipTable() {
        MainActivity main = openTab(R.id.btnStart);
        assertTrue(main.pagerAdapter.getItem(0) instanceof CalculateSIPFragment);
        View tab = calculate(main, R.id.etInvestAmount, "1000", "12", "1");

        assertEquals("1,000", text(tab, R.id.etInvestAmount));
        assertEquals("12,000", text(tab, R.id.result_invested_amount));
        assertEquals("809", text(tab, R.id.result_wealth_gain));
        // 1,000 × ((1.01^12 − 1) / 0.01) × 1.01 ≈ 12,809, and the gain is 12,809 − 12,000 = 809.
        assertEquals("12,809", text(tab, R.id.result_expected_amount));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.lGraph).getVisibility());
        SIPHistoryModel saved = history().get(0);
        assertEquals(12809, saved.getExpected_amount(), 0);
        // isLumpsum is 0 for a SIP row here and 1 for the lumpsum row in the next test.
        assertEquals(0, saved.isLumpsum());

        click(tab, R.id.btnDetail);
        DetailActivity detail = next(main, DetailActivity.class);
        assertEquals("SIP Details", detail.toolbarTitle.getText().toString());
        assertEquals(13, detail.recyclerView.getAdapter().getItemCount());
        View header = row(detail.recyclerView, 0);
        assertEquals("Monthly amount", text(header, R.id.txt_title_monInvest));
        assertEquals("12,809", text(header, R.id.total_amount_result));
        View first = row(detail.recyclerView, 1);
        assertEquals("5", text(first, R.id.tvRowPeriod));
        assertEquals("60,000", text(first, R.id.tvRowAmount));
        // The first table row covers 5 years: 60 × 1,000 = 60,000 paid in, worth about 82,486,
        // shown in thousands as 82 K.
        assertEquals("82 K", text(first, R.id.tvRowValue));
    }

    @Test
    public void aZeroRateAddsNoGain() {
        // At 0% the SIP returns exactly 12 × 1,000, and the plan splits the 12,000 target evenly
        // over 12 months.
        View sip = calculate(openTab(R.id.btnStart), R.id.etInvestAmount, "1000", "0", "1");
        assertEquals("12,000", text(sip, R.id.result_expected_amount));
        View plan = calculate(openTab(R.id.btnPlan), R.id.etFinalAmount, "12000", "0", "1");
        assertEquals("1,000", text(plan, R.id.result_monthly_installment));
    }

    @Test
    public void lumpsumTabShowsSavesAndDetailsTheLumpsumTable() {
        MainActivity main = openTab(R.id.btnLumpsum);
        View tab = calculate(main, R.id.etInvestAmount, "10000", "12", "5");

        assertEquals("10,000", text(tab, R.id.result_invested_amount));
        assertEquals("7,623", text(tab, R.id.result_wealth_gain));
        // 10,000 × 1.12^5 ≈ 17,623, so the gain is 7,623.
        assertEquals("17,623", text(tab, R.id.result_expected_amount));
        assertEquals(1, history().get(0).isLumpsum());

        click(tab, R.id.btnDetail);
        DetailActivity detail = next(main, DetailActivity.class);
        assertEquals("Lumpsum Details", detail.toolbarTitle.getText().toString());
        assertEquals("Total investment", text(row(detail.recyclerView, 0), R.id.txt_title_monInvest));
        View first = row(detail.recyclerView, 1);
        assertEquals("10,000", text(first, R.id.tvRowAmount));
        assertEquals("17 K", text(first, R.id.tvRowValue));
    }

    @Test
    public void planTabFindsTheInstalmentAndDetailsItsSipTable() {
        MainActivity main = openTab(R.id.btnPlan);
        View tab = calculate(main, R.id.etFinalAmount, "100000", "12", "1");

        // 7,807 ≈ 100,000 / 12.809, the one-year factor from the SIP test. Invested is 12 × 7,807
        // = 93,684, and the gain is 100,000 − 93,684 = 6,316.
        assertEquals("7,807", text(tab, R.id.result_monthly_installment));
        assertEquals("93,684", text(tab, R.id.result_invested_amount));
        assertEquals("6,316", text(tab, R.id.result_wealth_gain));
        assertEquals(7807, history().get(0).getMonthly_investment(), 0);

        click(tab, R.id.btnDetail);
        DetailActivity detail = next(main, DetailActivity.class);
        assertEquals("SIP Details", detail.toolbarTitle.getText().toString());
        View first = row(detail.recyclerView, 1);
        assertEquals("468,420", text(first, R.id.tvRowAmount));
        // 60 × 7,807 = 468,420, and 7,807 × 82.486 ≈ 643,971 is shown as 643 K, so the thousands
        // are cut rather than rounded.
        assertEquals("643 K", text(first, R.id.tvRowValue));
    }

    @Test
    public void swpTabTellsHowLongTheMoneyLastsAndDetailsTheMonths() {
        MainActivity main = openTab(R.id.btnSWP);
        View tab = tab(main);
        type(tab, R.id.etTotal_investment_swp, "100000");
        type(tab, R.id.etSwp_amount, "10000");
        type(tab, R.id.etInterest_swp, "12");
        type(tab, R.id.etPeriod_swp, "2");
        click(tab, R.id.btnCalculate);

        assertEquals("104,500", text(tab, R.id.result_withdraw));
        assertEquals("4,500", text(tab, R.id.result_profit_amount));
        assertEquals("0", text(tab, R.id.result_end_amount));
        // The profit plus the 100,000 invested gives the 104,500 withdrawn, and the money is used
        // up within the 2-year period.
        assertEquals("Your Withdrawal will last for 0 year and 11 months only.", text(tab, R.id.txtSwp_duration));
        assertEquals(10000, history().get(0).getWithdrawAmount(), 0);

        click(tab, R.id.btnDetail);
        DetailActivity detail = next(main, DetailActivity.class);
        assertEquals("SWP Details", detail.toolbarTitle.getText().toString());
        // A header plus 11 monthly rows, one per month the money lasts; the header hides its
        // total-value block.
        assertEquals(12, detail.recyclerView.getAdapter().getItemCount());
        View header = row(detail.recyclerView, 0);
        assertEquals("10,000", text(header, R.id.swp_amount_result));
        assertEquals(View.GONE, header.findViewById(R.id.lTotal_value).getVisibility());
        View first = row(detail.recyclerView, 1);
        // First month: (100,000 − 10,000) × 1% = 900 interest, leaving 90,900, shown as 90 K. The
        // row at position 11, the last, reaches 0.
        assertEquals("900", text(first, R.id.tvRowInterest));
        assertEquals("90 K", text(first, R.id.tvRowValue));
        assertEquals("0", text(row(detail.recyclerView, 11), R.id.tvRowValue));
    }

    @Test
    public void aRotatedSwpTabStillHandsOnItsShareLink() {
        ActivityController<MainActivity> controller = SipScreens.startTab(R.id.btnSWP);
        // After recreate, the SWP tab's view is taken from the fragments the fragment manager
        // restored.
        controller.recreate();
        View tab = null;
        for (Fragment fragment : controller.get().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SWPFragment) tab = fragment.getView();
        }
        type(tab, R.id.etTotal_investment_swp, "100000");
        type(tab, R.id.etSwp_amount, "10000");
        type(tab, R.id.etInterest_swp, "12");
        type(tab, R.id.etPeriod_swp, "2");
        click(tab, R.id.btnCalculate);
        click(tab, R.id.btnDetail);
        // The detail intent started after the rebuild still carries the share-link string as
        // menuLink.
        assertEquals(tab.getContext().getString(R.string.menu_share_link),
                shadowOf(controller.get()).getNextStartedActivity().getStringExtra("menuLink"));
    }

    @Test
    public void anEmptyAmountIsRefusedAndNothingIsSaved() {
        View tab = tab(openTab(R.id.btnStart));
        type(tab, R.id.etInterest, "12");
        type(tab, R.id.etYears, "10");
        click(tab, R.id.btnCalculate);

        // An empty amount shows the empty-field error on that field, keeps the result table
        // invisible and saves nothing.
        assertEquals(tab.getContext().getString(R.string.et_empty_error), ((EditText) tab.findViewById(R.id.etInvestAmount)).getError().toString());
        assertEquals(View.INVISIBLE, tab.findViewById(R.id.layoutTable).getVisibility());
        assertTrue(history().isEmpty());
    }
}
