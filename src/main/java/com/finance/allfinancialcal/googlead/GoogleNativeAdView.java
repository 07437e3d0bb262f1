/*
 * A RelativeLayout that draws a Google Mobile Ads NativeAd into a NativeAdView it inflates itself,
 * either the compact google_unified_native_ad layout through refreshAd or the admob_unified layout
 * with media and advertiser views through refreshAdFull. setNativeAdLoader gives a
 * GoogleNativeAdLoader an I_ad callback whose init sends each ad it receives to one of the two
 * render methods, chosen by isCompact, and show asks that loader for an ad through AdShow. The
 * height and margin setters fill fields that are read only at render time, so they must be called
 * before an ad arrives. After each render the optional CustomTask runs, and detaching from the
 * window calls the loader's iadinstnull.
 */
package com.finance.allfinancialcal.googlead;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.finance.financial.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

public class GoogleNativeAdView extends RelativeLayout {
    /**
     * Hook run after every completed render; when it is null, nothing runs.
     */
    private CustomTask customTask;
    /**
     * Fixed pixel height for the inflated ad view. The default of 0, or any negative value, skips
     * the custom LayoutParams so the layout's own params are used.
     */
    private int height;
    private GoogleNativeAdLoader googlenativeadLoader;
    /**
     * The four margins take effect only when height is greater than 0; otherwise they are ignored.
     */
    private int mbottom;
    private int mleft;
    private int mright;
    private int mtop;

    public GoogleNativeAdView(Context context) {
        super(context);
    }

    public GoogleNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GoogleNativeAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Exceptions from the loader are swallowed so that a loader failure cannot break the
        // view's detach.
        try {
            if (this.googlenativeadLoader != null) {
                this.googlenativeadLoader.iadinstnull();
            }
        } catch (Exception e) {
        }
    }

    /**
     * A null ad returns with the view unchanged. removeAllViews drops any earlier ad, so a second
     * delivery replaces the first instead of stacking under it.
     */
    public void refreshAd(NativeAd nativeAd) {
        if (nativeAd != null) {
            removeAllViews();
            // Inflating with this as the parent but attachToRoot false gives the XML
            // RelativeLayout params; addView below then attaches the view exactly once.
            NativeAdView adView = (NativeAdView) LayoutInflater.from(getContext()).inflate(R.layout.google_unified_native_ad, this, false);
            if (this.height > 0) {
                // -1 is MATCH_PARENT, so a height of 300 with all margins at 8 gives a full-width,
                // 300-pixel-tall ad inset by 8 on every side.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, this.height);
                layoutParams.leftMargin = this.mleft;
                layoutParams.topMargin = this.mtop;
                layoutParams.rightMargin = this.mright;
                layoutParams.bottomMargin = this.mbottom;
                addView(adView, layoutParams);
            } else {
                addView(adView);
            }
            // Each asset view is registered with the NativeAdView so the SDK can track it; this
            // has to happen before setNativeAd binds the ad.
            adView.setIconView(adView.findViewById(R.id.unified_app_icon_view));
            adView.setHeadlineView(adView.findViewById(R.id.unified_headline_view));
            adView.setBodyView(adView.findViewById(R.id.unified_ad_body));
            adView.setCallToActionView(adView.findViewById(R.id.unified_call_to_action_view));
            adView.setStarRatingView(adView.findViewById(R.id.unified_ad_stars));
            adView.setPriceView(adView.findViewById(R.id.unified_ad_price));
            NativeAd.Image icon = nativeAd.getIcon();
            Drawable drawable = icon == null ? null : icon.getDrawable();
            // GONE frees the icon's space, unlike the INVISIBLE used for the other optional
            // assets, which keeps their slots so the layout does not shift.
            if (drawable == null) {
                adView.getIconView().setVisibility(GONE);
            } else {
                ((ImageView) adView.getIconView()).setImageDrawable(drawable);
            }
            ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
            if (nativeAd.getBody() == null) {
                adView.getBodyView().setVisibility(INVISIBLE);
            } else {
                adView.getBodyView().setVisibility(VISIBLE);
                ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
            }
            if (nativeAd.getStarRating() == null) {
                adView.getStarRatingView().setVisibility(INVISIBLE);
            } else {
                ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
                adView.getStarRatingView().setVisibility(VISIBLE);
            }
            // After this block the body is capped at 1 line when a rating or a price exists and at
            // 2 lines when neither does. For example, a rating of 4.5 with no price gives 1 line.
            if (nativeAd.getPrice() == null) {
                adView.getPriceView().setVisibility(INVISIBLE);
            } else {
                adView.getPriceView().setVisibility(VISIBLE);
                ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
            }
            ((TextView) adView.getBodyView()).setMaxLines((nativeAd.getStarRating() != null || nativeAd.getPrice() != null) ? 1 : 2);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
            // The ad is bound only after every asset view is registered and filled.
            adView.setNativeAd(nativeAd);
            // Running the hook after setNativeAd means the callback sees a fully bound ad.
            if (this.customTask != null) {
                this.customTask.doTask();
            }
        }
    }

    /**
     * Same flow as refreshAd, but with a MediaView and an advertiser line and no body or price.
     * Here the call-to-action is hidden when it is null, while refreshAd sets its text regardless.
     */
    public void refreshAdFull(NativeAd nativeAd) {
        if (nativeAd != null) {
            removeAllViews();
            NativeAdView adView = (NativeAdView) LayoutInflater.from(getContext()).inflate(R.layout.admob_unified, this, false);
            if (this.height > 0) {
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, this.height);
                layoutParams.leftMargin = this.mleft;
                layoutParams.topMargin = this.mtop;
                layoutParams.rightMargin = this.mright;
                layoutParams.bottomMargin = this.mbottom;
                addView(adView, layoutParams);
            } else {
                addView(adView);
            }
            // The MediaView is only registered; the SDK fills it itself once setNativeAd runs.
            adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
            adView.setIconView(adView.findViewById(R.id.ad_app_icon));
            adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
            adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
            adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
            adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
            NativeAd.Image icon = nativeAd.getIcon();
            Drawable drawable = icon == null ? null : icon.getDrawable();
            if (drawable == null) {
                adView.getIconView().setVisibility(GONE);
            } else {
                ((ImageView) adView.getIconView()).setImageDrawable(drawable);
            }
            ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
            if (nativeAd.getAdvertiser() == null) {
                adView.getAdvertiserView().setVisibility(INVISIBLE);
            } else {
                ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
                adView.getAdvertiserView().setVisibility(VISIBLE);
            }
            if (nativeAd.getStarRating() == null) {
                adView.getStarRatingView().setVisibility(INVISIBLE);
            } else {
                ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
                adView.getStarRatingView().setVisibility(VISIBLE);
            }
            if (nativeAd.getCallToAction() == null) {
                adView.getCallToActionView().setVisibility(INVISIBLE);
            } else {
                adView.getCallToActionView().setVisibility(VISIBLE);
                ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
            }
            adView.setNativeAd(nativeAd);
            if (this.customTask != null) {
                this.customTask.doTask();
            }
        }
    }


    /**
     * Single no-argument hook, called at the end of a successful refreshAd or refreshAdFull.
     */
    public interface CustomTask
    {
        void doTask();
    }


    public void setCallback(CustomTask customTask) {
        this.customTask = customTask;
    }


    /**
     * Read only when an ad is rendered, so a later call affects only the next ad.
     */
    public void setHeight(int height) {
        this.height = height;
    }


    public void setMarginBottom(int marginBottom) {
        this.mbottom = marginBottom;
    }


    public void setMarginLeft(int marginLeft) {
        this.mleft = marginLeft;
    }


    public void setMarginRight(int marginRight) {
        this.mright = marginRight;
    }


    public void setMarginTop(int marginTop) {
        this.mtop = marginTop;
    }


    /**
     * isCompact is captured by the callback and picks the layout for every ad delivered through
     * it. An exception while rendering is caught inside init, which only skips the "ad loaded"
     * log.
     */
    public void setNativeAdLoader(GoogleNativeAdLoader googleNativeAdLoader, boolean isCompact) {
        try {
            googlenativeadLoader = googleNativeAdLoader;
            googlenativeadLoader.iadinstance(new GoogleNativeAdLoader.I_ad() {
                @Override
                public void init(NativeAd nativeAd) {
                    try {
                        if (isCompact) {
                            refreshAd(nativeAd);
                        } else {
                            refreshAdFull(nativeAd);
                        }
                        Log.i("eeeeeeeee", "ad loaded");
                    } catch (Exception e) {

                    }
                }
            });
        } catch (Exception e) {
            // A null loader makes iadinstance throw NullPointerException, which is logged here.
            // The field is then null, so show and onDetachedFromWindow skip the loader.
            Log.i("eeeeeeeee", e.toString());
        }
    }


    /**
     * Does nothing until a loader has been set; exceptions from AdShow are logged, not thrown.
     */
    public void show() {
        try {
            if (googlenativeadLoader != null) {
                googlenativeadLoader.AdShow();
            }
        } catch (Exception e) {
            Log.i("eeeeeeeeee", e.toString());
        }

    }
}
