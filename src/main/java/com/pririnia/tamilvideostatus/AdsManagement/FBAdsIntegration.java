/*
 * Shows ads from three networks through static helpers. loadFacebookNativeBannerads renders a
 * Facebook native banner into a container and, if that load fails, loadgooglebannelad places a
 * Google banner there instead. loadFacebookInterstial keeps one static Facebook interstitial
 * loading. ShowFacebookInterstial is called once per user action; it compares click counters held
 * by AppContext with their thresholds to decide whether to show that interstitial, hand over to
 * GGIntegration or GoogleIntegration, or just count the action. Every ad unit id is drawn from an
 * AppContext list through getRandom.
 */
package com.pririnia.tamilvideostatus.AdsManagement;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import java.util.List;
import java.util.Random;

/**
 * Static state is shared, so the activity from the most recent call is the one every later
 * interstitial uses; a banner's callbacks keep the activity, ad and container of their own call.
 */
public class FBAdsIntegration {
    /**
     * Overwritten by the constructor, loadFacebookNativeBannerads and loadFacebookInterstial.
     */
    public static Activity activity;
    /**
     * Single Facebook interstitial slot; each load replaces it, and ShowFacebookInterstial only
     * shows it once isAdLoaded is true.
     */
    static InterstitialAd interstitialAd;
    private static LinearLayout bannerContainer;
    public static String facebookBanner = "facebookBanner",
            facebookSplashInterstial = "facebooksplashinterstialId",
            facebookNative = "facebooknativeId",
            facebookInterstial = "facebookinterstialId";
    public static ProgressDialog progressDialog;
    public static SharedPreferences preferences;
    static NativeBannerAd mNativeBannerAd;
    public static String TAG = "Ads_123";


    NativeAd nativeAdfaceook;

    /**
     * Assigns the static fields, so a new instance changes what the static methods use.
     */
    public FBAdsIntegration(Activity activity, LinearLayout linear_facbooknative) {
        this.activity = activity;
        this.bannerContainer = linear_facbooknative;

    }


    private LinearLayout adView;

    public static void loadFacebookNativeBannerads(Activity bannerActivity, LinearLayout bannerAdContainer) {
        // A null activity skips the load entirely, with no fallback banner.
        if (bannerActivity == null) {
            return;
        }
        activity = bannerActivity;
        bannerContainer = bannerAdContainer;
        // Each call replaces the static reference with a new ad whose unit id is drawn at random
        // from the Facebook banner list.
        mNativeBannerAd = new NativeBannerAd(bannerActivity, getRandom(AppContext.getInstance().getFbbanner()));
        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError error) {
                // The fallback goes to this call's activity and container, not to those of a
                // later call.
                loadgooglebannelad(bannerActivity, bannerAdContainer);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Render the native banner ad into the container
                View nativeBannerAdView = NativeBannerAdView.render(bannerActivity, (NativeBannerAd) ad, NativeBannerAdView.Type.HEIGHT_100);
                // Added alongside any views already in the container, so repeated loads stack
                // banners.
                bannerAdContainer.addView(nativeBannerAdView);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native Banner Ad impression is logged

            }
        };

        // Request an ad
        mNativeBannerAd.loadAd(mNativeBannerAd.buildLoadAdConfig().withAdListener(nativeAdListener).build());
    }

    private static void loadgooglebannelad(Activity activity, LinearLayout bannerContainer) {
        // The banner is added to the container before loadAd, so it takes its place in the layout
        // while the request is running.
        AdView mAdView = new AdView(activity);

        mAdView.setAdSize(AdSize.BANNER);
        // Unit id drawn at random from AppContext's Google banner list.
        mAdView.setAdUnitId(getRandom(AppContext.getInstance().getGooglebanner()));
        bannerContainer.addView(mAdView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {

            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                Log.e(TAG, "onAdFailedToLoad: " + adError.toString());
            }

            @Override
            public void onAdLoaded() {
                Log.e(TAG, "onAdLoaded: ");
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdClicked() {

            }
        });
    }

    public static void ShowFacebookInterstial(Activity activity) {

        // With both networks on, each call alternates between Facebook and GG and no counter is
        // incremented. Example: clickcount equals the Facebook threshold, so a loaded Facebook ad
        // shows, clickcount goes to 0 and the AdMob counter is set to its threshold; the next call
        // then shows GG, sets the AdMob counter to 0 and sets clickcount back to its threshold. If
        // neither counter is at its threshold, nothing changes.
        if (AppContext.getInstance().getISShowBoth() == 1) {
            if (AppContext.getInstance().getClickcount() == AppContext.getInstance().getFacebookClickCount()) {
                // An unloaded ad leaves both counters alone, so the same call retries Facebook on
                // the next action.
                if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                    AppContext.getInstance().setClickcount(0);
                    AppContext.getInstance().setClickcountadmob(AppContext.getInstance().getAdmobClickCount());
                    interstitialAd.show();
                    loadFacebookInterstial(activity);
                }
            } else {
                if (AppContext.getInstance().getClickcountadmob() == AppContext.getInstance().getAdmobClickCount()) {
                    AppContext.getInstance().setClickcountadmob(0);
                    AppContext.getInstance().setClickcount(AppContext.getInstance().getFacebookClickCount());

                    GGIntegration.ShowGGInterstial(activity);

                }
            }
        } else {
            if (AppContext.getInstance().getIsShowOnlyAdmob() == 1) {
                // Counts up to the threshold and shows on the call that finds it reached; with
                // threshold 3, calls at 0, 1 and 2 only count and the fourth call shows, so one ad
                // appears every four calls.
                if (AppContext.getInstance().getClickcountadmob() == AppContext.getInstance().getAdmobClickCount()) {
                    AppContext.getInstance().setClickcountadmob(0);
                    GGIntegration.ShowGGInterstial(activity);
                } else {
                    AppContext.getInstance().setClickcountadmob(AppContext.getInstance().getClickcountadmob() + 1);
                }
            } else if (AppContext.getInstance().getIsShowOnlyFaceBook() == 1) {
                if (AppContext.getInstance().getClickcount() == AppContext.getInstance().getFacebookClickCount()) {
                    // At the threshold with no loaded ad the counter is neither reset nor raised,
                    // so every later call retries until an ad is ready.
                    if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                        AppContext.getInstance().setClickcount(0);

                        interstitialAd.show();
                        loadFacebookInterstial(activity);
                    }
                } else {
                    AppContext.getInstance().setClickcount(AppContext.getInstance().getClickcount() + 1);
                }
            } else if (AppContext.getInstance().getIsShowOnlyFB() == 1) {
                // Same scheme as the branch above, but against getFbClickCount as the threshold.
                if (AppContext.getInstance().getClickcount() == AppContext.getInstance().getFbClickCount()) {
                    if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                        AppContext.getInstance().setClickcount(0);
                        interstitialAd.show();
                        loadFacebookInterstial(activity);
                    }
                } else {
                    AppContext.getInstance().setClickcount(AppContext.getInstance().getClickcount() + 1);
                }
            } else if (AppContext.getInstance().getIsShowOnlyGoogle() == 1) {
                if (AppContext.getInstance().getClickcountgoogle() == AppContext.getInstance().getGoogleClickCount()) {
                    AppContext.getInstance().setClickcountgoogle(0);
                    // Shows nothing when GoogleIntegration holds no ad, but the counter is still
                    // reset.
                    GoogleIntegration.ShowGoogleAds(activity);
                } else {
                    AppContext.getInstance().setClickcountgoogle(AppContext.getInstance().getClickcountgoogle() + 1);
                }
            }
        }

    }

    public static String getRandom(List<String> ids) {
        // An empty list gives an empty string instead of calling nextInt(0), which throws
        // IllegalArgumentException.
        if (!ids.isEmpty()) {
            Random rand = new Random();

            return ids.get(rand.nextInt(ids.size()));
        } else {
            return "";
        }
    }

    public static void loadFacebookInterstial(Activity context) {
        // Stored in the shared static field, so later interstitial loads and loadFacebookNativeAd
        // use this activity.
        activity = context;

        // getRandom is drawn again below, so with several ids the logged id can differ from the
        // one actually loaded.
        Log.e("random", getRandom(AppContext.getInstance().getFbintertial()) + "");
        interstitialAd =
                new InterstitialAd(activity, getRandom(AppContext.getInstance().getFbintertial()));
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial displayed callback
                Log.e("facebookads", "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback

            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                Log.e("facebookads", "" + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                Log.d("facebookads", "Interstitial ad is loaded and ready to be displayed!");
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
                Log.d("facebookads", "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
                Log.d("facebookads", "Interstitial ad impression logged!");
            }
        };
        // Loads in the background; ShowFacebookInterstial checks isAdLoaded before showing, so a
        // call during loading shows nothing.
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build());
    }


    public void loadFacebookNativeAd(final FrameLayout adContainer) {
        // Uses the static activity from the latest static call or constructor, not one passed in
        // here.
        nativeAdfaceook = new NativeAd(activity, getRandom(AppContext.getInstance().getFbnative()));
        NativeAdListener nativeAdListenerInteface = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {

                Log.e("FacebookError", "" + adError.getErrorMessage());

            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.e("FacebookonAdLoaded", "" + ad.getPlacementId());
                // Ignores callbacks for any ad other than the latest one this instance requested.
                if (nativeAdfaceook == null || nativeAdfaceook != ad) {
                    return;
                }

            }


            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {


                // Native ad impression
            }
        };
        nativeAdfaceook.loadAd(nativeAdfaceook.buildLoadAdConfig().withAdListener(nativeAdListenerInteface).build());
    }


}
