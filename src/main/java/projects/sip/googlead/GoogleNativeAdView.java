/*
 * A RelativeLayout container that renders a native ad delivered by a GoogleNativeAdLoader.
 * setNativeAdLoader registers an I_ad callback on the loader. Based on the compact flag, that
 * callback builds either the small layout through refreshAd or the media layout through
 * refreshAdFull. show() then asks the loader to deliver its held ad or start loading. Each render
 * clears the container, inflates a NativeAdView, applies the configured height and margins if a
 * height is set, binds each asset view, and hides the views for missing assets. It then calls
 * setNativeAd and the optional CustomTask. Detaching from the window clears the loader's callback.
 * Size and margin setters only affect renders that happen after they are called.
 */
package projects.sip.googlead;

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

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import projects.sip.R;

public class GoogleNativeAdView extends RelativeLayout {

    /**
     * The loader this view registered on. It is null until setNativeAdLoader runs.
     */
    private GoogleNativeAdLoader adLoader;
    /**
     * Runs after every successful render.
     */
    private CustomTask customTask;

    /**
     * A height of zero or less means the inflated layout keeps its own params, and the margins are
     * then ignored.
     */
    private int height;
    private int mleft, mtop, mright, mbottom;

    public GoogleNativeAdView(Context context) {
        super(context);
    }

    public GoogleNativeAdView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public GoogleNativeAdView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        try
        {
            // Stops the loader from pushing ads into a view that is no longer attached. The held
            // ad stays in the loader for the next view.
            if (this.adLoader != null)
                this.adLoader.iadinstnull();
        }
        catch (Exception e)
        {

        }
    }

    public void refreshAd(NativeAd nativeAd) {
        if(nativeAd == null) {
            return;
        }

        // Clearing first makes repeated renders replace the previous ad instead of stacking a new
        // one.
        this.removeAllViews();

        // Inflated without attaching so that addView below can apply the custom params.
        NativeAdView adView = (NativeAdView) LayoutInflater.from(this.getContext()).inflate(R.layout.google_unified_native_ad, this, false);
        // Example: setHeight(200) with all margins set to 8 gives a MATCH_PARENT by 200 child with
        // 8 on each side. With height 0, the layout file's own size is used.
        if(this.height > 0) {
            RelativeLayout.LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, this.height);
            params.leftMargin = this.mleft;
            params.topMargin = this.mtop;
            params.rightMargin = this.mright;
            params.bottomMargin = this.mbottom;
            this.addView(adView, params);
        }
        else {
            this.addView(adView);
        }

        // Asset views are registered on the NativeAdView before setNativeAd so the SDK can
        // attribute clicks on them.
        adView.setIconView(adView.findViewById(R.id.unified_app_icon_view));
        adView.setHeadlineView(adView.findViewById(R.id.unified_headline_view));
        adView.setBodyView(adView.findViewById(R.id.unified_ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.unified_call_to_action_view));
        adView.setStarRatingView(adView.findViewById(R.id.unified_ad_stars));
        adView.setPriceView(adView.findViewById(R.id.unified_ad_price));

        // The icon is set to GONE so its space collapses. The other missing assets below use
        // INVISIBLE, which keeps their space.
        NativeAd.Image icon = nativeAd.getIcon();
        if (icon != null) {
            Drawable drawablee = nativeAd.getIcon().getDrawable();
            if (drawablee != null) {
                ((ImageView) adView.getIconView()).setImageDrawable(drawablee);
            }
            else {
                adView.getIconView().setVisibility(View.GONE);
            }
        }
        else {
            adView.getIconView().setVisibility(View.GONE);
        }

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        // Visibility is set explicitly in both branches because the view comes fresh from the
        // inflater on every render.
        if(nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        }
        else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if(nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        }
        else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if(nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        }
        else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }


        // Example: with neither a rating nor a price the body gets two lines; if either one is
        // present it gets one line.
        if(nativeAd.getStarRating() == null && nativeAd.getPrice() == null ) {
            ((TextView) adView.getBodyView()).setMaxLines(2);
        }
        else {
            ((TextView) adView.getBodyView()).setMaxLines(1);
        }


        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

        // Called after all assets are bound, so the SDK sees the completed view.
        adView.setNativeAd(nativeAd);

        // Runs on every render, including replays triggered by AdShow.
        if (this.customTask != null)
            this.customTask.doTask();
    }

    /**
     * Same flow as refreshAd with the admob_unified layout. It adds a MediaView and the
     * advertiser, omits body and price, and hides the call-to-action button when that asset is
     * null.
     */
    public void refreshAdFull(NativeAd nativeAd) {
        if(nativeAd == null) {
            return;
        }

        this.removeAllViews();

        NativeAdView adView = (NativeAdView) LayoutInflater.from(this.getContext()).inflate(R.layout.admob_unified, this, false);
        if(this.height > 0) {
            RelativeLayout.LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, this.height);
            params.leftMargin = this.mleft;
            params.topMargin = this.mtop;
            params.rightMargin = this.mright;
            params.bottomMargin = this.mbottom;
            this.addView(adView, params);
        }
        else {
            this.addView(adView);
        }

        // Shows the ad's main media. Video starts muted because of the options the loader sets.
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));

        NativeAd.Image icon = nativeAd.getIcon();
        if (icon != null) {
            Drawable drawablee = nativeAd.getIcon().getDrawable();
            if (drawablee != null) {
                ((ImageView) adView.getIconView()).setImageDrawable(drawablee);
            }
            else {
                adView.getIconView().setVisibility(View.GONE);
            }
        }
        else {
            adView.getIconView().setVisibility(View.GONE);
        }

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        // A missing advertiser leaves an invisible placeholder so the layout does not shift.
        if(nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        }
        else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        if(nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        }
        else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        // Unlike the compact layout, the button here is hidden when the ad has no call to action.
        if(nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        }
        else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        adView.setNativeAd(nativeAd);

        if (this.customTask != null)
            this.customTask.doTask();
    }

    public void setCallback(CustomTask mTask) {
        this.customTask = mTask;
    }

    /**
     * Stored only; it takes effect on the next render.
     */
    public void setHeight(int h) {
        this.height = h;
    }

    public void setMarginBottom(int i) {
        this.mbottom = i;
    }

    public void setMarginLeft(int i) {
        this.mleft = i;
    }

    public void setMarginRight(int i) {
        this.mright = i;
    }

    public void setMarginTop(int i) {
        this.mtop = i;
    }

    /**
     * A loader holds one callback, so the most recently registered view replaces any earlier one.
     * Nothing loads here; call show() afterwards. A null loader throws inside the try and is only
     * logged.
     */
    public void setNativeAdLoader(final GoogleNativeAdLoader adLoader, final boolean compact) {
        try
        {
            this.adLoader = adLoader;
            this.adLoader.iadinstance(new GoogleNativeAdLoader.I_ad() {
                @Override
                public void init(NativeAd ad) {
                    // Render errors are swallowed so they do not propagate back into the loader's
                    // listener.
                    try {
                        if (compact) {
                            GoogleNativeAdView.this.refreshAd(ad);
                        } else {
                            GoogleNativeAdView.this.refreshAdFull(ad);
                        }
                        Log.i("eeeeeeeee","ad loaded");
                    }
                    catch (Exception error) {
                    }
                }
            });

        }
        catch (Exception e)
        {
            Log.i("eeeeeeeee",e.toString());
        }
    }

    /**
     * Renders at once if the loader holds an ad. Otherwise it starts a load unless one is already
     * in progress.
     */
    public void show() {
        try
        {
            if (this.adLoader != null) this.adLoader.AdShow();
        } catch (Exception e)
        {
            Log.i("eeeeeeeeee",e.toString());
        }
    }

    /**
     * Lets the host react after an ad has been rendered.
     */
    public interface CustomTask {
        void doTask();
    }
}
