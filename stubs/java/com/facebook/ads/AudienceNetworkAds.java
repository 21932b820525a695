// Stand-in for Facebook Audience Network's AudienceNetworkAds (com.facebook.android:audience-network-sdk):
// nothing to set up, since no ad server is reached.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    public static void initialize(Context context) {
    }
}
