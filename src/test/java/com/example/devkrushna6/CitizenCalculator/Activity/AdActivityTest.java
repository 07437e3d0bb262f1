/*
 * A Robolectric test starts AdActivity with its app list already cached in Preference and a
 * next-call date far ahead, so the screen draws from the cache. It checks that a list row shows
 * the cached name and description, that the policy button opens the policy URL, and that the start
 * button opens HomeActivity and finishes.
 */
package com.example.devkrushna6.CitizenCalculator.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.devkrushna6.Calculator.R;
import com.example.devkrushna6.CitizenCalculator.utils.Preference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdActivityTest {

    /** A cached, unexpired list, so nothing is fetched. */
    @Test
    public void startShowsTheCachedAppsAndOpensTheCalculator() {
        Preference preference = new Preference(RuntimeEnvironment.getApplication());
        // The cached JSON holds a base url and one app entry. Its nm and ds values are expected in
        // the row's name and description fields.
        preference.setString("AdJson", "{\"url\":\"http://localhost/\",\"list\":[{\"ic\":\"a.png\",\"id\":\"x.y\",\"nm\":\"Notes\",\"ds\":\"Quick notes\"}]}");
        // A next-call date in 2099 keeps the cache from counting as expired.
        preference.setString("nextCallDate", "20990101 01:00:00");
        AdActivity start = Robolectric.buildActivity(AdActivity.class).setup().get();
        RecyclerView list = start.findViewById(R.id.recycler_view);
        // Measuring and laying out the RecyclerView makes it bind view holders. Without it,
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Notes", ((TextView) row.findViewById(R.id.appName)).getText().toString());
        assertEquals("Quick notes", ((TextView) row.findViewById(R.id.appDesc)).getText().toString());

        start.findViewById(R.id.policyBtn).performClick();
        // The started intent's data is the policy_url string.
        assertEquals(start.getString(R.string.policy_url), shadowOf(start).getNextStartedActivity().getDataString());
        start.findViewById(R.id.btn_start_New).performClick();
        Intent home = shadowOf(start).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // The start screen finishes itself after opening HomeActivity.
        assertTrue(start.isFinishing());
    }
}
