/*
 * Opens each deposit calculator from its dashboard tile through the SavingsTestSupport helpers,
 * types the inputs, presses calculate and checks the formatted results, with decimals only where
 * the value has them. Some fields come preset per tile: PPF at 15 years, post-office RD at 5 years
 * and the KVP rate at 6.9. The FD test also shares its result as an image on a phone-size screen.
 * FileProviderCache is cleared before every test, and one test stores the Italian number format
 * before starting the main activity.
 */
package com.finance.allfinancialcal.fragments;

import static com.finance.allfinancialcal.fragments.SavingsTestSupport.cached;
import static com.finance.allfinancialcal.fragments.SavingsTestSupport.calculate;
import static com.finance.allfinancialcal.fragments.SavingsTestSupport.click;
import static com.finance.allfinancialcal.fragments.SavingsTestSupport.grantStorage;
import static com.finance.allfinancialcal.fragments.SavingsTestSupport.open;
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
import android.view.View;
import android.widget.EditText;

import com.finance.allfinancialcal.MainAppTestSupport;
import com.finance.allfinancialcal.activity.MainActivity;
import com.finance.allfinancialcal.util.Preference;
import com.finance.financial.FileProviderCache;
import com.finance.financial.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/** FD, RD, post-office RD, PPF and KVP, each from its dashboard tile. */
@RunWith(RobolectricTestRunner.class)
public class DepositCalculatorsTest {

    @Before
    public void clearFileProviderRoots() throws ReflectiveOperationException {
        FileProviderCache.clear();
    }

    /** On a phone-size screen, where the results and graph run past its height. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void fdCompoundsQuarterlyAndSharesItsImage() {
        MainActivity main = start();
        View fd = open(main, R.id.layout_fd);
        type(fd, R.id.edtAmount_fd, "100000");
        type(fd, R.id.edtInterest_fd, "8");
        type(fd, R.id.edtPeriod_year_fd, "1");
        // Quarterly compounding gives 100,000 × (1 + 0.08/4)⁴ = 108,243.216, shown as 108,243.22.
        calculate(fd);

        assertEquals("108,243.22", text(fd, R.id.maturity_amount_result));
        assertEquals("8,243.22", text(fd, R.id.total_interest_result_fd));
        // The expected date is today plus 12 months in the same pattern and default locale, so it
        // moves with the clock.
        Calendar maturity = Calendar.getInstance();
        maturity.add(Calendar.MONTH, 12);
        assertEquals(new SimpleDateFormat("dd MMM yyyy").format(maturity.getTime()), text(fd, R.id.maturity_date_result));
        assertTrue(shown(fd, R.id.lGraph));

        grantStorage();
        click(fd, R.id.btn_share_fd);
        // The chooser is awaited with waitFor instead of being read right after the click.
        // cached() may give null, which the assertion treats as a failure.
        MainAppTestSupport.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(main).getNextStartedActivity().getAction());
        File image = cached(main.getCacheDir(), "FDDetail.jpg");
        assertTrue(image != null && image.length() > 0);
    }

    @Test
    public void fdCountsDaysAsAFractionOfAYearInTheItalianFormat() {
        // The format is stored before start() so the fragment opens with it, and 1.600 uses the
        // dot grouping of format 4.
        new Preference(RuntimeEnvironment.getApplication()).setInteger("numberFormat", 4);
        MainActivity main = start();
        View fd = open(main, R.id.layout_fd);
        // Spinner position 3 is the choice this test pairs with the day field.
        select(fd, R.id.spinner_type_fd, 3);
        type(fd, R.id.edtAmount_fd, "100000");
        type(fd, R.id.edtInterest_fd, "8");
        type(fd, R.id.edtPeriod_day_fd, "73");
        // 100,000 × 8% × 0.2 = 1,600, a whole number, so it is shown without decimals.
        calculate(fd);

        // Short term: simple interest for 73 / 365 = 0.2 years.
        assertEquals("1.600", text(fd, R.id.total_interest_result_fd));
    }

    @Test
    public void rdCountsItsPeriodInMonthsOrYears() {
        MainActivity main = start();
        View rd = open(main, R.id.layout_rd);
        type(rd, R.id.edtAmount_rd, "1000");
        type(rd, R.id.edtInterest_rd, "8");
        type(rd, R.id.etPeriod_rd, "12");
        calculate(rd);
        // Twelve deposits of 1,000 make the 12,000 invested, and interest is the maturity less
        // those deposits.
        assertEquals("12,529.33", text(rd, R.id.maturity_amount_result_rd));
        assertEquals("529.33", text(rd, R.id.total_interest_result_rd));
        assertEquals("12,000", text(rd, R.id.txt_totalInvest_rd));

        // Switching the period to years makes 1 the same 12 months, so maturity is unchanged.
        click(rd, R.id.periodType_rd);
        type(rd, R.id.etPeriod_rd, "1");
        calculate(rd);
        assertEquals("12,529.33", text(rd, R.id.maturity_amount_result_rd));
    }

    @Test
    public void postOfficeRdRunsFiveYears() {
        MainActivity main = start();
        View rd = open(main, R.id.layout_rd_post);
        assertEquals("5", text(rd, R.id.etPeriod_rd));
        // The post-office RD fixes 5 years and locks the unit, so 60 monthly deposits of 1,000
        // give 60,000 invested.
        assertFalse(rd.findViewById(R.id.periodType_rd).isEnabled());
        type(rd, R.id.edtAmount_rd, "1000");
        type(rd, R.id.edtInterest_rd, "6.7");
        calculate(rd);

        assertEquals("71,365.83", text(rd, R.id.maturity_amount_result_rd));
        assertEquals("60,000", text(rd, R.id.txt_totalInvest_rd));
    }

    @Test
    public void ppfAddsYearlyDepositsWithInterestForFifteenYears() {
        MainActivity main = start();
        View ppf = open(main, R.id.layout_ppf);
        assertEquals("15", text(ppf, R.id.etPeriod_ppf));
        type(ppf, R.id.edtAmount_ppf, "1000");
        type(ppf, R.id.edtInterest_ppf, "10");
        calculate(ppf);

        // Each yearly 1,000 grows from its deposit: 1,000 × ((1.1¹⁵ − 1) / 0.1) × 1.1 ≈ 34,949.73,
        // and less the 15,000 deposited this leaves 19,949.73 interest.
        assertEquals("34,949.73", text(ppf, R.id.maturity_amount_result_ppf));
        assertEquals("19,949.73", text(ppf, R.id.total_interest_result_ppf));
        assertEquals("15,000", text(ppf, R.id.txt_totalInvest_ppf));
        assertTrue(shown(ppf, R.id.lGraph));
    }

    @Test
    public void kvpDoublesTheInvestment() {
        MainActivity main = start();
        View kvp = open(main, R.id.layout_kvp_cal);
        assertEquals("6.9", text(kvp, R.id.edtInterst_kvp));
        type(kvp, R.id.edtAmount_kvp, "100000");
        calculate(kvp);

        // Doubling makes the interest equal to the amount, and the tenure label joins whole years
        // and months.
        assertEquals("200,000", text(kvp, R.id.txt_maturity_result));
        assertEquals("100,000", text(kvp, R.id.total_interest_result_kvp));
        assertEquals("10 Year & 4 Months", text(kvp, R.id.tenure_result_kvp));

        // At 0% the amount never doubles.
        type(kvp, R.id.edtInterst_kvp, "0");
        calculate(kvp);
        // Calculate refuses this rate and marks the rate field instead of showing a tenure.
        assertEquals("Enter Interest", ((EditText) kvp.findViewById(R.id.edtInterst_kvp)).getError().toString());
    }
}
