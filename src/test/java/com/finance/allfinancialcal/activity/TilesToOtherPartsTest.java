/*
 * Opens three dashboard tiles whose screens live in other packages and uses each one through its
 * own views. These are the desk calculator activity with its history button, the discount fragment
 * with an empty and then a typed amount, and the STP fragment with its detail activity. The
 * helpers take any root view. click() idles after each click so results are read only once
 * handlers have run, while type() only sets text.
 */
package com.finance.allfinancialcal.activity;

import static com.finance.allfinancialcal.MainAppTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.example.devkrushna6.CitizenCalculator.Activity.CurrentHistoryActivity;
import com.example.devkrushna6.CitizenCalculator.fragment.FragmentCalculator;
import com.finance.allfinancialcal.MainAppTestSupport;
import com.finance.financial.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import projects.sip.activity.STPDetailActivity;

/**
 * Tiles whose screens come from the other parts: the desk calculator, discount and STP, each
 * doing its job from the dashboard; discount with an empty field and a typed decimal separator.
 */
@RunWith(RobolectricTestRunner.class)
public class TilesToOtherPartsTest {

    private static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void click(View root, int id) {
        root.findViewById(id).performClick();
        idle();
    }

    @Test
    public void deskCalculatorAddsFromItsTile() {
        MainActivity main = MainAppTestSupport.startMain();
        // The tile yields the intent it started, and starting that intent builds the calculator
        // activity.
        CalculatorActivity calculator = MainAppTestSupport.startActivity(
                MainAppTestSupport.openTileForActivity(main, R.id.layout_citizen_cal));
        assertTrue(calculator.getSupportFragmentManager().findFragmentById(R.id.home_container_main) instanceof FragmentCalculator);
        // The keys sit in a fragment inside the activity, so lookups start from the window's decor
        // view.
        View screen = calculator.getWindow().getDecorView();
        // The calculator's engine outlives an activity: clear it first.
        for (int key : new int[]{R.id.buttonAllClear, R.id.button1, R.id.button2, R.id.buttonPlus, R.id.button3, R.id.buttonEquals}) {
            // AC, 1, 2, +, 3, = evaluates 12 + 3, giving 15.
            click(screen, key);
        }
        assertEquals("15", text(screen, R.id.tvAnswer));

        // The history icon starts CurrentHistoryActivity and passes the app's banner string as
        // bannerId.
        click(screen, R.id.history_img);
        Intent history = shadowOf(calculator).getNextStartedActivity();
        assertEquals(CurrentHistoryActivity.class.getName(), history.getComponent().getClassName());
        assertEquals(calculator.getString(R.string.banner), history.getStringExtra("bannerId"));
    }

    @Test
    public void discountFromItsTileAndWithAnEmptyAmount() {
        MainActivity main = MainAppTestSupport.startMain();
        View discount = MainAppTestSupport.openTile(main, R.id.layout_discount_cal).getView();
        // With the amount empty, calculate marks etAmount with an error and keeps the table
        // invisible.
        click(discount, R.id.btnCalculate);
        assertTrue(((TextView) discount.findViewById(R.id.etAmount)).getError() != null);
        assertEquals(View.INVISIBLE, discount.findViewById(R.id.layoutTable).getVisibility());

        // 1000, typed key by key (the separator stays), with 6 % tax added first, then 10 % off
        // the 1060.
        TextView amount = discount.findViewById(R.id.etAmount);
        // Characters are appended one at a time rather than set at once, so the field groups the
        // digits as 1,000 and leaves the trailing separator in place.
        for (char key : "1000.".toCharArray()) {
            amount.append(String.valueOf(key));
        }
        assertEquals("1,000.", text(discount, R.id.etAmount));
        type(discount, R.id.etDiscount, "10");
        click(discount, R.id.btnCalculate);
        assertEquals(View.VISIBLE, discount.findViewById(R.id.layoutTable).getVisibility());
        // Tax is 1000 × 6% = 60, savings are 1060 × 10% = 106, and payable is 1060 − 106 = 954.
        assertEquals("60", text(discount, R.id.result_sales_tax_amount));
        assertEquals("106", text(discount, R.id.result_savings));
        assertEquals("954", text(discount, R.id.result_payable_amount));
    }

    @Test
    public void stpFromItsTileTransfersEveryMonthAndOpensItsTables() {
        MainActivity main = MainAppTestSupport.startMain();
        View stp = MainAppTestSupport.openTile(main, R.id.layout_stp).getView();
        // A period of 1 with 10,000 moved each month means twelve transfers of 10,000, which is
        // the 120,000 checked below.
        type(stp, R.id.etTotal_investment_stp, "120000");
        type(stp, R.id.etStp_amount, "10000");
        type(stp, R.id.etTransferor_rate_stp, "6");
        type(stp, R.id.etTransferee_rate_stp, "12");
        type(stp, R.id.etPeriod_stp, "1");
        click(stp, R.id.btnCalculate);
        assertEquals("120,000", text(stp, R.id.result_transferred_amount));

        click(stp, R.id.btnDetail);
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(STPDetailActivity.class.getName(), detail.getComponent().getClassName());
        // For this one-year period the detail intent carries 12 under years, plus the banner id,
        // and starting it must yield an STPDetailActivity.
        assertEquals(12, detail.getIntExtra("years", 0));
        assertEquals(main.getString(R.string.banner), detail.getStringExtra("bannerId"));
        assertTrue(MainAppTestSupport.startActivity(detail) instanceof STPDetailActivity);
    }
}
