/*
 * Hosts the app's drawer shell: a toolbar, a scroll view holding the fragment container, a banner
 * ad area, and a drawer whose items either swap fragments or start other activities. onCreate
 * pushes the dashboard through selectFragment, so later code treats a back-stack count of 1 as the
 * dashboard root and more than 1 as a screen pushed over it. A back press either pops to the
 * dashboard or, at the root, runs the rating counter that ends in finish. The scroll listeners
 * share position and restoreScroll to bring the dashboard back to its old offset after a pop. The
 * settings result sets refreshData, which makes onResume rebuild the dashboard.
 */
package com.finance.allfinancialcal.activity;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.activity.result.ActivityResult;
import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.finance.allfinancialcal.fragments.AdvanceEmiFragment;
import com.finance.allfinancialcal.fragments.DashboardFragment;
import com.finance.allfinancialcal.fragments.NormalFragment;
import com.finance.allfinancialcal.googlead.InterstitialAdManager;
import com.finance.allfinancialcal.util.Global;
import com.finance.allfinancialcal.util.Preference;
import com.finance.financial.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;

import projects.sip.activity.HistoryActivity;
import projects.sip.fragments.CalculateSIPFragment;
import projects.sip.fragments.LumpsumFragment;
import projects.sip.fragments.PlanSIPFragment;
import projects.sip.fragments.SWPFragment;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    private Toolbar toolbar;
    /**
     * Captured in onCreateOptionsMenu and used later to hide the history item whenever the
     * dashboard is shown again.
     */
    public Menu menu;
    public Fragment currentFragment = null;

    public NavigationView navigationView;
    public AdView adView;
    public LinearLayout adLayout;
    public ScrollView scrollView;

    /**
     * Set from the settings screen's result in handleSettingsResult, then read and cleared in the
     * next onResume.
     */
    public boolean refreshData = false;

    private InterstitialAdManager interstitialAdManager;

    public Preference preferences;

    /**
     * Last nonzero vertical offset recorded by saveScrollPosition, applied again by
     * updateAdVisibility when restoreScroll is set.
     */
    public int position;
    /**
     * Raised after a back-pop to the dashboard and cleared after a single restore, so the saved
     * offset is applied once.
     */
    public boolean restoreScroll = false;

    /**
     * Built as a field, so it already exists during construction and before any launch. Each
     * launch passes its own callback, and here that callback is handleSettingsResult.
     */
    public final BetterActivityResult<Intent, ActivityResult> settingsLauncher =
            BetterActivityResult.registerActivityForResult(this);

    // Animates the main scroll view down when a "Scrollview" broadcast arrives
    public BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Always starts from the top (0) and ends 600 pixels down over 400 ms, whatever the
            // current offset is.
            ObjectAnimator anim = ObjectAnimator.ofInt(scrollView, "scrollY", 0, 600);
            anim.setDuration(400).start();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main_drawer);

        preferences = new Preference(this);

        FirebaseAnalytics.getInstance(this);

        // When ads have been removed, neither the interstitial manager nor the banner is set up,
        // so both fields stay null; exitAd checks for that null.
        if (!preferences.getBoolean("Ad_Remove_Count")) {
            interstitialAdManager = new InterstitialAdManager(this);
            adView = findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        }

        adLayout = findViewById(R.id.ad_layout);
        scrollView = findViewById(R.id.scroll_main);

        // Paired with the unregister in onDestroy so the receiver does not outlive the activity.
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, new IntentFilter("Scrollview"));

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        // selectFragment adds this first transaction to the back stack, giving the count of 1 that
        // onBackPressed and updateAdVisibility treat as the root.
        currentFragment = new DashboardFragment();
        String title = getString(R.string.dashboard);
        selectFragment(currentFragment, title);
        // Drawer item 0 is assumed to be the dashboard entry here and in every other place that
        // resets the check mark.
        navigationView.getMenu().getItem(0).setChecked(true);

        // Every scroll change re-checks banner visibility and applies any pending scroll restore.
        scrollView.getViewTreeObserver().addOnScrollChangedListener(this::updateAdVisibility);

        // View.setOnScrollChangeListener exists only from API 23, so on older devices position is
        // never updated and a restore returns to 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            scrollView.setOnScrollChangeListener((v, scrollX, scrollY, oldScrollX, oldScrollY) ->
                    saveScrollPosition(v, scrollX, scrollY, oldScrollX, oldScrollY));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu comes from the SIP module's resources, not from this module's R.
        getMenuInflater().inflate(projects.sip.R.menu.my_menu, menu);
        this.menu = menu;
        return true;
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            // At the root, the rating flow runs instead of popping the last entry, which would
            // leave the container empty.
            if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
                ratingDialog();
            } else if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
                // The pop does not reset the toolbar, the history item or the drawer check, so
                // those are set by hand. restoreScroll lets the next scroll callback return the
                // dashboard to its saved offset.
                getSupportFragmentManager().popBackStack();
                getSupportActionBar().setTitle(getString(R.string.dashboard));
                menu.findItem(R.id.menu_history).setVisible(false);
                navigationView.getMenu().getItem(0).setChecked(true);
                restoreScroll = true;
            }
        }
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.nav_dashboard) {
            // The keyboard is hidden first so it does not stay open over the dashboard.
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (imm.isAcceptingText() && getCurrentFocus() != null)
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

            // Popping the pushed entry brings the count back to 1, and the replace below is not
            // added to the back stack, so the count stays at 1.
            if (getSupportFragmentManager().getBackStackEntryCount() > 1)
                getSupportFragmentManager().popBackStackImmediate();

            currentFragment = new DashboardFragment();
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.fragment_container, currentFragment);
            fragmentTransaction.commit();

            getSupportActionBar().setTitle(getString(R.string.dashboard));
            menu.findItem(R.id.menu_history).setVisible(false);
            navigationView.getMenu().getItem(0).setChecked(true);

        } else if (id == R.id.nav_settings) {
            Intent intent = new Intent(this, InfoActivity.class);
            // The settings screen's result reaches handleSettingsResult, which may schedule a
            // dashboard rebuild.
            settingsLauncher.launch(intent, this::handleSettingsResult);

        } else if (id == R.id.nav_share) {
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            sendIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            sendIntent.setType("text/plain");
            // The shared text is the share-link string resource with the package id appended.
            sendIntent.putExtra(Intent.EXTRA_TEXT, getString(projects.sip.R.string.menu_share_link) + "com.continuum.financial.calculator");
            String shareMessage = "Share link using";
            Intent shareIntent = Intent.createChooser(sendIntent, shareMessage);
            startActivity(shareIntent);

        } else if (id == R.id.nav_rate) {
            try {
                // The store app's URI is tried first; if no activity handles it, the same listing
                // opens as a web link built from the share-link prefix.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.continuum.financial.calculator")));
            } catch (android.content.ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(projects.sip.R.string.menu_share_link) + "com.continuum.financial.calculator")));
            }

        } else if (id == R.id.nav_moreapps) {
            try {
                // Searches the store by the developer-name string, and falls back to the web
                // developer page when the store app is missing.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:" + getString(projects.sip.R.string.dev_name))));
            } catch (android.content.ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google" +
                        ".com/store/apps/developer?id=" + getString(projects.sip.R.string.dev_name))));
            }

        } else if (id == R.id.nav_removeads) {
            Intent intent = new Intent(this, InAppBillingActivity.class);
            startActivity(intent);

        } else if (id == R.id.nav_privacy) {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW);
            browserIntent.setData(Uri.parse(getString(R.string.policy_url)));
            startActivity(browserIntent);
        }

        // The drawer is closed for every selection, including unmatched ids, and returning true
        // marks the item as selected.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // For each visible fragment, it pops back to the root and installs a fresh dashboard. The
        // flag is cleared after the loop, so one settings result triggers one rebuild.
        if (refreshData) {
            List<Fragment> fragments = getSupportFragmentManager().getFragments();
            for (Fragment fragment : fragments) {
                if (fragment == null)
                    continue;
                if (!fragment.isVisible()) {
                    continue;
                }
                if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
                    getSupportFragmentManager().popBackStackImmediate();
                }
                DashboardFragment dashboardFragment = new DashboardFragment();
                FragmentManager supportFragmentManager = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.fragment_container, dashboardFragment);
                fragmentTransaction.commit();

                getSupportActionBar().setTitle(getString(R.string.dashboard));
                menu.findItem(R.id.menu_history).setVisible(false);
                navigationView.getMenu().getItem(0).setChecked(true);
            }
            refreshData = false;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_history) {
            // The visible fragment's type picks the history screen: the first two types open
            // RecentActivity, and the four SIP types open HistoryActivity with link and config
            // extras.
            List<Fragment> fragments = getSupportFragmentManager().getFragments();
            for (Fragment fragment : fragments) {
                if (fragment == null)
                    continue;
                if (fragment.isVisible()) {
                    if (fragment instanceof NormalFragment || fragment instanceof AdvanceEmiFragment) {
                        Intent intent = new Intent(this, RecentActivity.class);
                        startActivity(intent);
                    }
                    if (fragment instanceof CalculateSIPFragment || fragment instanceof LumpsumFragment ||
                            fragment instanceof PlanSIPFragment || fragment instanceof SWPFragment) {
                        Intent intent = new Intent(this, HistoryActivity.class);
                        intent.putExtra("menuLink", getString(projects.sip.R.string.menu_share_link));
                        intent.putExtra("config", "com.continuum.financial.calculator");
                        // Ad unit ids are passed only while ads are enabled, so HistoryActivity
                        // gets no ad extras once they are removed.
                        if (!preferences.getBoolean("Ad_Remove_Count")) {
                            intent.putExtra("bannerId", getString(R.string.banner));
                            intent.putExtra("fullAd", getString(projects.sip.R.string.ad_full));
                        }
                        startActivity(intent);
                    }
                }
            }
            // The item is consumed even when no visible fragment matches, and in that case nothing
            // opens.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void dialogBox() {
        // Both buttons of this dialog end the activity, so it appears only as the last step of an
        // exit.
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.rate_d);
        // getWindow can return null, so the exception is caught and logged and the dialog still
        // shows without the transparent background.
        try {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        Button okay = dialog.findViewById(R.id.okay);
        Button cancel = dialog.findViewById(R.id.cancel);
        okay.setOnClickListener(v -> rateAndExit(dialog, v));
        cancel.setOnClickListener(v -> dismissAndExit(dialog, v));
        dialog.show();
    }

    private void rateAndExit(Dialog dialog, View v) {
        // The rated flag is stored only when a network is connected, so an offline attempt leaves
        // the prompt cycle running.
        if (isNetworkAvailable()) {
            preferences.setBoolean("ratingGiven", true);
        }
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.continuum.financial.calculator")));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(projects.sip.R.string.menu_share_link) + "com.continuum.financial.calculator")));
        }
        dialog.dismiss();
        finish();
    }

    private void dismissAndExit(Dialog dialog, View v) {
        dialog.dismiss();
        finish();
    }

    // Shows the rating dialog on the first exit and every Global.rateCnt exits until rated
    public void ratingDialog() {
        // Example: for a rateCnt of 5, exit 1 finds the count at 0, sets it to 1 and shows the
        // dialog. Exits 2 to 5 raise it to 5 and finish. Exit 6 matches 5 and shows the dialog
        // again, so prompts fall on exits 1, 6, 11 and so on.
        if (!preferences.getBoolean("ratingGiven")) {
            if (preferences.getInteger("ratingCnt") == Global.rateCnt || preferences.getInteger("ratingCnt") == 0) {
                preferences.setInteger("ratingCnt", 1);
                dialogBox();
                // Returning here skips finish; the dialog's buttons call finish themselves.
                return;
            } else {
                preferences.setInteger("ratingCnt", preferences.getInteger("ratingCnt") + 1);
            }
        }
        finish();
    }

    /**
     * Each call pushes a back-stack entry named with the dashboard string, so any fragment shown
     * through it raises the count. A null fragment is ignored.
     */
    public void selectFragment(Fragment fragment, String Title) {
        if (fragment != null) {
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.fragment_container, fragment);
            fragmentTransaction.addToBackStack(getString(R.string.dashboard));
            fragmentTransaction.commit();
            // The title is set at once, even though commit applies the transaction later.
            getSupportActionBar().setTitle(Title);
        }
    }

    public void exitAd() {
        // With ads enabled, the exit dialog runs as the interstitial's callback; without the
        // manager it opens directly.
        if (interstitialAdManager != null)
            interstitialAdManager.showAdIfAvailable(this::exitDialog);
        else
            exitDialog();
    }

    public void exitDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle(getString(R.string.app_name));
        alertDialogBuilder.setMessage(getString(R.string.exit_msg));
        alertDialogBuilder.setPositiveButton(getResources().getString(R.string.exit_btn),
                (dialog, id) -> exitApp(dialog, id));
        // The empty listener leaves only the dialog's own dismiss on button click, so the activity
        // keeps running.
        alertDialogBuilder.setNegativeButton(getResources().getString(R.string.exit_no),
                (dialog, id) -> {
                });
        alertDialogBuilder.create().show();
    }

    /**
     * The button arguments are ignored, and any positive click finishes the activity.
     */
    private void exitApp(DialogInterface dialog, int id) {
        finish();
    }

    private void updateAdVisibility() {
        if (scrollView != null) {
            int scrollY = scrollView.getScrollY();
            // The banner is hidden only on the dashboard root when scrolled away from the top; at
            // the top, or on a pushed screen, it is shown.
            if (getSupportFragmentManager().getBackStackEntryCount() == 1 && scrollY != 0) {
                adLayout.setVisibility(View.GONE);
            } else {
                adLayout.setVisibility(View.VISIBLE);
            }
            if (restoreScroll) {
                // Clearing the flag right after scrollTo means the scroll event this call fires
                // does not restore the offset a second time.
                scrollView.scrollTo(0, position);
                restoreScroll = false;
            }
        }
    }

    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // A null network info means there is no active network, which counts as unavailable.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    private void saveScrollPosition(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Zero readings are skipped, so scrolling to the top never overwrites the last nonzero
        // offset; position therefore cannot record the top itself.
        if (scrollView.getScrollY() != 0) {
            position = scrollView.getScrollY();
        }
    }

    /**
     * The calculators ask for storage permission through this activity, so the answer is handed
     * to the one shown, which shares its image after a grant.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the fragment in the container gets the result; if the container is empty, the
        // result goes no further than super.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (fragment != null) {
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters the receiver that onCreate registered, before the activity is torn down.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        super.onDestroy();
    }

    private void handleSettingsResult(ActivityResult result) {
        // Only an OK result is read. The extra replaces refreshData, and defaults to false when it
        // is absent.
        if (result.getResultCode() == RESULT_OK) {
            Intent data = result.getData();
            refreshData = data.getBooleanExtra("refresh_data", false);
        }
    }
}
