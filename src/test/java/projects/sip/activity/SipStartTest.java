package projects.sip.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import projects.sip.R;

@RunWith(RobolectricTestRunner.class)
public class SipStartTest {

    @Test
    public void launcherSplashOpensTheStartScreenWithItsPrivacyLink() throws InterruptedException {
        Context app = RuntimeEnvironment.getApplication();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        assertTrue(app.getPackageManager().queryIntentActivities(launcher, 0).stream()
                .anyMatch(info -> info.activityInfo.name.equals(Play_screen.class.getName())));
        // Offline, the splash waits one second.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        Play_screen splash = Robolectric.buildActivity(Play_screen.class).setup().get();
        for (int i = 0; i < 50 && shadowOf(splash).peekNextStartedActivity() == null; i++) {
            Thread.sleep(100);
            SipScreens.idle();
        }
        assertNotNull(splash.animationView.getComposition());
        AdActivity start = SipScreens.next(splash, AdActivity.class);

        start.findViewById(R.id.policyBtn).performClick();
        Intent policy = shadowOf(start).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertEquals(app.getString(R.string.policy_url), policy.getDataString());
    }
}
