/*
 * Drives the settings screen the way the calculator's settings button opens it and checks that the
 * choices made there take effect in the calculator. The started activity is captured as a request
 * for a result and built from that intent. It is then changed by clicks, and the result goes back
 * to the home activity before the calculator is used again.
 */
package com.example.devkrushna6.CitizenCalculator.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Vibrator;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.example.devkrushna6.Calculator.R;
import com.example.devkrushna6.CitizenCalculator.HomeScreen;
import com.example.devkrushna6.CitizenCalculator.fragment.FragmentCalculator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @Test
    public void changedSettingsReachTheCalculator() {
        HomeScreen home = new HomeScreen();
        home.press(R.id.loutSetting);
        ShadowActivity.IntentForResult opened = shadowOf(home.activity).getNextStartedActivityForResult();
        // Settings is opened for a result with request code 220; receiveResult below reuses this
        // intent, so that pending request is the one answered.
        assertEquals(220, opened.requestCode);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, opened.intent).setup().get();

        settings.findViewById(R.id.rbtnRoundOffOneLevel).performClick();
        settings.findViewById(R.id.loutGSTCheck).performClick();
        settings.findViewById(R.id.loutVibrate).performClick();
        // Opens the decimal unit list; the next line picks its sixth entry, and the grouping check
        // below depends on that position.
        settings.findViewById(R.id.rLoutDecimal_unit).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 5, 5);
        // Result code 0 with no data still makes the calculator apply the new settings, as the
        // next assertions show.
        shadowOf(home.activity).receiveResult(opened.intent, 0, null);
        assertEquals(View.INVISIBLE, FragmentCalculator.gst_btn.getVisibility());

        // 10 / 3 + 1 + 1 = 5.333…; the last plus shows the running total, and the one-level round
        // off cuts it to 5.3.
        home.press(R.id.button1, R.id.button0, R.id.buttonDivide, R.id.button3, R.id.buttonPlus, R.id.button1,
                R.id.buttonPlus, R.id.button1, R.id.buttonPlus);
        assertEquals("5.3", home.text(R.id.tvAnswer));
        home.press(R.id.button1, R.id.button2, R.id.button3, R.id.button4, R.id.button5, R.id.button6, R.id.button7);
        assertEquals("12,34,567", home.text(R.id.tvAnswer));
        assertFalse(shadowOf((Vibrator) home.activity.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
    }
}
