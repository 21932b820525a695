/*
 * Static helpers that start Google Mobile Ads and Facebook Audience Network ads, using IDs from
 * ConfigData. The AdMob helpers request SDK initialization on every call, then build an AdRequest
 * and start loading without waiting for initialization to finish. The AdMob interstitial arrives
 * asynchronously in the shared static mInterstitialAd. The Facebook banner helpers attach a new
 * AdView to the given container and return it to the caller.
 */
package com.pririnia.instasaver.util;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class AdsUtils {

    /**
     * Set only by the load callbacks in showAdMobInterstitialAds: the new ad on success, null on
     * failure. Until a callback runs it keeps its earlier value, so any reader must null-check it.
     */
    public static InterstitialAd mInterstitialAd;

    public static void showGoogleBannerAd(Context activity, AdView adView) {

        // The slot is made visible before loading, so it appears even if no ad fills it.
        adView.setVisibility(View.VISIBLE);
        MobileAds.initialize(activity, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // A default request with no targeting or extras.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }


    public static void showAdMobInterstitialAds(Context context) {
        MobileAds.initialize(context, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        // The call returns at once. mInterstitialAd changes only later, when one of the two
        // callbacks below runs.
        InterstitialAd.load(context, ConfigData.ADMOB_INTERSTITIAL_ID, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;
                        Log.i("ContentValues", "onAdLoaded");
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Handle the error
                        Log.i("ContentValues", loadAdError.getMessage());
                        // Clearing here means a check after a failed reload finds no ad, not the
                        // one from the previous load.
                        mInterstitialAd = null;
                    }
                });

    }


    public static com.facebook.ads.AdView showFBBannerAd(Context context, LinearLayout adContainer) {
        adContainer.setVisibility(View.VISIBLE);
        // BANNER_HEIGHT_50 gives a 50 dp tall banner. showFBBannerAdRect differs only by using the
        // 250 dp rectangle size.
        com.facebook.ads.AdView adView = new com.facebook.ads.AdView(context, ConfigData.FACEBOOK_BANNER_ID, com.facebook.ads.AdSize.BANNER_HEIGHT_50);
        // The view is added to the container before loadAd, so it is already in the layout when
        // the ad arrives.
        adContainer.addView(adView);
        adView.loadAd();
        // The view is returned so the caller can manage its lifetime.
        return adView;
    }

    public static com.facebook.ads.AdView showFBBannerAdRect(Context context, LinearLayout adContainer) {
        adContainer.setVisibility(View.VISIBLE);
        com.facebook.ads.AdView adView = new com.facebook.ads.AdView(context, ConfigData.FACEBOOK_BANNER_ID, com.facebook.ads.AdSize.RECTANGLE_HEIGHT_250);
        adContainer.addView(adView);
        adView.loadAd();
        return adView;
    }


    public static void showFBInterstitialAds(Context context) {
        // Uses the interstitial placement ID from ConfigData; the created ad is only loaded here,
        // not shown.
        com.facebook.ads.InterstitialAd interstitialAd = new com.facebook.ads.InterstitialAd(context, ConfigData.FACEBOOK_INTERSTITIAL_ID);
        interstitialAd.loadAd();
    }

}
