package com.example.devkrushna6.CitizenCalculator.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;

import com.example.devkrushna6.Calculator.R;
import com.example.devkrushna6.CitizenCalculator.HomeScreen;
import com.example.devkrushna6.CitizenCalculator.utils.Preference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FragmentCalculatorTest {

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void chainPercentMarkUpGrandTotalAndMemory() {
        HomeScreen home = new HomeScreen();
        home.press(R.id.button2, R.id.buttonPlus, R.id.button3, R.id.buttonMultiply, R.id.button4, R.id.buttonEquals);
        assertEquals("20", home.text(R.id.tvAnswer));
        assertEquals("=", home.text(R.id.tvOperation));

        home.press(R.id.button2, R.id.button00, R.id.buttonMinus, R.id.button1, R.id.button5, R.id.buttonPercentage);
        assertEquals("170", home.text(R.id.tvAnswer));
        home.press(R.id.button2, R.id.button3, R.id.button0, R.id.buttonMinus, R.id.button1, R.id.button5, R.id.buttonMarkUp);
        assertEquals("200", home.text(R.id.tvAnswer));

        home.press(R.id.buttongt, R.id.buttonMemPlus);
        assertEquals("390", home.text(R.id.tvAnswer));
        assertEquals("M=390", home.text(R.id.tvMemory));
        home.press(R.id.button9, R.id.buttonSqrt, R.id.buttonPlusMinus, R.id.buttonMemMinus, R.id.buttonMemRecall);
        assertEquals("393", home.text(R.id.tvAnswer));

        home.press(R.id.button1, R.id.buttonDivide, R.id.button0, R.id.buttonEquals);
        assertEquals("Error", home.text(R.id.tvAnswer));
    }

    @Test
    public void checkStepsThroughTheLastCalculationAndACorrectionRecomputes() {
        HomeScreen home = new HomeScreen();
        home.press(R.id.button2, R.id.buttonPlus, R.id.button3, R.id.buttonEquals, R.id.buttonCheckRight);
        assertEquals("2", home.text(R.id.tvAnswer));
        assertEquals("1", home.text(R.id.tvStep));
        assertEquals("CHECK", home.text(R.id.tvCheck));

        home.press(R.id.buttonCheckRight, R.id.button4);
        assertEquals("4", home.text(R.id.tvAnswer));
        assertEquals("+", home.text(R.id.tvOperation));
        assertEquals("CORRECT", home.text(R.id.tvCorrect));

        home.press(R.id.buttonEquals);
        assertEquals("6", home.text(R.id.tvAnswer));
        assertEquals("", home.text(R.id.tvCheck));
        home.press(R.id.buttongt);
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
        assertEquals("25", text(tax, R.id.txt_sgst_value));

        tax.findViewById(R.id.btn_tax7).performClick();
        assertEquals("1,000[-GST]", text(tax, R.id.txt_tax_operand));
        assertEquals("847.457", text(tax, R.id.txt_tax_value));
        assertEquals("152.542", text(tax, R.id.txt_igst_value));
        assertEquals("76.271", text(tax, R.id.txt_cgst_value));

        tax.findViewById(R.id.btn_tax1).performLongClick();
        AlertDialog rate = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(rate).getView()).setText("15");
        rate.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        HomeScreen.idle();
        tax.findViewById(R.id.btn_tax1).performClick();
        assertEquals("+15", text(tax, R.id.btn_tax1));
        assertEquals("1,150", text(tax, R.id.txt_tax_value));

        tax.findViewById(R.id.imgCgstCopy).performClick();
        home.press(R.id.buttonPlus, R.id.button1, R.id.buttonEquals);
        assertEquals("76", home.text(R.id.tvAnswer));
    }

    @Test
    public void gstOnAZeroDisplayOnlyAsksForAnAmount() {
        HomeScreen home = new HomeScreen();
        home.press(R.id.setting_gst);
        assertEquals(home.activity.getString(R.string.GST_Empty_Msg), ShadowToast.getTextOfLatestToast());
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    @Test
    public void copiedAnswerPastesBackWithItsGrouping() {
        HomeScreen home = new HomeScreen();
        ClipboardManager clipboard = (ClipboardManager) home.activity.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setText("7");
        home.press(R.id.button2, R.id.button4, R.id.button6, R.id.button9, R.id.buttonDivide, R.id.button2, R.id.buttonEquals);
        home.activity.findViewById(R.id.tvAnswer).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.lCopy).performClick();
        assertEquals(" 1,234.5", clipboard.getText().toString());

        home.press(R.id.buttonAllClear);
        home.activity.findViewById(R.id.tvAnswer).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.lPaste).performClick();
        home.press(R.id.buttonPlus, R.id.button1, R.id.buttonEquals);
        assertEquals("1,235.5", home.text(R.id.tvAnswer));
    }
}
