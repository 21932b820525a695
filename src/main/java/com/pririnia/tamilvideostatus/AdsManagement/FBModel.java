/*
 * Holds four string fields with plain getters and setters and no other logic.
 */
package com.pririnia.tamilvideostatus.AdsManagement;

public class FBModel {

    /**
     * Intertial and interstitial are separate fields; setting one leaves the other unchanged.
     */
    String Native, Intertial, Banner, interstitial;

    public String getBanner() {
        return Banner;
    }

    public void setBanner(String banner) {
        Banner = banner;
    }


    public String getIntertial() {
        return Intertial;
    }

    public void setIntertial(String intertial) {
        Intertial = intertial;
    }

    public String getNative() {
        return Native;
    }

    public void setNative(String aNative) {
        Native = aNative;
    }

    public String getInterstitial() {
        return interstitial;
    }

    public void setInterstitial(String interstitial) {
        this.interstitial = interstitial;
    }


}
