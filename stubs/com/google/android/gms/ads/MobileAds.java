// Stand-in for the ad SDK's entry point: initialising reaches no ad service.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    /**
     * Does nothing here, unlike the SDK.
     */
    public static void initialize(Context context, String applicationCode) {
    }
}
