/*
 * Robolectric tests of the Play_screen splash. The first test checks that the manifest makes the
 * splash a launcher activity. With no network, it polls until the splash starts AdActivity, then
 * checks that AdActivity's policy button opens the policy URL. The second test swaps in a shadow
 * that blocks network checks made off the main thread until a latch is released. The latch is only
 * released once the animation has loaded. The test then waits for AdActivity while collecting any
 * uncaught error from any thread. The global uncaught-exception handler is replaced for that test
 * and restored in finally.
 */
package projects.sip.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowConnectivityManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

import projects.sip.R;

@RunWith(RobolectricTestRunner.class)
public class SipStartTest {

    @Test
    public void launcherSplashOpensTheStartScreenWithItsPrivacyLink() throws InterruptedException {
        Context app = RuntimeEnvironment.getApplication();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // The launcher query must resolve to Play_screen within this app's package.
        assertTrue(app.getPackageManager().queryIntentActivities(launcher, 0).stream()
                .anyMatch(info -> info.activityInfo.name.equals(Play_screen.class.getName())));
        // Offline, the splash waits one second.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        Play_screen splash = Robolectric.buildActivity(Play_screen.class).setup().get();
        // Each pass sleeps 100 ms of real time so the splash's work off the main thread can move
        // on, then runs the main looper so a posted start can happen. This allows at most 50
        // passes, about 5 s.
        for (int i = 0; i < 50 && shadowOf(splash).peekNextStartedActivity() == null; i++) {
            Thread.sleep(100);
            SipScreens.idle();
        }
        // A non-null composition means the splash's animation was loaded.
        assertNotNull(splash.animationView.getComposition());
        AdActivity start = SipScreens.next(splash, AdActivity.class);

        start.findViewById(R.id.policyBtn).performClick();
        Intent policy = shadowOf(start).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertEquals(app.getString(R.string.policy_url), policy.getDataString());
    }

    /** Holds the splash's network check off the main thread until the test lets it go. */
    @Implements(ConnectivityManager.class)
    public static class ShadowHeldNetworkCheck extends ShadowConnectivityManager {
        /**
         * Static because Robolectric creates the shadow instances itself. Each test run must set a
         * new latch before the splash starts.
         */
        static CountDownLatch release;

        @Implementation
        @Override
        protected NetworkInfo getActiveNetworkInfo() {
            // Only calls off the main looper's thread wait. The test counts the latch down from
            // the main thread, so waiting there would hang it.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                try {
                    release.await();
                } catch (InterruptedException e) {
                    // Restores the interrupt flag, then falls through to the normal answer.
                    Thread.currentThread().interrupt();
                }
            }
            // Robolectric's default active network, which this test relies on as online.
            return super.getActiveNetworkInfo();
        }
    }

    /**
     * Online, once the splash is on screen with its animation loaded, its wait thread has the
     * animation played with no error.
     */
    @Test
    @Config(shadows = ShadowHeldNetworkCheck.class)
    public void onlineTheLoadedAnimationPlaysOnTheUiThread() throws InterruptedException {
        // A new latch each run, because a latch that has reached zero cannot be reused.
        ShadowHeldNetworkCheck.release = new CountDownLatch(1);
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        List<Throwable> uncaught = new CopyOnWriteArrayList<>();
        // Collects errors from threads with no handler of their own, such as the splash's wait
        // thread, whose failure would otherwise not fail the test.
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> uncaught.add(error));
        try {
            Play_screen splash = Robolectric.buildActivity(Play_screen.class).setup().get();
            // Waits up to about 5 s for the animation to load before releasing the network check.
            // This way the wait thread only goes on once the composition is set.
            for (int i = 0; i < 50 && splash.animationView.getComposition() == null; i++) {
                Thread.sleep(100);
                SipScreens.idle();
            }
            ShadowHeldNetworkCheck.release.countDown();
            // Up to 70 passes, about 7 s, for the splash to start its next screen.
            for (int i = 0; i < 70 && shadowOf(splash).peekNextStartedActivity() == null; i++) {
                Thread.sleep(100);
                SipScreens.idle();
            }
            assertEquals(AdActivity.class.getName(), shadowOf(splash).peekNextStartedActivity().getComponent().getClassName());
            // Compared against an empty list so that a failure prints the collected errors.
            assertEquals(List.of(), uncaught);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler);
        }
    }
}
