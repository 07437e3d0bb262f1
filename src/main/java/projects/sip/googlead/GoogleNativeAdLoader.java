/*
 * Loads one native ad at a time with the Google Mobile Ads SDK and hands it to a registered I_ad
 * callback. loading() sets the state to LOADING, destroys any held ad and calls refresh() with the
 * primary unit id. If that request fails, againRefresh() tries once with the secondary unit id and
 * records FAILURE if that fails too. The first ad delivered is kept in unified and pushed to uid.
 * AdShow either replays the held ad to uid or starts a new load when no ad is held and dconst is
 * not LOADING, so dconst is the shared state that stops overlapping loads.
 */
package projects.sip.googlead;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import projects.sip.util.SIPApplication;

public class GoogleNativeAdLoader {
    /**
     * Receives each delivered ad. It is null while no view is registered; iadinstance sets it and
     * iadinstnull clears it.
     */
    public I_ad uid;
    /**
     * The held ad. It is set only while null, so a second delivery in the same cycle is ignored,
     * and destroy() clears it.
     */
    public NativeAd unified;
    /**
     * Read by AdShow. It stays LOADING from loading() until a load succeeds or both requests have
     * failed.
     */
    public GoogleConstants.eConst dconst = GoogleConstants.eConst.DEFAULT;

    private String primaryUnitId;
    private String secondaryUnitId;

    public GoogleNativeAdLoader(String primaryId, String secondaryId) {
        this.primaryUnitId = primaryId;
        this.secondaryUnitId = secondaryId;
    }

    private void refresh() {
        AdLoader.Builder builder = new AdLoader.Builder(SIPApplication.getContext(), this.primaryUnitId);
        VideoOptions videoOptions = (new VideoOptions.Builder()).setStartMuted(true).build();
        NativeAdOptions adOptions = (new NativeAdOptions.Builder()).setVideoOptions(videoOptions).build();
        builder.withNativeAdOptions(adOptions);
        builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                // Only the first ad delivered after a destroy() is kept.
                if(GoogleNativeAdLoader.this.unified == null) {
                    GoogleNativeAdLoader.this.unified = nativeAd;
                    try {
                        // With no callback registered the ad still stays in unified, so a later
                        // AdShow can render it.
                        if(GoogleNativeAdLoader.this.uid != null) {
                            GoogleNativeAdLoader.this.uid.init(nativeAd);
                        }
                    }
                    catch(Exception error) {
                        error.printStackTrace();
                    }
                }
            }
        });

        builder.withAdListener(new AdListener() {
            // On failure, retry with the secondary unit id
            @Override
            public void onAdFailedToLoad(LoadAdError i) {
                // dconst stays LOADING during the retry, so an AdShow call in between does not
                // start a third request.
                GoogleNativeAdLoader.this.againRefresh();
            }

            @Override
            public void onAdLoaded() {
                GoogleNativeAdLoader.this.dconst = GoogleConstants.eConst.SUCCESS;
            }
        });

        AdLoader loader = builder.build();
        AdRequest request = new AdRequest.Builder().build();
        loader.loadAd(request);
    }

    public void AdShow(){
        try
        {
            if (GoogleNativeAdLoader.this.uid == null)
                return;
            // Example: with an ad held, it is replayed at once. With no ad and dconst DEFAULT,
            // SUCCESS or FAILURE, a new cycle starts. With no ad and LOADING, nothing happens and
            // the pending load will call uid when it arrives.
            if (GoogleNativeAdLoader.this.unified != null)
                GoogleNativeAdLoader.this.uid.init(GoogleNativeAdLoader.this.unified);
            else if (GoogleConstants.eConst.LOADING != GoogleNativeAdLoader.this.dconst)
                GoogleNativeAdLoader.this.loading();
        } catch (Exception e)
        {
            Log.i("eeeeeeeee",e.toString());
        }
    }
    /**
     * Same setup as refresh() but with secondaryUnitId and no further fallback. Failure sets
     * FAILURE, which lets the next AdShow start a fresh cycle.
     */
    public void againRefresh() {
        AdLoader.Builder builder2 = new AdLoader.Builder(SIPApplication.getContext(), this.secondaryUnitId);
        VideoOptions videoOptions2 = (new VideoOptions.Builder()).setStartMuted(true).build();
        NativeAdOptions adOptions2 = (new NativeAdOptions.Builder()).setVideoOptions(videoOptions2).build();
        builder2.withNativeAdOptions(adOptions2);

        builder2.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                if(GoogleNativeAdLoader.this.unified == null) {
                    GoogleNativeAdLoader.this.unified = nativeAd;
                    try {
                        if(GoogleNativeAdLoader.this.uid != null) {
                            GoogleNativeAdLoader.this.uid.init(nativeAd);
                        }
                    }
                    catch(Exception error) {
                    }
                }
            }
        });
        builder2.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError i) {
                GoogleNativeAdLoader.this.dconst = GoogleConstants.eConst.FAILURE;
            }

            @Override
            public void onAdLoaded() {
                GoogleNativeAdLoader.this.dconst = GoogleConstants.eConst.SUCCESS;
            }
        });
        AdLoader loader2 = builder2.build();
        AdRequest request2 = new AdRequest.Builder().build();
        loader2.loadAd(request2);
    }

    /**
     * Frees the SDK ad and nulls the field so the next delivered ad passes the null check in the
     * load listeners.
     */
    public void destroy() {
        if(this.unified != null) {
            this.unified.destroy();
            this.unified = null;
        }
    }

    public void iadinstance(I_ad uid)
    {
        this.uid = uid;
    }

    public void iadinstnull()
    {
        this.uid = null;
    }

    /**
     * Order matters: the state is set before the request goes out, and destroy() must run first so
     * the new ad is accepted instead of being ignored.
     */
    public void loading() {
        this.dconst = GoogleConstants.eConst.LOADING;
        this.destroy();
        this.refresh();
    }

    /**
     * init can run from a load listener or from AdShow, so an implementation must accept an ad it
     * has already rendered.
     */
    public interface I_ad {
        void init(NativeAd ad);
    }

}
