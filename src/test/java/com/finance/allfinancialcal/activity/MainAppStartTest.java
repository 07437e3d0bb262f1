/*
 * Checks the main app from launch onward. The splash hands over to MainActivity and its dashboard.
 * Each dashboard tile opens its fragment or starts its activity, and each drawer item starts its
 * screen or link. The history menu item follows the screen shown, leaving asks for a rating on a
 * counted schedule, and a storage permission answer sent to MainActivity lets the shown KVP screen
 * finish its share. Activities are built from captured intents through MainAppTestSupport, which
 * idles the main looper after each tap. Tables pair tile ids with the expected screen and what it
 * must show, so one loop covers every row.
 */
package com.finance.allfinancialcal.activity;

import static com.finance.allfinancialcal.MainAppTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.example.cashnotecounter.AmountToWordsActivity;
import com.example.cashnotecounter.CashCountMainActivity;
import com.example.currencyconverter.CurrencyMainActivity;
import com.finance.allfinancialcal.MainAppTestSupport;
import com.finance.allfinancialcal.fragments.APSFragment;
import com.finance.allfinancialcal.fragments.AdvanceEmiFragment;
import com.finance.allfinancialcal.fragments.CompareFragment;
import com.finance.allfinancialcal.fragments.DashboardFragment;
import com.finance.allfinancialcal.fragments.EPFFragment;
import com.finance.allfinancialcal.fragments.FDFragment;
import com.finance.allfinancialcal.fragments.GSTFragment;
import com.finance.allfinancialcal.fragments.GratuityFragment;
import com.finance.allfinancialcal.fragments.KVPFragment;
import com.finance.allfinancialcal.fragments.LoanEligibleFragment;
import com.finance.allfinancialcal.fragments.MISFragment;
import com.finance.allfinancialcal.fragments.MoratoriumCalFragment;
import com.finance.allfinancialcal.fragments.NPSFragment;
import com.finance.allfinancialcal.fragments.NSCFragment;
import com.finance.allfinancialcal.fragments.NormalFragment;
import com.finance.allfinancialcal.fragments.PMJJBSFragment;
import com.finance.allfinancialcal.fragments.PMSBSFragment;
import com.finance.allfinancialcal.fragments.PPFFragment;
import com.finance.allfinancialcal.fragments.RDFragment;
import com.finance.allfinancialcal.fragments.SCSSFragment;
import com.finance.allfinancialcal.fragments.SSAFragment;
import com.finance.allfinancialcal.fragments.StockFragment;
import com.finance.allfinancialcal.fragments.TimeDepositFragment;
import com.finance.allfinancialcal.util.Preference;
import com.finance.financial.FileProviderCache;
import com.finance.financial.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.discountcalculator.fragments.CalculateDiscountFragment;
import app.interestcalculator.InterestMainActivity;
import app.teltavan.PercentageMainActivity;
import projects.sip.fragments.CalculateSIPFragment;
import projects.sip.fragments.LumpsumFragment;
import projects.sip.fragments.PlanSIPFragment;
import projects.sip.fragments.STPFragment;
import projects.sip.fragments.SWPFragment;

/**
 * The start (splash, dashboard, every tile), the drawer, the history item, leaving with the
 * rating dialog, and the permission answer handed to the calculator shown.
 */
@RunWith(RobolectricTestRunner.class)
public class MainAppStartTest {

    /**
     * The value each activity tile with a config extra passes, under configId or, for the SIP
     * history tile, config.
     */
    private static final String APP = "com.example.financial.calculator";
    /**
     * The id the share text, store links and history menu item use; it differs from APP.
     */
    private static final String STORE_ID = "com.continuum.financial.calculator";

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /**
     * Packs one table row: tile id, expected fragment class, title string id, and whether the
     * history menu item shows.
     */
    private static Object[] tile(int tileId, Class<?> screen, int title, boolean history) {
        return new Object[]{tileId, screen, title, history};
    }

    @Test
    public void splashLeadsToTheDashboardAndThePromoStripStaysHidden() throws InterruptedException {
        MainActivity main = MainAppTestSupport.startMain();
        // After start only the dashboard sits in the container.
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof DashboardFragment);
        assertEquals(string(R.string.dashboard), main.getSupportActionBar().getTitle());
        assertTrue(main.navigationView.getMenu().findItem(R.id.nav_dashboard).isChecked());
        assertFalse(main.menu.findItem(R.id.menu_history).isVisible());
        // ads_json points at this machine with nothing listening: the fetch fails, nothing is
        // cached and the strip stays hidden.
        for (int i = 0; i < 10; i++) {
            // Idling alone does not wait for the background fetch; the sleeps give it real time,
            // about half a second in all.
            idle();
            Thread.sleep(50);
        }
        idle();
        assertEquals(View.GONE, main.findViewById(projects.sip.R.id.adLayout).getVisibility());
        assertNull(new Preference(main).getString("AdJson"));
    }

    @Test
    public void everyFragmentTileShowsItsScreenAndBackReturnsToTheDashboard() {
        // Both RD tiles map to RDFragment with the same title; they differ only in fixedPeriod,
        // which is checked after the loop.
        Object[][] tiles = {
                tile(R.id.layout_emi, NormalFragment.class, R.string.calculate_emi, true),
                tile(R.id.layout_adv_emi, AdvanceEmiFragment.class, R.string.advance_emi_calculator, true),
                tile(R.id.layout_compare_loan, CompareFragment.class, R.string.compare_loan, false),
                tile(R.id.layout_moratorium, MoratoriumCalFragment.class, R.string.moratorium_calculator, false),
                tile(R.id.layout_loan_eligible, LoanEligibleFragment.class, R.string.loan_eligibility, false),
                tile(R.id.layout_fd, FDFragment.class, R.string.fd_calculator, false),
                tile(R.id.layout_rd, RDFragment.class, R.string.rd_calculator, false),
                tile(R.id.layout_rd_post, RDFragment.class, R.string.rd_calculator, false),
                tile(R.id.layout_ppf, PPFFragment.class, R.string.ppf_calculator, false),
                tile(R.id.layout_discount_cal, CalculateDiscountFragment.class, R.string.discount_calculator, false),
                tile(R.id.layout_gst_cal, GSTFragment.class, R.string.gst_calculator, false),
                tile(R.id.layout_stock_cal, StockFragment.class, R.string.stock_calculator, false),
                tile(R.id.layout_sip, CalculateSIPFragment.class, R.string.sip_calculator, true),
                tile(R.id.layout_lumpsum, LumpsumFragment.class, R.string.lumpsum_calculator, true),
                tile(R.id.layout_plan, PlanSIPFragment.class, R.string.sip_plan_calculator, true),
                tile(R.id.layout_swp, SWPFragment.class, R.string.swp_calculator, true),
                tile(R.id.layout_stp, STPFragment.class, R.string.stp_calculator, false),
                tile(R.id.layout_scss, SCSSFragment.class, R.string.scss, false),
                tile(R.id.layout_nsc_cal, NSCFragment.class, R.string.nsc_calculator, false),
                tile(R.id.layout_kvp_cal, KVPFragment.class, R.string.kvp_calculator, false),
                tile(R.id.layout_mis_cal, MISFragment.class, R.string.mis_calculator, false),
                tile(R.id.layout_gratuity_cal, GratuityFragment.class, R.string.gratuity_calculator, false),
                tile(R.id.layout_aps_cal, APSFragment.class, R.string.aps_calculator, false),
                tile(R.id.layout_nps_cal, NPSFragment.class, R.string.nps_calculator, false),
                tile(R.id.layout_pmjjbs_cal, PMJJBSFragment.class, R.string.pmjjb_calculator, false),
                tile(R.id.layout_pmsbs_cal, PMSBSFragment.class, R.string.pmsbs_calculator, false),
                tile(R.id.layout_epf_cal, EPFFragment.class, R.string.epf_calculator, false),
                tile(R.id.layout_ssa, SSAFragment.class, R.string.ssa, false),
                tile(R.id.layout_td, TimeDepositFragment.class, R.string.time_deposit, false),
        };
        MainActivity main = MainAppTestSupport.startMain();
        for (Object[] t : tiles) {
            // Each tile is opened from the dashboard, because the previous row ended by going
            // back.
            Fragment shown = MainAppTestSupport.openTile(main, (int) t[0]);
            String name = ((Class<?>) t[1]).getSimpleName();
            assertTrue(name, ((Class<?>) t[1]).isInstance(shown));
            assertNotNull(name, shown.getView());
            assertEquals(name, string((int) t[2]), main.getSupportActionBar().getTitle());
            // Two entries, the dashboard's and the tile's, so one back pops to the dashboard.
            assertEquals(name, 2, main.getSupportFragmentManager().getBackStackEntryCount());
            // The fourth column is true for six rows: EMI, advanced EMI, SIP, lumpsum, SIP plan
            // and SWP.
            assertEquals(name, t[3], main.menu.findItem(R.id.menu_history).isVisible());

            // Back from a tile returns to the dashboard without finishing the activity.
            main.onBackPressed();
            idle();
            assertTrue(name, main.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof DashboardFragment);
            assertEquals(string(R.string.dashboard), main.getSupportActionBar().getTitle());
            assertFalse(main.menu.findItem(R.id.menu_history).isVisible());
            assertFalse(main.isFinishing());
        }
        // layout_rd_post opens RDFragment with fixedPeriod set, unlike layout_rd.
        assertTrue(((RDFragment) MainAppTestSupport.openTile(main, R.id.layout_rd_post)).fixedPeriod);
    }

    @Test
    public void everyActivityTileStartsItsScreenWithTheExtrasItReads() {
        String link = string(projects.sip.R.string.menu_share_link);
        String banner = string(R.string.banner);
        String fullAd = string(projects.sip.R.string.ad_full);
        // Each row is a tile id, the activity it must start and its string extras as key, value
        // pairs; keys are matched exactly, so menulink and config differ from the menuLink and
        // configId other rows use.
        Object[][] tiles = {
                {R.id.layout_history, RecentActivity.class, new String[0]},
                {R.id.layout_my_profile, MyProfileActivity.class, new String[0]},
                {R.id.layout_prepayment, PrePaymentActivity.class, new String[0]},
                {R.id.layout_currency, CurrencyMainActivity.class, new String[]{"bannerId", banner}},
                {R.id.layout_cash_count, CashCountMainActivity.class, new String[]{"bannerId", banner, "menuLink", link, "configId", APP}},
                {R.id.layout_interest_cal, InterestMainActivity.class, new String[]{"bannerId", banner, "fullAd", fullAd, "menuLink", link, "configId", APP}},
                {R.id.layout_percentage_cal, PercentageMainActivity.class, new String[]{"bannerId", banner, "fullAd", fullAd, "menuLink", link, "configId", APP}},
                {R.id.layout_amount_to_word, AmountToWordsActivity.class, new String[]{"menulink", link, "configId", APP}},
                {R.id.layout_history_sip, projects.sip.activity.HistoryActivity.class, new String[]{"bannerId", banner, "fullAd", fullAd, "menuLink", link, "config", APP}},
                {R.id.layout_citizen_cal, CalculatorActivity.class, new String[]{"bannerId", banner, "fullAd", fullAd}},
        };
        MainActivity main = MainAppTestSupport.startMain();
        for (Object[] t : tiles) {
            // getNextStartedActivity consumes the start, so each row sees only its own intent, and
            // a tile that starts nothing gives null.
            Intent intent = MainAppTestSupport.openTileForActivity(main, (int) t[0]);
            String name = ((Class<?>) t[1]).getSimpleName();
            assertNotNull(name, intent);
            assertEquals(name, ((Class<?>) t[1]).getName(), intent.getComponent().getClassName());
            String[] extras = (String[]) t[2];
            // Steps by two over the key, value pairs; an empty array checks no extras.
            for (int i = 0; i < extras.length; i += 2) {
                assertEquals(name + " " + extras[i], extras[i + 1], intent.getStringExtra(extras[i]));
            }
            // The intent is started with its extras to check that the screen accepts them and
            // stays open.
            Activity screen = MainAppTestSupport.startActivity(intent);
            assertFalse(name, screen.isFinishing());
        }
    }

    @Test
    public void drawerOpensSettingsRemoveAdsAndTheLinks() {
        MainActivity main = MainAppTestSupport.startMain();
        // Drawer items are tried while a tile's fragment is shown, not only from the dashboard.
        MainAppTestSupport.openTile(main, R.id.layout_fd);

        assertEquals(InfoActivity.class.getName(), drawer(main, R.id.nav_settings).getComponent().getClassName());
        assertEquals(InAppBillingActivity.class.getName(), drawer(main, R.id.nav_removeads).getComponent().getClassName());
        Intent share = drawer(main, R.id.nav_share);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent text = share.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text is the share link string followed by STORE_ID.
        assertEquals(string(projects.sip.R.string.menu_share_link) + STORE_ID, text.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("market://details?id=" + STORE_ID, drawer(main, R.id.nav_rate).getDataString());
        assertEquals("market://search?q=pub:" + string(projects.sip.R.string.dev_name), drawer(main, R.id.nav_moreapps).getDataString());
        assertEquals(string(R.string.policy_url), drawer(main, R.id.nav_privacy).getDataString());

        main.navigationView.getMenu().performIdentifierAction(R.id.nav_dashboard, 0);
        idle();
        // The dashboard item pops back to the single dashboard entry.
        assertEquals(1, main.getSupportFragmentManager().getBackStackEntryCount());
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof DashboardFragment);
        assertEquals(string(R.string.dashboard), main.getSupportActionBar().getTitle());
    }

    /**
     * Selects a drawer item and returns the intent it started, failing if nothing started; each
     * call consumes that start.
     */
    private static Intent drawer(MainActivity main, int itemId) {
        main.navigationView.getMenu().performIdentifierAction(itemId, 0);
        idle();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertNotNull(started);
        return started;
    }

    @Test
    public void historyItemOpensTheHistoryOfTheScreenShown() {
        MainActivity main = MainAppTestSupport.startMain();
        MainAppTestSupport.openTile(main, R.id.layout_emi);
        // Calls the menu handler directly with the history item, which is visible while EMI is
        // shown.
        main.onOptionsItemSelected(main.menu.findItem(R.id.menu_history));
        assertEquals(RecentActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        main.onBackPressed();
        idle();
        MainAppTestSupport.openTile(main, R.id.layout_lumpsum);
        main.onOptionsItemSelected(main.menu.findItem(R.id.menu_history));
        Intent history = shadowOf(main).getNextStartedActivity();
        assertEquals(projects.sip.activity.HistoryActivity.class.getName(), history.getComponent().getClassName());
        // The SIP history opened from the menu carries STORE_ID under config, where the history
        // tile passes APP.
        assertEquals(STORE_ID, history.getStringExtra("config"));
        assertEquals(string(R.string.banner), history.getStringExtra("bannerId"));
    }

    @Test
    public void leavingAsksForARatingOnTheFirstExitAndEveryThirdUntilRated() {
        // Preferences persist across activities within this test, so each new MainActivity sees
        // what the earlier exits stored.
        for (int exit = 1; exit <= 4; exit++) {
            MainActivity main = MainAppTestSupport.startMain();
            // Clears dialogs from earlier rounds, so getLatestDialog returns only this exit's own.
            ShadowDialog.reset();
            main.onBackPressed();
            idle();
            Dialog rate = ShadowDialog.getLatestDialog();
            // Exits 2 and 3 finish with no dialog; exits 1 and 4 show it.
            if (exit == 2 || exit == 3) {
                assertNull("exit " + exit, rate);
                assertTrue(main.isFinishing());
                continue;
            }
            assertNotNull("exit " + exit, rate);
            assertTrue(rate.isShowing());
            // Cancel on the first exit leaves the app unrated; okay on the fourth sets
            // ratingGiven.
            rate.findViewById(exit == 1 ? R.id.cancel : R.id.okay).performClick();
            assertTrue(main.isFinishing());
        }
        assertTrue(new Preference(RuntimeEnvironment.getApplication()).getBoolean("ratingGiven"));

        MainActivity main = MainAppTestSupport.startMain();
        ShadowDialog.reset();
        main.onBackPressed();
        // Once rated, a later exit does not ask again.
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(main.isFinishing());
    }

    @Test
    public void storagePermissionAnswerReachesTheCalculatorShown() throws ReflectiveOperationException {
        FileProviderCache.clear();
        MainActivity main = MainAppTestSupport.startMain();
        // Amount 10000 at 7.2 gives the KVP screen a result to share.
        View kvp = MainAppTestSupport.openTile(main, R.id.layout_kvp_cal).getView();
        ((TextView) kvp.findViewById(R.id.edtAmount_kvp)).setText("10000");
        ((TextView) kvp.findViewById(R.id.edtInterst_kvp)).setText("7.2");
        kvp.findViewById(R.id.btnCalculate).performClick();
        idle();

        kvp.findViewById(R.id.btn_share_kvp).performClick();
        idle();
        // Nothing is shared yet: the only start is the permission prompt.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(main).getNextStartedActivity().getAction());
        assertEquals(android.Manifest.permission.READ_EXTERNAL_STORAGE, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        // Hands the answer to the activity with request code 1, as the system would; the KVP
        // fragment shown then completes the share.
        main.onRequestPermissionsResult(1, new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        Intent[] chooser = new Intent[1];
        // The lambda keeps the intent it takes, because getNextStartedActivity consumes it and the
        // condition runs once per round; waitFor also gives the io work real time.
        MainAppTestSupport.waitFor(() -> (chooser[0] = shadowOf(main).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_CHOOSER, chooser[0].getAction());
        Intent send = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", send.getType());
        // The image goes out as a content URI, not a file path.
        assertEquals("content", ((android.net.Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());
    }
}
