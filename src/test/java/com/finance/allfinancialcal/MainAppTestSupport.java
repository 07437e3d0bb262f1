package com.finance.allfinancialcal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.finance.allfinancialcal.activity.MainActivity;
import com.finance.allfinancialcal.activity.Splash_screnn;
import com.finance.financial.R;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Shared helpers for the main app's tests (not a test itself): start the app as its launcher
 * does, open dashboard tiles, start the activities they ask for, and wait on the looper.
 */
public final class MainAppTestSupport {

    private MainAppTestSupport() {
    }

    /** Runs every task the main looper has now (not the delayed ones). */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Idles the main looper, with a short sleep between rounds, until the condition holds (for Rx
     * io work); fails after about 10 s. The condition is evaluated once per round, so it may
     * consume what it checks (e.g. getNextStartedActivity).
     */
    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 200; i++) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        throw new AssertionError("condition not met in time");
    }

    /**
     * Starts the launcher entry (Splash_screnn), lets its wait and the app-open ad attempt run,
     * then starts the MainActivity it asked for with that intent. Returns the controller, so a
     * test can pause and resume it; the dashboard is shown.
     */
    public static ActivityController<MainActivity> startMainController() {
        ActivityController<Splash_screnn> splash = Robolectric.buildActivity(Splash_screnn.class).setup();
        shadowOf(Looper.getMainLooper()).runToEndOfTasks();
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertNotNull("the splash starts nothing", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        idle();
        return main;
    }

    /** As startMainController, returning the activity. */
    public static MainActivity startMain() {
        return startMainController().get();
    }

    /**
     * Taps the dashboard tile with this id (R.id.layout_...) and returns the fragment then shown
     * in fragment_container (the dashboard itself if the tile started an activity instead).
     */
    public static Fragment openTile(MainActivity activity, int tileId) {
        activity.findViewById(tileId).performClick();
        idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** Taps the tile and returns the intent of the activity it started (null if none). */
    public static Intent openTileForActivity(MainActivity activity, int tileId) {
        activity.findViewById(tileId).performClick();
        idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Starts (create, start, resume, visible) the activity an intent names, with its extras. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T startActivity(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            T started = Robolectric.buildActivity(type, intent).setup().get();
            idle();
            return started;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
