// Stand-in for Google Mobile Ads' LoadAdError (not served by any registry): the error every load
// in these stand-ins reports, since no ad is ever served.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
