/*
 * A RelativeLayout that renders a NativeAd in one of two inflated layouts: a compact one through
 * refreshAd or a full one with media through refreshAdFull. setNativeAdLoader registers this view
 * as the loader's receiver, with compactview choosing the layout once. show then asks the loader
 * to deliver or load an ad, which comes back through that receiver. The margin and height setters
 * only affect the next render, customTask runs after each render, and leaving the window detaches
 * the loader's receiver.
 */
package com.example.devkrushna6.CitizenCalculator.googlead;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.devkrushna6.Calculator.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

public class GoogleNativeAdView extends RelativeLayout {

    public interface CustomTask{
        void doTask();
    }

    /**
     * Applied to the ad view only when height is positive; otherwise the view is added with
     * default layout parameters and these are ignored.
     */
    private int mleft, mright, mtop, mbottom;
    /**
     * Fixed ad height in pixels for LayoutParams; 0 or below uses the default size instead.
     */
    private int height;
    /**
     * Optional hook, run at the end of both render methods once the ad is bound.
     */
    private CustomTask customTask;
    /**
     * Kept so that show and onDetachedFromWindow can reach the loader registered in
     * setNativeAdLoader.
     */
    private GoogleNativeAdLoader googlenativeadLoader;

    public GoogleNativeAdView(Context context) {
        super(context);
    }

    public GoogleNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GoogleNativeAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }



    /**
     * Like the other margin and height setters, this takes effect on the next render, not on an ad
     * already shown.
     */
    public void setMarginLeft(int m){
        mleft = m;
    }

    public void setMarginRight(int m){
        mright = m;
    }

    public void setMarginTop(int m){
        mtop = m;
    }

    public void setMarginBottom(int n){
        mbottom = n;
    }


    public void setCallback(CustomTask callb){
        customTask = callb;
    }

    public void setHeight(int t){
        height = t;
    }


    /**
     * Populates a [NativeAdView] object with data from a given [NativeAd].
     *
     * @param nativeAd the object containing the ad's assets
     */
    public void refreshAd(NativeAd nativeAd) {

        // A null ad leaves the current content untouched.
        if(nativeAd == null)  return;

        // Removes the previous ad so that each call leaves exactly one ad view in this layout.
        this.removeAllViews();

        // Inflated without attaching, so that it can be added below with either custom or default
        // layout parameters.
        NativeAdView adView = (NativeAdView) LayoutInflater.from(getContext()).inflate(R.layout.google_unified_native_ad, this, false);

        // For example, height=300 and mleft=16 give a full-width view 300 pixels tall, inset 16 on
        // the left.
        if(height > 0){
            LayoutParams params =
                    new LayoutParams(LayoutParams.MATCH_PARENT,height);
            params.leftMargin = mleft;
            params.topMargin = mtop;
            params.rightMargin = mright;
            params.bottomMargin = mbottom;

            this.addView(adView, params);
        }else{
            this.addView(adView);
        }

        // Set other ad assets.
        adView.setIconView(adView.findViewById(R.id.unified_app_icon_view));
        adView.setHeadlineView(adView.findViewById(R.id.unified_headline_view));
        adView.setBodyView(adView.findViewById(R.id.unified_ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.unified_call_to_action_view));
        adView.setStarRatingView(adView.findViewById(R.id.unified_ad_stars));
        adView.setPriceView(adView.findViewById(R.id.unified_ad_price));


        // These assets aren't guaranteed to be in every UnifiedNativeAd, so it's important to
        // check before trying to display them.
        NativeAd.Image icon = nativeAd.getIcon();
        Drawable ic;
        // A missing icon or drawable sets the icon view to GONE, which removes its space; the
        // other optional assets use INVISIBLE, which keeps it.
        if (icon != null && (ic = icon.getDrawable()) != null) {
            ((ImageView) adView.getIconView()).setImageDrawable(ic);
        } else {
            adView.getIconView().setVisibility(View.GONE);
        }

        ((TextView)adView.getHeadlineView()).setText(nativeAd.getHeadline());


        // A null body hides the text but leaves its space in the layout.
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView)adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getStarRating() == null){
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        }else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView)adView.getPriceView()).setText(nativeAd.getPrice());
        }

        // When there is neither a rating nor a price, the body may take two lines; if either one
        // is present, it is cut to one.
        if(nativeAd.getStarRating() == null && nativeAd.getPrice() == null){
            ((TextView)adView.getBodyView()).setMaxLines(2);
        }else{
            ((TextView)adView.getBodyView()).setMaxLines(1);
        }

        ((Button)adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        // Binds the ad after every asset view has been assigned and filled, so the SDK tracks the
        // views that were set.
        adView.setNativeAd(nativeAd);
        // The hook runs only after the ad is bound.
        if(customTask != null)
            customTask.doTask();
    }

    /**
     * Does the same as refreshAd in the full layout: it adds a media view and an advertiser line,
     * drops the body and price, and hides the call-to-action button when the ad has none.
     */
    public void refreshAdFull(NativeAd nativeAd) {

        if(nativeAd == null)  return;

        this.removeAllViews();

        // Set the media view. Media content will be automatically populated in the media view once you
        // call setNativeAd.
        NativeAdView adView = (NativeAdView) LayoutInflater.from(getContext()).inflate(R.layout.admob_unified, this, false);

        if(height > 0){
            LayoutParams params =
                    new LayoutParams(LayoutParams.MATCH_PARENT,height);
            params.leftMargin = mleft;
            params.topMargin = mtop;
            params.rightMargin = mright;
            params.bottomMargin = mbottom;

            this.addView(adView, params);
        }else{
            this.addView(adView);
        }

        // The media view is set before setNativeAd, which fills it with the ad's main media.
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));

        // Set other ad assets.
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));


        // These assets aren't guaranteed to be in every UnifiedNativeAd, so it's important to
        // check before trying to display them.
        NativeAd.Image icon = nativeAd.getIcon();
        Drawable ic;
        if (icon != null && (ic = icon.getDrawable()) != null) {
            ((ImageView) adView.getIconView()).setImageDrawable(ic);
        } else {
            adView.getIconView().setVisibility(View.GONE);
        }

        ((TextView)adView.getHeadlineView()).setText(nativeAd.getHeadline());

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView)adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getStarRating() == null){
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        }else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        // A call to action can be null here, so the button is hidden instead of given empty text.
        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button)adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        adView.setNativeAd(nativeAd);
        if(customTask != null)
            customTask.doTask();
    }

    @Override
    public void onDetachedFromWindow() {
        // Clears the loader's receiver so that ads loading after this view leaves the window are
        // kept in the loader and not rendered here; the next show can deliver them.
        super.onDetachedFromWindow();
        try{
            if(googlenativeadLoader != null){
                googlenativeadLoader.iadinstnull();
            }
        }catch (Exception e){
        }
    }


    /**
     * Replaces any receiver already set on the loader. compactview fixes the render method for
     * every ad this view receives. Exceptions thrown while rendering are caught here, so they do
     * not reach the loader's callback.
     */
    public void setNativeAdLoader(GoogleNativeAdLoader googlenative, boolean compactview){
        try{
            googlenativeadLoader = googlenative;
            googlenativeadLoader.iadinstance(new GoogleNativeAdLoader.I_ad() {
                @Override
                public void init(NativeAd ad) {
                    try{
                        if(compactview)
                            refreshAd(ad);
                        else
                            refreshAdFull(ad);

                        Log.i("eeeeeeeee", "ad loaded");
                    }catch (Exception e){

                    }
                }
            });
        }catch (Exception e){
            Log.i("eeeeeeeee", e.toString());
        }
    }

    /**
     * Asks the loader to deliver its held ad or start loading one; without setNativeAdLoader it
     * does nothing.
     */
    public void show(){
        try {
            if(googlenativeadLoader != null){
                googlenativeadLoader.AdShow();
            }
        }catch (Exception e){
            Log.i("eeeeeeeeee", e.toString());
        }
    }

}
