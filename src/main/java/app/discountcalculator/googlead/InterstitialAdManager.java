/*
 * Loads one interstitial ad when the manager is built and keeps it in interstitialAd until it is
 * shown. Once that ad is dismissed or fails to show, the manager loads the next one. fetchAd
 * checks isAdAvailable and skips the request while an ad is held. showAdIfAvailable calls
 * InterstitialAdListener.onAddClose after a dismissal, after a failed show, or at once when
 * nothing is loaded, so the caller can carry on in all three cases.
 */
package app.discountcalculator.googlead;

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
    /**
     * Null until a load succeeds, and set back to null on a failed load, a dismissal or a failed
     * show.
     */
    private InterstitialAd interstitialAd=null;
    public String adUnitId;
    private final Context context;

    public InterstitialAdManager(Context context,String adid) {
        this.context = context;
        adUnitId=adid;
        // Starts loading at once, and the result arrives later through the load callback, so an ad
        // may already be ready by the first show request.
        fetchAd();
    }


    private AdRequest getAdRequest() {
        AdRequest adRequest = new AdRequest.Builder().build();
        return adRequest;
    }

    public void fetchAd() {
        // No request is made while an ad is held, so the field must be cleared before a new ad can
        // be fetched.
        if (isAdAvailable()) {
            return;
        }

        InterstitialAdLoadCallback adLoadCallback = new InterstitialAdLoadCallback() {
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
        InterstitialAd.load(context, adUnitId, request, adLoadCallback);
    }

    public boolean isAdAvailable() {
        return interstitialAd != null;
    }

    public void showAdIfAvailable(InterstitialAdListener listener) {
        if (isAdAvailable()) {
            FullScreenContentCallback fullScreenContentCallback =
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent();
                           // Cleared before fetchAd, because fetchAd returns early while an ad is
                           // held and a shown ad is not used again.
                           interstitialAd = null;
                            listener.onAddClose();
                            fetchAd();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                            super.onAdFailedToShowFullScreenContent(adError);
                            // Cleared before fetchAd so a fresh ad loads in place of the one that
                            // failed to show.
                            interstitialAd = null;
                            listener.onAddClose();
                            fetchAd();
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            super.onAdShowedFullScreenContent();
                        }
                    };

            // The callback is attached before show so that dismissal and failure events reach it.
            interstitialAd.setFullScreenContentCallback(fullScreenContentCallback);
            // Casts the stored context, so the manager must be built with an Activity for this
            // call to work.
            interstitialAd.show((Activity) context);
        } else {
            listener.onAddClose();
        }
    }


    public interface InterstitialAdListener {
        void onAddClose();
    }

}
