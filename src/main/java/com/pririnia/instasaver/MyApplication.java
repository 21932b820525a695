/*
 * At process start, initialises Firebase and subscribes this install to the "all" messaging topic,
 * then initialises the Audience Network ads SDK. It then applies the saved language and night-mode
 * choices read from AppLangSessionManager. The locale is set once before the night mode is chosen
 * and again after.
 */
package com.pririnia.instasaver;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import androidx.appcompat.app.AppCompatDelegate;

import com.facebook.ads.AudienceNetworkAds;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;
import com.pririnia.instasaver.util.AppLangSessionManager;

import java.util.Locale;

public class MyApplication extends Application {
    private BroadcastReceiver mNetworkReceiver;
    AppLangSessionManager appLangSessionManager;

    @Override
    public void onCreate() {
        super.onCreate();
        FirebaseApp.initializeApp(this);
        FirebaseMessaging.getInstance().subscribeToTopic("all");

        AudienceNetworkAds.initialize(this);

        appLangSessionManager = new AppLangSessionManager(getApplicationContext());
        setLocale(appLangSessionManager.getLanguage());
        // A missing night-mode value counts as "no". Any value other than "no" or "yes" leaves the
        // default night mode unchanged.
        if (appLangSessionManager.isNightModeOn() == null) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            setLocale(appLangSessionManager.getLanguage());
        } else {
            if (appLangSessionManager.isNightModeOn().equals("no")) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                setLocale(appLangSessionManager.getLanguage());
            } else if (appLangSessionManager.isNightModeOn().equals("yes")) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                setLocale(appLangSessionManager.getLanguage());
            }
        }


    }

    /**
     * A null language falls back to "en". The locale is written into the application Resources
     * configuration, so later string lookups through these resources use it.
     */
    public void setLocale(String language) {
        if (language == null) {
            language = "en";
        }
        Locale myLocale = new Locale(language);
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = myLocale;
        res.updateConfiguration(conf, dm);

    }


}
