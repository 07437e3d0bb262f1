package com.finance.allfinancialcal.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The EMI and tenure rules that the loan screens share. */
public class CalculationUtilTest {

    @Test
    public void aZeroRateSplitsTheAmountEvenly() {
        assertEquals(10000, CalculationUtil.getInstance().getEMI(120000, 12, 0), 0);
    }

    @Test(timeout = 10000)
    public void anEmiThatOnlyCoversTheInterestHasNoTenure() {
        // 100,000 at 12% costs 1,000 a month, so 1,000.4 repays nothing once rounded.
        assertEquals(-1, CalculationUtil.getInstance().getTenure(100000, 1000.4, 12));
    }
}
