/*
 * Manages GreedyGame ads. A single static auto-refresh interstitial is loaded by loadGGInterstial
 * and shown by ShowGGInterstial, which FBAdsIntegration calls when the click counters pick this
 * network; each show starts the next load. An instance, built with an activity, places a GGAdview
 * banner 250 dp tall into a given container, using dpToPx for the height. Unit ids are drawn at
 * random from AppContext lists through getRandom.
 */
package com.pririnia.tamilvideostatus.AdsManagement;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeBannerAd;
import com.greedygame.core.adview.GGAdview;
import com.greedygame.core.adview.interfaces.AdLoadCallback;
import com.greedygame.core.adview.modals.AdRequestErrors;
import com.greedygame.core.interstitial.general.GGAutoRefreshInterstitialAd;
import com.greedygame.core.interstitial.general.GGInterstitialEventsListener;

import java.util.List;
import java.util.Random;

public class GGIntegration {
    private Activity activity;
    /**
     * Static slot read and replaced by both static methods and by the load listener.
     */
    static GGAutoRefreshInterstitialAd ggAutoRefreshInterstitialAd;
    private LinearLayout bannerContainer;
    public static String facebookBanner = "facebookBanner",
            facebookSplashInterstial = "facebooksplashinterstialId",
            facebookNative = "facebooknativeId",
            facebookInterstial = "facebookinterstialId";
    public static ProgressDialog progressDialog;
    public static SharedPreferences preferences;
    static NativeBannerAd mNativeBannerAd;
    public static String TAG = "Ads_123";
    /**
     * Static, so once it is cleared by the first successful load it stays false for every later
     * load.
     */
    static Boolean shouldShowAd = true;

    NativeAd nativeAdfaceook;

    private LinearLayout adView;

    /**
     * Shows only a loaded interstitial, then replaces it at once with a new load; one still
     * loading is kept.
     */
    public static void ShowGGInterstial(Activity activity) {
        // Logs AppContext's Facebook click counter, not a GreedyGame one.
        Log.e("Click Count", AppContext.getInstance().getClickcount() + "");
        if (ggAutoRefreshInterstitialAd != null && ggAutoRefreshInterstitialAd.isAdLoaded()) {
            ggAutoRefreshInterstitialAd.show();
            loadGGInterstial(activity);
        }
    }

    /**
     * An empty list gives an empty string rather than calling nextInt(0), which would throw.
     */
    public static String getRandom(List<String> ids) {
        if (!ids.isEmpty()) {
            Random rand = new Random();

            return ids.get(rand.nextInt(ids.size()));
        } else {
            return "";
        }
    }

    public static void loadGGInterstial(Activity activity) {
        // Each call replaces the static reference, so the listener below reads whichever ad is the
        // latest, not necessarily the one that fired.
        ggAutoRefreshInterstitialAd = new GGAutoRefreshInterstitialAd(
                activity,
                getRandom(AppContext.getInstance().getGgintertial())
        );

        GGInterstitialEventsListener ggInterstitialEventsListener = new GGInterstitialEventsListener() {
            @Override
            public void onAdLoaded() {
                Log.d("GGADS intertial", "Ad Loaded");
                if (ggAutoRefreshInterstitialAd.isAdLoaded()) {
                    if (shouldShowAd) {
                        shouldShowAd = false;
                    }
                }
            }

            @Override
            public void onAdLeftApplication() {
                Log.d("GGADS", "Ad Left Application");
            }

            @Override
            public void onAdClosed() {
                Log.d("GGADS", "Ad Closed");
            }

            @Override
            public void onAdOpened() {
                Log.d("GGADS", "Ad Opened");
            }

            @Override
            public void onAdLoadFailed(AdRequestErrors adRequestErrors) {
                Log.d("GGADS", "Ad Load Failed " + adRequestErrors);
            }
        };
        ggAutoRefreshInterstitialAd.setListener(ggInterstitialEventsListener);
        // Loads asynchronously; ShowGGInterstial shows it only after isAdLoaded turns true.
        ggAutoRefreshInterstitialAd.loadAd();
    }


    /**
     * The activity must not be null, because dpToPx and loadGGNativeAd both use it.
     */
    public GGIntegration(Activity activity, LinearLayout linear_facbooknative) {
        this.activity = activity;
        this.bannerContainer = linear_facbooknative;
    }

    /**
     * Scales by the density bucket; for example, 250 dp at density 2 gives 500 px.
     */
    public int dpToPx(int dp) {
        DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
        return Math.round(dp * displayMetrics.density);
    }

    public void loadGGNativeAd(FrameLayout adContainer) {
        // A new view is created and added on each call, so repeated calls stack banners in the
        // container.
        GGAdview ggAdview = new GGAdview(activity);
        ggAdview.setUnitId(getRandom(AppContext.getInstance().getGgbanner()));
        int dps = 250;
        // For example, density 3 turns 250 dp into 750 px for the view height.
        int px = dpToPx(dps);
        Log.e("floartr", px + "");
        // Fills the container's width at a fixed height, added before the load starts so the space
        // is reserved.
        adContainer.addView(ggAdview, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, px));
        AdLoadCallback adLoadCallback = new AdLoadCallback() {
            @Override
            public void onAdLoaded() {
                Log.d("GGADS native", "Ad Loaded");
            }

            @Override
            public void onAdLoadFailed(AdRequestErrors adRequestErrors) {
                Log.d("GGADS", "Ad Load Failed " + adRequestErrors);
            }

            @Override
            public void onReadyForRefresh() {
                Log.d("GGADS", "Ad Ready for refresh");
            }

            @Override
            public void onUiiClosed() {
                Log.d("GGADS", "Uii closed");
            }

            @Override
            public void onUiiOpened() {
                Log.d("GGADS", "Uii Opened");
            }
        };
        ggAdview.loadAd(adLoadCallback);
    }
}
