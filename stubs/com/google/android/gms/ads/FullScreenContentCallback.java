// Stand-in for Google Mobile Ads' FullScreenContentCallback (not served by any registry): events
// of a shown interstitial or app open ad. Never fired here, since no such ad ever loads.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}
