/*
 * Exercises the EMI calculator, advance EMI and loan comparison fragments inside the main
 * activity, typing into fields by id and reading the result labels. type() and click() idle after
 * each action and are package-visible statics that EmiHistoryTest reuses. The first test solves in
 * turn for EMI, loan amount, rate and period on one screen, switching the unknown with radio
 * buttons. It then reads HistoryDatabase, where each successful calculation has left a row, newest
 * first, while a refused calculation leaves none.
 */
package com.finance.allfinancialcal.emi;

import static com.finance.allfinancialcal.MainAppTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.finance.allfinancialcal.MainAppTestSupport;
import com.finance.allfinancialcal.activity.DetailActivity;
import com.finance.allfinancialcal.activity.MainActivity;
import com.finance.allfinancialcal.fragments.AdvanceEmiFragment;
import com.finance.allfinancialcal.fragments.CompareFragment;
import com.finance.allfinancialcal.fragments.NormalFragment;
import com.finance.allfinancialcal.model.HistoryModel;
import com.finance.allfinancialcal.sqlite.HistoryDatabase;
import com.finance.financial.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The EMI calculator, advance EMI and loan comparison from their dashboard tiles. Results show
 * in whole numbers (decimalPlace unset) with JVM grouping.
 */
@RunWith(RobolectricTestRunner.class)
public class EmiCalculatorsTest {

    @Test
    public void emiCalculatorFindsEachUnknownAndSavesIt() {
        MainActivity main = MainAppTestSupport.startMain();
        assertTrue(MainAppTestSupport.openTile(main, R.id.layout_emi) instanceof NormalFragment);

        // EMI: 100,000 at 12% for 1 year (the unit it starts in), fee 1%.
        type(main, R.id.etLoanAmount, "100000");
        type(main, R.id.etInterest, "12");
        type(main, R.id.etPeriod, "1");
        type(main, R.id.etFee, "1");
        // Standard EMI with r = 1% a month and n = 12 gives 100,000 × 0.01 × 1.01¹² / (1.01¹² − 1)
        // ≈ 8,884.88, shown as 8,885. Twelve of them total 106,619, and the fee is 1% of 100,000.
        click(main, R.id.btnCalculate);
        assertEquals(View.VISIBLE, main.findViewById(R.id.layoutTable).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.btnDetail).getVisibility());
        assertEquals("8,885", text(main, R.id.monthly_emi_result));
        assertEquals("6,619", text(main, R.id.total_interest_result));
        assertEquals("106,619", text(main, R.id.total_payment_result));
        assertEquals("1,000", text(main, R.id.processing_fee_result));

        // Loan amount for an EMI of 10,000.
        click(main, R.id.rbLoanAmount);
        // The field being solved for is disabled.
        assertFalse(main.findViewById(R.id.etLoanAmount).isEnabled());
        type(main, R.id.etEMI, "10000");
        click(main, R.id.btnCalculate);
        // 10,000 × (1 − 1.01⁻¹²) / 0.01 ≈ 112,551, and twelve EMIs of 10,000 pay 120,000, so
        // interest is 7,449.
        assertEquals("112,551", text(main, R.id.etLoanAmount));
        assertEquals("7,449", text(main, R.id.total_interest_result));
        assertEquals("120,000", text(main, R.id.total_payment_result));

        // Interest rate of 100,000 repaid at 9,000 a month for a year.
        click(main, R.id.rbInterest);
        // The loan amount still holds the solved 112,551, so it is typed again.
        type(main, R.id.etLoanAmount, "100000");
        type(main, R.id.etEMI, "9000");
        click(main, R.id.btnCalculate);
        // Twelve payments of 9,000 total 108,000, so interest is 8,000. The solved rate keeps two
        // decimals, unlike the whole-number results.
        assertEquals("14.45", text(main, R.id.etInterest));
        assertEquals("8,000", text(main, R.id.total_interest_result));

        // Period of 100,000 at 12% repaid at 10,000 a month: 10 full EMIs and a last one of 5,898.
        click(main, R.id.rbPeriod);
        type(main, R.id.etInterest, "12");
        type(main, R.id.etEMI, "10000");
        click(main, R.id.btnCalculate);
        // The period is rounded up so that the partial last payment counts as an eleventh month.
        assertEquals("11", text(main, R.id.etPeriod));
        assertEquals("5,898", text(main, R.id.total_interest_result));

        List<HistoryModel> history = new HistoryDatabase(main).getAllHistory();
        // Four calculations gave four rows. Index 0 is the last one (11 months), and index 3 is
        // the first, whose one-year period is stored as 12 months with its 1,000 fee.
        assertEquals(4, history.size());
        assertEquals(11, history.get(0).getPeriod());
        assertEquals(12, history.get(3).getPeriod());
        assertEquals(1000, history.get(3).getProcessing_fee(), 0.001);
    }

    @Test
    public void emptyLoanAmountIsRefused() {
        MainActivity main = MainAppTestSupport.startMain();
        MainAppTestSupport.openTile(main, R.id.layout_emi);
        type(main, R.id.etInterest, "12");
        type(main, R.id.etPeriod, "1");
        // Without a loan amount the calculation stops at validation: there is an error on the
        // field, no table, and nothing saved.
        click(main, R.id.btnCalculate);
        assertEquals("Enter Loan Amount", ((EditText) main.findViewById(R.id.etLoanAmount)).getError().toString());
        assertEquals(View.INVISIBLE, main.findViewById(R.id.layoutTable).getVisibility());
        assertTrue(new HistoryDatabase(main).getAllHistory().isEmpty());
    }

    @Test
    public void advanceEmiInAdvanceOrArrearsReducingOrFlat() {
        MainActivity main = MainAppTestSupport.startMain();
        assertTrue(MainAppTestSupport.openTile(main, R.id.layout_adv_emi) instanceof AdvanceEmiFragment);
        type(main, R.id.edtLoanAmount_advEmi, "100000");
        type(main, R.id.etInterest_advEmi, "12");
        // Clicking the period type before typing 12 makes the term 12 months, whereas
        // EmiHistoryTest keeps the default unit and types 1 for the same term.
        click(main, R.id.periodType_advEmi);
        type(main, R.id.etPeriod_advEmi, "12");
        type(main, R.id.etProcc_fee_advEmi, "1");
        type(main, R.id.edtGst_advEmi, "18");

        // Reducing rate in arrears: the plain EMI.
        click(main, R.id.btnCalculate);
        assertEquals("8,885", text(main, R.id.txt_emi_advEmi));
        assertEquals("6,619", text(main, R.id.txt_interestRes_advEmi));

        // In advance each EMI is one month's interest less.
        click(main, R.id.rb_advance);
        click(main, R.id.btnCalculate);
        // 8,884.88 / 1.01 ≈ 8,797, and twelve of them pay 105,563, so interest is 5,563. GST is
        // 18% of that, 1,001, and 180 is 18% of the 1,000 fee.
        assertEquals("8,797", text(main, R.id.txt_emi_advEmi));
        assertEquals("5,563", text(main, R.id.txt_interestRes_advEmi));
        assertEquals("1,000", text(main, R.id.txt_feesRes_advEmi));
        assertEquals("1,001", text(main, R.id.txt_gstRes_advEmi));
        assertEquals("180", text(main, R.id.txt_gstOnFees_advEmi));
        // The total is 100,000 + 5,563 + 1,000 + 1,001 + 180 = 107,744.
        assertEquals("107,744", text(main, R.id.txt_pay_advEmi));

        // Flat rate: 12% of the whole loan for the whole year.
        click(main, R.id.interestType);
        click(main, R.id.btnCalculate);
        // EMI is (100,000 + 12,000) / 12 ≈ 9,333, GST is 18% of 12,000 = 2,160, and the total is
        // 100,000 + 12,000 + 1,000 + 2,160 + 180 = 115,340.
        assertEquals("9,333", text(main, R.id.txt_emi_advEmi));
        assertEquals("12,000", text(main, R.id.txt_interestRes_advEmi));
        assertEquals("2,160", text(main, R.id.txt_gstRes_advEmi));
        assertEquals("115,340", text(main, R.id.txt_pay_advEmi));

        click(main, R.id.btnDetail);
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail intent carries the last (flat) run: 1 under is_reduce, 12 months, and both
        // GST amounts.
        assertEquals(1, detail.getIntExtra("is_reduce", -1));
        assertEquals(12, detail.getIntExtra("val_period", 0));
        assertEquals(2160, detail.getDoubleExtra("gst", 0), 0.001);
        assertEquals(180, detail.getDoubleExtra("gst_pro_fee", 0), 0.001);
        // Three calculations leave three saved rows.
        assertEquals(3, new HistoryDatabase(main).getAllHistory().size());
    }

    @Test
    public void compareTwoLoans() {
        MainActivity main = MainAppTestSupport.startMain();
        assertTrue(MainAppTestSupport.openTile(main, R.id.layout_compare_loan) instanceof CompareFragment);
        type(main, R.id.etLoanAmount1, "100000");
        type(main, R.id.etInterest1, "12");
        type(main, R.id.etPeriod1, "12");
        type(main, R.id.etLoanAmount2, "200000");
        type(main, R.id.etInterest2, "10");
        type(main, R.id.etPeriod2, "24");
        click(main, R.id.btnCalculate);
        assertEquals(View.VISIBLE, main.findViewById(R.id.layoutTable).getVisibility());
        // Loan 2 at 10%/12 over 24 months gives 9,229 a month and 221,496 in all. The differences
        // are 9,229 − 8,885 = 344, 21,496 − 6,619 = 14,877 and 221,496 − 106,619 = 114,877.
        assertEquals("8,885", text(main, R.id.monthly_emi_result_1));
        assertEquals("9,229", text(main, R.id.monthly_emi_result_2));
        assertEquals("21,496", text(main, R.id.total_interest_result_2));
        assertEquals("221,496", text(main, R.id.total_payment_result_2));
        assertEquals("344", text(main, R.id.tvDiffOne));
        assertEquals("14,877", text(main, R.id.tvDiffTwo));
        assertEquals("114,877", text(main, R.id.tvDiffThree));
    }

    static void type(MainActivity main, int id, String text) {
        ((EditText) main.findViewById(id)).setText(text);
        idle();
    }

    static void click(MainActivity main, int id) {
        main.findViewById(id).performClick();
        idle();
    }

    static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }
}
