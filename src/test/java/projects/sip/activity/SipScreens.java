package projects.sip.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import projects.sip.R;

/** Shared steps of the SIP tests: the SIP start's route to a tab, and reading views. */
final class SipScreens {

    private SipScreens() {
    }

    /** Play_screen hands on to AdActivity; its button opens MainActivity on that tab. */
    static ActivityController<MainActivity> startTab(int buttonId) {
        AdActivity start = Robolectric.buildActivity(AdActivity.class).setup().get();
        start.findViewById(buttonId).performClick();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, shadowOf(start).getNextStartedActivity()).setup();
        idle();
        return main;
    }

    static MainActivity openTab(int buttonId) {
        return startTab(buttonId).get();
    }

    static View tab(MainActivity main) {
        return main.pagerAdapter.getItem(main.viewPager.getCurrentItem()).getView();
    }

    /** Fills the three fields of the SIP, lumpsum or plan tab and calculates. */
    static View calculate(MainActivity main, int amountId, String amount, String rate, String years) {
        View tab = tab(main);
        type(tab, amountId, amount);
        type(tab, R.id.etInterest, rate);
        type(tab, R.id.etYears, years);
        click(tab, R.id.btnCalculate);
        return tab;
    }

    static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static void click(View root, int id) {
        root.findViewById(id).performClick();
        idle();
    }

    /** The activity the last click started, built from the intent it was given. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Binds one position of a RecyclerView's adapter to a fresh holder. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static View row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
