/*
 * Robolectric tests check that AmountToWordsActivity updates on every edit of its amount field.
 * They check the amount with a rupee sign and a dollar sign, and the amount in words in both the
 * Indian system (lakh, crore) and the US system (thousand, million). Assertions follow setText
 * directly with no looper idling, so the updates happen within the text change itself.
 */
package com.example.cashnotecounter;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AmountToWordsActivityTest {

    /** Started as the dashboard starts it: no extras. */
    private AmountToWordsActivity start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AmountToWordsActivity.class);
        return Robolectric.buildActivity(AmountToWordsActivity.class, intent).setup().get();
    }

    /**
     * Reads any TextView on the activity by id.
     */
    private static String text(AmountToWordsActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void typedAmountsShowInBothGroupingsAndInWords() {
        AmountToWordsActivity activity = start();

        // 150000 is one lakh and fifty thousand in Indian words, and one hundred and fifty
        // thousand in US words. Both numeric fields show it grouped as 150,000.
        activity.amountInput.setText("150000");
        assertEquals("₹150,000", text(activity, R.id.txt_number_indian));
        assertEquals("$150,000", text(activity, R.id.txt_number_us));
        assertEquals("One Lakh, Fifty Thousand Rupees", text(activity, R.id.txt_word_indian));
        assertEquals("One Hundred and Fifty Thousand Dollars", text(activity, R.id.txt_word_us));

        // 310,000,000 is 31 crore and also 310 million.
        activity.amountInput.setText("310000000");
        assertEquals("Thirty One Crore Rupees", text(activity, R.id.txt_word_indian));
        assertEquals("Three Hundred and Ten Million Dollars", text(activity, R.id.txt_word_us));

        activity.amountInput.setText("200000");
        assertEquals("Two Hundred Thousand Dollars", text(activity, R.id.txt_word_us));
        // 1,000,000,000 stays in crore as one hundred crore, with no larger Indian unit.
        activity.amountInput.setText("1000000000");
        assertEquals("One Hundred Crore Rupees", text(activity, R.id.txt_word_indian));
    }

    @Test
    public void emptyFieldShowsZeroAndNoWords() {
        AmountToWordsActivity activity = start();
        // Right after start, both numeric fields show 0 with their currency sign.
        assertEquals("₹0", text(activity, R.id.txt_number_indian));
        assertEquals("$0", text(activity, R.id.txt_number_us));

        activity.amountInput.setText("42");
        // Clearing a typed amount shows a bare "0" without the sign and empties both word fields.
        // The reset button then brings back the signed zeros.
        activity.amountInput.setText("");
        assertEquals("0", text(activity, R.id.txt_number_indian));
        assertEquals("", text(activity, R.id.txt_word_indian));
        assertEquals("", text(activity, R.id.txt_word_us));

        activity.findViewById(R.id.img_reset).performClick();
        assertEquals("₹0", text(activity, R.id.txt_number_indian));
        assertEquals("$0", text(activity, R.id.txt_number_us));
    }
}
