/*
 * Acts as the home screen: it initialises the ad SDKs and offers three tiles for opening the
 * character screen, opening the games menu, or viewing the developer's other apps in the store.
 * The banner and interstitial are created only in the AppLovin initialisation callback, so they
 * don't exist until that SDK reports it is ready. Both in-app tiles call Ads.showInter before
 * starting their activity.
 */
package com.lanberen.sgrannygame;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.lanberen.sgrannygame.helper.Ads;
import com.unity3d.ads.UnityAds;

public class MainActivity extends AppCompatActivity {
    private ImageView callCard, playGamesCard, moreAppsCard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        callCard = findViewById(R.id.call_card);
        playGamesCard = findViewById(R.id.play_games_card);
        moreAppsCard = findViewById(R.id.more_games_card);
        // The Unity game ID comes from a string resource, and each SDK is initialised on every
        // creation of this activity.
        UnityAds.initialize(this, getString(R.string.unity_game_id));
        AudienceNetworkAds.initialize(this);
        MobileAds.initialize(this);
        // The mediation provider is set before initializeSdk is called, on the same SDK instance.
        AppLovinSdk.getInstance(MainActivity.this).setMediationProvider("max");
        AppLovinSdk.getInstance(MainActivity.this).initializeSdk(new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(AppLovinSdkConfiguration configuration) {
                // AppLovin SDK is initialized, start loading ads
                LinearLayout ad = findViewById(R.id.ad_layout);
                Ads.showBannerAd(MainActivity.this, ad);
                Ads.createInterstitialAd(MainActivity.this);
            }
        });

        // Ads.showInter is called before the next screen is started, on every tap.
        callCard.setOnClickListener(v -> {
            Ads.showInter();
            startActivity(new Intent(MainActivity.this, CharacterActivity.class));
        });
        playGamesCard.setOnClickListener(v -> {
            Ads.showInter();
            startActivity(new Intent(MainActivity.this, GamesActivity.class));
        });
        moreAppsCard.setOnClickListener(v -> {
            try {
                // First tries the store's https developer page. If no activity can handle that
                // intent, ActivityNotFoundException moves on to the market: scheme with the same
                // developer ID.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=" + getString(R.string.more_app_id))));
            } catch (ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://dev?id=" + getString(R.string.more_app_id))));
            }

        });
    }
}
