/*
 * Shows the splash screen while onCreate starts several background reads from the default Firebase
 * Realtime Database. These put ad settings and ad IDs into the AppContext singleton and store
 * force-update fields and a database key in the "DATA" preferences. Nothing waits for these reads.
 * When the user taps tv_tap, a non-cancelable progress dialog appears and showfacebookintertial
 * runs. It either opens the main screen at once, or loads a Facebook interstitial and opens the
 * main screen once the ad is dismissed or fails. startMainActivity dismisses the dialog, and after
 * 500 ms MainActivity opens and this screen finishes.
 */
package com.pririnia.tamilvideostatus.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.pririnia.tamilvideostatus.AdsManagement.AppContext;
import com.pririnia.tamilvideostatus.AdsManagement.FBAdsIntegration;
import com.pririnia.tamilvideostatus.AdsManagement.FBModel;
import com.pririnia.tamilvideostatus.AdsManagement.GGModel;
import com.pririnia.tamilvideostatus.AdsManagement.GoogleModel;
import com.pririnia.tamilvideostatus.R;

import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class SplashActivity extends AppCompatActivity {

    private int MY_REQUEST_CODE = 11;
    private static int SPLASH_TIME_OUT ;

    /**
     * updatedata uses these preference keys both for storing and as the child names it looks for
     * under "updates".
     */
    public static final String KEY_CURRENT_VERSION = "force_update_current_version";
    public static final String KEY_UPDATE_REQUIRED = "force_update_required";
    public static final String KEY_UPDATE_URL = "force_update_store_url";

    /**
     * Raised once before the interstitial load and again on each load error.
     */
    int interstitialTries=0;
    Dialog mDialog;

    InterstitialAd interstitialAd;

    private FirebaseAnalytics mFirebaseAnalytics;

    private ProgressBar progressBar;

    TextView tv_tap;

    public SharedPreferences.Editor editor;
    private SharedPreferences preferences;
@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

    mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

    // This only shows a toast when no network is connected; startup carries on either way.
    isCheckInternetConnection();

    AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");

    tv_tap = findViewById(R.id.tv_tap);


    // Starts the Google Mobile Ads SDK; its completion is not awaited.
    MobileAds.initialize(SplashActivity.this, new OnInitializationCompleteListener() {
        @Override
        public void onInitializationComplete(InitializationStatus initializationStatus) {
        }
    });

    // In debug builds, Facebook Audience Network integration errors crash the app instead of only
    // being logged.
    AdSettings.setIntegrationErrorMode(AdSettings.IntegrationErrorMode.INTEGRATION_ERROR_CRASH_DEBUG_MODE);

    // These reads run concurrently and finish later, so a quick tap can reach
    // showfacebookintertial before AppContext or the preferences hold their values.
    updatedata();
    storage();
    readdatafromfirebaseNew();

    progressBar = findViewById(R.id.progress_splash);

    tv_tap.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // Because the dialog cannot be cancelled, the back key does not close it while the ad
            // loads; startMainActivity dismisses it.
            mDialog = new Dialog(SplashActivity.this);
            mDialog.setCancelable(false);
            mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mDialog.setContentView(R.layout.custom_progress_dialog22);
            if (mDialog != null) {
                mDialog.show();
            }

            showfacebookintertial();
        }
    }) ;




    }

    private void storage() {
    preferences = getSharedPreferences("DATA", MODE_PRIVATE);
    editor = preferences.edit();
    // Reads the "f1678" node once. Only the child whose key equals the storage string resource,
    // ignoring case, is saved; SearchActivity later opens the database it names.
    FirebaseDatabase.getInstance().getReference("f1678").addListenerForSingleValueEvent(new ValueEventListener() {
        @SuppressLint("ApplySharedPref")
        @Override
        public void onDataChange(@NonNull DataSnapshot snapshot) {
            for (DataSnapshot dataSnapshot : snapshot.getChildren()) {
                if (dataSnapshot.getKey().equalsIgnoreCase(getString(R.string.storage))) {
                    // The value is saved as its toString form under the resource string, whatever
                    // the case of the child's own key.
                    editor.putString(getString(R.string.storage), dataSnapshot.getValue().toString());
                    editor.apply();
                    editor.commit();
                }
            }
        }

        @Override
        public void onCancelled(@NonNull DatabaseError error) {

        }
    });

}

    public void staartact() {


        // The 500 ms delay runs on the Timer's own thread, so MainActivity is started from that
        // thread rather than the main thread.
        final Timer exittimer = new Timer();
        exittimer.schedule(new TimerTask() {
            @Override
            public void run() {
                Intent mainIntent = new Intent(SplashActivity.this, MainActivity.class);
                startActivity(mainIntent);
                overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                // Finishing removes the splash from the back stack, so pressing back in
                // MainActivity does not return here.
                finish();
            }
        }, 500);
    }

    public void readdatafromfirebaseNew() {
        DatabaseReference ref = FirebaseDatabase.getInstance().getReference();
        DatabaseReference facebook = ref.child("FB");
        // Each ad node gets keepSynced(true), so its data stays cached and refreshed locally.
        facebook.keepSynced(true);
        DatabaseReference ads = ref.child("AdsManagement/");
        ads.keepSynced(true);
        ads.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // Keys match ignoring case, unknown keys are skipped, and every recognised value
                // must parse as an integer for Integer.parseInt.
                for (DataSnapshot setting : snapshot.getChildren()) {
                    if (setting.getKey().equalsIgnoreCase("AdmobClickCount")) {
                        AppContext.getInstance().setAdmobClickCount(Integer.parseInt(setting.getValue().toString()));
                    } else if (setting.getKey().equalsIgnoreCase("FacebookClickCount")) {
                        AppContext.getInstance().setFacebookClickCount(Integer.parseInt(setting.getValue().toString()));
                    } else if (setting.getKey().equalsIgnoreCase("FbClickCount")) {
                        AppContext.getInstance().setFbClickCount(Integer.parseInt(setting.getValue().toString()));
                    } else if (setting.getKey().equalsIgnoreCase("ISShowBoth")) {
                        AppContext.getInstance().setISShowBoth(Integer.parseInt(setting.getValue().toString()));
                    } else if (setting.getKey().equalsIgnoreCase("IsShowOnlyAdmob")) {
                        AppContext.getInstance().setIsShowOnlyAdmob(Integer.parseInt(setting.getValue().toString()));
                    } else if (setting.getKey().equalsIgnoreCase("IsShowOnlyFaceBook")) {
                        AppContext.getInstance().setIsShowOnlyFaceBook(Integer.parseInt(setting.getValue().toString()));
                    } else if (setting.getKey().equalsIgnoreCase("IsShowOnlyFB")) {
                        AppContext.getInstance().setIsShowOnlyFB(Integer.parseInt(setting.getValue().toString()));
                    } else if (setting.getKey().equalsIgnoreCase("IsShowOnlyGoogle")) {
                        AppContext.getInstance().setIsShowOnlyGoogle(Integer.parseInt(setting.getValue().toString()));
                    } else if (setting.getKey().equalsIgnoreCase("GoogleClickCount")) {
                        AppContext.getInstance().setGoogleClickCount(Integer.parseInt(setting.getValue().toString()));
                    }
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });



        facebook.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {

                FBModel fbModel = snapshot.getValue(FBModel.class);
                // The split pattern also removes spaces around each comma. For example, "a , b,c"
                // becomes [a, b, c] in a fixed-size list.
                List<String> listofInterstialId = Arrays.asList(fbModel.getInterstitial().split("\\s*,\\s*"));
                List<String> listofBannerId = Arrays.asList(fbModel.getBanner().split("\\s*,\\s*"));
                List<String> listofNativeId = Arrays.asList(fbModel.getNative().split("\\s*,\\s*"));

                // AppContext keeps these lists for the rest of the app; getRandom later picks one
                // interstitial ID from them.
                AppContext.getInstance().setFbintertial(listofInterstialId);
                AppContext.getInstance().setFbbanner(listofBannerId);
                AppContext.getInstance().setFbnative(listofNativeId);

            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });
        //Firebase Admob Reference for Ads ID's
        DatabaseReference ggAdmob = ref.child("ADMOB");
        ggAdmob.keepSynced(true);
        ggAdmob.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override

            public void onDataChange(@NonNull DataSnapshot snapshot) {
                GGModel ggadmobobject = snapshot.getValue(GGModel.class);
                // The "ADMOB" node, mapped to GGModel, is split the same way and stored in
                // AppContext's Gg lists.
                List<String> listofInterstialId = Arrays.asList(ggadmobobject.getIntertial().split("\\s*,\\s*"));
                List<String> listofBannerId = Arrays.asList(ggadmobobject.getBanner().split("\\s*,\\s*"));
                List<String> listofNativeId = Arrays.asList(ggadmobobject.getNative().split("\\s*,\\s*"));
                AppContext.getInstance().setGgintertial(listofInterstialId);
                AppContext.getInstance().setGgbanner(listofBannerId);
                AppContext.getInstance().setGgnative(listofNativeId);

            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });
        //Firebase Google Reference for Ads ID's
        DatabaseReference ggGoogle = ref.child("GOOGLE");
        ggGoogle.keepSynced(true);
        ggGoogle.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override

            public void onDataChange(@NonNull DataSnapshot snapshot) {
                GoogleModel ggGoogleobject = snapshot.getValue(GoogleModel.class);
                // The "GOOGLE" node, mapped to GoogleModel, is split the same way into
                // AppContext's Google lists.
                List<String> listofInterstialId = Arrays.asList(ggGoogleobject.getIntertial().split("\\s*,\\s*"));
                List<String> listofBannerId = Arrays.asList(ggGoogleobject.getBanner().split("\\s*,\\s*"));
                List<String> listofNativeId = Arrays.asList(ggGoogleobject.getNative().split("\\s*,\\s*"));
                AppContext.getInstance().setGoogleintertial(listofInterstialId);
                AppContext.getInstance().setGooglebanner(listofBannerId);
                AppContext.getInstance().setGooglenative(listofNativeId);

            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });
    }
    /**
     * Returns one entry chosen uniformly at random, or the initial empty string when the list is
     * empty. For example, with three IDs nextInt(3) yields 0, 1 or 2.
     */
    public static String getRandom(List<String> ids) {
        String randomStr = "";
        if (!ids.isEmpty()) {
            Random rand = new Random();
            randomStr = ids.get(rand.nextInt(ids.size()));
        }
        return randomStr;
    }

    public void showfacebookintertial() {
        // An ad is tried only when the IsShowOnlyFB value in AppContext is 1; any other value
        // opens the main screen at once.
        if (AppContext.getInstance().getIsShowOnlyFB() == 1) {
            interstitialTries = interstitialTries + 1;
            // A new InterstitialAd replaces any earlier one held in the field, using an ID drawn
            // at random from the Facebook interstitial list.
            interstitialAd = new InterstitialAd(this, getRandom(AppContext.getInstance().getFbintertial()));

            // Create listeners for the Interstitial Ad
            InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                    // Interstitial ad displayed callback
                    Log.e(TAG, "Interstitial ad displayed.");
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    // Interstitial dismissed callback
                    Log.e(TAG, "Interstitial ad dismissed.");
                    // Navigation waits for the user to close the ad; another interstitial is then
                    // preloaded through FBAdsIntegration.
                    startMainActivity();
                    FBAdsIntegration.loadFacebookInterstial(SplashActivity.this);
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    // Ad error callback
                    Log.e(TAG, "Interstitial ad failed to load: " + adError.getErrorMessage());
                    // interstitialTries is raised once before loading and once here, so the first
                    // error makes it 2; both branches still start the main screen.
                    interstitialTries = interstitialTries + 1;
                    if (interstitialTries != 2) {
                        // On the first error, when ISShowBoth is 1, the Admob click counter is set
                        // to the configured AdmobClickCount before moving on.
                        if (AppContext.getInstance().getISShowBoth() == 1) {
                            AppContext.getInstance().setClickcountadmob(AppContext.getInstance().getAdmobClickCount());
                        }
                        startMainActivity();
                    } else {
                        startMainActivity();
                    }
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Interstitial ad is loaded and ready to be displayed
                    Log.d(TAG, "Interstitial ad is loaded and ready to be displayed!");
                    // Show the ad
                    interstitialAd.show();
                    // The next interstitial is preloaded right after this one is shown.
                    FBAdsIntegration.loadFacebookInterstial(SplashActivity.this);

                    // When ISShowBoth is 1, showing a Facebook ad also sets the Admob click
                    // counter back to AdmobClickCount.
                    if (AppContext.getInstance().getISShowBoth() == 1) {
                        AppContext.getInstance().setClickcountadmob(AppContext.getInstance().getAdmobClickCount());
                    }
                }

                @Override
                public void onAdClicked(Ad ad) {
                    // Ad clicked callback
                    Log.d(TAG, "Interstitial ad clicked!");

                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    // Ad impression logged callback
                    Log.d(TAG, "Interstitial ad impression logged!");
                }
            };

            // Loading is asynchronous; onAdLoaded or onError above then decides what happens next.
            interstitialAd.loadAd(
                    interstitialAd.buildLoadAdConfig()
                            .withAdListener(interstitialAdListener)
                            .build());
        } else {
            startMainActivity();

        }
    }

    @Override
    protected void onDestroy() {
        // Releases the Facebook ad; the field stays null when no ad was requested.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }

    private static final String TAG = "SplashScreen";

    private void startMainActivity() {
        // The dialog exists only after a tap, so the check skips dismissing one that is absent or
        // already closed.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        Log.e("startMainActivity","startMainActivity");
        staartact();
    }

    //***********************ForceUpdate (Start)*************************************//
    private void updatedata() {
        preferences = getSharedPreferences("DATA", MODE_PRIVATE);
        editor = preferences.edit();
        // Reads the "updates" node once and copies only the three force-update keys, as strings,
        // into the "DATA" preferences; other children are ignored.
        DatabaseReference ref = FirebaseDatabase.getInstance().getReference("updates");
        ref.keepSynced(true);
        ref.addListenerForSingleValueEvent(new ValueEventListener() {
            @SuppressLint("ApplySharedPref")
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                for (DataSnapshot dataSnapshot : snapshot.getChildren()) {
                    if (dataSnapshot.getKey().equalsIgnoreCase(KEY_UPDATE_REQUIRED)) {
                        editor.putString(KEY_UPDATE_REQUIRED, dataSnapshot.getValue().toString());
                        editor.apply();
                        editor.commit();
                    } else if (dataSnapshot.getKey().equalsIgnoreCase(KEY_CURRENT_VERSION)) {
                        editor.putString(KEY_CURRENT_VERSION, dataSnapshot.getValue().toString());
                        editor.apply();
                        editor.commit();
                    } else if (dataSnapshot.getKey().equalsIgnoreCase(KEY_UPDATE_URL)) {
                        editor.putString(KEY_UPDATE_URL, dataSnapshot.getValue().toString());
                        editor.apply();
                        editor.commit();
                    }
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });
    }

    private boolean isCheckInternetConnection() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        // if no network is available networkInfo will be null, otherwise check if we are connected
        if (networkInfo != null && networkInfo.isConnected()) {
            return true;
        }
        // The method only warns; nothing else changes when the result is false.
        Toast.makeText(getApplicationContext(), "Please Check Your Network Connection", Toast.LENGTH_LONG).show();
        return false;
    }




}
