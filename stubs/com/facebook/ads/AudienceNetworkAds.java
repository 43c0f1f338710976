package com.facebook.ads;

import android.content.Context;

/** Stand-in for the Meta Audience Network SDK: there is no ad network here to initialise. */
public class AudienceNetworkAds {

    /**
     * Empty here, whereas the real call begins initialising the SDK.
     */
    public static void initialize(Context context) {
    }
}
