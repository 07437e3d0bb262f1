/*
 * Hosts the calculator screen: onCreate sets up the toolbar, the navigation drawer and the
 * remove-ads controls, then puts the shared FragmentCalculator into the home container. Drawer
 * rows route to NavItemClick, which opens the history screen, the settings screen for a result, a
 * policy page or the store. The "NoAds", "ratingGiven", "ratingCnt" and theme values live in
 * Preference and are read again whenever a dialog or the toolbar is built, so the switch, the exit
 * dialog's ad and the toolbar colors follow the last stored value. ratingDialog chooses between
 * the rating dialog and an interstitial followed by the exit dialog.
 */
package com.example.devkrushna6.CitizenCalculator.Activity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentTransaction;

import com.example.devkrushna6.Calculator.R;
import com.example.devkrushna6.CitizenCalculator.fragment.FragmentCalculator;
import com.example.devkrushna6.CitizenCalculator.googlead.GoogleNativeAdManager;
import com.example.devkrushna6.CitizenCalculator.googlead.GoogleNativeAdView;
import com.example.devkrushna6.CitizenCalculator.googlead.InterstitialAdManager;
import com.example.devkrushna6.CitizenCalculator.utils.Global;
import com.example.devkrushna6.CitizenCalculator.utils.Preference;

import java.util.Random;

public class HomeActivity extends AppCompatActivity {
    /**
     * Built in onCreate with the "exitAdCnt" key and Global.ExitAdClickCnt; ratingDialog asks it
     * to show an ad, if one is ready, and then open the exit dialog.
     */
    private InterstitialAdManager interstitialAdManager;
    /**
     * Cached copy of the "NoAds" preference, re-read from Preference in findByIdSet and toggleNoAd
     * before each use.
     */
    private boolean noAd = false;
    public Toolbar toolbar;
    public Preference preference;
    public DrawerLayout drawerLayout;
    public LinearLayout removeAdLayout;
    public SwitchCompat noAdSwitch;
    public GoogleNativeAdView adView;
    private FragmentCalculator fragmentCalculator;
    private SharedPreferences prefs;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        // Created before the try block, so ratingDialog can still use it if later setup throws.
        interstitialAdManager = new InterstitialAdManager(HomeActivity.this, ("exitAdCnt"), Global.ExitAdClickCnt);

        // Any exception here is swallowed, and the remaining setup steps are skipped, so the
        // screen can appear without the drawer toggle, theme or fragment.
        try {
            toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            getSupportActionBar().setTitle(getResources().getString(R.string.app_name));
            // preference must exist before applyToolbarTheme and findByIdSet run below, since both
            // read from it.
            preference = new Preference(HomeActivity.this);
            boolean isfirst = preference.getBoolean("isFirst",false);

            drawerLayout = findViewById(R.id.drawer_layout);
            drawerLayout = findViewById(R.id.drawer_layout);
            // The toggle ties the toolbar's navigation button to the drawer; syncState puts the
            // icon in step with the drawer's current open state.
            ActionBarDrawerToggle mDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
            drawerLayout.addDrawerListener(mDrawerToggle);
            mDrawerToggle.syncState();
            // Runs after the toggle is built, so the theme's menu icon set by setNavigationIcon
            // replaces the icon the toggle placed.
            applyToolbarTheme();
            // setElevation needs API 21, which the RequiresApi annotation on onCreate declares.
            toolbar.setElevation(0);

            findByIdSet();

            changeFragment();

        } catch (Exception ignored) {

        }
    }

    /**
     * Stores "ratingGiven" only when a network connection exists, so without one ratingDialog
     * keeps counting and shows the dialog again later; in both cases the dialog closes and the
     * activity finishes.
     */
    private void submitRating(final Dialog d, View view) {
        if (isNetworkAvailable(getApplicationContext())) {
            preference.setBoolean("ratingGiven", true);
        }
        d.dismiss();

        finish();
    }

    /**
     * Takes the shared calculator fragment and replaces the home container's content with it only
     * when that fragment is not already visible; this also runs when settings returns result 111.
     */
    private void changeFragment() {
        try {
            fragmentCalculator = FragmentCalculator.getInstance();
            if (!fragmentCalculator.isVisible()) {
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.home_container, fragmentCalculator);
                fragmentTransaction.commit();
            }
        } catch (Exception exception) {
        }
    }


    /**
     * Looks the drawer up again and closes the start-side drawer only if it is open, so a call
     * with the drawer closed does nothing; errors are printed, not thrown.
     */
    private void closeDrawer() {
        try {
            DrawerLayout drawer = findViewById(R.id.drawer_layout);
            if (drawer != null && drawer.isDrawerOpen(GravityCompat.START)) {
                drawer.closeDrawer(GravityCompat.START);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Cancel path of the rating dialog: closes it and ends the activity without storing anything.
     */
    private void dismissAndExit(Dialog d, View view) {
        d.dismiss();
        finish();
    }

    /**
     * Binds the remove-ads row and switch and sets the switch from "NoAds", which reads as false
     * when unset.
     */
    private void findByIdSet() {
        try {
            LinearLayout loutHistory = findViewById(R.id.loutSetting);
            removeAdLayout = (LinearLayout) (LinearLayout) findViewById(R.id.lout_RemoveAd);
            noAdSwitch = (SwitchCompat) (SwitchCompat) findViewById(R.id.switchNoAd);
            LinearLayout UnitConvert = findViewById(R.id.loutUnitConvert);
            LinearLayout loutCurrencyCon = findViewById(R.id.loutCurrencyCon);

            noAd = preference.getBoolean("NoAds", false);

            if (noAd) {
                noAdSwitch.setChecked(true);

            } else {
                noAdSwitch.setChecked(false);
            }

            // Both the row and the switch go through toggleNoAd, which inverts the stored flag and
            // then sets the switch to the new value, so a switch click that already flipped it
            // ends in the same state.
            removeAdLayout.setOnClickListener(this::onRemoveAdClicked);
            noAdSwitch.setOnClickListener(this::onNoAdSwitchClicked);
        } catch (Exception e) {
        }
    }

    private int getRandomNumber() {
        Random random = new Random();
        return random.nextInt(5) + 1; // Generates random number between 1 and 5
    }

    /**
     * Yes path of the exit dialog: closes it and finishes the activity.
     */
    private void confirmExit(Dialog d, View view) {
        d.dismiss();
        finish();
    }

    /**
     * True only when an active network exists and reports connected; with no active network the
     * result is false.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Tries the store app's search first; if no app handles that URI, the
     * ActivityNotFoundException falls back to the store's web page for the same developer name.
     */
    private void openMoreApps(View view) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:" + getString(R.string.dev_name))));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/developer?id=" + getString(R.string.dev_name))));
        }
    }

    private void onRemoveAdClicked(View view) {
        toggleNoAd();
    }

    private void onNoAdSwitchClicked(View view) {
        toggleNoAd();
    }

    /**
     * Shared click handler for drawer rows, dispatching on view id; the rate, share, unit-convert
     * and currency rows do nothing here beyond closing the drawer.
     */
    public void NavItemClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.lout_RateUs:
                case R.id.lout_Share:
                    break;
                case R.id.lout_Privacy_Policy:
                    Intent intent = new Intent(android.content.Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(getResources().getString(R.string.policy_url)));
                    startActivity(intent);
                    break;
                case R.id.lout_MoreApp:
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:" + getString(R.string.dev_name))));
                    } catch (ActivityNotFoundException e) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/developer?id=" + getString(R.string.dev_name))));
                    }

                    break;
                case R.id.loutHistory:

                    Intent intent2 = new Intent(HomeActivity.this, CurrentHistoryActivity.class);
                    startActivity(intent2);
                    break;
                case R.id.loutUnitConvert:

                    break;
                case R.id.loutCurrencyCon:

                    break;
                case R.id.loutSetting:
                    // Request code 220 is matched in onActivityResult, where a result code of 111
                    // reloads the fragment and the toolbar theme.
                    startActivityForResult(new Intent(HomeActivity.this, SettingsActivity.class), 220);

                    drawerLayout.closeDrawer(GravityCompat.START);
                    break;
            }
            // Runs after every handled row, so the drawer closes whichever row was tapped.
            closeDrawer();
        } catch (Exception exception) {
        }
    }

    /**
     * Reads the theme code, falling back to Global.THEME_DEFAULT; only THEME_LIGHT gets the light
     * bar, black title and dark menu icon, and any other code gets the black bar, white title and
     * white icon.
     */
    public void applyToolbarTheme() {
        try {
            int themeCode = preference.getInteger(Global.THEME_PREF_KEY, Global.THEME_DEFAULT);

            if (themeCode == Global.THEME_LIGHT) {
                toolbar.setBackgroundColor(getResources().getColor(R.color.action_bar_light));
                toolbar.setTitleTextColor(getResources().getColor(R.color.black));
                toolbar.setNavigationIcon(R.drawable.ic_action_menu);
            } else {
                toolbar.setBackgroundColor(getResources().getColor(R.color.center_display_black));
                toolbar.setTitleTextColor(getResources().getColor(R.color.white));
                toolbar.setNavigationIcon(R.drawable.ic_action_menu_white);
            }
        } catch (Exception e) {
        }

    }

    /**
     * Rating dialog: the close icon only dismisses it, while okay goes to submitRating and cancel
     * to dismissAndExit, and both of those finish the activity.
     */
    public void dialogBox() {
        try {
            final Dialog rate_dialog = new Dialog(HomeActivity.this);
            rate_dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
            rate_dialog.setContentView(R.layout.rate_d);

            try {
                // Clears the window's default background so only the layout's own drawing shows; a
                // null window is caught here so the dialog still opens.
                rate_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            } catch (NullPointerException exception) {

                exception.printStackTrace();
            }
            Button okay = rate_dialog.findViewById(R.id.okay);
            TextView cancel = rate_dialog.findViewById(R.id.cancel);

            ImageView imgClose = rate_dialog.findViewById(R.id.loutClose);

            imgClose.setOnClickListener(view -> rate_dialog.dismiss());
            okay.setOnClickListener(v -> {
                submitRating(rate_dialog, v);

            });

            cancel.setOnClickListener(v -> dismissAndExit(rate_dialog, v));

            rate_dialog.show();
        } catch (Exception exception) {
        }
    }

    public void exitDialog() {
        try {
            Dialog exitDialog = new Dialog(HomeActivity.this);
            exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            exitDialog.setContentView(R.layout.exit_dialog);


            try {
                exitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            } catch (NullPointerException exception) {

                exception.printStackTrace();
            }
            Typeface type = Typeface.createFromAsset(getAssets(), "Roboto-Medium.ttf");// use this.getAssets if you are calling from an Activity
            Typeface type1 = Typeface.createFromAsset(getAssets(), "Roboto-Bold.ttf");// use this.getAssets if you are calling from an Activity
            TextView txtNo = exitDialog.findViewById(R.id.txtNo);
            TextView txtYes = exitDialog.findViewById(R.id.txtYes);
            TextView txtMore = exitDialog.findViewById(R.id.txtMore);
            LinearLayout loutMoreApp = exitDialog.findViewById(R.id.loutMoreApp);
            txtNo.setTypeface(type1);
            txtYes.setTypeface(type1);
            txtMore.setTypeface(type1);

            adView = exitDialog.findViewById(R.id.adView);
// Load and show the ad
            adView.setNativeAdLoader(GoogleNativeAdManager.getInstance().getNativeAd2(), false);
            adView.show();

            if (preference.getBoolean("NoAds", false)) {
                adView.setVisibility(View.GONE);
            } else {
                adView.setVisibility(View.VISIBLE);
            }

            // No only dismisses the dialog, leaving the activity running.
            txtNo.setOnClickListener(v -> {

                exitDialog.dismiss();

            });
            txtYes.setOnClickListener(v -> {

                confirmExit(exitDialog, v);

            });

            loutMoreApp.setOnClickListener(v -> {
                openMoreApps(v);
            });

            exitDialog.show();

        } catch (Exception exception) {
        }
    }


    /**
     * Seeds the stored conversion defaults once; "isFirst" is set to true first, so every later
     * call finds it set and skips the block.
     */
    public void firstTimeLoad() {
        if (!preference.getBoolean("isFirst")) {
            preference.setBoolean("isFirst", true);
            preference.setString("FromCountry", "USD");
            preference.setString("ToCountry", "INR");
            preference.setInteger("FROm", 236);
            preference.setInteger("To", 101);
            preference.setString("From_rate", "1");
            preference.setString("To_rate", "74.28");
            preference.setString("time", "Fri, 31 Dec 2021 12:15:57");
            preference.setString("one_rate", "74.28");

        }
    }


    /**
     * Refreshes the fragment and toolbar only for request 220 with result 111, but updates the GST
     * button after every result.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            if (requestCode == 220) {
                if (resultCode == 111) {
                    changeFragment();
                    applyToolbarTheme();
                }
            }

            // "GstOption" defaults to true, so the button shows unless the option was stored as
            // false; INVISIBLE keeps the button's space in the layout.
            if (preference.getBoolean("GstOption", true)) {

                FragmentCalculator.gst_btn.setVisibility(View.VISIBLE);
            } else {

                FragmentCalculator.gst_btn.setVisibility(View.INVISIBLE);
            }

        } catch (Exception e) {

        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    /**
     * Reads "NoAds" again rather than trusting the field, stores the inverse and sets the switch
     * to match.
     */
    public void toggleNoAd() {
        try {
            noAd = preference.getBoolean("NoAds", false);

            if (noAd) {
                preference.setBoolean("NoAds", false);
                noAdSwitch.setChecked(false);
            } else {
                preference.setBoolean("NoAds", true);
                noAdSwitch.setChecked(true);
            }
        } catch (Exception e) {
        }

    }

    /**
     * With no rating given, a stored count of 0 or of Global.rateCnt resets the count to 1 and
     * shows the rating dialog; any other count is raised by one and leads to an ad and the exit
     * dialog. With rateCnt at 3, counts run 0 to 1 (dialog), 1 to 2 (ad), 2 to 3 (ad), 3 to 1
     * (dialog), so the dialog comes every third call.
     */
    public void ratingDialog() {
        try{
            if (!preference.getBoolean("ratingGiven", false)) {
                if (preference.getInteger("ratingCnt") == Global.rateCnt || preference.getInteger("ratingCnt") == 0) {
                    preference.setInteger("ratingCnt", 1);
                    dialogBox();
                } else {
                    preference.setInteger("ratingCnt", preference.getInteger("ratingCnt") + 1);
                    interstitialAdManager.showAdIfAvailable(this::exitDialog);

                }
            } else {
                // Once a rating is stored, every call takes the ad-then-exit path and the count no
                // longer changes.
                interstitialAdManager.showAdIfAvailable(this::exitDialog);
            }
        }catch (Exception ignored){

        }

    }

    public void showAdsRandomly() {
        prefs.getBoolean("ispro", false);
    }



}
