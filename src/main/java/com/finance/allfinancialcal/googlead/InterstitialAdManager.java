/*
 * Loads and shows one Google Mobile Ads interstitial at a time, and the interstitialAd field is
 * its only state: non-null means an ad is ready. The constructor starts the first load.
 * showAdIfAvailable either shows the held ad or, when none is ready, calls onAddClose at once.
 * After a dismissal or a failed show it clears the field, calls onAddClose and loads the next ad.
 */
package com.finance.allfinancialcal.googlead;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import projects.sip.R;

public class InterstitialAdManager
{
    /**
     * Used to load ads, and cast to Activity for show, so it must be an Activity.
     */
    private final Context context;
    private InterstitialAd interstitialAd = null;


    public InterstitialAdManager(Context context)
    {
        this.context = context;
      fetchAd();
    }


    private AdRequest getAdRequest() {
        return new AdRequest.Builder().build();
    }


    /**
     * Returns early while an ad is held, so a held ad is never replaced. The result arrives later
     * through the load callback.
     */
    public void fetchAd() {
        if (isAdAvailable()) {
            return;
        }

        InterstitialAdLoadCallback interstitialAdLoadCallback = new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                super.onAdLoaded(interstitialAd);
                InterstitialAdManager.this.interstitialAd = interstitialAd;
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                // A failed load leaves no ad, and nothing here retries; the next load comes from a
                // later fetchAd call.
                InterstitialAdManager.this.interstitialAd = null;
            }
        };

        // The ad unit id comes from the ad_full string resource.
        InterstitialAd.load(context,context.getResources().getString(R.string.ad_full),
                getAdRequest(),interstitialAdLoadCallback);

    }


    public boolean isAdAvailable() {
        return interstitialAd != null;
    }

    public interface InterstitialAdListener {
        void onAddClose();
    }


    public void showAdIfAvailable(final InterstitialAdListener adListener) {
        if (isAdAvailable()) {

            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    super.onAdFailedToShowFullScreenContent(adError);
                    // The field must be cleared before fetchAd, or isAdAvailable would still
                    // return true and the reload would be skipped.
                    interstitialAd = null;
                   adListener.onAddClose();
                    fetchAd();
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    interstitialAd = null;
                   adListener.onAddClose();
                    fetchAd();
                }
            });

            interstitialAd.show((Activity) context);
        } else {
            // With no ad ready, the listener is called synchronously so the caller's next step
            // still runs.
            adListener.onAddClose();
        }
    }
}
