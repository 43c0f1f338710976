package com.google.android.gms.ads;

import android.content.Context;

/** Stand-in for the Google Mobile Ads SDK: there is no ad network here to initialise. */
public class MobileAds {

    /**
     * Empty here, whereas the real call begins initialising the SDK.
     */
    public static void initialize(Context context) {
    }
}
