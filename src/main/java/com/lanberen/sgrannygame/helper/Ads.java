/*
 * Static ad helpers built on AppLovin MAX. Each banner call creates a new view, adds it to the
 * given layout and loads it. The single interstitial is stored statically and replaced on every
 * createInterstitialAd call, and showInter shows it only when it has loaded. Ad unit ids come from
 * string resources.
 */
package com.lanberen.sgrannygame.helper;

import android.app.Activity;
import android.widget.LinearLayout;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.lanberen.sgrannygame.R;

/**
 * AppLovin MAX ads shared by every screen: a banner per screen and one interstitial, created on
 * the main menu once the SDK is initialized.
 */
public class Ads {

    /**
     * Null until createInterstitialAd runs, so every user checks both null and isReady.
     */
    public static MaxInterstitialAd interstitialAd;

    public static void showBannerAd(Activity activity, LinearLayout adLayout) {
        MaxAdView adView = new MaxAdView(activity.getString(R.string.applovinBanner), activity);
        adLayout.addView(adView);
        adView.loadAd();
    }

    public static void createInterstitialAd(Activity activity) {
        interstitialAd = new MaxInterstitialAd(activity.getString(R.string.applovinInter), activity);
        interstitialAd.loadAd();
    }

    public static void showInter() {
        if (interstitialAd != null && interstitialAd.isReady()) {
            interstitialAd.showAd();
        }
    }
}
