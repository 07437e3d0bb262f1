package com.example.devkrushna6.CitizenCalculator;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.example.devkrushna6.Calculator.R;
import com.example.devkrushna6.CitizenCalculator.Activity.HomeActivity;

import org.robolectric.Robolectric;

/**
 * The package's start as AdActivity's Start button opens it: HomeActivity hosting the calculator.
 * The engine outlives each test's activity, so its memory and calculation are cleared first.
 */
public class HomeScreen {
    public final HomeActivity activity;

    public HomeScreen() {
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();
        press(R.id.buttonAllClear, R.id.buttonMemRecall, R.id.buttonMemMinus, R.id.buttonAllClear);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public HomeScreen press(int... ids) {
        for (int id : ids) {
            activity.findViewById(id).performClick();
            idle();
        }
        return this;
    }

    public String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
