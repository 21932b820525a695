package com.pririnia.tamilvideostatus.AdsManagement;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.List;
import java.util.Random;

/**
 * AdMob interstitials held in one static slot that is cleared once shown and reloaded after each
 * show call.
 */
public class GoogleIntegration {
    private Activity activity;
    private LinearLayout bannerContainer;
    public static String facebookBanner = "facebookBanner",
            facebookSplashInterstial = "facebooksplashinterstialId",
            facebookNative = "facebooknativeId",
            facebookInterstial = "facebookinterstialId";
    public static ProgressDialog progressDialog;
    public static SharedPreferences preferences;
    public static InterstitialAd mInterstitialAd;
    public static String TAG = "Ads_123Intersitital";

    public GoogleIntegration(Activity activity, LinearLayout linear_facbooknative) {
        this.activity = activity;
        this.bannerContainer = linear_facbooknative;

    }

    static Boolean shouldShowAd = true;

    /**
     * The reload starts right after show is requested; the shown ad clears the slot only while it
     * still holds that ad.
     */
    public static void ShowGoogleAds(Activity activity) {
        Log.e("Click Count", AppContext.getInstance().getClickcount() + "");
        if (mInterstitialAd != null) {
            mInterstitialAd.show(activity);
            loadGoogleInteratitial(activity);
        }
    }

    public static String getRandom(List<String> ids) {
        if (!ids.isEmpty()) {
            Random rand = new Random();

            return ids.get(rand.nextInt(ids.size()));
        } else {
            return "";
        }
    }

    public static void loadGoogleInteratitial(Activity activity) {
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(activity, getRandom(AppContext.getInstance().getGoogleintertial()), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;
                        Log.i(TAG, "onAdLoaded");
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed.
                                Log.d("TAG", "The ad was dismissed.");
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when fullscreen content failed to show.
                                Log.d("TAG", "The ad failed to show.");
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when fullscreen content is shown.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
                                if (mInterstitialAd == interstitialAd) {
                                    mInterstitialAd = null;
                                }
                                Log.d("TAG", "The ad was shown.");
                            }
                        });

                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Handle the error
                        Log.i(TAG, loadAdError.getMessage());
                        mInterstitialAd = null;
                    }
                });
    }


    /**
     * Uses the density bucket as the scale; for example, 10 dp at density 3 gives 30 px.
     */
    public int dpToPx(int dp) {
        DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
        return Math.round(dp * displayMetrics.density);
    }
}
