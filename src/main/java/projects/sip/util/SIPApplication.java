/*
 * Keeps a static reference to the Application, set in attachBaseContext, so getContext can reach
 * the application context from anywhere afterwards. onCreate initializes the Mobile Ads SDK and
 * asks GoogleNativeAdManager to load a native ad.
 */
package projects.sip.util;

import android.app.Application;
import android.content.Context;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import projects.sip.googlead.GoogleNativeAdManager;

public class SIPApplication extends Application {

    private static SIPApplication application ;
    public static Context getContext(){
        // Throws NullPointerException if called before attachBaseContext has stored the instance.
        return application.getApplicationContext();
    }
    private void loadAd()
    {

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        GoogleNativeAdManager.getInstacenative().loadAd(this);
    }


    @Override
    public void attachBaseContext(Context base) {

        super.attachBaseContext(base);
        // Set here rather than in onCreate so the reference exists as early as possible.
        application = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        loadAd();

    }
}
