// Stand-in for the ad service's full-screen ad (the real ad SDK is not served): it shows no ad.
// It is ready once loaded, until it is shown.
package com.google.ads;

import android.app.Activity;

public class InterstitialAd {
    private boolean ready;

    public InterstitialAd(Activity activity, String adUnitId) {
    }

    /**
     * This is ready at once, with no network fetch or listener callback, where the SDK's ad
     * becomes ready only after its load completes.
     */
    public void loadAd(AdRequest request) {
        ready = true;
    }

    public boolean isReady() {
        return ready;
    }

    public void show() {
        ready = false;
    }
}
