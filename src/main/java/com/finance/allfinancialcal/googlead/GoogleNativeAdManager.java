/*
 * Holds a single shared set of native ad loaders and reloads or releases them as activities resume
 * and are destroyed. loadAd must be called with the Application first: it creates the loaders for
 * the home, recent, detail and info units and registers lifecycle callbacks that route resume
 * events to a_resume and destroy events to a_destroy. Screens get their loader through the
 * getNativeAd getters and register a listener on it. A splash resume reloads loader 1, and a
 * MainActivity resume reloads loaders 3, 4 and 5.
 */
package com.finance.allfinancialcal.googlead;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.finance.allfinancialcal.activity.LoanDetailListActivity;
import com.finance.allfinancialcal.activity.MainActivity;
import com.finance.allfinancialcal.activity.MyProfileActivity;
import com.finance.allfinancialcal.activity.PrePaymentActivity;
import com.finance.allfinancialcal.activity.Splash_screnn;
import com.finance.financial.R;

public class GoogleNativeAdManager {

    private static GoogleNativeAdManager instance;
    private GoogleNativeAdLoader nativeAdLoader1;//home


    private GoogleNativeAdLoader nativeAdLoader3;

    private GoogleNativeAdLoader nativeAdLoader4;

    private GoogleNativeAdLoader nativeAdLoader5;

    private GoogleNativeAdLoader nativeAdLoader6;

    private GoogleNativeAdLoader nativeAdLoader7;

    private GoogleNativeAdLoader nativeAdLoader8;

    private GoogleNativeAdLoader nativeAdLoader9;

    private GoogleNativeAdLoader nativeAdLoader10;

    private GoogleNativeAdManager() {

    }

    /**
     * Double-checked locking: the lock is taken only while no instance exists, and the inner check
     * stops two threads from each creating one.
     */
    public static GoogleNativeAdManager getInstance() {
        if (instance == null) {
            synchronized (GoogleNativeAdManager.class) {
                if (instance == null) {
                    instance = new GoogleNativeAdManager();
                }
            }
        }

        return instance;
    }

    /**
     * Only MainActivity's destruction releases ads, and it releases loader 1 along with 3 to 5.
     * Loaders 1, 3, 4 and 5 must already exist from loadAd.
     */
    public void a_destroy(Activity activity) {
        if (activity instanceof MainActivity) {
            this.nativeAdLoader1.destroy();
            this.nativeAdLoader3.destroy();
            this.nativeAdLoader4.destroy();
            this.nativeAdLoader5.destroy();
        }
    }

    /**
     * Each resume reloads the listed loaders, so returning to a screen fetches fresh ads. The
     * PrePayment, LoanDetailList and MyProfile branches do nothing.
     */
    public void a_resume(Activity activity) {
        if (activity instanceof Splash_screnn) {
            this.nativeAdLoader1.loading();
        } else if (activity instanceof MainActivity) {
            this.nativeAdLoader3.loading();
            this.nativeAdLoader4.loading();
            this.nativeAdLoader5.loading();
        } else if (activity instanceof PrePaymentActivity) {

        } else if (activity instanceof LoanDetailListActivity) {

        } else if (activity instanceof MyProfileActivity) {

        }
    }

    public GoogleNativeAdLoader getNativeAd1() {
        return nativeAdLoader1;
    }

    public GoogleNativeAdLoader getNativeAd10() {
        return nativeAdLoader10;
    }

    public GoogleNativeAdLoader getNativeAd3() {
        return nativeAdLoader3;
    }

    public GoogleNativeAdLoader getNativeAd4() {
        return nativeAdLoader4;
    }

    public GoogleNativeAdLoader getNativeAd5() {
        return nativeAdLoader5;
    }

    public GoogleNativeAdLoader getNativeAd6() {
        return nativeAdLoader6;
    }

    public GoogleNativeAdLoader getNativeAd7() {
        return nativeAdLoader7;
    }

    public GoogleNativeAdLoader getNativeAd8() {
        return nativeAdLoader8;
    }

    public GoogleNativeAdLoader getNativeAd9() {
        return nativeAdLoader9;
    }

    public void loadAd(Application activity) {
        // Each loader gets the same unit id as both primary and fallback, so its retry after a
        // failure is a second request to the same unit.
        this.nativeAdLoader1 = new GoogleNativeAdLoader(activity.getString(R.string.home_native), activity.getString(R.string.home_native));
        this.nativeAdLoader3 = new GoogleNativeAdLoader(activity.getString(R.string.recent_native), activity.getString(R.string.recent_native));
        this.nativeAdLoader4 = new GoogleNativeAdLoader(activity.getString(R.string.detail_native), activity.getString(R.string.detail_native));
        this.nativeAdLoader5 = new GoogleNativeAdLoader(activity.getString(R.string.info_native), activity.getString(R.string.info_native));


        // The callbacks cover every activity in the application once registered, which is how
        // a_resume and a_destroy see each screen.
        activity.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {
                a_resume(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                a_destroy(activity);
            }
        });

    }

}
