// Stand-in for Google Mobile Ads' OnInitializationCompleteListener (not served by any registry):
// called once MobileAds.initialize is done.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
