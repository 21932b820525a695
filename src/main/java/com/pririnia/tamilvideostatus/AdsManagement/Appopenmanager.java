/*
 * Loads an app-open ad each time the whole app comes to the foreground and shows it over the front
 * activity as soon as it loads. The constructor hooks the instance into the activity callbacks,
 * which keep currentActivity pointing at the latest created or started activity, and into the
 * process lifecycle, whose ON_START reaches onStart. onStart sets the test-device configuration
 * and calls fetchAd, whose load callback stores the ad and calls showAdIfAvailable. Dismissal or a
 * failed show clears the stored ad, so the next start loads another.
 */
package com.pririnia.tamilvideostatus.AdsManagement;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.pririnia.tamilvideostatus.TamilLoveStatus;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class Appopenmanager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    private static final String LOG_TAG = "AppOpenManager";
    /**
     * Unit id passed to every load in fetchAd.
     */
    private static final String AD_UNIT_ID = "ca-app-pub-3940256099942544/3419835294";
    /**
     * Null means no ad is held; set by the load callback and cleared when the ad is dismissed or
     * fails to show.
     */
    private AppOpenAd appOpenAd = null;
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;
    /**
     * Activity the ad is shown over; whichever was last created or started, and null once that one
     * is destroyed.
     */
    Activity currentActivity;
    private final TamilLoveStatus myApplication;
    /**
     * Static, so it is shared by every instance; true only from the moment an ad is on screen
     * until it is dismissed.
     */
    private static boolean isShowingAd = false;
    /**
     * Epoch milliseconds of the last successful load; 0 until one arrives, and read only by
     * wasLoadTimeLessThanNHoursAgo.
     */
    private long loadTime = 0;

    /**
     * Activities that were created before this runs are only tracked once they start again.
     */
    public Appopenmanager(TamilLoveStatus myApplication) {
        this.myApplication = myApplication;
        this.myApplication.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(Appopenmanager.this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // Devices in this list get test ads from the Mobile Ads SDK.
        List<String> testDeviceIds = Arrays.asList("58E014F0AE9F88963677ACE6690D867D");

        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        // Set before fetchAd so the request below is built under this configuration.
        MobileAds.setRequestConfiguration(configuration);

        // Runs on every return to the foreground; if an ad is already held, fetchAd returns
        // without showing it.
        fetchAd();
        Log.d(LOG_TAG, "onStart");
    }
    public void fetchAd() {
        Log.e("appopenfetchAd: ","fetchad");
        // Keeps a second load from starting while an ad is held.
        if (isAdAvailable()) {
            return;
        }

        loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {

                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        Appopenmanager.this.appOpenAd = ad;
                        Appopenmanager.this.loadTime = (new Date()).getTime();
                        Log.e("appopenonAdLoaded: ","sdlosfrf");
                        // Shows immediately over whatever currentActivity is when the load
                        // finishes.
                        showAdIfAvailable();
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.e("appopenonAdFailedToLoad: ", String.valueOf(loadAdError));
                    }
                };
        AdRequest request = getAdRequest();
        // Loads with the application context in portrait orientation; the result arrives later
        // through loadCallback.
        AppOpenAd.load(
                myApplication, AD_UNIT_ID, request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    }


    public void showAdIfAvailable() {
        Log.e("appopenshowAdIfAvailable: ","ggfd");
        // An ad already on screen blocks a second one even when another ad is held.
        if (!isShowingAd && isAdAvailable()) {
            Log.d(LOG_TAG, "Will show ad.");

            FullScreenContentCallback fullScreenContentCallback =
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Clearing both lets the next start load and show a fresh ad.
                            appOpenAd = null;
                            isShowingAd = false;

                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Cleared so that the next fetchAd loads a fresh ad.
                            appOpenAd = null;
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {

                            // Set only after the SDK reports the ad on screen, so a failed show
                            // never sets it.
                            isShowingAd = true;
                        }
                    };

            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            appOpenAd.show(currentActivity);

        } else {
            Log.d(LOG_TAG, "Can not show ad.");
            // With nothing held this starts a load whose success calls back here; with an ad held
            // while one is showing it returns at once.
            fetchAd();
        }
    }


    private AdRequest getAdRequest() {
        return new AdRequest.Builder().build();
    }

    private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
        // For example, an ad loaded 3 hours ago with numHours 4 gives 10,800,000 < 14,400,000, so
        // true; with loadTime still 0 the difference is the whole epoch time, so false.
        long dateDifference = (new Date()).getTime() - this.loadTime;
        long numMilliSecondsPerHour = 3600000;
        return (dateDifference < (numMilliSecondsPerHour * numHours));
    }

    public boolean isAdAvailable() {
        Log.e("appopenisAdAvailable: ","ff"+String.valueOf(appOpenAd != null));
        return appOpenAd != null;
    }
    @Override
    public void onActivityCreated( Activity activity,  Bundle savedInstanceState) {
        // Tracked on creation too, so an activity is known before it starts.
        currentActivity = activity;
    }

    @Override
    public void onActivityStarted( Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed( Activity activity) {

    }

    @Override
    public void onActivityStopped( Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState( Activity activity,  Bundle bundle) {

    }

    /**
     * Clears the reference when the current activity is destroyed; another activity's destroy
     * leaves it.
     */
    @Override
    public void onActivityDestroyed( Activity activity) {
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    @Override
    public void onActivityPaused( Activity activity) {
    }

}
