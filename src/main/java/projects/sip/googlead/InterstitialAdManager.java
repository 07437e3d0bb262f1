/*
 * Loads and shows one Google interstitial ad at a time, optionally gated by a counter stored in
 * Preference under prefKey. Both constructors start a fetch right away. With the counting
 * constructor, fetchAd does nothing until the stored counter reaches count. showAdIfAvailable
 * either shows the loaded ad and resets the counter, or it increments the counter, tries a fetch
 * and calls the listener immediately. The listener runs after dismissal, after a failed show, or
 * at once when no ad is loaded. The context must be an Activity for showing.
 */
package projects.sip.googlead;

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
import projects.sip.util.Preference;

public class InterstitialAdManager {

    /**
     * Used both to load and, cast to Activity, to show the ad.
     */
    private final Context context;
    /**
     * Null when no ad is ready. It is set only by the load callback and cleared after dismissal or
     * a failed show.
     */
    private InterstitialAd interstitialAd = null;

    private Preference preference;
    private String prefKey;
    private String fullId;
    private int count;



    /**
     * True only through the counting constructor. It gates both fetching and counter updates, and
     * preference is only created in that constructor.
     */
    private Boolean isCount = false;

    public InterstitialAdManager(Context context) {
        this.context = context;
        this.fullId = context.getString(R.string.ad_full);
        fetchAd();
    }
    public InterstitialAdManager(Context context, String prefKey, int count, String fullId) {
        this.context = context;
        this.isCount = true;
        this.prefKey = prefKey;
        this.count = count;
        this.fullId = fullId;
        this.preference = new Preference(context);
        fetchAd();
    }
    private AdRequest getAdRequest() {
        return new AdRequest.Builder().build();
    }

    public void fetchAd() {
        // Example: with count 3, a stored value of 2 returns without loading, while a stored value
        // of 3 proceeds.
        if (isCount) {
            if (preference.getInteger(prefKey) < count) {
                return;
            }
        }


        // Keeps an already loaded ad instead of replacing it.
        if (isAdAvailable()) {
            return;
        }

        InterstitialAdLoadCallback listener = new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                interstitialAd = null;
            }

            @Override
            public void onAdLoaded(@NonNull InterstitialAd ad) {
                super.onAdLoaded(ad);
                interstitialAd = ad;
            }
        };
        AdRequest request = getAdRequest();
        InterstitialAd.load(this.context, fullId, request, listener);
    }

    public boolean isAdAvailable() {
        return interstitialAd != null;
    }

    public void showAdIfAvailable(InterstitialAdListener listener) {
        if(isAdAvailable()) {
            interstitialAd.setFullScreenContentCallback(
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent();
                            // Cleared before fetchAd, since fetchAd returns early while an ad is
                            // still held.
                            interstitialAd = null;
                            listener.onAddClose();
                            fetchAd();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                            super.onAdFailedToShowFullScreenContent(adError);
                            // The caller is still told to continue. The failed ad is cleared so
                            // that fetchAd loads a fresh one.
                            interstitialAd = null;
                            listener.onAddClose();
                            fetchAd();
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            super.onAdShowedFullScreenContent();
                        }
                    }
            );

            // A non-Activity context throws ClassCastException here.
            interstitialAd.show((Activity) context);
            if(isCount) {
                // Example with count 3: after a show the counter is 0, so the fetch on dismissal
                // is skipped. Three later misses raise it to 1, 2 and 3, and only the third miss
                // starts a load, so the next ad can appear on the fourth call.
                preference.setInteger(prefKey, 0);
            }
        }
        else {
            if(isCount) {
                // Each call without an ad counts toward the threshold.
                preference.setInteger(prefKey, preference.getInteger(prefKey) + 1);
                fetchAd();
            }
            // Called right away, even though a fetch may still be loading.
            listener.onAddClose();
        }
    }

    /**
     * Lets the caller continue its flow once the ad has closed or been skipped.
     */
    public interface InterstitialAdListener {
        void onAddClose();
    }
}
