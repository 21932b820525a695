/*
 * Robolectric tests of the Instagram home screen against the local test server started by
 * StandIns.start(). Each test stores a logged-in session in SharePrefs, grants storage permissions
 * and builds MainActivity. It then waits until the first timeline page has arrived. The tests
 * cover timeline paging and refresh, download and share writing the server's exact bytes, failed
 * requests closing the progress dialog and spinner, and logout. Network replies come back on
 * background threads, so every check waits through StandIns.await, which keeps idling the main
 * looper.
 */
package com.pririnia.instasaver.activity;

import static com.pririnia.StandIns.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.pririnia.StandIns;
import com.pririnia.instasaver.model.timeline.TimelineItemModel;
import com.pririnia.instasaver.util.SharePrefs;
import com.pririnia.instasaver.util.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/** Home screen of the Instagram part against the stand-in server (stubs/data/instagram.json). */
@RunWith(RobolectricTestRunner.class)
public class HomeTimelineTest {
    /**
     * Built fresh in the setup step of each test, and already holding the first timeline page.
     */
    private MainActivity home;

    @Before
    public void logInAndOpenHome() throws Exception {
        StandIns.start();
        // what LoginWebviewActivity stores once the login page left its cookies
        SharePrefs prefs = SharePrefs.getInstance(RuntimeEnvironment.getApplication());
        // The cookie string holds csrftoken, sessionid and ds_user_id. The failure test drops
        // sessionid to make the server refuse the session.
        prefs.putString(SharePrefs.COOKIES, "csrftoken=c1; sessionid=s1; ds_user_id=1001");
        prefs.putString(SharePrefs.USERID, "1001");
        prefs.putString(SharePrefs.FULLNAME, "Demo Viewer");
        prefs.putBoolean(SharePrefs.ISINSTALOGIN1, true);
        // Granted before the activity is built, because setup() runs onCreate at once.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // LIMITSTART is static and survives from test to test in the shared JVM, so each test
        // resets it before building the screen.
        MainActivity.LIMITSTART = 0;
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> !home.timelineListAll.isEmpty());
    }

    @Test
    public void timelineFirstPageReplacesNextPagesAppendAndMaxIdMovesOn() throws Exception {
        // story tray: the followed users with stories
        assertEquals(2, home.binding.RVUserList.getAdapter().getItemCount());
        assertArrayEquals(new long[]{9105, 9104}, pks());
        assertEquals("9104", home.MaxId);
        assertTrue(home.isMoreAvailable);

        home.callTimelineApi();
        await(() -> home.timelineListAll.size() == 4);
        assertArrayEquals(new long[]{9105, 9104, 9103, 9102}, pks());
        assertEquals("9102", home.MaxId);
        assertEquals(4, home.binding.RVTimelineList.getAdapter().getItemCount());

        home.callTimelineApi();
        await(() -> home.timelineListAll.size() == 5);
        assertFalse(home.isMoreAvailable);
        assertEquals("9102", home.MaxId); // the last page has no next_max_id

        // pull to refresh: the first page replaces the list
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(home.binding.swipeRefreshLayout)).onRefresh();
        await(() -> home.timelineListAll.size() == 2);
        assertArrayEquals(new long[]{9105, 9104}, pks());
        assertEquals("9104", home.MaxId);
    }

    @Test
    public void downloadAndShareWriteThePostsMediaIntoTheFolder() throws Exception {
        home.DownloadClick(0, home.timelineListAll.get(0));
        // Expected name for the image post with pk 9105. Comparing the bytes with the server's
        // data file shows the download saved them unchanged.
        File image = new File(Utils.RootDirectoryInsta, "insta_9105_2001.png");
        await(image::exists);
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/data/insta/p9105.png")), Files.readAllBytes(image.toPath()));

        TimelineItemModel video = home.timelineListAll.get(1);
        assertEquals(2, video.getMedia_type());
        home.ShareClick(1, video);
        File clip = new File(Utils.RootDirectoryInsta, "insta_9104_2002.mp4");
        await(clip::exists);
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/data/insta/v9104.mp4")), Files.readAllBytes(clip.toPath()));
        // The share starts a chooser, and the real ACTION_SEND intent sits inside it as
        // EXTRA_INTENT.
        Intent chooser = shadowOf(home).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("video/*", send.getType());
        assertTrue(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath().endsWith("insta_9104_2002.mp4"));
    }

    @Test
    public void failedRequestsStopTheSpinnerAndTheProgress() throws Exception {
        // A model holding only a code the server does not know. The progress dialog must open at
        // once and then close after the request fails.
        home.DownloadClick(0, new Gson().fromJson("{\"code\":\"gone\"}", TimelineItemModel.class));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        await(() -> !ShadowDialog.getLatestDialog().isShowing()); // the post is not there

        // a session the server refuses: the story request fails, then the timeline's
        SharePrefs.getInstance(home).putString(SharePrefs.COOKIES, "csrftoken=c1; ds_user_id=1001");
        MainActivity other = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> !other.binding.swipeRefreshLayout.isRefreshing());
    }

    @Test
    public void logoutClearsTheSessionAndOpensTheLogin() {
        // A logout must leave the cookie empty and the login flag false, and then start the login
        // web page.
        home.binding.inclDrawer.LLLogoutDrawer.performClick();
        SharePrefs prefs = SharePrefs.getInstance(home);
        assertEquals("", prefs.getString(SharePrefs.COOKIES));
        assertFalse(prefs.getBoolean(SharePrefs.ISINSTALOGIN1));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginWebviewActivity.class.getName(), next.getComponent().getClassName());
    }

    /**
     * Returns the pks in timelineListAll order, so the array comparisons also check order.
     */
    private long[] pks() {
        List<Long> list = new ArrayList<>();
        for (TimelineItemModel item : home.timelineListAll) list.add(item.getPk());
        return list.stream().mapToLong(Long::longValue).toArray();
    }
}
