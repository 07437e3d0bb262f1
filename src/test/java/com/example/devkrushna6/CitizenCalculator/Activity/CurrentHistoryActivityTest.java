/*
 * A Robolectric test runs calculations through the HomeScreen helper, which presses buttons by id,
 * reads text and idles. It then opens the history tape from the intent the calculator started. It
 * checks the tape lists entries newest first, that tapping a result sends it back to the
 * calculator and closes the tape, and that the popup menu clears the list.
 */
package com.example.devkrushna6.CitizenCalculator.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.devkrushna6.Calculator.R;
import com.example.devkrushna6.CitizenCalculator.HomeScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;

@RunWith(RobolectricTestRunner.class)
public class CurrentHistoryActivityTest {

    /**
     * Reads a text view in a bound row, with surrounding spaces trimmed.
     */
    private static String row(RecyclerView list, int position, int id) {
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) row.findViewById(id)).getText().toString().trim();
    }

    @Test
    public void tapeListsCalculationsNewestFirstAndSendsAResultBack() {
        HomeScreen home = new HomeScreen();
        home.press(R.id.button2, R.id.buttonPlus, R.id.button3, R.id.buttonEquals);
        // 15 % of 1200 is 180, so 1200 - 15% gives 1020. The last press, on the answer view, is
        // what starts the history screen captured next.
        home.press(R.id.button1, R.id.button2, R.id.button0, R.id.button0, R.id.buttonMinus, R.id.button1, R.id.button5,
                R.id.buttonPercentage, R.id.tvAnswer);
        Intent opened = shadowOf(home.activity).getNextStartedActivity();
        CurrentHistoryActivity tape = Robolectric.buildActivity(CurrentHistoryActivity.class, opened).setup().get();
        RecyclerView list = tape.findViewById(R.id.recyclerview);
        // Layout binds the rows so row() can find their view holders.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);

        assertEquals(2, list.getAdapter().getItemCount());
        // Position 0 holds the newest entry, and the older 2 + 3 follows.
        assertEquals("1,200 - 15%", row(list, 0, R.id.tvHistory));
        assertEquals("=  1,020", row(list, 0, R.id.txt_ans_history));
        assertEquals("2 + 3", row(list, 1, R.id.tvHistory));

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txt_ans_history).performClick();
        // Idling runs the work posted by the tap, which sends 1020 back to the calculator.
        HomeScreen.idle();
        assertTrue(tape.isFinishing());
        home.press(R.id.buttonPlus, R.id.button5, R.id.buttonEquals);
        // The sent-back 1020 becomes the calculator's current value: 1020 + 5 = 1025.
        assertEquals("1,025", home.text(R.id.tvAnswer));

        tape.findViewById(R.id.img_menu).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The menu's click listener is called directly with the item whose id is 1, which clears
        // the history.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(1));
        assertEquals(0, list.getAdapter().getItemCount());
        // With the list empty, the no-data text is shown.
        assertEquals(View.VISIBLE, tape.findViewById(R.id.txt_no_data).getVisibility());
    }
}
