/*
 * Drives the gratuity, GST and stock-charge calculators from their dashboard tiles and checks the
 * formatted results, using the same SavingsTestSupport helpers, so start() sets two decimal
 * places. Some tests retype one field or pick another option and recalculate on the same view to
 * reach a second case. The last test feeds characters to an amount field one by one, as typing
 * does, to check that the decimal point stays.
 */
package com.finance.allfinancialcal.fragments;

import static com.finance.allfinancialcal.fragments.SavingsTestSupport.calculate;
import static com.finance.allfinancialcal.fragments.SavingsTestSupport.click;
import static com.finance.allfinancialcal.fragments.SavingsTestSupport.open;
import static com.finance.allfinancialcal.fragments.SavingsTestSupport.select;
import static com.finance.allfinancialcal.fragments.SavingsTestSupport.start;
import static com.finance.allfinancialcal.fragments.SavingsTestSupport.text;
import static com.finance.allfinancialcal.fragments.SavingsTestSupport.type;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import com.finance.allfinancialcal.activity.MainActivity;
import com.finance.financial.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Gratuity, GST and stock charges, each from its dashboard tile; a decimal typed into an amount. */
@RunWith(RobolectricTestRunner.class)
public class TaxCalculatorsTest {

    /**
     * Pay plus DA is 30,000; 10 years and 7 months count as 11 years.
     */
    @Test
    public void gratuityRoundsLongServiceUpAndIsCapped() {
        MainActivity main = start();
        View gratuity = open(main, R.id.layout_gratuity_cal);
        type(gratuity, R.id.edtmonth_income_gratuity, "25000");
        type(gratuity, R.id.edtmonth_incomeDA_gratuity, "5000");
        type(gratuity, R.id.edtPeriod_year_gratuity, "10");
        type(gratuity, R.id.edtPeriod_month_gratuity, "7");
        calculate(gratuity);
        // 30000 x 15 x 11 years / 26
        assertEquals("190,384.62", text(gratuity, R.id.gratuity_amount_result));

        // Only the pay changes: 505,000 × 15 × 11 / 26 would be far above 2,000,000, so the result
        // stops at that cap.
        type(gratuity, R.id.edtmonth_income_gratuity, "500000");
        calculate(gratuity);
        assertEquals("2,000,000", text(gratuity, R.id.gratuity_amount_result));
    }

    /**
     * Without a rate chosen, 1,000 draws 18%, 180, split evenly into 9% CGST and 9% SGST. Removing
     * GST takes it out of a GST-inclusive price instead: 1,000 / 1.18 = 847.46.
     */
    @Test
    public void gstIsAddedOrRemovedAndSplitIntoCgstAndSgst() {
        MainActivity main = start();
        View gst = open(main, R.id.layout_gst_cal);
        type(gst, R.id.edtAmount_gst, "1000");
        calculate(gst);
        assertEquals("180", text(gst, R.id.gst_amount_result));
        assertEquals("1,180", text(gst, R.id.total_amount_result));
        assertEquals("(CGST : 9.0% = 90)", text(gst, R.id.txtCgst_value));

        click(gst, R.id.rb_remove_gst);
        calculate(gst);
        assertEquals("847.46", text(gst, R.id.total_amount_result));
    }

    /**
     * The rate typed while position 4 is selected must still be used after moving to position 0
     * and back, so 1,000 at 10% gives 100.
     */
    @Test
    public void gstOtherTakesTheTypedRateWhenChosenAgain() {
        MainActivity main = start();
        View gst = open(main, R.id.layout_gst_cal);
        select(gst, R.id.spinner_rate_gst, 4);
        type(gst, R.id.edtRate_gst, "10");
        select(gst, R.id.spinner_rate_gst, 0);
        select(gst, R.id.spinner_rate_gst, 4);
        type(gst, R.id.edtAmount_gst, "1000");
        calculate(gst);

        assertEquals("100", text(gst, R.id.gst_amount_result));
    }

    /**
     * 100 shares bought at 1,000 and sold at 1,010 turn over 100,000 + 101,000 = 201,000. GST is
     * 18% of brokerage plus exchange charge (46.93 → 8.45). Net P/L is the 1,000 gross gain less
     * the 83.58 of charges.
     */
    @Test
    public void stockChargesAnIntradayTrade() {
        MainActivity main = start();
        View stock = open(main, R.id.layout_stock_cal);
        type(stock, R.id.edt_quantity_stock, "100");
        type(stock, R.id.edt_buy_stock, "1000");
        type(stock, R.id.edt_sell_stock, "1010");
        calculate(stock);

        assertEquals("201,000", text(stock, R.id.txt_turnover_stock));
        assertEquals("40", text(stock, R.id.txt_brokerage_stock));
        assertEquals("25", text(stock, R.id.txt_stt_stock));
        assertEquals("6.93", text(stock, R.id.txt_exchange_charge_Stock));
        assertEquals("8.45", text(stock, R.id.txt_gst_Stock));
        assertEquals("3", text(stock, R.id.txt_stamp_duty_Stock));
        assertEquals("83.58", text(stock, R.id.txt_total_tax_stock));
        assertEquals("916.42", text(stock, R.id.txt_netPl_stock));
    }

    /**
     * append adds one character at a time, as a key press does, so any listener on the field sees
     * the bare "812." and "1.0" states along the way.
     */
    @Test
    public void aTypedDecimalSeparatorStaysInTheAmount() {
        MainActivity main = start();
        EditText buy = open(main, R.id.layout_stock_cal).findViewById(R.id.edt_buy_stock);
        for (char key : "812.5".toCharArray()) {
            buy.append(String.valueOf(key));
        }
        assertEquals("812.5", buy.getText().toString());

        buy.setText("");
        for (char key : "1.05".toCharArray()) {
            buy.append(String.valueOf(key));
        }
        assertEquals("1.05", buy.getText().toString());
    }
}
