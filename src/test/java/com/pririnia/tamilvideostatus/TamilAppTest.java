/*
 * Runs the app's main flows each from its start: splash and app-open ads, the config read at
 * launch, the main screen's buttons, the update prompt, search and playback, and a push message.
 * setUp clears the AppContext singleton by reflection, so ad flags and counters loaded in one test
 * are not seen by the next. Started activities are read through lastStarted, and StandIns.await
 * polls where results arrive after the call returns. Config shared by screens lives in the DATA
 * preferences, which the update tests write directly to set up ForceUpdateChecker's cases.
 */
package com.pririnia.tamilvideostatus;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.messaging.RemoteMessage;
import com.pririnia.StandIns;
import com.pririnia.instasaver.activity.LoginWebviewActivity;
import com.pririnia.instasaver.util.AppLangSessionManager;
import com.pririnia.instasaver.util.SharePrefs;
import com.pririnia.tamilvideostatus.AdsManagement.AppContext;
import com.pririnia.tamilvideostatus.activity.MainActivity;
import com.pririnia.tamilvideostatus.activity.SearchActivity;
import com.pririnia.tamilvideostatus.activity.SplashActivity;
import com.pririnia.tamilvideostatus.activity.VideoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import standin.FirebaseServer;

import static android.os.Looper.getMainLooper;
import static com.pririnia.StandIns.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** App start, splash, main screen, video search and push notification, each from its start, and ForceUpdateChecker's rule. */
@RunWith(RobolectricTestRunner.class)
public class TamilAppTest {
    Application app;

    @Before
    public void setUp() {
        StandIns.start();
        app = RuntimeEnvironment.getApplication();
        ReflectionHelpers.setStaticField(AppContext.class, "sInstance", null);
    }

    /** The last activity started from a, leaving out Dexter's permission screen. */
    public static Intent lastStarted(Activity a) {
        Intent last = null;
        // Drains the whole queue and keeps the last intent, so a second call with no new launch
        // returns null. Intents under com.karumi are dropped, while implicit ones with no
        // component are kept; that is how choosers and store links are returned.
        for (Intent i; (i = shadowOf(a).getNextStartedActivity()) != null; ) {
            if (i.getComponent() == null || !i.getComponent().getClassName().startsWith("com.karumi")) {
                last = i;
            }
        }
        return last;
    }

    /** How often the app-open manager has shown a loaded app-open ad in this run. */
    private static long appOpenAdsShown() {
        // Counts only log lines under the AppOpenManager tag whose message is exactly this text.
        return ShadowLog.getLogsForTag("AppOpenManager").stream().filter(l -> l.msg.equals("Will show ad.")).count();
    }

    @Test
    public void appStartShowsAppOpenAdAndAppliesLanguageAndNightMode() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(getMainLooper()).idle();
        assertEquals(1, appOpenAdsShown());
        splash.pause().stop(); // to the background and back: a new ad is fetched and shown
        // Advances the main looper's clock by one second while in the background, so delayed work
        // posted then can run before the restart.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        splash.restart();
        shadowOf(getMainLooper()).idle();
        assertEquals(2, appOpenAdsShown());

        // Language and night mode are saved first and take effect when Application.onCreate runs
        // again.
        AppLangSessionManager lang = new AppLangSessionManager(app);
        lang.setLanguage("ta");
        lang.setNightMode("yes");
        try {
            app.onCreate();
            assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
            assertEquals("ta", app.getResources().getConfiguration().locale.getLanguage());
        } finally {
            // The default night mode is process-wide static state, so it is reset even if an
            // assertion fails, keeping later tests out of night mode.
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
    }

    @Test
    public void splashReadsConfigAndTapOpensMainScreen() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        SharedPreferences data = app.getSharedPreferences("DATA", Context.MODE_PRIVATE);
        // Waits for every expected value, because the config reaches the DATA preferences and
        // AppContext over time after setup returns.
        await(() -> data.contains(app.getString(R.string.storage)) && data.contains(ForceUpdateChecker.KEY_UPDATE_URL)
                && AppContext.getInstance().getGoogleClickCount() == 4 && !AppContext.getInstance().getGoogleintertial().isEmpty()
                && !AppContext.getInstance().getGgintertial().isEmpty() && !AppContext.getInstance().getFbintertial().isEmpty());
        // FirebaseServer.start() returns the server's base URL, and the stored storage URL is that
        // base plus /storage.
        assertEquals(FirebaseServer.start() + "/storage", data.getString(app.getString(R.string.storage), ""));
        assertEquals("1.0.37", data.getString(ForceUpdateChecker.KEY_CURRENT_VERSION, ""));
        assertEquals(1, AppContext.getInstance().getIsShowOnlyFB());
        assertEquals(0, AppContext.getInstance().getIsShowOnlyGoogle());

        splash.findViewById(R.id.tv_tap).performClick();
        Intent[] next = new Intent[1];
        // The assignment inside the condition keeps the launch once it appears, since lastStarted
        // drains the queue.
        await(() -> (next[0] = lastStarted(splash)) != null);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
    }

    @Test
    public void mainScreenHasTabsAndOpensSearchAndInstagramPart() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        assertEquals(2, ((ViewPager) main.findViewById(R.id.viewpager_main)).getAdapter().getCount());
        assertEquals(2, ((TabLayout) main.findViewById(R.id.tabs_main)).getTabCount());
        // No update dialog appears, because DATA holds no update flag in this test.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        main.findViewById(R.id.btn_search).performClick();
        assertEquals(SearchActivity.class.getName(), lastStarted(main).getComponent().getClassName());
        // The insta button opens the login web view when ISINSTALOGIN1 is false, and the
        // instasaver MainActivity when it is true.
        SharePrefs.getInstance(main).putBoolean(SharePrefs.ISINSTALOGIN1, false);
        main.findViewById(R.id.btn_insta).performClick();
        assertEquals(LoginWebviewActivity.class.getName(), lastStarted(main).getComponent().getClassName());
        SharePrefs.getInstance(main).putBoolean(SharePrefs.ISINSTALOGIN1, true);
        main.findViewById(R.id.btn_insta).performClick();
        assertEquals(com.pririnia.instasaver.activity.MainActivity.class.getName(),
                lastStarted(main).getComponent().getClassName());
    }

    @Test
    public void updateDialogOpensStoreUrl() {
        // Update flagged with a version other than the app's, so the main screen shows the update
        // dialog when it is created.
        app.getSharedPreferences("DATA", Context.MODE_PRIVATE).edit()
                .putString(ForceUpdateChecker.KEY_UPDATE_REQUIRED, "true")
                .putString(ForceUpdateChecker.KEY_CURRENT_VERSION, "1.0.38")
                .putString(ForceUpdateChecker.KEY_UPDATE_URL, "market://details?id=x").commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idled so the button's click handling runs before the store intent is read.
        shadowOf(getMainLooper()).idle();
        Intent store = lastStarted(main);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=x", store.getDataString());
    }

    @Test
    public void forceUpdateCheckerCallsListenerOnlyForFlaggedOtherVersion() {
        SharedPreferences data = app.getSharedPreferences("DATA", Context.MODE_PRIVATE);
        String[] got = new String[1];
        ForceUpdateChecker checker = new ForceUpdateChecker(app, url -> got[0] = url);
        // The URL is set first, so any listener call would carry "u".
        data.edit().putString(ForceUpdateChecker.KEY_UPDATE_URL, "u").commit();
        checker.check(); // no flag at all
        data.edit().putString(ForceUpdateChecker.KEY_UPDATE_REQUIRED, "false")
                .putString(ForceUpdateChecker.KEY_CURRENT_VERSION, "2.0").commit();
        checker.check();
        // "TRUE" in capitals: the final check shows this flag is accepted once the version
        // differs.
        data.edit().putString(ForceUpdateChecker.KEY_UPDATE_REQUIRED, "TRUE")
                .putString(ForceUpdateChecker.KEY_CURRENT_VERSION, "1.0.37").commit();
        checker.check(); // same version as the app
        assertNull(got[0]);
        data.edit().putString(ForceUpdateChecker.KEY_CURRENT_VERSION, "1.0.36").commit();
        checker.check(); // any other version, even an older one
        assertEquals("u", got[0]);
    }

    @Test
    public void searchFindsByTitleAndRowPlaysVideo() throws Exception {
        String base = FirebaseServer.start();
        app.getSharedPreferences("DATA", Context.MODE_PRIVATE).edit()
                .putString(app.getString(R.string.storage), base + "/storage").commit();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        for (char key : "SONG".toCharArray()) { // one read a key; "S" matches all five titles (a sixth row has none)
            ((EditText) search.findViewById(R.id.edittext_search)).append(String.valueOf(key));
        }
        // The listener only sets the flag; onCancelled does nothing, so a cancelled read leaves
        // the flag false and the await fails.
        boolean[] answered = new boolean[1]; // a read after the typed ones: answered after them
        FirebaseDatabase.getInstance(base + "/storage").getReference().child("All")
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    public void onDataChange(DataSnapshot snapshot) {
                        answered[0] = true;
                    }

                    public void onCancelled(DatabaseError error) {
                    }
                });
        RecyclerView list = search.findViewById(R.id.recylerView_search);
        await(() -> answered[0] && list.findViewHolderForAdapterPosition(0) != null);
        // Of the five titles matching "S", two contain "SONG"; row 1 is the second of them.
        assertEquals(2, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent play = lastStarted(search);
        assertEquals(VideoActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("Rainy Day Love Song", play.getStringExtra("title_name"));
        assertEquals(base + "/media/v4.mp4", play.getStringExtra("video_url"));

        // Built from the search's own intent, so the title and video URL are exactly what the row
        // passed.
        VideoActivity video = Robolectric.buildActivity(VideoActivity.class, play).setup().get();
        assertEquals("Rainy Day Love Song", ((TextView) video.findViewById(R.id.tv_video_title)).getText().toString());
        assertEquals(base + "/media/v4.mp4", ((PlayerView) video.findViewById(R.id.playerview_video))
                .getPlayer().getCurrentMediaItem().playbackProperties.uri.toString());
    }

    @Test
    public void messagePostsNotificationWithFetchedPicture() throws Exception {
        // Built through Robolectric so the service has a context; the message is made from a
        // bundle holding the title, message and image_url keys.
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        Bundle bundle = new Bundle();
        bundle.putString("title", "New status");
        bundle.putString("message", "Fresh videos today");
        bundle.putString("image_url", FirebaseServer.start() + "/media/i1.png");
        service.onMessageReceived(new RemoteMessage(bundle));
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Waits for notification id 121, since the picture is fetched before the notification is
        // posted; a set EXTRA_PICTURE shows the fetched image was attached.
        await(() -> shadowOf(manager).getNotification(121) != null);
        Notification notification = shadowOf(manager).getNotification(121);
        assertEquals("New status", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Fresh videos today", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertNotNull(notification.extras.get(Notification.EXTRA_PICTURE));
    }
}
