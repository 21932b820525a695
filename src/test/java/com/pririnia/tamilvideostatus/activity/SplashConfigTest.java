package com.pririnia.tamilvideostatus.activity;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.pririnia.StandIns;
import com.pririnia.tamilvideostatus.AdsManagement.AppContext;
import com.pririnia.tamilvideostatus.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import standin.FirebaseServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** T2: the splash copies the config database (stubs/data/firebase/config.json) into prefs "DATA" and AppContext. */
@RunWith(RobolectricTestRunner.class)
public class SplashConfigTest {

    @Before
    public void setUp() {
        StandIns.start();
    }

    @Test
    public void splashReadsUpdatesStorageAdModesAndIds() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = app.getSharedPreferences("DATA", Context.MODE_PRIVATE);
        prefs.edit().clear().commit();
        AppContext ads = AppContext.getInstance();
        ads.setIsShowOnlyFB(0);
        ads.setFbnative(new ArrayList<>());
        ads.setGgnative(new ArrayList<>());
        ads.setGooglenative(new ArrayList<>());

        Robolectric.buildActivity(SplashActivity.class).setup();
        for (int n = 0; n < 500 && !(prefs.contains(SplashActivity.KEY_UPDATE_URL)
                && prefs.contains(app.getString(R.string.storage)) && ads.getIsShowOnlyFB() == 1
                && !ads.getFbnative().isEmpty() && !ads.getGgnative().isEmpty()
                && !ads.getGooglenative().isEmpty()); n++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }

        assertEquals("false", prefs.getString(SplashActivity.KEY_UPDATE_REQUIRED, null));
        assertEquals("1.0.37", prefs.getString(SplashActivity.KEY_CURRENT_VERSION, null));
        assertEquals("https://play.google.com/store/apps/details?id=com.pririnia.tamilvideostatus",
                prefs.getString(SplashActivity.KEY_UPDATE_URL, null));
        assertEquals(FirebaseServer.start() + "/storage", prefs.getString(app.getString(R.string.storage), null));

        assertEquals(Arrays.asList(1, 0, 0, 0, 0), Arrays.asList(ads.getIsShowOnlyFB(), ads.getISShowBoth(),
                ads.getIsShowOnlyAdmob(), ads.getIsShowOnlyFaceBook(), ads.getIsShowOnlyGoogle()));
        assertEquals(Arrays.asList(3, 2, 2, 4), Arrays.asList(ads.getAdmobClickCount(),
                ads.getFacebookClickCount(), ads.getFbClickCount(), ads.getGoogleClickCount()));
        assertEquals(Arrays.asList("fb_interstitial_1", "fb_interstitial_2"), ads.getFbintertial());
        assertEquals(Arrays.asList("fb_banner_1", "fb_banner_2"), ads.getFbbanner());
        assertEquals(Arrays.asList("fb_native_1"), ads.getFbnative());
        assertEquals(Arrays.asList("gg_interstitial_1", "gg_interstitial_2"), ads.getGgintertial());
        assertEquals(Arrays.asList("gg_banner_1"), ads.getGgbanner());
        assertEquals(Arrays.asList("gg_native_1"), ads.getGgnative());
        assertEquals(Arrays.asList("google_interstitial_1"), ads.getGoogleintertial());
        assertEquals(Arrays.asList("google_banner_1", "google_banner_2"), ads.getGooglebanner());
        assertEquals(Arrays.asList("google_native_1"), ads.getGooglenative());
    }
}
