package com.applovin.mediation.ads;

import android.content.Context;
import android.view.View;

/** Stand-in for the AppLovin MAX banner: an empty view, as no ad network is reachable here. */
public class MaxAdView extends View {

    public MaxAdView(String adUnitId, Context context) {
        super(context);
    }

    /**
     * Empty here, whereas the real banner starts loading an ad.
     */
    public void loadAd() {
    }
}
