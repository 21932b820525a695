package com.pririnia.tamilvideostatus.AdsManagement;

/**
 * Plain holder filled by Firebase from the "ADMOB" node, whose ids feed the GreedyGame lists; the
 * public no-arg constructor and getter/setter pairs let the snapshot mapper build it.
 */
public class GGModel {
    String Banner;
    String Intertial;
    String Native;

    public GGModel() {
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
