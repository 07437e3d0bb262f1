package com.finance.allfinancialcal.googlead;

import android.app.Activity;
import android.util.Log;

import androidx.annotation.NonNull;

import com.finance.financial.R;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Holds at most one loaded app open ad for the given activity. The ad is dropped once it has been
 * dismissed.
 */
public class AppOpenManager {

    private static final String LOG_TAG = "AppOpenManager";

    private AppOpenAd appOpenAd = null;
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;
    private final Activity activity;

    public AppOpenManager(Activity activity) {
        this.activity = activity;
    }

    /** Request an ad. */
    public void fetchAd() {
        // Have unused ad, no need to fetch another.
        if (isAdAvailable()) {
            return;
        }

        loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            /**
             * Called when an app open ad has loaded.
             *
             * @param ad the loaded app open ad.
             */
            @Override
            public void onAdLoaded(@NonNull
                                           AppOpenAd ad) {
                Log.d("sdrhgrsfsf","onAdLoaded: ");
                // Kept until the ad is dismissed, so later fetchAd calls return early.
                AppOpenManager.this.appOpenAd = ad;
            }

            /**
             * Called when an app open ad has failed to load.
             *
             * @param loadAdError the error.
             */
            @Override
            public void onAdFailedToLoad(@NonNull
                                                 LoadAdError loadAdError) {
                // appOpenAd stays null after a failed load, so the next fetchAd tries again.
                super.onAdFailedToLoad(loadAdError);
            }
        };
        AdRequest request = getAdRequest();
        // The ad unit id comes from the app_open string resource, and the ad is requested in
        // portrait orientation.
        AppOpenAd.load(
                activity,activity.getString(R.string.app_open), request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    }

    /** Check if ad exists and can be shown. */
    public boolean isAdAvailable() {
        return appOpenAd != null;
    }

    private AdRequest getAdRequest() {
        return new AdRequest.Builder().build();
    }

    /** Shows the ad if one is loaded, otherwise reports failure. */
    public void showAdIfAvailable(AdListener listener) {

        // The listener receives onDismissed after the ad closes, or onFailed when no ad is loaded
        // or showing fails. After a failed show the ad reference is kept.
        if (isAdAvailable()) {
            Log.d(LOG_TAG, "Will show ad.");

            FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback() {
                /** Called when fullscreen content is dismissed. */
                @Override
                public void onAdDismissedFullScreenContent() {
                    // Set the reference to null so isAdAvailable() returns false.
                    appOpenAd = null;
                    listener.onDismissed();
                }

                /** Called when fullscreen content failed to show. */
                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    listener.onFailed();
                }

                /** Called when fullscreen content is shown. */
                @Override
                public void onAdShowedFullScreenContent() {
                }
            };

            /** Set the full screen callback. */
            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            appOpenAd.show(activity);

        } else {
            // Reported at once with no loading attempt, so the caller can continue without
            // waiting.
            listener.onFailed();
        }
    }

    public interface AdListener{
        void onDismissed();
        void onFailed();
    }
}
