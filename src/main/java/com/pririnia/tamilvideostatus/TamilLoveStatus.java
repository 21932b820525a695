/*
 * Application class that runs once per process before any activity starts. It initializes both ad
 * SDKs, registers test device ids for Mobile Ads, turns on Firebase Realtime Database disk
 * persistence, and stores the application context and preferences for global use. It then applies
 * the saved language and night mode from AppLangSessionManager. setLocale rewrites the
 * application's Resources configuration so that later lookups use that locale. MultiDex is
 * installed in attachBaseContext, which the framework calls before onCreate.
 */
package com.pririnia.tamilvideostatus;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.firebase.FirebaseApp;
import com.google.firebase.database.FirebaseDatabase;
import com.pririnia.instasaver.util.AppLangSessionManager;
import com.pririnia.tamilvideostatus.AdsManagement.AppContext;
import com.pririnia.tamilvideostatus.AdsManagement.Appopenmanager;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class TamilLoveStatus extends MultiDexApplication {

    public static String prefName = "myPref";
    public SharedPreferences.Editor editor;
    AppLangSessionManager appLangSessionManager;
    /**
     * Assigned in onCreate and shared statically; it is null until the application has been
     * created.
     */
    public static SharedPreferences sharedPreferences;

    public void onCreate() {
        super.onCreate();
        AudienceNetworkAds.initialize(this);
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
            }
        });
        // Ad requests from devices whose id is in this list are served test ads.
        List<String> testDeviceIds = Arrays.asList("65B217F71099F49CABB11F154E77E9F7");
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);
        // Persistence must be enabled before any other use of the database instance, so it is set
        // here; it is skipped when no FirebaseApp has been initialized.
        if (!FirebaseApp.getApps(this).isEmpty()) {
            FirebaseDatabase.getInstance().setPersistenceEnabled(true);
        }

        // Stores the application context rather than this object, so later holders do not keep a
        // short-lived context alive.
        AppContext.getInstance().setContext(this.getApplicationContext());
        sharedPreferences = this.getSharedPreferences(prefName, MODE_PRIVATE);
        editor = sharedPreferences.edit();
        appLangSessionManager = new AppLangSessionManager(getApplicationContext());

        String lang = appLangSessionManager.getLanguage();
        setLocale(lang);

        // A null or "no" value gives light mode and "yes" gives dark mode; any other string leaves
        // the default mode unchanged. Each branch also reapplies the locale.
        if (appLangSessionManager.isNightModeOn() == null) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            setLocale(appLangSessionManager.getLanguage());
        } else if (appLangSessionManager.isNightModeOn().equals("no")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            setLocale(appLangSessionManager.getLanguage());
        } else if (appLangSessionManager.isNightModeOn().equals("yes")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
            setLocale(appLangSessionManager.getLanguage());
        }
        // Constructed with the application; no reference is kept here.
        new Appopenmanager(this);
    }

    public void setLocale(String lang) {
        // A missing saved language falls back to English; for example, a stored "ta" becomes new
        // Locale("ta").
        if (lang == null) {
            lang = "en";
        }

        Locale myLocale = new Locale(lang);
        Resources resources = getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        // Writing the locale into the resources configuration makes strings resolved through these
        // resources use that language.
        configuration.locale = myLocale;
        resources.updateConfiguration(configuration, displayMetrics);
    }
    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Loads the secondary dex files; this must happen before any class in them is used, which
        // is why it sits in attachBaseContext.
        MultiDex.install(this);
    }

}
