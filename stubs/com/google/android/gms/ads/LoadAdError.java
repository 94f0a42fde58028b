// Stand-in for the Google Mobile Ads SDK, which no registry serves: only the members that the app
// calls. No ad service is reached.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
