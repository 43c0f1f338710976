package com.applovin.mediation.ads;

import android.app.Activity;

/**
 * Stand-in for the AppLovin MAX interstitial. No ad network is reachable here, so no ad is ever
 * loaded and it is never ready.
 */
public class MaxInterstitialAd {

    public MaxInterstitialAd(String adUnitId, Activity activity) {
    }

    public void loadAd() {
    }

    public boolean isReady() {
        return false;
    }

    /**
     * Empty here; the real call displays a loaded interstitial.
     */
    public void showAd() {
    }
}
