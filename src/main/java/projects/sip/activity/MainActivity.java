/*
 * Home screen that hosts four calculator fragments in a tabbed ViewPager, with toolbar buttons
 * that open the history and settings screens. Settings open through activityResultLauncher; a
 * refresh_data result sets refreshData, and the next onResume resets each visible fragment and
 * clears the flag. Back presses go through ratingDialog. That leads either to the rate dialog,
 * whose buttons finish the activity, or to exitAd, which goes through the interstitial manager and
 * then shows the exit confirmation. The preference keys ratingGiven and ratingCnt carry the rating
 * state across launches.
 */
package projects.sip.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import projects.sip.R;
import projects.sip.fragments.CalculateSIPFragment;
import projects.sip.fragments.LumpsumFragment;
import projects.sip.fragments.PlanSIPFragment;
import projects.sip.fragments.SWPFragment;
import projects.sip.googlead.GoogleNativeAdManager;
import projects.sip.googlead.GoogleNativeAdView;
import projects.sip.googlead.InterstitialAdManager;
import projects.sip.util.CustomFragment;
import projects.sip.util.Global;
import projects.sip.util.Preference;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    public Toolbar toolbar;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public Preference preferences;
    public LinearLayout historyButton;
    public LinearLayout infoButton;
    public GoogleNativeAdView adView;
    public ViewPagerAdapter pagerAdapter;
    /**
     * Tab index requested by the launch intent, read once in onCreate.
     */
    public int position;
    /**
     * Set from the settings result and used once by onResume, which resets it to false.
     */
    public boolean refreshData = false;
    /** The package whose FileProvider (CONFIG + ".provider") the tabs and history share through. */
    private static final String CONFIG = "com.example.financial.calculator";
    /**
     * Launches InfoActivity and routes its result to onInfoResult.
     */
    public final BetterActivityResult<Intent, ActivityResult> activityResultLauncher = BetterActivityResult.registerActivityForResult(this);
    private InterstitialAdManager interstitialAdManager;

    /**
     * OK button of the rate dialog. It marks the rating as given only when a network connection is
     * active, so with no connection the prompt can return on a later exit. In both cases the
     * activity finishes without the interstitial or the exit confirmation.
     */
    private void onRateConfirmed(Dialog dialog, View view) {
        if (isNetworkAvailable()) {
            preferences.setBoolean("ratingGiven", true);
        }
        dialog.dismiss();
        finish();
    }

    /**
     * Later button: it closes the dialog and finishes without recording anything, so ratingCnt
     * alone decides when the prompt comes back.
     */
    private void onRateLater(Dialog dialog, View view) {
        dialog.dismiss();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        interstitialAdManager = new InterstitialAdManager(this);

        adView = findViewById(R.id.adView);
        adView.setHeight(Global.dpToPx(60));
        adView.setNativeAdLoader(GoogleNativeAdManager.getInstacenative().getNativeAd2(), true);
        adView.show();

        preferences = new Preference(this);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);

        historyButton = findViewById(R.id.actionMenuHistory);
        historyButton.setOnClickListener(this);

        infoButton = findViewById(R.id.actionMenuInfo);
        infoButton.setOnClickListener(this);

        setupViewPg(viewPager);
        // Tabs are built from the adapter's page titles, so setupViewPg must set the adapter
        // first.
        tabLayout.setupWithViewPager(viewPager);

        // Only 1, 2 or 3 change the tab; 0 (the default) or any other value leaves the first tab
        // selected. For example, position 2 opens the third page, PlanSIPFragment.
        position = getIntent().getIntExtra("position", 0);
        if (position == 1) {
            viewPager.setCurrentItem(1);
        }
        if (position == 2) {
            viewPager.setCurrentItem(2);
        }
        if (position == 3) {
            viewPager.setCurrentItem(3);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // After the number format changes in settings, each fragment visible now is reset so it
        // redraws. The cast requires every visible fragment in the manager to be a CustomFragment.
        if (refreshData) {
            pagerAdapter.getItem(0);
            List<Fragment> fragments = getSupportFragmentManager().getFragments();
            for (Fragment fragment : fragments) {
                if (fragment != null && fragment.isVisible()) {
                    ((CustomFragment) fragment).reset();
                }
            }
            refreshData = false;
        }
    }

    private void setupViewPg(ViewPager viewPager) {
        this.pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        String link = getString(R.string.menu_share_link);
        // Fragments and titles are added in the same order because getItem and getPageTitle index
        // both lists with the same position. Each fragment receives the share link and CONFIG.
        Collections.addAll(pagerAdapter.mFragmentList, new CalculateSIPFragment(link, CONFIG), new LumpsumFragment(link, CONFIG), new PlanSIPFragment(link, CONFIG), new SWPFragment(link, CONFIG));
        Collections.addAll(pagerAdapter.mFragmentTitleList, getString(R.string.sip_calculator), getString(R.string.lumpsum_calculator), getString(R.string.sip_plan_calculator), getString(R.string.swp_calculator));
        viewPager.setAdapter(pagerAdapter);
    }

    /**
     * Counts back presses in ratingCnt until a rating is given. A count of 0, or one equal to
     * Global.rateCnt, shows the rate dialog and resets the count to 1; any other count is
     * incremented and the exit flow continues. Starting from 0, the first press shows the dialog,
     * and later presses step the count up until it equals Global.rateCnt, when the dialog shows
     * again. Once ratingGiven is true the counter is left alone and every press goes to exitAd.
     */
    public void ratingDialog() {
        if (!this.preferences.getBoolean("ratingGiven")) {
            if (this.preferences.getInteger("ratingCnt").intValue() == Global.rateCnt || this.preferences.getInteger("ratingCnt") == 0) {
                this.preferences.setInteger("ratingCnt", 1);
                dialogBox();
                // Returning here skips exitAd, since the rate dialog's own buttons finish the
                // activity.
                return;
            } else {
                Preference preference = this.preferences;
                preference.setInteger("ratingCnt", (int) preference.getInteger("ratingCnt") + 1);
            }
        }
        exitAd();
    }

    public void dialogBox() {
        final Dialog dialog = new Dialog(MainActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.rate_d);
        try {
            // getWindow() can return null, which is caught here. The transparent drawable replaces
            // the default window background behind the rate_d layout.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        Button ok = dialog.findViewById(R.id.okay);
        Button cancel = dialog.findViewById(R.id.cancel);
        ok.setOnClickListener(view -> onRateConfirmed(dialog, view));
        cancel.setOnClickListener(view -> onRateLater(dialog, view));
        dialog.show();
    }

    public void exitAd() {
        if (interstitialAdManager != null) {
            // The exit dialog is shown from the ad manager's callback, so it appears after the
            // interstitial step; without a manager it shows at once.
            interstitialAdManager.showAdIfAvailable(() -> {
                exitDialog();
            });
        } else {
            exitDialog();
        }
    }

    public void exitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.app_name));
        builder.setMessage(getString(R.string.exit_msg));
        builder.setPositiveButton(getResources().getString(R.string.exit_btn), (dialog, o) -> onExitConfirmed(dialog, o));
        // The negative button has an empty handler: the dialog closes and the activity stays open.
        builder.setNegativeButton(getResources().getString(R.string.exit_no), (dialog, o) -> {
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Back never finishes the activity directly; it always starts the rating and exit flow.
     */
    public void onBackPressed() {
        ratingDialog();
    }

    private void onExitConfirmed(DialogInterface dialog, int which) {
        finish();
    }

    /**
     * True only when an active network exists and reports itself connected. It decides whether a
     * rating tap is recorded.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.actionMenuHistory) {
            // History receives the share link and CONFIG; no ad extras are passed.
            startActivity(new Intent(MainActivity.this, HistoryActivity.class)
                    .putExtra("menuLink", getString(R.string.menu_share_link)).putExtra("config", CONFIG));
        } else if (id == R.id.actionMenuInfo) {
            Intent intent = new Intent(this, InfoActivity.class);
            // Settings open through the result launcher so that a changed number format can flag a
            // refresh.
            activityResultLauncher.launch(intent, result -> onInfoResult(result));
        }
    }

    private void onInfoResult(ActivityResult result) {
        // Only a RESULT_OK return sets the flag. InfoActivity sets that result with refresh_data
        // true when a format is picked, and the flag falls back to false if the extra is absent.
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent intent = result.getData();
            refreshData = intent.getBooleanExtra("refresh_data", false);
        }
    }

    /**
     * Pager adapter over two parallel lists filled by setupViewPg. The page count comes from the
     * fragment list, so the title list must be at least as long.
     */
    public class ViewPagerAdapter extends FragmentPagerAdapter {
        private final ArrayList<Fragment> mFragmentList = new ArrayList<>();
        private final ArrayList<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        public int getCount() {
            return mFragmentList.size();
        }

        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }
}
