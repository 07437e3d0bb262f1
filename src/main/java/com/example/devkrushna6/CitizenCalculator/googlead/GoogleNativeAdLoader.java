/*
 * Loads one native ad and hands it to a registered I_ad receiver, trying ad unit nid1 first and,
 * if that load fails, nid2. The callbacks share three fields: unified holds the current ad, uid
 * the receiver and dconst the load state. Callers register a receiver with iadinstance and then
 * call AdShow, which delivers the held ad or calls loading() when no load is running. loading
 * destroys any held ad before it sends a new request. After iadinstnull, a finished load is still
 * kept in unified but is not delivered.
 */
package com.example.devkrushna6.CitizenCalculator.googlead;

import android.util.Log;

import com.example.devkrushna6.CitizenCalculator.Application.CalApplication;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public class GoogleNativeAdLoader {

    public interface I_ad{
        void init(NativeAd ad);
    }


    /**
     * The ad currently held. The load callbacks set it only while it is null, and destroy clears
     * it, so at most one ad is kept.
     */
    public NativeAd unified;
    public I_ad uid;
    private String nid1, nid2;
    /**
     * LOADING from loading() until a result arrives, SUCCESS after either unit loads, and FAILURE
     * once the fallback unit fails.
     */
    public GoogleConstants.eConst dconst = GoogleConstants.eConst.DEFAULT;


    /**
     * str1 is the primary ad unit id used by refresh; str2 is the fallback id used by
     * againRefresh.
     */
    public GoogleNativeAdLoader(String str1, String str2){
        nid1 = str1;
        nid2 = str2;
    }

    public void iadinstance(I_ad uid_obj){
        uid = uid_obj;
    }

    public void iadinstnull(){
        uid = null;
    }

    /**
     * Requests one native ad from the primary unit with video starting muted; the result comes
     * back through the two listeners below.
     */
    private void refresh(){

        AdLoader.Builder builder = new AdLoader.Builder(CalApplication.getContext(), nid1);

        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
        NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();
        builder.withNativeAdOptions(adOptions);

        // when receive an ad.
        builder.forNativeAd( new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                // Stores only an ad that arrives while none is held; any other ad is neither
                // stored nor passed on. If the receiver throws, the exception is printed and the
                // ad stays stored.
                if(unified == null){
                    unified = nativeAd;
                    try{
                        if(uid != null)
                            uid.init(nativeAd);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
        });

        AdLoader loader = builder.withAdListener(new AdListener() {
            // first unit failed: fall back to the second ad unit
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // dconst stays LOADING during the fallback request, so AdShow does not start a
                // second load meanwhile.
                againRefresh();
            }

            @Override
            public void onAdLoaded() {
                dconst = GoogleConstants.eConst.SUCCESS ;
            }
        }).build();
        loader.loadAd(new AdRequest.Builder().build());
    }


    /**
     * Passes the held ad straight to the receiver. With no ad held and no load running (DEFAULT,
     * SUCCESS or FAILURE), it starts a fresh load whose ad reaches the receiver through the load
     * callback. Without a receiver it does nothing.
     */
    public void AdShow(){
        try{
            if(uid == null)   return;

            if(unified != null){
                uid.init(unified);
            }else{
                if(GoogleConstants.eConst.LOADING != dconst){
                    loading();
                }
            }
        }catch (Exception e){
            Log.i("eeeeeeeee", e.toString());
        }
    }

    /**
     * Sends the same request as refresh but to the fallback unit, and ends in FAILURE instead of
     * another retry if it fails.
     */
    public void againRefresh(){

        AdLoader.Builder builder = new AdLoader.Builder(CalApplication.getContext(), nid2);

        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
        NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();
        builder.withNativeAdOptions(adOptions);

        // when receive an ad.
        builder.forNativeAd( new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                if(unified == null){
                    unified = nativeAd;
                    try{
                        if(uid != null)
                            uid.init(nativeAd);
                    }catch (Exception e){
                    }
                }
            }
        });

        AdLoader loader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {

                dconst = GoogleConstants.eConst.FAILURE ;
            }

            @Override
            public void onAdLoaded() {
                dconst = GoogleConstants.eConst.SUCCESS ;
            }
        }).build();
        loader.loadAd(new AdRequest.Builder().build());
    }


    public void loading(){

        // Set before the request, so repeated AdShow calls during the wait do not start more
        // loads.
        dconst = GoogleConstants.eConst.LOADING;

        // The old ad is released first because the load callbacks store a new ad only while
        // unified is null.
        destroy();
        refresh();
    }

    /**
     * Frees the held ad's resources and clears it so that the next loaded ad can be stored.
     */
    public void destroy(){
        if(unified != null){
            unified.destroy();
            unified = null;
        }
    }

}
