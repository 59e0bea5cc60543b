// Stand-in for the ad service's banner view (the real ad SDK is not served): it shows no ads and
// takes no room on the screen.
package com.google.ads;

import android.app.Activity;
import android.view.View;

public class AdView extends View {
    /**
     * The size and ad unit id are ignored, where the SDK uses them to size and request the banner.
     */
    public AdView(Activity activity, AdSize size, String adUnitId) {
        super(activity);
        setVisibility(GONE);
    }

    public void loadAd(AdRequest request) {
    }

    // Nothing was loaded, so there is nothing to release.
    public void destroy() {
    }
}
