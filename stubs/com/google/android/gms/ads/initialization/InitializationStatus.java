// Stand-in for Google Mobile Ads' InitializationStatus (not served by any registry): what
// MobileAds.initialize hands its listener. The app reads nothing from it.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
