/*
 * Loads and caches one native ad per instance and hands it to a single registered I_ad listener.
 * loading() marks the state LOADING, releases any cached ad and requests from the primary unit. A
 * failure there triggers one request to the fallback unit, and a failure there sets FAILURE. The
 * first ad delivered is cached in unified and passed to the listener, and later deliveries are
 * ignored while one is cached. AdShow() serves the cached ad or starts a load when none is cached
 * and none is in flight.
 */
package com.finance.allfinancialcal.googlead;

import android.util.Log;

import com.finance.allfinancialcal.util.EMIApplication;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public class GoogleNativeAdLoader {

    /**
     * The single listener that receives ads. It is set by iadinstance, cleared by iadinstnull, and
     * checked for null before every callback.
     */
    public I_ad uid;
    public NativeAd unified;
    /**
     * Holds the current load state; AdShow() skips starting a new load while this is LOADING.
     */
    public GoogleConstants.eConst dconst = GoogleConstants.eConst.DEFAULT;
    private String primaryAdUnitId;
    private String fallbackAdUnitId;

    public GoogleNativeAdLoader(String primaryAdUnitId, String fallbackAdUnitId) {
        this.primaryAdUnitId = primaryAdUnitId;
        this.fallbackAdUnitId = fallbackAdUnitId;
    }

    private void refresh() {
        // Ads are built with the application-wide context from EMIApplication rather than an
        // activity, so loading doesn't hold on to a screen.
        AdLoader.Builder builder = new AdLoader.Builder(EMIApplication.getContext(), primaryAdUnitId);
        builder.withNativeAdOptions(
                new NativeAdOptions.Builder()
                        // Methods in the NativeAdOptions.Builder class can be
                        // used here to specify individual options settings.
                        .setVideoOptions(new VideoOptions.Builder().setStartMuted(true).build()).build());
        builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {

                // Only the first ad is kept; once unified is set, further loaded ads are dropped
                // until destroy() clears it.
                if (GoogleNativeAdLoader.this.unified == null) {
                    GoogleNativeAdLoader.this.unified = nativeAd;
                    try {
                        if (uid != null)
                            uid.init(nativeAd);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        });

        builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError errorCode) {
                // A primary failure doesn't set FAILURE here; the state stays LOADING until the
                // fallback request finishes.
                GoogleNativeAdLoader.this.againRefresh();
            }

            @Override
            public void onAdLoaded() {
                dconst = GoogleConstants.eConst.SUCCESS;
            }
        });


        AdLoader adLoader = builder.build();

        // Begin loading your ad here.
        adLoader.loadAd(new AdRequest.Builder().build());

    }

    /**
     * With no listener this does nothing. With a cached ad it delivers the ad at once. Otherwise
     * it starts a load unless one is already running, and the load callback then delivers the ad
     * to the listener.
     */
    public void AdShow() {
        try {
            if (uid == null)
                return;

            if (unified != null)
                uid.init(unified);
            else if (GoogleConstants.eConst.LOADING != dconst) {
                loading();
            }

        } catch (Exception e) {
            Log.i("eeeeeeeee", e.toString());
        }
    }

    public void againRefresh() {

        AdLoader.Builder builder = new AdLoader.Builder(EMIApplication.getContext(), fallbackAdUnitId);
        builder.withNativeAdOptions(
                new NativeAdOptions.Builder()
                        // Methods in the NativeAdOptions.Builder class can be
                        // used here to specify individual options settings.
                        .setVideoOptions(new VideoOptions.Builder().setStartMuted(true).build()).build());
        builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                if (GoogleNativeAdLoader.this.unified == null) {
                    GoogleNativeAdLoader.this.unified = nativeAd;
                    try {
                        if (uid != null)
                            uid.init(nativeAd);
                    } catch (Exception ex) {
                    }
                }
            }
        });

        builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError errorCode) {
                // This is the only place FAILURE is set; a later AdShow() call then starts a fresh
                // load.
                dconst = GoogleConstants.eConst.FAILURE;
            }

            @Override
            public void onAdLoaded() {
                dconst = GoogleConstants.eConst.SUCCESS;
            }
        });

        AdLoader adLoader = builder.build();

        // Begin loading your ad here.
        adLoader.loadAd(new AdRequest.Builder().build());

    }

    /**
     * Releases the cached ad and clears the reference so the next load can cache a new one; dconst
     * is left unchanged.
     */
    public void destroy() {
        if (unified != null) {
            unified.destroy();
            unified = null;
        }
    }

    public void iadinstance(I_ad uid){
        this.uid = uid;
    }

    public void iadinstnull(){
        this.uid = null;
    }

    /**
     * The state is set before destroy() and refresh(), so AdShow() calls made during the request
     * don't start a second load.
     */
    public void loading() {
        dconst = GoogleConstants.eConst.LOADING;
        destroy();
        refresh();
    }

    public interface I_ad {
        void init(NativeAd nativeAd);
    }

}
