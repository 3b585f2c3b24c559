// Stand-in for the Start.io ad SDK, which is not served here and not rebuilt: it shows no ads and
// so no splash, and only lets the app's call to it run.
package com.startapp.sdk.adsbase;

public class StartAppAd {

    public static void disableSplash() {
    }
}
