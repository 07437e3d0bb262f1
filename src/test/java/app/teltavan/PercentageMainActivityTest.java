/*
 * Robolectric tests cover the percentage calculator. Each home-screen card starts
 * CalculationActivity, which solves a three-field relation for whichever field's radio button is
 * checked. InfoActivity settings change how many decimals a result shows, and a settings entry
 * shares a store link. openCard captures the intent a tapped card starts and builds
 * CalculationActivity from it. solve picks the unknown, fills the known fields and taps calculate.
 */
package app.teltavan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PercentageMainActivityTest {

    /** Started as the dashboard starts it, with ads on. */
    private PercentageMainActivity startHome() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PercentageMainActivity.class)
                .putExtra("bannerId", "banner-id")
                .putExtra("fullAd", "full-ad-id")
                .putExtra("menuLink", "https://play.google.com/store/apps/details?id=")
                .putExtra("configId", "com.example.financial.calculator");
        return Robolectric.buildActivity(PercentageMainActivity.class, intent).setup().get();
    }

    /** Taps a card on the home screen and starts the screen it asks for. */
    private ActivityController<CalculationActivity> openCard(int cardId) {
        // A fresh home screen per card means the next started activity is this tap's intent.
        PercentageMainActivity home = startHome();
        home.findViewById(cardId).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        // The controller is returned, not the activity, so a test can drive pause and resume
        // later.
        return Robolectric.buildActivity(CalculationActivity.class, next).setup();
    }

    /** Makes the radio's field the unknown, fills the other two (null: leave as is) and calculates. */
    private static void solve(CalculationActivity a, int radioId, String in1, String in2, String out3) {
        a.findViewById(radioId).performClick();
        // A null argument leaves that field's current text in place.
        if (in1 != null) a.input1.setText(in1);
        if (in2 != null) a.input2.setText(in2);
        if (out3 != null) a.output3.setText(out3);
        a.findViewById(R.id.btnCalculate).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void eachCardSolvesItsRelationForTheCheckedUnknown() {
        CalculationActivity percentOf = openCard(R.id.per_card).get();
        assertEquals("Percentage of a value", percentOf.titleView.getText().toString());
        solve(percentOf, R.id.r1, null, "15", "30");
        // Percentage of a value with the first field unknown: 15 % of x = 30 gives x = 200.
        assertEquals("200", percentOf.input1.getText().toString());

        CalculationActivity increased = openCard(R.id.in_b_card).get();
        // Increase with the rate unknown: 200 raised by x % to 230 gives x = 15.
        solve(increased, R.id.r2, "200", null, "230");
        assertEquals("15", increased.input2.getText().toString());

        CalculationActivity decreased = openCard(R.id.dec_b_card).get();
        // Decrease with the result unknown: 2000 less 15 % = 1700, shown with grouping.
        solve(decreased, R.id.r3, "2000", "15", null);
        assertEquals("1,700", decreased.output3.getText().toString());

        CalculationActivity change = openCard(R.id.change_card).get();
        // Change from 50 to 75 is +25, which is 50 % of 50.
        solve(change, R.id.r3, "50", "75", null);
        assertEquals("50", change.output3.getText().toString());

        PercentageMainActivity home = startHome();
        home.findViewById(R.id.actionMenuInfo).performClick();
        assertEquals(InfoActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void decimalPlacesChosenInSettingsReachTheResult() {
        // The controller is kept so the test can pause and resume the same activity after the
        // settings change.
        ActivityController<CalculationActivity> controller = openCard(R.id.per_card);
        CalculationActivity calc = controller.get();
        // 15 % of 25 = 3.75, shown with the default decimals.
        solve(calc, R.id.r3, "25", "15", null);
        assertEquals("3.75", calc.output3.getText().toString());

        calc.findViewById(R.id.settings).performClick();
        Intent settings = shadowOf(calc).getNextStartedActivity();
        assertEquals(InfoActivity.class.getName(), settings.getComponent().getClassName());
        InfoActivity info = Robolectric.buildActivity(InfoActivity.class, settings).setup().get();
        ListView general = info.findViewById(R.id.generalListView);
        // Entry 1 of the general list opens the decimal-places choice dialog.
        general.performItemClick(null, 1, 1);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The first choice sets zero decimals, as the later "4" (3.75 rounded) shows.
        dialog.getListView().performItemClick(null, 0, 0);
        info.finish();

        controller.pause().resume();
        // Resuming after the setting changed clears the result field.
        assertEquals("", calc.output3.getText().toString());
        solve(calc, R.id.r3, "25", "15", null);
        assertEquals("4", calc.output3.getText().toString());
        // A later pause and resume (a share, another app) keeps the fields.
        controller.pause().resume();
        assertEquals("4", calc.output3.getText().toString());
    }

    @Test
    public void settingsShareSendsTheStoreLinkThroughAChooser() {
        // InfoActivity is built with no intent extras.
        InfoActivity info = Robolectric.buildActivity(InfoActivity.class).setup().get();
        ListView system = info.findViewById(R.id.systemListView);
        // Entry 0 of the system list starts the share.
        system.performItemClick(null, 0, 0);
        Intent chooser = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", send.getType());
        // The text is the menu_share_link string followed by a fixed package id. No extras were
        // given, so the id does not come from the intent.
        assertEquals(info.getString(R.string.menu_share_link) + "com.continuum.financial.calculator", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void anEmptyKnownFieldIsMarkedAndNothingIsSolved() {
        CalculationActivity calc = openCard(R.id.per_card).get();
        // input2 is left empty while it is a known field.
        solve(calc, R.id.r3, "200", "", null);
        assertEquals(calc.getString(R.string.empty_error), calc.input2.getError().toString());
        // The empty field gets the empty_error message, and no result is written.
        assertEquals("", calc.output3.getText().toString());
    }
}
