/*
 * Checks how FBAdsIntegration.ShowFacebookInterstial picks and shows interstitials from the mode
 * flags and click thresholds held in the AppContext singleton. setUp clears that singleton by
 * reflection, gives each network one ad unit, and only then builds MainActivity, which loads the
 * banner and the first interstitials. Each test sets one mode flag and a threshold and calls the
 * show method. Whether an ad was shown is read from the static ad field: a shown ad reports not
 * loaded and is replaced by a new object.
 */
package com.pririnia.tamilvideostatus.AdsManagement;

import android.view.ViewGroup;

import com.greedygame.core.interstitial.general.GGAutoRefreshInterstitialAd;
import com.pririnia.StandIns;
import com.pririnia.tamilvideostatus.R;
import com.pririnia.tamilvideostatus.TamilLoveStatus;
import com.pririnia.tamilvideostatus.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Ad rotation from the main screen, then FBAdsIntegration.ShowFacebookInterstial's modes and counters. */
@RunWith(RobolectricTestRunner.class)
public class AdRotationTest {
    AppContext ads;
    MainActivity main;

    @Before
    public void setUp() {
        StandIns.start();
        // Nulling the static sInstance field makes getInstance build a new AppContext, so counters
        // and flags set by an earlier test are not seen here.
        ReflectionHelpers.setStaticField(AppContext.class, "sInstance", null);
        ads = AppContext.getInstance();
        // The unit lists are filled before MainActivity is built, because building it loads the
        // ads.
        ads.setFbintertial(Arrays.asList("fb_i"));
        ads.setFbbanner(Arrays.asList("fb_b"));
        ads.setGgintertial(Arrays.asList("gg_i"));
        ads.setGoogleintertial(Arrays.asList("google_i"));
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the main-thread work posted during setup so the ad loads have finished before the
        // tests inspect them.
        shadowOf(getMainLooper()).idle();
    }

    private void click() {
        FBAdsIntegration.ShowFacebookInterstial(main);
        // Draining the looper lets the replacement ad's load callbacks run before the next call.
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void mainScreenLoadsBannerAndInterstitialsAndShowsFacebookAdAtClickCount() {
        assertTrue(((ViewGroup) main.findViewById(R.id.banner_container)).getChildCount() > 0);
        assertTrue(FBAdsIntegration.interstitialAd.isAdLoaded());
        assertTrue(GGIntegration.ggAutoRefreshInterstitialAd.isAdLoaded());
        assertNotNull(GoogleIntegration.mInterstitialAd);

        // Only-FB mode with threshold 1: the first tap raises the count to 1 and keeps the same
        // ad; the second tap shows the ad, resets the count to 0 and starts a new ad object.
        ads.setIsShowOnlyFB(1);
        ads.setFbClickCount(1);
        com.facebook.ads.InterstitialAd first = FBAdsIntegration.interstitialAd;
        main.findViewById(R.id.btn_search).performClick();
        assertEquals(1, ads.getClickcount());
        assertSame(first, FBAdsIntegration.interstitialAd);
        main.findViewById(R.id.btn_search).performClick();
        assertEquals(0, ads.getClickcount());
        assertFalse(first.isAdLoaded()); // shown, so used up
        assertNotSame(first, FBAdsIntegration.interstitialAd);
    }

    @Test
    public void appOpenAdKeepsTheScreenOnTopWhenAnEarlierOneCloses() {
        // The manager follows the current activity through lifecycle callbacks; destroying the
        // earlier screen after the later one resumed must leave the reference on the later one.
        Appopenmanager manager = new Appopenmanager((TamilLoveStatus) RuntimeEnvironment.getApplication());
        ActivityController<MainActivity> earlier = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity later = Robolectric.buildActivity(MainActivity.class).setup().get();
        earlier.pause().stop().destroy();
        assertSame(later, manager.currentActivity); // the screen an ad that loads now is shown on
    }

    @Test
    public void onlyAdmobShowsGreedyGameAdWhenCountReachesThreshold() {
        // Threshold 2: two clicks raise the count to 2 without showing; the third click, with the
        // count already at the threshold, shows the GreedyGame ad and resets the count to 0, so
        // the ad comes on click threshold plus one.
        ads.setIsShowOnlyAdmob(1);
        ads.setAdmobClickCount(2);
        GGAutoRefreshInterstitialAd gg = GGIntegration.ggAutoRefreshInterstitialAd;
        click();
        click();
        assertEquals(2, ads.getClickcountadmob());
        assertSame(gg, GGIntegration.ggAutoRefreshInterstitialAd);
        click();
        assertEquals(0, ads.getClickcountadmob());
        assertFalse(gg.isAdLoaded());
        assertNotSame(gg, GGIntegration.ggAutoRefreshInterstitialAd);
    }

    @Test
    public void onlyFaceBookKeepsCountUntilAnAdIsLoaded() {
        // Threshold 0 makes the first call show at once. The second call comes before the looper
        // is idled, so the replacement is still loading; that call leaves both the ad and the
        // count at their old values.
        ads.setIsShowOnlyFaceBook(1);
        ads.setFacebookClickCount(0);
        com.facebook.ads.InterstitialAd first = FBAdsIntegration.interstitialAd;
        FBAdsIntegration.ShowFacebookInterstial(main); // shown; the next one is still loading
        com.facebook.ads.InterstitialAd second = FBAdsIntegration.interstitialAd;
        assertNotSame(first, second);
        FBAdsIntegration.ShowFacebookInterstial(main); // nothing loaded: nothing changes
        assertSame(second, FBAdsIntegration.interstitialAd);
        assertEquals(0, ads.getClickcount());
        shadowOf(getMainLooper()).idle();
        click();
        assertNotSame(second, FBAdsIntegration.interstitialAd);
    }

    @Test
    public void onlyGoogleCountsGoogleClicksThenShowsGoogleAd() {
        // Google-only mode moves only the Google counter, leaving the admob counter at 0; at
        // threshold 1 the second click shows the ad and swaps in a new one.
        ads.setIsShowOnlyGoogle(1);
        ads.setGoogleClickCount(1);
        com.google.android.gms.ads.interstitial.InterstitialAd google = GoogleIntegration.mInterstitialAd;
        click();
        assertEquals(1, ads.getClickcountgoogle());
        assertEquals(0, ads.getClickcountadmob());
        assertSame(google, GoogleIntegration.mInterstitialAd);
        click();
        assertEquals(0, ads.getClickcountgoogle());
        assertNotNull(GoogleIntegration.mInterstitialAd);
        assertNotSame(google, GoogleIntegration.mInterstitialAd);
    }

    @Test
    public void showBothAlternatesGreedyGameAndFacebook() {
        // Thresholds FB 2, admob 3. Setting the admob counter to 3 makes the next click show
        // GreedyGame, reset admob to 0 and put the FB counter at its threshold 2. The click after
        // that shows Facebook, resets FB to 0 and puts admob back at 3, so each show hands the
        // turn to the other network.
        ads.setISShowBoth(1);
        ads.setFacebookClickCount(2);
        ads.setAdmobClickCount(3);
        click(); // neither counter is at its threshold and this mode counts nothing
        assertEquals(0, ads.getClickcount());
        assertEquals(0, ads.getClickcountadmob());
        ads.setClickcountadmob(3); // as the splash leaves it after its Facebook ad
        GGAutoRefreshInterstitialAd gg = GGIntegration.ggAutoRefreshInterstitialAd;
        com.facebook.ads.InterstitialAd fb = FBAdsIntegration.interstitialAd;
        click();
        assertNotSame(gg, GGIntegration.ggAutoRefreshInterstitialAd);
        assertSame(fb, FBAdsIntegration.interstitialAd);
        assertEquals(2, ads.getClickcount());
        assertEquals(0, ads.getClickcountadmob());
        gg = GGIntegration.ggAutoRefreshInterstitialAd;
        click();
        assertNotSame(fb, FBAdsIntegration.interstitialAd);
        assertSame(gg, GGIntegration.ggAutoRefreshInterstitialAd);
        assertEquals(0, ads.getClickcount());
        assertEquals(3, ads.getClickcountadmob());
    }
}
