package com.finance.allfinancialcal.fragments;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.finance.allfinancialcal.MainAppTestSupport;
import com.finance.allfinancialcal.activity.MainActivity;
import com.finance.allfinancialcal.util.Preference;
import com.finance.financial.R;

import org.robolectric.RuntimeEnvironment;

import java.io.File;

/**
 * Helpers for the savings calculators' tests (not a test itself): open a calculator from its
 * dashboard tile, fill and tap its views, and follow Detail to the screen it starts.
 */
final class SavingsTestSupport {

    private SavingsTestSupport() {
    }

    /** Starts the app with two decimal places, as a user sets them in Settings. */
    static MainActivity start() {
        new Preference(RuntimeEnvironment.getApplication()).setInteger("decimalPlace", 2);
        return MainAppTestSupport.startMain();
    }

    /** Taps the tile and returns the view of the calculator it shows. */
    static View open(MainActivity main, int tileId) {
        return MainAppTestSupport.openTile(main, tileId).getView();
    }

    static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    static void select(View root, int spinnerId, int position) {
        ((Spinner) root.findViewById(spinnerId)).setSelection(position);
        MainAppTestSupport.idle();
    }

    static void click(View root, int id) {
        root.findViewById(id).performClick();
        MainAppTestSupport.idle();
    }

    static void calculate(View root) {
        click(root, R.id.btnCalculate);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static boolean shown(View root, int id) {
        return root.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Taps Detail and starts the screen it asks for, with the extras the calculator put. */
    static <T extends Activity> T detail(MainActivity main, View root) {
        click(root, R.id.btnDetail);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertNotNull("Detail starts nothing", intent);
        return MainAppTestSupport.startActivity(intent);
    }

    /** The header (position 0) or a row of the scheme schedule as DetailWithoutHistoryActivity shows it. */
    static View scheduleItem(Activity detail, int position) {
        RecyclerView list = detail.findViewById(R.id.detailListView_withoutHistory);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Grants the storage permission the shares check, as the user does at the prompt. */
    static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** The file of this name somewhere under the cache dir, or null. */
    static File cached(File dir, String name) {
        File[] files = dir.listFiles();
        for (int i = 0; files != null && i < files.length; i++) {
            File found = files[i].isDirectory() ? cached(files[i], name) : (files[i].getName().equals(name) ? files[i] : null);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
