/*
 * Static ad unit IDs, placement IDs and the privacy policy URL. AdsUtils reads the interstitial
 * and Facebook IDs from here when creating ads.
 */
package com.pririnia.instasaver.util;

public class ConfigData {

    /**
     * The fields are not final, so they can be reassigned at runtime.
     */
    public static String ADMOB_BANNER_ID = "YOUR_ADMOB_BANNER_ID";
    public static String ADMOB_INTERSTITIAL_ID = "YOUR_ADMOB_INTERSTITIAL_ID";

    public static String FACEBOOK_BANNER_ID = "IMG_16_9_APP_INSTALL#YOUR_PLACEMENT_ID";
    public static String FACEBOOK_INTERSTITIAL_ID = "VID_HD_9_16_39S_APP_INSTALL#YOUR_PLACEMENT_ID";

    public static String PRIVACY_POLICY = "http://appmaker.example/storysaverprivacypolicy.html";

}
