/*
 * Robolectric tests cover CashCountMainActivity through its view binding. Each row multiplies a
 * typed count by its face value into the row's amount field. The activity keeps a running note
 * count, a grand total and the total in words. Share sends the rows as text, and reset zeroes
 * everything. edtAnyAmt sets the face value of row 11, so retyping it must re-multiply that row's
 * count.
 */
package com.example.cashnotecounter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.example.cashnotecounter.databinding.ActivityMainCashBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CashCountMainActivityTest {

    /** Started as DashboardFragment.openCashCount starts it, with ads on. */
    private CashCountMainActivity start() {
        // Only the banner id is given, so a banner ad view is expected.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CashCountMainActivity.class);
        intent.putExtra("bannerId", "banner-id");
        intent.putExtra("menuLink", "https://example.invalid/app?id=");
        intent.putExtra("configId", "com.example.financial.calculator");
        return Robolectric.buildActivity(CashCountMainActivity.class, intent).setup().get();
    }

    @Test
    public void countsRowsTotalsWordsAndSharesTheSummary() {
        CashCountMainActivity activity = start();
        ActivityMainCashBinding b = activity.binding;
        // Exactly one view, the banner, is added to the ad container.
        assertEquals(1, b.adViewContainer.getChildCount());

        // Rows used: 2 × 2000, 3 × 100, 7 × 1, and 4 at a typed face value of 25.
        b.ed1.setText("2");
        b.ed4.setText("3");
        b.ed10.setText("7");
        b.edtAnyAmt.setText("25");
        b.ed11.setText("4");

        assertEquals("4,000", b.txt1.getText().toString());
        assertEquals("300", b.txt4.getText().toString());
        assertEquals("7", b.txt10.getText().toString());
        assertEquals("100", b.txt11.getText().toString());
        assertEquals("0", b.txt2.getText().toString());
        // Note count 2 + 3 + 7 + 4 = 16, total 4000 + 300 + 7 + 100 = 4407.
        assertEquals("16", b.resVal.getText().toString());
        assertEquals("4,407", b.resTotal.getText().toString());
        assertEquals("Four Thousand, Four Hundred and Seven ", b.txtInWords.getText().toString());

        b.btnShare.performClick();
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", send.getType());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        // Rows with a count are listed in row order, then a blank line and the total. startsWith
        // leaves any trailing text unchecked.
        assertTrue(text, text.startsWith("2000 x 2 = 4000\n100 x 3 = 300\n1 x 7 = 7\n1 x 4 = 100\n\nTotal = 4407"));

        b.imgReset.performClick();
        // Idling lets work posted by reset run before its results are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("0", b.resTotal.getText().toString());
        assertEquals(" Zero", b.txtInWords.getText().toString());
    }

    @Test
    public void otherFaceValueKeepsItsCountWhenTheRateIsRetyped() {
        ActivityMainCashBinding b = start().binding;
        b.edtAnyAmt.setText("25");
        b.ed11.setText("4");
        // Clearing the face value zeroes row 11's amount but keeps its count of 4.
        b.edtAnyAmt.setText("");
        assertEquals("0", b.txt11.getText().toString());

        b.edtAnyAmt.setText("50");
        // The kept count 4 × the new face value 50 = 200, which is also the whole total.
        assertEquals("200", b.txt11.getText().toString());
        assertEquals("200", b.resTotal.getText().toString());
        assertEquals("Two Hundred", b.txtInWords.getText().toString());
    }
}
