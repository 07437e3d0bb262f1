// Stand-in for Google Mobile Ads' AdRequest (not served by any registry): an empty request built
// by AdRequest.Builder; it carries nothing, since no load ever reaches a server.
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
