/*
 * Stand-in for the ad service's entry point: no ad service is reached here.
 * It takes the call and does nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    public static void initialize(Context context, String applicationCode) {
    }
}
