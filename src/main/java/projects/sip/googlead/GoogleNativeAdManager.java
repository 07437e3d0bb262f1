/*
 * Process-wide singleton that owns five native ad loaders, one per screen slot, and drives them
 * from Activity lifecycle events. loadAd must be called first with the Application, since it
 * creates the loaders and registers the callbacks. Until then the getters return null and a_resume
 * or a_destroy would throw on a matching activity. On resume, Play_screen reloads the home loader,
 * AdActivity the main loader and MainActivity the other three. Destroying MainActivity releases
 * the ads held by all five. Views obtain a loader through getNativeAdN and register on it.
 */
package projects.sip.googlead;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import projects.sip.R;
import projects.sip.activity.AdActivity;
import projects.sip.activity.MainActivity;
import projects.sip.activity.Play_screen;

public class GoogleNativeAdManager {
    /**
     * Created lazily by getInstacenative.
     */
    private static GoogleNativeAdManager instance;

    private GoogleNativeAdLoader homeAdLoader;
    private GoogleNativeAdLoader mainAdLoader;
    private GoogleNativeAdLoader recentAdLoader;
    private GoogleNativeAdLoader detailAdLoader;
    private GoogleNativeAdLoader infoAdLoader;
    private GoogleNativeAdManager() {
    }

    /**
     * The outer null check skips the lock once the instance exists. The inner check stops two
     * threads that both saw null from creating two instances.
     */
    public static GoogleNativeAdManager getInstacenative()
    {
        if(GoogleNativeAdManager.instance == null )
        {
            synchronized(GoogleNativeAdManager.class){
                if(GoogleNativeAdManager.instance == null) {
                    GoogleNativeAdManager.instance = new GoogleNativeAdManager();
                }
            }
        }
        return GoogleNativeAdManager.instance;
    }
    /**
     * Only MainActivity's destruction releases ads. The loaders stay usable and reload on the next
     * matching resume.
     */
    public void a_destroy(Activity activity) {
        if (activity instanceof MainActivity) {
            this.homeAdLoader.destroy();
            this.mainAdLoader.destroy();
            this.recentAdLoader.destroy();
            this.detailAdLoader.destroy();
            this.infoAdLoader.destroy();
        }
    }
    /**
     * Every matching resume starts a fresh request, because loading() destroys the held ad first.
     * Example: each MainActivity resume sends three requests.
     */
    public void a_resume(Activity activity) {
        if (activity instanceof Play_screen)
            this.homeAdLoader.loading();
        else if (activity instanceof AdActivity)
            this.mainAdLoader.loading();
        else if (activity instanceof MainActivity){
            this.recentAdLoader.loading();
            this.detailAdLoader.loading();
            this.infoAdLoader.loading();
        }
    }
    public GoogleNativeAdLoader getNativeAd1(){
        return  this.homeAdLoader;
    }
    public GoogleNativeAdLoader getNativeAd2(){
        return  this.mainAdLoader;
    }

    public GoogleNativeAdLoader getNativeAd3(){
        return  this.recentAdLoader;
    }
    public GoogleNativeAdLoader getNativeAd4() {
        return this.detailAdLoader;
    }
    public GoogleNativeAdLoader getNativeAd5(){
        return  this.infoAdLoader;
    }
    public void loadAd(Application application) {

        // The primary and secondary ids come from the same resource string, so the fallback in
        // againRefresh requests the same unit again.
        this.homeAdLoader = new GoogleNativeAdLoader(application.getString(R.string.home_native), application.getString(R.string.home_native));
        this.mainAdLoader = new GoogleNativeAdLoader(application.getString(R.string.main_native), application.getString(R.string.main_native));
        this.recentAdLoader = new GoogleNativeAdLoader(application.getString(R.string.recent_native), application.getString(R.string.recent_native));
        this.detailAdLoader = new GoogleNativeAdLoader(application.getString(R.string.detail_native), application.getString(R.string.detail_native));
        this.infoAdLoader = new GoogleNativeAdLoader(application.getString(R.string.info_native), application.getString(R.string.info_native));
        // Each call registers another callback set and replaces all five loaders, so loadAd is
        // meant to run once.
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(final Activity activity) {
                GoogleNativeAdManager.this.a_resume(activity);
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
                GoogleNativeAdManager.this.a_destroy(activity);
            }

        });
    }
}
