package com.unity3d.ads;

import android.content.Context;

/** Stand-in for the Unity Ads SDK: there is no ad network here to initialise. */
public class UnityAds {

    /**
     * gameId is ignored here; the real call uses it to start Unity Ads.
     */
    public static void initialize(Context context, String gameId) {
    }
}
