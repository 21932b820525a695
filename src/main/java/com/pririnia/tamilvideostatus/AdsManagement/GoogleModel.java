/*
 * Holds the banner, interstitial and native ID strings read from the "GOOGLE" database node.
 * Firebase fills it through the public no-argument constructor and setters, and SplashActivity
 * then splits each string on commas.
 */
package com.pririnia.tamilvideostatus.AdsManagement;

public class GoogleModel {
    String Banner;
    String Intertial;
    String Native;

    public GoogleModel() {
    }
    public String getBanner() {
        return Banner;
    }

    public void setBanner(String banner) {
        this.Banner = banner;
    }

    public String getIntertial() {
        return Intertial;
    }

    public void setIntertial(String intertial) {
        this.Intertial = intertial;
    }

    public String getNative() {
        return Native;
    }

    public void setNative(String g_native) {
        this.Native = g_native;
    }

}
