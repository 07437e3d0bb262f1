// Stand-in for Google Mobile Ads' AdView (not served by any registry): an empty banner container.
// It reads ads:adSize and ads:adUnitId from XML, and every loadAd ends in onAdFailedToLoad with
// a "no fill" error, posted on the main looper, so no banner is ever shown.
package com.google.android.gms.ads;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.finance.financial.R;

public class AdView extends FrameLayout {
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AdsAttrs);
            try {
                adSize = parseAdSize(a.getString(R.styleable.AdsAttrs_adSize));
                adUnitId = a.getString(R.styleable.AdsAttrs_adUnitId);
            } finally {
                a.recycle();
            }
        }
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** Reports "no fill" to whichever listener is set when the posted answer runs. */
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            AdListener listener = adListener;
            if (listener != null) {
                listener.onAdFailedToLoad(
                        new LoadAdError(3, "No fill.", "com.google.android.gms.ads"));
            }
        });
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
    }

    /** Reads a size such as "BANNER" or "320x50"; anything else gives null. */
    private static AdSize parseAdSize(String value) {
        if (value == null) {
            return null;
        }
        String text = value.trim().toUpperCase(java.util.Locale.ROOT);
        switch (text) {
            case "BANNER":
                return AdSize.BANNER;
            case "LARGE_BANNER":
                return AdSize.LARGE_BANNER;
            case "MEDIUM_RECTANGLE":
                return AdSize.MEDIUM_RECTANGLE;
            case "FULL_BANNER":
                return AdSize.FULL_BANNER;
            case "LEADERBOARD":
                return AdSize.LEADERBOARD;
            case "SMART_BANNER":
                return AdSize.SMART_BANNER;
            default:
                break;
        }
        String[] parts = text.split("X");
        if (parts.length != 2) {
            return null;
        }
        try {
            return new AdSize(Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
