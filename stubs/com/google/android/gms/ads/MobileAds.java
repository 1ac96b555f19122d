// Stands in for the Google Mobile Ads SDK entry point. There is no ad server here, so nothing is
// set up and the request configuration is not kept.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    public static void initialize(Context context) {
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) {
    }
}
