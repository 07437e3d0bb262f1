/*
 * Holds at most one loaded full-screen ad for a single ad unit and shows it on request. Loading
 * starts in the constructor and starts again after each show ends, so an ad is usually ready by
 * the next request. The held ad is the only shared state: load callbacks set it and show callbacks
 * clear it. The caller's listener is told when the show ends, or at once when no ad is held, so
 * the caller can continue its flow from there.
 */
package app.teltavan.googlead;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class InterstitialAdManager {
    public String adUnitId;
    private final Context context;
    private InterstitialAd interstitialAd = null;

    public InterstitialAdManager(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
        fetchAd();
    }

    private AdRequest getAdRequest() {
        return new AdRequest.Builder().build();
    }

    /**
     * Does nothing while an ad is held. A failed load leaves the field null, so the next call
     * tries again.
     */
    public void fetchAd() {
        if (isAdAvailable()) {
            return;
        }

        InterstitialAdLoadCallback loadCallback = new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd ad) {
                super.onAdLoaded(ad);
                setInterstitialAd(ad);
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                setInterstitialAd(null);
            }
        };

        AdRequest request = getAdRequest();
        InterstitialAd.load(context, adUnitId, request, loadCallback);
    }

    public boolean isAdAvailable() {
        return interstitialAd != null;
    }

    /**
     * The context must be an Activity because show casts it; any other Context throws
     * ClassCastException.
     */
    public void showAdIfAvailable(final InterstitialAdListener listener) {
        if (isAdAvailable()) {
            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    // The field is cleared before fetchAd runs, because fetchAd returns early
                    // while an ad is held and a spent ad cannot be shown again.
                    setInterstitialAd(null);
                    listener.onAddClose();
                    fetchAd();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    super.onAdFailedToShowFullScreenContent(adError);
                    setInterstitialAd(null);
                    listener.onAddClose();
                    fetchAd();
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent();
                }
            });
            interstitialAd.show((Activity) context);
        } else {
            // With no ad ready the listener runs immediately, so the caller never waits.
            listener.onAddClose();
        }
    }

    private void setInterstitialAd(InterstitialAd ad) {
        interstitialAd = ad;
    }

    public interface InterstitialAdListener {
        public void onAddClose();
    }
}
