package com.example.devkrushna6.CitizenCalculator.googlead;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.example.devkrushna6.Calculator.R;
import com.example.devkrushna6.CitizenCalculator.utils.Preference;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Loads and shows one full-screen interstitial ad at a time, optionally gated by a counter stored
 * in Preference under prefKey. In counted mode, fetchAd loads only once the stored counter reaches
 * count. Each showAdIfAvailable call without an ad increments the counter, and showing an ad
 * resets it to 0. The listener passed to showAdIfAvailable runs when the caller may continue: at
 * once if nothing is shown, otherwise when the ad is dismissed or fails to show, after which the
 * next ad is fetched.
 */
public class InterstitialAdManager {


    private final Context context;
    private InterstitialAd interstitialAd = null;
    /**
     * True only after the two constructors that take prefKey and count, which are also the only
     * ones that create preference.
     */
    private Boolean isCount = false;
    private Preference preference;
    private String prefKey;
    /**
     * Number of calls without an ad that must be counted before a load is attempted.
     */
    private int count;
    private String fullId;

    /**
     * Uncounted mode: starts loading the default ad unit at once.
     */
    public InterstitialAdManager(Context context){
        this.context = context;
        this.fullId = context.getString(R.string.ad_full);
        fetchAd();
    }
    /**
     * Counted mode with the default ad unit; the first load happens only if the stored counter
     * already reaches count.
     */
    public InterstitialAdManager(Context context,String prefKey,int count){
        this.context = context;
        this.isCount = true;
        this.prefKey = prefKey;
        this.count = count;
        this.fullId = context.getString(R.string.ad_full);
        preference = new Preference(context);
        fetchAd();
    }

    /**
     * Counted mode with an ad unit id given by the caller.
     */
    public InterstitialAdManager(Context context,String prefKey,int count,String fullId){
        this.context = context;
        this.isCount = true;
        this.prefKey = prefKey;
        this.count = count;
        this.fullId = fullId;
        preference = new Preference(context);
        fetchAd();
    }




    /**
     * Returns early in counted mode while the counter is below count, or when an ad is already
     * held. Otherwise it starts an asynchronous load whose result replaces interstitialAd. The &&
     * skips reading preference, which is null in uncounted mode.
     */
    public void fetchAd(){

        // only load once enough attempts have been counted
        if(isCount && preference.getInteger(prefKey) < count){
            return;
        }

        if(isAdAvailable()){
            return;
        }


        InterstitialAdLoadCallback adLoadCallback = new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAdd) {
                super.onAdLoaded(interstitialAdd);
                // The loaded ad becomes available to the next showAdIfAvailable call.
                interstitialAd = interstitialAdd;
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                interstitialAd = null;
            }
        };

        AdRequest adRequest = getAdRequest();
        InterstitialAd.load(context, fullId, adRequest, adLoadCallback);
    }

    public boolean isAdAvailable(){
       return interstitialAd != null;
    }


    public interface InterstitialAdListener {
        void onAddClose();
    }
    /**
     * Example with count=3: if the counter is at 2 and no ad is held, the call raises it to 3 and
     * fetchAd now loads. A later call with the ad shows it and resets the counter to 0, so the
     * fetch after dismissal returns early until three more misses have been counted.
     */
    public void showAdIfAvailable(InterstitialAdListener listener){

        if(isAdAvailable()){
            // The callback is set before show so that both dismissal and a failure to show are
            // handled.
            interstitialAd.setFullScreenContentCallback(
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent();
                            // A shown ad is dropped before the listener runs and the next ad is
                            // fetched.
                            interstitialAd = null;
                            listener.onAddClose();
                            fetchAd();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                            super.onAdFailedToShowFullScreenContent(adError);
                            interstitialAd = null;
                            listener.onAddClose();
                            fetchAd();
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            super.onAdShowedFullScreenContent();
                        }
                    });
            // The cast needs context to be an Activity, although the constructors accept any
            // Context.
            interstitialAd.show((Activity) context);
            if(isCount) {
                // The counter is reset as soon as show is requested, not when the ad is dismissed.
                preference.setInteger(prefKey, 0);
            }
        }else{
            if(isCount) {
                // Counts this miss and loads if the count is now reached; in uncounted mode a miss
                // triggers no load.
                preference.setInteger(prefKey, preference.getInteger(prefKey) + 1);
                fetchAd();
            }
            // The caller continues at once, since there is nothing to show.
            listener.onAddClose();
        }

    }

    private AdRequest getAdRequest() {
        return new AdRequest.Builder().build();
    }
}
