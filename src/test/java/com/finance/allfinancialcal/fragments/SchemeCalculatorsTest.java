/*
 * Drives each savings-scheme calculator through its dashboard tile with the SavingsTestSupport
 * helpers: type amounts and rates, pick spinner positions, tap Calculate, then check the formatted
 * results. Most tests then tap Detail and check the screen it starts. That is
 * DetailWithoutHistoryActivity, read both through its RecyclerView (header at position 0, one row
 * per month after it) and through its details list; for EPF it is EPFDetailListActivity. Every
 * test calls start() first, which sets two decimal places, so values read like "14,025.52" and
 * whole numbers drop their decimals. The APS and EPF tests also grant storage and share the
 * schedule as a PDF.
 */
package com.finance.allfinancialcal.fragments;

import static com.finance.allfinancialcal.fragments.SavingsTestSupport.calculate;
import static com.finance.allfinancialcal.fragments.SavingsTestSupport.click;
import static com.finance.allfinancialcal.fragments.SavingsTestSupport.detail;
import static com.finance.allfinancialcal.fragments.SavingsTestSupport.grantStorage;
import static com.finance.allfinancialcal.fragments.SavingsTestSupport.open;
import static com.finance.allfinancialcal.fragments.SavingsTestSupport.scheduleItem;
import static com.finance.allfinancialcal.fragments.SavingsTestSupport.select;
import static com.finance.allfinancialcal.fragments.SavingsTestSupport.shown;
import static com.finance.allfinancialcal.fragments.SavingsTestSupport.start;
import static com.finance.allfinancialcal.fragments.SavingsTestSupport.text;
import static com.finance.allfinancialcal.fragments.SavingsTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.finance.allfinancialcal.activity.DetailWithoutHistoryActivity;
import com.finance.allfinancialcal.activity.EPFDetailListActivity;
import com.finance.allfinancialcal.activity.MainActivity;
import com.finance.allfinancialcal.model.DetailModel;
import com.finance.financial.FileProviderCache;
import com.finance.financial.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/**
 * The savings schemes, each from its dashboard tile to its results and the schedule Detail opens
 * (DetailWithoutHistoryActivity, or EPFDetailListActivity for EPF).
 */
@RunWith(RobolectricTestRunner.class)
public class SchemeCalculatorsTest {

    /**
     * JUnit runs this before each test, so every test begins after FileProviderCache.clear(); the
     * method declares ReflectiveOperationException so that call may throw it.
     */
    @Before
    public void clearFileProviderRoots() throws ReflectiveOperationException {
        FileProviderCache.clear();
    }

    /**
     * The adapter's count includes the header row, so a 60-month schedule gives 61.
     */
    private static int rows(DetailWithoutHistoryActivity detail) {
        return ((RecyclerView) detail.findViewById(R.id.detailListView_withoutHistory)).getAdapter().getItemCount();
    }

    /**
     * The details list holds only the monthly rows, with no header, so month n sits at index n -
     * 1.
     */
    private static DetailModel month(DetailWithoutHistoryActivity detail, int month) {
        return detail.details.get(month - 1);
    }

    /**
     * 100,000 at 8% a year pays 100,000 × 0.08 / 4 = 2,000 a quarter; 20 quarters give 40,000
     * interest and 140,000 in all.
     */
    @Test
    public void scssPaysQuarterlyInterestForFiveYears() {
        MainActivity main = start();
        View scss = open(main, R.id.layout_scss);
        type(scss, R.id.edtAmount_scss, "100000");
        type(scss, R.id.edtInterst_scss, "8");
        calculate(scss);
        assertEquals("2,000", text(scss, R.id.quarterly_interest_result));
        assertEquals("40,000", text(scss, R.id.total_interest_result_scss));
        assertEquals("140,000", text(scss, R.id.total_amt_result_scss));

        DetailWithoutHistoryActivity detail = detail(main, scss);
        View header = scheduleItem(detail, 0);
        assertEquals("Quarterly Interest", text(header, R.id.txt_title_quaterInt));
        assertEquals("60", text(header, R.id.period_result));
        // 60 monthly rows plus the header.
        assertEquals(61, rows(detail));
        // Month 3 closes the first quarter, so it carries the 2,000 payout; by month 12 four
        // payouts add up to 8,000.
        assertEquals("2,000", month(detail, 3).getDetail_interest());
        assertEquals("8,000", month(detail, 12).getDetail_balance());
    }

    /**
     * 10,000 × 1.07^5 = 14,025.52 at maturity, so interest is 4,025.52; after the first year the
     * balance is 10,000 × 1.07 = 10,700.
     */
    @Test
    public void nscCompoundsYearlyForFiveYears() {
        MainActivity main = start();
        View nsc = open(main, R.id.layout_nsc_cal);
        type(nsc, R.id.edtAmount_nsc, "10000");
        type(nsc, R.id.edtInterst_nsc, "7");
        calculate(nsc);
        assertEquals("14,025.52", text(nsc, R.id.txt_maturity_result));
        assertEquals("4,025.52", text(nsc, R.id.total_interest_result_nsc));

        DetailWithoutHistoryActivity detail = detail(main, nsc);
        assertEquals("Maturity Amount", text(scheduleItem(detail, 0), R.id.txt_title_quaterInt));
        assertEquals("10,700", month(detail, 12).getDetail_balance());
    }

    /**
     * 100,000 × 7.2% / 12 = 600 a month; over 60 months that is 36,000, and 136,000 with the
     * principal.
     */
    @Test
    public void misPaysMonthlyInterest() {
        MainActivity main = start();
        View mis = open(main, R.id.layout_mis_cal);
        type(mis, R.id.edtAmount_mis, "100000");
        type(mis, R.id.edtInterst_mis, "7.2");
        calculate(mis);
        assertEquals("600", text(mis, R.id.monthly_interest_result));
        assertEquals("136,000", text(mis, R.id.total_amt_result_mis));

        DetailWithoutHistoryActivity detail = detail(main, mis);
        assertEquals("Monthly Interest", text(scheduleItem(detail, 0), R.id.txt_title_quaterInt));
        assertEquals("36,000", month(detail, 60).getDetail_balance());
    }

    /**
     * Spinner position 3 is the term the header shows as "5 Year"; 100,000 × (1 + 0.07/4)^4 −
     * 100,000 gives the 7,185.9 of yearly interest.
     */
    @Test
    public void timeDepositCompoundsQuarterlyOverItsTerm() {
        MainActivity main = start();
        View td = open(main, R.id.layout_td);
        type(td, R.id.edt_deposit_td, "100000");
        type(td, R.id.edt_annual_interest_rate_td, "7");
        select(td, R.id.spinner_term_td, 3);
        calculate(td);
        assertEquals("7,185.9", text(td, R.id.txt_yearly_interest_td));
        assertEquals("135,929.52", text(td, R.id.total_amount_result_td));

        DetailWithoutHistoryActivity detail = detail(main, td);
        View header = scheduleItem(detail, 0);
        assertEquals("Deposit Term", text(header, R.id.txt_title_cover));
        assertEquals("5 Year", text(header, R.id.cover_amount_result));
        // 5 years of monthly rows (60) plus the header.
        assertEquals(61, rows(detail));
        assertEquals("35,929.52", month(detail, 60).getDetail_balance());
    }

    /**
     * Age 30 pays 330 a year for the 25 years until 55, 8,250 in all; month 300 (25 × 12) holds
     * that full sum.
     */
    @Test
    public void pmjjbsCountsPremiumsUntilFiftyFive() {
        MainActivity main = start();
        View jjb = open(main, R.id.layout_pmjjbs_cal);
        type(jjb, R.id.edtAge_jjb, "30");
        calculate(jjb);
        assertEquals("330", text(jjb, R.id.yearly_premium_result));
        assertEquals("25 Years", text(jjb, R.id.contribution_period_jjb));
        assertEquals("8,250", text(jjb, R.id.total_amount_jjb));

        DetailWithoutHistoryActivity detail = detail(main, jjb);
        View header = scheduleItem(detail, 0);
        assertEquals("Life Insurance Cover", text(header, R.id.txt_title_cover));
        assertEquals("55", text(header, R.id.cover_period_result));
        assertEquals("8,250", month(detail, 300).getDetail_balance());
    }

    /**
     * Age 40 pays 12 a year for the 30 years until 70, 360 in all, and the schedule has 360
     * monthly rows plus the header.
     */
    @Test
    public void pmsbsCountsPremiumsUntilSeventy() {
        MainActivity main = start();
        View sbs = open(main, R.id.layout_pmsbs_cal);
        type(sbs, R.id.edtAge_sbs, "40");
        calculate(sbs);
        assertEquals("12", text(sbs, R.id.yearly_premium_result));
        assertEquals("30 Years", text(sbs, R.id.contribution_period_sbs));
        assertEquals("360", text(sbs, R.id.total_amount_sbs));

        DetailWithoutHistoryActivity detail = detail(main, sbs);
        assertEquals("Accident Insurance Cover", text(scheduleItem(detail, 0), R.id.txt_title_cover));
        assertEquals(361, rows(detail));
    }

    /**
     * Leaves the existing-balance field untouched, so npsResetForgetsTheBalance can add a balance
     * and later prove it gone.
     */
    private static void fillNps(View nps) {
        type(nps, R.id.edtAge_nps, "30");
        type(nps, R.id.contribution_amount_nps, "5000");
        type(nps, R.id.edt_return_nps, "10");
        type(nps, R.id.edt_annuity_nps, "40");
        type(nps, R.id.edt_expected_annuity_nps, "6");
    }

    /**
     * 5,000 a month from 30 to 60 is 360 months, 1,800,000 paid. Of the 11,396,626.62 corpus, 40%
     * buys the annuity: 4,558,650.65 × 6% / 12 = 22,793.25 a month. The other 60%, 6,837,975.97,
     * is the lump sum.
     */
    @Test
    public void npsBuildsTheCorpusAndThePension() {
        MainActivity main = start();
        View nps = open(main, R.id.layout_nps_cal);
        fillNps(nps);
        calculate(nps);
        assertEquals("11,396,626.62", text(nps, R.id.corpus_amount_result));
        assertEquals("1,800,000", text(nps, R.id.total_contribution_nps));
        assertEquals("22,793.25", text(nps, R.id.monthly_pension_result_nps));
        assertEquals("6,837,975.97", text(nps, R.id.lumpsum_value_nps));

        DetailWithoutHistoryActivity detail = detail(main, nps);
        View header = scheduleItem(detail, 0);
        // The NPS header shows the pension row and hides the nominee-amount row.
        assertTrue(shown(header, R.id.lMonthly_pension));
        assertEquals("22,793.25", text(header, R.id.monthly_pension_result_adapter));
        assertFalse(shown(header, R.id.lAmount_nominee));
        assertEquals(361, rows(detail));
    }

    /**
     * The 100,000 balance adds about 100,000 × (1 + 0.10/12)^360 ≈ 1,983,740 to the corpus. After
     * Reset the same inputs without a balance give the plain corpus again, so Reset must clear the
     * balance field itself and not just the results.
     */
    @Test
    public void npsResetForgetsTheBalance() {
        MainActivity main = start();
        View nps = open(main, R.id.layout_nps_cal);
        fillNps(nps);
        type(nps, R.id.edt_nps_balance, "100000");
        calculate(nps);
        assertEquals("13,380,366.56", text(nps, R.id.corpus_amount_result));

        click(nps, R.id.btnReset);
        fillNps(nps);
        calculate(nps);
        assertEquals("11,396,626.62", text(nps, R.id.corpus_amount_result));
    }

    /**
     * 1,000 a month for 15 years is 180 deposits, 180,000; the schedule still runs 21 years, 252
     * monthly rows plus the header, with the maturity in the header.
     */
    @Test
    public void ssaDepositsFifteenYearsOfTwentyOne() {
        MainActivity main = start();
        View ssa = open(main, R.id.layout_ssa);
        type(ssa, R.id.edt_deposit_ssa, "1000");
        type(ssa, R.id.edt_annual_interest_rate_ssa, "8");
        calculate(ssa);
        assertEquals("539,449.14", text(ssa, R.id.txt_maturity_result_ssa));
        assertEquals("180,000", text(ssa, R.id.total_deposit_result_ssa));

        DetailWithoutHistoryActivity detail = detail(main, ssa);
        View header = scheduleItem(detail, 0);
        assertTrue(shown(header, R.id.lDeposit_period));
        assertEquals("539,449.14", text(header, R.id.total_yearly_premium_result));
        assertEquals(253, rows(detail));
    }

    /**
     * Pension spinner position 4 and contribution spinner position 1 are read as 5,000 a month and
     * quarterly payment. 120 quarters × 1,731 gives the 207,720 contributed and 850,000 is the
     * amount shown to the nominee.
     */
    @Test
    public void apsTakesTheChartContributionAndSharesItsSchedule() {
        MainActivity main = start();
        View aps = open(main, R.id.layout_aps_cal);
        type(aps, R.id.edtAge_aps, "30");
        select(aps, R.id.spinner_pension_aps, 4);
        select(aps, R.id.spinner_contribution_aps, 1);
        calculate(aps);
        // The chart's 577 a month for 5000 at 30, three months a quarter, until 60.
        assertEquals("Quarterly Contribution", text(aps, R.id.txt_monthly_contri_title_aps));
        assertEquals("1,731", text(aps, R.id.monthly_contribution_result));
        assertEquals("30 Years", text(aps, R.id.contribution_period_asp));
        assertEquals("207,720", text(aps, R.id.total_contribution_asp));
        assertEquals("850,000", text(aps, R.id.total_amount_asp));

        DetailWithoutHistoryActivity detail = detail(main, aps);
        // The extras carry the chosen frequency as text and leave out the maturity and
        // monthly-interest keys that other schemes send.
        Bundle extras = detail.getIntent().getExtras();
        assertEquals("Quarterly", extras.getString("val_contribution"));
        assertFalse(extras.containsKey("val_maturity_amount") || extras.containsKey("val_monthly_interest"));
        View header = scheduleItem(detail, 0);
        assertEquals("Quarterly Contribution", text(header, R.id.txt_title_yearly_pre));
        assertEquals("Quarterly", text(header, R.id.contri_type_result));
        assertEquals("850,000", text(header, R.id.nominee_result_adapter));
        // Quarterly payments land in months 1, 4, 7 and so on, so month 2 shows 0 and month 4
        // shows 1,731.
        assertEquals("0", month(detail, 2).getDetail_interest());
        assertEquals("1,731", month(detail, 4).getDetail_interest());
        assertEquals("207,720", month(detail, 360).getDetail_balance());

        // Without the granted permissions the share path is checked against the prompt and no PDF
        // is expected.
        grantStorage();
        // The share action is a menu item, so it is found through the window's decor view and not
        // the activity's content.
        click(detail.getWindow().getDecorView(), R.id.menuShare);
        // The PDF goes straight into the cache dir under this name, and the share is sent as a
        // chooser intent.
        assertTrue(new File(detail.getCacheDir(), "APSDetail.pdf").length() > 0);
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(detail).getNextStartedActivity().getAction());
    }

    /**
     * With no age typed, Calculate leaves the results table and the Detail button hidden and puts
     * the error on the age field.
     */
    @Test
    public void apsRejectsAnEmptyAge() {
        MainActivity main = start();
        View aps = open(main, R.id.layout_aps_cal);
        calculate(aps);

        assertEquals("Enter Your Age", ((EditText) aps.findViewById(R.id.edtAge_aps)).getError().toString());
        assertFalse(shown(aps, R.id.layoutTable_asp));
        assertFalse(shown(aps, R.id.btnDetail));
    }

    private static void fillEpf(View epf) {
        type(epf, R.id.edtAge_epf, "30");
        type(epf, R.id.edt_retired_age_epf, "58");
        type(epf, R.id.edtMonthly_pay_epf, "15000");
    }

    /**
     * The rate field starts at 8.5 before anything is typed. 28 working years from 30 to 58 give
     * 336 months: the employee's 12% is 1,800 × 336 = 604,800, and the pension share at 8.33% is
     * 1,249.5 × 336 = 419,832. EPFDetailListActivity keeps one entry per year, 28 in all.
     */
    @Test
    public void epfGrowsUntilRetirementAndSharesItsTable() {
        MainActivity main = start();
        View epf = open(main, R.id.layout_epf_cal);
        assertEquals("8.5", text(epf, R.id.edt_annual_interest_rate_epf));
        fillEpf(epf);
        calculate(epf);
        assertEquals("3,012,027.25", text(epf, R.id.maturity_amount_result_epf));
        assertEquals("419,832", text(epf, R.id.total_eps_contri_epf));
        assertEquals("604,800", text(epf, R.id.employee_contribution_epf));
        assertEquals("184,800", text(epf, R.id.employer_contribution_epf));

        EPFDetailListActivity detail = detail(main, epf);
        assertEquals(28, detail.detailModels.size());

        grantStorage();
        click(detail.getWindow().getDecorView(), R.id.menuShare);
        assertTrue(new File(detail.getCacheDir(), "EPFDetail.pdf").length() > 0);
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(detail).getNextStartedActivity().getAction());
    }

    /**
     * The 50,000 pension balance adds straight onto the pension total (419,832 → 469,832). After
     * Reset and the same three inputs the total is back to 419,832.
     */
    @Test
    public void epfResetForgetsTheBalances() {
        MainActivity main = start();
        View epf = open(main, R.id.layout_epf_cal);
        fillEpf(epf);
        type(epf, R.id.edt_eps_balance, "50000");
        type(epf, R.id.edt_epf_balance, "100000");
        calculate(epf);
        assertEquals("469,832", text(epf, R.id.total_eps_contri_epf));

        click(epf, R.id.btnReset);
        fillEpf(epf);
        calculate(epf);
        assertEquals("419,832", text(epf, R.id.total_eps_contri_epf));
        // Clicking Detail here only records the started intent, so its extras show both balances
        // sent as 0.
        click(epf, R.id.btnDetail);
        Bundle extras = shadowOf(main).getNextStartedActivity().getExtras();
        assertEquals(0, extras.getDouble("val_eps_bal"), 0);
        assertEquals(0, extras.getDouble("val_epf_bal"), 0);
    }
}
