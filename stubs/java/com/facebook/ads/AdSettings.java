// Stand-in for Facebook Audience Network's AdSettings: the test devices and the error mode the app
// sets; the stand-in serves no ads, so neither changes anything.
package com.facebook.ads;

public class AdSettings {
    public enum IntegrationErrorMode {
        INTEGRATION_ERROR_CRASH_DEBUG_MODE
    }

    public static void addTestDevice(String deviceIdHash) {
    }

    public static void setIntegrationErrorMode(IntegrationErrorMode mode) {
    }
}
