/*
 * The application class keeps a static reference to itself so that code without a Context can
 * still get one. Right after the base context is attached it stores that reference. On creation it
 * reads the ad-removal flag from Preference and starts the Mobile Ads SDK and a native ad load
 * only when the flag is false.
 */
package com.finance.allfinancialcal.util;

import android.app.Application;
import android.content.Context;

import com.finance.allfinancialcal.googlead.GoogleNativeAdManager;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class EMIApplication extends Application {
    private static EMIApplication application;

    /**
     * This works only after attachBaseContext has run; any earlier call hits a null static and
     * throws NullPointerException.
     */
    public static Context getContext() {
        Context context = application.getApplicationContext();
        return context;
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        application = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Preference preference = new Preference(application);
        // The flag defaults to false when the key was never stored, so ads load on a fresh
        // install.
        boolean isRemoveAds = preference.getBoolean(Preference.KEY_Ad_Remove_Count);

        if (!isRemoveAds) {
            loadAd();
        }
    }

    private void loadAd() {
         MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus status) {
            }
        });
        // The native ad load starts right away and does not wait for the empty initialization
        // callback above.
        GoogleNativeAdManager.getInstance().loadAd(this);
    }


}
