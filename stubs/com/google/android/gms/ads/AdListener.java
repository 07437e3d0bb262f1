// Stand-in for Google Mobile Ads' AdListener (not served by any registry): load callbacks for
// AdView and AdLoader; both do nothing unless overridden.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
