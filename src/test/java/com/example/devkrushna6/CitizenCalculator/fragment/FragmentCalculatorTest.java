/*
 * Exercises the calculator fragment inside HomeActivity through its own buttons, dialogs and touch
 * events. Each test starts from a HomeScreen that has cleared memory and the current calculation.
 * Keys are pressed one at a time with the main looper idled after each, and dialogs are read from
 * Robolectric's record of the latest one shown. Holds and taps are driven by real down and up
 * events spaced out on the paused looper clock. Preferences such as the GST option are written
 * before the screen is built.
 */
package com.example.devkrushna6.CitizenCalculator.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.example.devkrushna6.Calculator.R;
import com.example.devkrushna6.CitizenCalculator.Activity.HomeActivity;
import com.example.devkrushna6.CitizenCalculator.HomeScreen;
import com.example.devkrushna6.CitizenCalculator.utils.Preference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class FragmentCalculatorTest {

    /**
     * Looks inside the dialog's own view tree, which the activity's findViewById does not search.
     */
    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** A finger put on the view, held for holdMillis and lifted. */
    private static void touch(View view, long holdMillis) {
        // The looper clock is paused, so only idleFor moves SystemClock on; the up event's time is
        // therefore exactly holdMillis after the down.
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // Runs every delayed callback due within holdMillis while the finger is still down, so a
        // long hold can fire its long-press work.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(holdMillis));
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
        // Runs whatever the up event queued, such as a click.
        HomeScreen.idle();
    }

    @Test
    public void chainPercentMarkUpGrandTotalAndMemory() {
        HomeScreen home = new HomeScreen();
        home.press(R.id.button2, R.id.buttonPlus, R.id.button3, R.id.buttonMultiply, R.id.button4, R.id.buttonEquals);
        // Keys chain left to right: (2 + 3) × 4 = 20, not 2 + 12.
        assertEquals("20", home.text(R.id.tvAnswer));
        assertEquals("=", home.text(R.id.tvOperation));

        home.press(R.id.button2, R.id.button00, R.id.buttonMinus, R.id.button1, R.id.button5, R.id.buttonPercentage);
        // Percent after minus takes that share of the first operand: 200 − 15% of 200 = 170.
        assertEquals("170", home.text(R.id.tvAnswer));
        home.press(R.id.button2, R.id.button3, R.id.button0, R.id.buttonMinus, R.id.button1, R.id.button5, R.id.buttonMarkUp);
        // Mark-up after minus divides instead: 230 / 1.15 = 200.
        assertEquals("200", home.text(R.id.tvAnswer));

        home.press(R.id.buttongt, R.id.buttonMemPlus);
        // Grand total sums the results so far: 20 + 170 + 200 = 390.
        assertEquals("390", home.text(R.id.tvAnswer));
        assertEquals("M=390", home.text(R.id.tvMemory));
        home.press(R.id.button9, R.id.buttonSqrt, R.id.buttonPlusMinus, R.id.buttonMemMinus, R.id.buttonMemRecall);
        // √9 = 3, flipped to −3; memory minus −3 gives 390 + 3 = 393.
        assertEquals("393", home.text(R.id.tvAnswer));

        home.press(R.id.button1, R.id.buttonDivide, R.id.button0, R.id.buttonEquals);
        assertEquals("Error", home.text(R.id.tvAnswer));
    }

    @Test
    public void checkStepsThroughTheLastCalculationAndACorrectionRecomputes() {
        HomeScreen home = new HomeScreen();
        home.press(R.id.button2, R.id.buttonPlus, R.id.button3, R.id.buttonEquals, R.id.buttonCheckRight);
        assertEquals("2", home.text(R.id.tvAnswer));
        // After 2 + 3 =, the first check press steps back to step 1, which shows operand 2.
        assertEquals("1", home.text(R.id.tvStep));
        assertEquals("CHECK", home.text(R.id.tvCheck));

        home.press(R.id.buttonCheckRight, R.id.button4);
        assertEquals("4", home.text(R.id.tvAnswer));
        assertEquals("+", home.text(R.id.tvOperation));
        // Typing 4 on step 2 replaces operand 3 and marks the entry as a correction.
        assertEquals("CORRECT", home.text(R.id.tvCorrect));

        home.press(R.id.buttonEquals);
        assertEquals("6", home.text(R.id.tvAnswer));
        assertEquals("", home.text(R.id.tvCheck));
        home.press(R.id.buttongt);
        // Grand total holds only the recomputed 6, not the earlier 5 plus 6.
        assertEquals("6", home.text(R.id.tvAnswer));
    }

    @Test
    public void gstDialogAddsAndTakesOutTaxAndCopiesAFigureBack() {
        new Preference(RuntimeEnvironment.getApplication()).setBoolean("GstOption", true);
        HomeScreen home = new HomeScreen();
        home.press(R.id.button1, R.id.button0, R.id.button00, R.id.setting_gst);
        Dialog tax = ShadowDialog.getLatestDialog();
        assertEquals("1,000[+GST]", text(tax, R.id.txt_tax_operand));
        assertEquals("1,050", text(tax, R.id.txt_tax_value));
        assertEquals("50", text(tax, R.id.txt_igst_value));
        // The first rate adds 50 on 1,000, a 5% tax, and the SGST figure is half of it, 25.
        assertEquals("25", text(tax, R.id.txt_sgst_value));

        tax.findViewById(R.id.btn_tax7).performClick();
        assertEquals("1,000[-GST]", text(tax, R.id.txt_tax_operand));
        // The figures match taking 18% out: 1000 / 1.18 = 847.4576…, shown cut to 847.457 rather
        // than rounded to 847.458; the tax is 152.542 and the CGST figure, half of it, is 76.271.
        assertEquals("847.457", text(tax, R.id.txt_tax_value));
        assertEquals("152.542", text(tax, R.id.txt_igst_value));
        assertEquals("76.271", text(tax, R.id.txt_cgst_value));

        // A long press on a rate button opens a text entry for its rate; after confirming, a plain
        // press applies the new 15%.
        tax.findViewById(R.id.btn_tax1).performLongClick();
        AlertDialog rate = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(rate).getView()).setText("15");
        rate.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        HomeScreen.idle();
        tax.findViewById(R.id.btn_tax1).performClick();
        assertEquals("+15", text(tax, R.id.btn_tax1));
        // 1,000 × 1.15 = 1,150.
        assertEquals("1,150", text(tax, R.id.txt_tax_value));

        // Copies the CGST figure, half of the 150 tax, 75, back into the calculator, so 75 + 1 =
        // 76.
        tax.findViewById(R.id.imgCgstCopy).performClick();
        home.press(R.id.buttonPlus, R.id.button1, R.id.buttonEquals);
        assertEquals("76", home.text(R.id.tvAnswer));
    }

    @Test
    public void gstOnAZeroDisplayOnlyAsksForAnAmount() {
        HomeScreen home = new HomeScreen();
        home.press(R.id.setting_gst);
        assertEquals(home.activity.getString(R.string.GST_Empty_Msg), ShadowToast.getTextOfLatestToast());
        // A zero display stops the tax dialog from opening at all.
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    @Test
    public void copiedAnswerPastesBackWithItsGrouping() {
        HomeScreen home = new HomeScreen();
        ClipboardManager clipboard = (ClipboardManager) home.activity.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setText("7");
        // 2469 / 2 = 1234.5.
        home.press(R.id.button2, R.id.button4, R.id.button6, R.id.button9, R.id.buttonDivide, R.id.button2, R.id.buttonEquals);
        home.activity.findViewById(R.id.tvAnswer).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.lCopy).performClick();
        // The copied text keeps its grouping comma and begins with a space.
        assertEquals(" 1,234.5", clipboard.getText().toString());

        home.press(R.id.buttonAllClear);
        home.activity.findViewById(R.id.tvAnswer).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.lPaste).performClick();
        home.press(R.id.buttonPlus, R.id.button1, R.id.buttonEquals);
        // Pasting the spaced, grouped copy restores 1234.5, so + 1 gives 1,235.5.
        assertEquals("1,235.5", home.text(R.id.tvAnswer));

        // Grouped text copied elsewhere, starting with a digit, pastes whole.
        clipboard.setText("1,234.5");
        home.press(R.id.buttonAllClear);
        home.activity.findViewById(R.id.tvAnswer).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.lPaste).performClick();
        home.press(R.id.buttonPlus, R.id.button1, R.id.buttonEquals);
        assertEquals("1,235.5", home.text(R.id.tvAnswer));
    }

    @Test
    public void holdingTheAnswerOpensOnlyTheCopyPasteDialogWhateverTheClipboardHolds() {
        HomeScreen home = new HomeScreen();
        ClipboardManager clipboard = (ClipboardManager) home.activity.getSystemService(Context.CLIPBOARD_SERVICE);
        View answer = home.activity.findViewById(R.id.tvAnswer);
        // An empty clipboard still lets the answer be copied, and no history opens over it.
        clipboard.clearPrimaryClip();
        home.press(R.id.button5);
        // A 1000 ms hold fires the long press on the answer.
        touch(answer, 1000);
        // The hold starts no other screen; only the copy and paste dialog appears.
        assertNull(shadowOf(home.activity).getNextStartedActivity());
        ShadowDialog.getLatestDialog().findViewById(R.id.lCopy).performClick();
        assertEquals(" 5", clipboard.getText().toString());

        // A clip without text leaves nothing to paste.
        clipboard.setPrimaryClip(ClipData.newRawUri("", Uri.parse("content://media/1")));
        touch(answer, 1000);
        // A URI-only clip carries no text, so paste is disabled.
        assertFalse(ShadowDialog.getLatestDialog().findViewById(R.id.lPaste).isEnabled());
    }

    @Test
    public void deleteTakesOneDigitAndHeldClearsTheEntry() {
        HomeScreen home = new HomeScreen();
        View delete = home.activity.findViewById(R.id.buttonDelete);
        home.press(R.id.button1, R.id.button2, R.id.button3);
        touch(delete, 50);
        // A 50 ms touch counts as a tap and removes only the last digit.
        assertEquals("12", home.text(R.id.tvAnswer));
        touch(delete, 1000);
        // A one-second hold clears the whole entry back to 0.
        assertEquals("0", home.text(R.id.tvAnswer));
    }

    @Test
    @Config(qualifiers = "de-rDE")
    public void gstFiguresShowWhereTheLocaleWritesADecimalComma() {
        new Preference(RuntimeEnvironment.getApplication()).setBoolean("GstOption", true);
        HomeScreen home = new HomeScreen();
        home.press(R.id.button1, R.id.button00, R.id.setting_gst);
        Dialog tax = ShadowDialog.getLatestDialog();
        tax.findViewById(R.id.btn_tax7).performClick();
        // 100 with 18% taken out under a German locale still shows dot-separated figures cut to
        // three places: 100 / 1.18 = 84.7457…
        assertEquals("84.745", text(tax, R.id.txt_tax_value));
        assertEquals("15.254", text(tax, R.id.txt_igst_value));
        assertEquals("7.627", text(tax, R.id.txt_cgst_value));
    }

    @Test
    public void aClosedCalculatorTakesNoNumberFromTheHistory() {
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        TextView answer = home.get().findViewById(R.id.tvAnswer);
        String shown = answer.getText().toString();
        // The activity goes through its full teardown before the broadcast is sent.
        home.pause().stop().destroy();
        // sendBroadcastSync delivers to any receiver still registered before it returns, so the
        // assertion sees any change it made.
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication())
                .sendBroadcastSync(new Intent("Fragment_calculator").putExtra("value", "42"));
        assertEquals(shown, answer.getText().toString());
    }
}
