package com.applovin.sdk;

import android.content.Context;

/**
 * Stand-in for the AppLovin SDK. There is no ad network here, so initialisation has nothing to
 * wait for and reports done at once.
 */
public class AppLovinSdk {

    /**
     * Returns a new object each call, unlike the real SDK's shared instance.
     */
    public static AppLovinSdk getInstance(Context context) {
        return new AppLovinSdk();
    }

    public void setMediationProvider(String mediationProvider) {
    }

    public void initializeSdk(SdkInitializationListener listener) {
        listener.onSdkInitialized(new AppLovinSdkConfiguration());
    }

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }
}
