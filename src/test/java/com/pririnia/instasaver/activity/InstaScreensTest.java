/*
 * Robolectric tests of the drawer screens of the Instagram part, with viewer 1001 logged in and
 * the local test server started by StandIns.start(). Each test starts its screen through open()
 * and drives it by clicks on bound views. StandIns.await carries each test through background
 * replies. Saved media is compared byte for byte with the server's data files under
 * stubs/data/insta. Screens the app starts are looked up with started() and then opened with that
 * intent. The tests cover night mode, carousel downloads, favourites, following pages, network
 * loss, link parsing, gallery order, language and the favourites table.
 */
package com.pririnia.instasaver.activity;

import static com.pririnia.StandIns.await;
import static com.pririnia.instasaver.activity.LoginAccountsTest.row;
import static com.pririnia.instasaver.activity.LoginAccountsTest.started;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pririnia.StandIns;
import com.pririnia.instasaver.DatabaseHandler;
import com.pririnia.instasaver.fragments.FollowingFragment;
import com.pririnia.instasaver.fragments.UserStoryFragment;
import com.pririnia.instasaver.model.FavModel;
import com.pririnia.instasaver.util.AppLangSessionManager;
import com.pririnia.instasaver.util.SharePrefs;
import com.pririnia.instasaver.util.Utils;
import com.pririnia.tamilvideostatus.R;
import com.pririnia.tamilvideostatus.databinding.LayoutDrawerBinding;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;

/** The home drawer and the screens it leads to, each from its start against the stand-in server, viewer 1001. */
@RunWith(RobolectricTestRunner.class)
public class InstaScreensTest {

    /**
     * createFileFolder makes RootDirectoryInsta before any test writes files there directly, as
     * the gallery test does with Files.write.
     */
    @Before
    public void setUp() {
        StandIns.start();
        SharePrefs prefs = SharePrefs.getInstance(RuntimeEnvironment.getApplication());
        prefs.putString(SharePrefs.COOKIES, "csrftoken=c1; sessionid=s1; ds_user_id=1001");
        prefs.putString(SharePrefs.USERID, "1001");
        prefs.putBoolean(SharePrefs.ISINSTALOGIN1, true);
        Utils.createFileFolder();
    }

    /**
     * Builds the activity through setup(), so onCreate, onStart and onResume have all run and the
     * view tree is laid out.
     */
    private static <T extends android.app.Activity> T open(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * Waits for the file to appear, since downloads finish off the main thread, and then compares
     * it with the data file's bytes.
     */
    private static void assertSameBytes(String data, File file) throws Exception {
        await(file::exists);
        assertArrayEquals(Files.readAllBytes(Paths.get(data)), Files.readAllBytes(file.toPath()));
    }

    @Test
    public void homeDrawerOpensEachScreenAndSwitchesNightMode() {
        MainActivity home = open(MainActivity.class, null);
        // items and screens are parallel arrays: the click on items[i] must start screens[i], and
        // the failure message names that screen.
        View[] items = {home.binding.inclDrawer.LLGallery, home.binding.inclDrawer.LLFavorite,
                home.binding.inclDrawer.LLFollowing, home.binding.inclDrawer.LLDownloadFrom,
                home.binding.inclDrawer.LLSettings, home.binding.inclDrawer.tvSwitchAccount};
        Class<?>[] screens = {GalleryActivity.class, FavoriteActvity.class, FollowingActivity.class,
                InstagramActivity.class, SettingsActivity.class, MultiAccountActivity.class};
        for (int i = 0; i < items.length; i++) {
            items[i].performClick();
            assertNotNull(screens[i].getSimpleName(), started(screens[i]));
        }
        assertFalse(isDark(home.binding.inclDrawer));
        home.binding.inclDrawer.SWmodeDrawer.setChecked(true);
        // idleFor also runs main-thread tasks delayed up to 500 ms, which the switch's change uses
        // before it stores the mode.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        try {
            assertEquals("yes", new AppLangSessionManager(home).isNightModeOn());
            // Turning night mode on recreates home. The test opens the MainActivity that was
            // started, with its intent, to inspect the new drawer.
            MainActivity night = open(MainActivity.class, started(MainActivity.class));
            assertTrue(night.binding.inclDrawer.SWmodeDrawer.isChecked());
            assertTrue(isDark(night.binding.inclDrawer));
            // A home recreated in day mode must not turn night back on.
            night.binding.inclDrawer.SWmodeDrawer.setChecked(false);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
            assertEquals("no", new AppLangSessionManager(home).isNightModeOn());
            assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
            assertFalse(isDark(open(MainActivity.class, started(MainActivity.class)).binding.inclDrawer));
        } finally {
            // The default night mode is static app-wide state, so it is reset even when an
            // assertion fails, to keep later tests in day mode.
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
    }

    /** The drawer's theme-given background is dark and its text light. */
    private static boolean isDark(LayoutDrawerBinding drawer) {
        double background = ColorUtils.calculateLuminance(((ColorDrawable) drawer.getRoot().getBackground()).getColor());
        double text = ColorUtils.calculateLuminance(drawer.tvHome.getCurrentTextColor());
        assertTrue(Math.abs(background - text) > 0.4); // readable either way
        return background < text;
    }

    /**
     * Position 1 opens the carousel on its second page. The download must save that page's video,
     * and not the first page.
     */
    @Test
    public void fullViewShowsACarouselAndDownloadsThePageInView() throws Exception {
        Intent intent = new Intent().putExtra("Code", "CqC9103car").putExtra("Story", "0")
                .putExtra("StoryUrl", "").putExtra("Position", 1).putExtra("From", "");
        FullViewActivity full = open(FullViewActivity.class, intent);
        await(() -> full.mediaList.size() == 2);
        assertEquals(2, full.binding.vpView.getAdapter().getCount());
        assertEquals(1, full.binding.vpView.getCurrentItem());
        assertTrue(full.mediaList.get(1).isVideo());
        full.binding.tvDownload.performClick();
        assertSameBytes("stubs/data/insta/v91032.mp4", new File(Utils.RootDirectoryInsta, "insta_91032.mp4"));
    }

    /**
     * The detail list puts the user's 2 stories first and the posts after them. So row 2 is the
     * first post (pk 9105), row 0 is a story that opens the full view with Story "1" and a
     * StoryUrl, and row 3 is a post that passes its Code.
     */
    @Test
    public void storyDetailListsStoriesThenPostsDownloadsAndOpensFullView() throws Exception {
        Intent intent = new Intent().putExtra("UserId", "2001").putExtra("Name", "Asha Travels")
                .putExtra("UserName", "asha.travels").putExtra("ProfileImage", "");
        StoryFeedDetailActivity detail = open(StoryFeedDetailActivity.class, intent);
        assertEquals("Asha Travels", detail.binding.head.tvHeadName.getText().toString());
        await(() -> detail.itemList.size() == 4);
        assertEquals(2, detail.storyCount);
        RecyclerView rv = detail.binding.rvList;
        row(rv, 2).findViewById(R.id.tv_download).performClick();
        assertSameBytes("stubs/data/insta/p9105.png", new File(Utils.RootDirectoryInsta, "insta_9105_2001.png"));

        row(rv, 0).findViewById(R.id.im_post).performClick();
        Intent story = started(FullViewActivity.class);
        assertEquals("1", story.getStringExtra("Story"));
        assertTrue(story.getStringExtra("StoryUrl").endsWith("/media/s8201.png"));
        FullViewActivity full = open(FullViewActivity.class, story);
        assertEquals(1, full.binding.vpView.getAdapter().getCount());
        row(rv, 3).findViewById(R.id.im_post).performClick();
        assertEquals("CqD9102img", started(FullViewActivity.class).getStringExtra("Code"));
    }

    @Test
    public void searchHeartMakesAFavouriteThatTheFavouritesScreenListsAndRemoves() throws Exception {
        SearchUserActivity search = open(SearchUserActivity.class, null);
        // the device's part: the typed-in field has the focus (Robolectric does not track it)
        shadowOf(search).setCurrentFocus(search.binding.etSearchText);
        // With an empty field, the search stops at a toast and sends no request.
        search.binding.imSearch.performClick();
        assertEquals(search.getString(R.string.please_enter_user_name), ShadowToast.getTextOfLatestToast());
        search.binding.etSearchText.setText("kavin");
        search.binding.imSearch.performClick();
        await(() -> search.binding.rvUserSearchLis.getAdapter() != null);
        RecyclerView rv = search.binding.rvUserSearchLis;
        assertEquals(1, rv.getAdapter().getItemCount());
        row(rv, 0).findViewById(R.id.im_fav).performClick();
        // A heart tap marks the in-memory row at once, with isFav set to 1, and stores the user as
        // a favourite.
        assertEquals(1, search.userSearchList.get(0).getIsFav());
        row(rv, 0).performClick();
        assertEquals("2003", started(StoryFeedDetailActivity.class).getStringExtra("UserId"));
        RecyclerView.Adapter<?> first = rv.getAdapter(); // a later search shows the stored mark
        search.binding.imSearch.performClick();
        // A second search builds a new adapter, so the wait is for the adapter to change. The star
        // shown then comes from the stored favourite and not from the earlier tap.
        await(() -> rv.getAdapter() != first);
        assertStar(android.R.drawable.btn_star_big_on, row(rv, 0));

        FavoriteActvity favs = open(FavoriteActvity.class, null);
        assertEquals(1, favs.favUserList.size());
        assertEquals("Kavin Clicks", favs.favUserList.get(0).getFull_name());
        row(favs.binding.rvList, 0).performClick();
        assertEquals("2003", started(StoryFeedDetailActivity.class).getStringExtra("UserId"));
        // Removing the only favourite empties favUserList and shows the no-result text.
        row(favs.binding.rvList, 0).findViewById(R.id.im_fav).performClick();
        assertTrue(favs.favUserList.isEmpty());
        assertEquals(View.VISIBLE, favs.binding.tvNoResult.getVisibility());
    }

    /**
     * Compares the resource id the heart's drawable was created from, not its pixels.
     */
    private static void assertStar(int expected, View row) {
        ImageView heart = row.findViewById(R.id.im_fav);
        assertEquals(expected, shadowOf(heart.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void followingTabPagesAndStoryTabOpensAUser() throws Exception {
        // LIMITSTART is static, so it is reset before the following tab loads its first page.
        FollowingFragment.LIMITSTART = 0;
        // Stores 2003 as a favourite before the screen opens, so the third row of the first page
        // starts with the star on.
        new DatabaseHandler(RuntimeEnvironment.getApplication()).insertFavInstaImage("2003", "kavin.clicks", "Kavin Clicks", "", "");
        FollowingActivity following = open(FollowingActivity.class, null);
        assertEquals(2, following.binding.viewpager.getAdapter().getCount());
        FollowingFragment followingTab = null;
        UserStoryFragment storyTab = null;
        // The view pager created both tabs, so they are found among the fragment manager's
        // fragments by type.
        for (Fragment f : following.getSupportFragmentManager().getFragments()) {
            if (f instanceof FollowingFragment) followingTab = (FollowingFragment) f;
            if (f instanceof UserStoryFragment) storyTab = (UserStoryFragment) f;
        }
        RecyclerView users = followingTab.binding.rvList;
        await(() -> users.getAdapter().getItemCount() == 3);
        assertStar(android.R.drawable.btn_star_big_on, row(users, 2)); // the stored favourite
        row(users, 2).findViewById(R.id.im_fav).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertStar(android.R.drawable.btn_star_big_off, row(users, 2));
        // Trace: the first page has 3 users, and un-starring row 2 removes 2003 from the table.
        // The next page makes the count 4, and starring row 3 adds 2004. So the favourites screen
        // must list exactly one entry, pk 2004.
        followingTab.callFollowingApi();
        await(() -> users.getAdapter().getItemCount() == 4);
        row(users, 3).findViewById(R.id.im_fav).performClick();
        ArrayList<FavModel> favs = open(FavoriteActvity.class, null).favUserList;
        assertEquals(1, favs.size());
        assertEquals(2004L, favs.get(0).getPk());

        RecyclerView tray = storyTab.getView().findViewById(R.id.rv_list);
        // The story tab's tray lists 2 users, and a tap on row 1 must pass that user's id and
        // name.
        await(() -> tray.getAdapter().getItemCount() == 2);
        row(tray, 1).performClick();
        Intent intent = started(StoryFeedDetailActivity.class);
        assertEquals("2002", intent.getStringExtra("UserId"));
        assertEquals("Chennai Eats", intent.getStringExtra("Name"));
    }

    @Test
    public void withoutNetworkTheListsStopLoadingAndDropTheirOldRows() throws Exception {
        SearchUserActivity search = open(SearchUserActivity.class, null);
        shadowOf(search).setCurrentFocus(search.binding.etSearchText);
        search.binding.etSearchText.setText("kavin");
        search.binding.imSearch.performClick();
        await(() -> search.binding.rvUserSearchLis.getAdapter() != null);
        RecyclerView rv = search.binding.rvUserSearchLis;
        // Called so that a row is laid out before the network goes away.
        row(rv, 0);
        ConnectivityManager network = (ConnectivityManager) search.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device report no connection.
        shadowOf(network).setActiveNetworkInfo(null);
        search.binding.imSearch.performClick(); // the list is cleared: no row may point past it
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(0, rv.getChildCount());

        // A following screen opened without a network must not leave its spinner running.
        FollowingActivity following = open(FollowingActivity.class, null);
        for (Fragment f : following.getSupportFragmentManager().getFragments()) {
            if (f instanceof FollowingFragment) {
                assertFalse(((FollowingFragment) f).binding.swiperefresh.isRefreshing());
            }
        }
    }

    @Test
    public void linkDownloadRefusesForeignLinksAndSavesThePostsMedia() throws Exception {
        InstagramActivity screen = open(InstagramActivity.class, null);
        // Walks the three cases: an empty field gives enter_url, a host other than instagram.com
        // gives enter_valid_url, and a reel link with a query string still resolves to the post's
        // video.
        screen.binding.tvDownload.performClick();
        assertEquals(screen.getString(R.string.enter_url), ShadowToast.getTextOfLatestToast());
        screen.binding.etText.setText("https://example.com/p/CqB9104vid/");
        screen.binding.tvDownload.performClick();
        assertEquals(screen.getString(R.string.enter_valid_url), ShadowToast.getTextOfLatestToast());
        screen.binding.etText.setText("https://www.instagram.com/reel/CqB9104vid/?igsh=abc");
        screen.binding.tvDownload.performClick();
        assertSameBytes("stubs/data/insta/v9104.mp4", new File(Utils.RootDirectoryInsta, "insta_9104_2002.mp4"));
    }

    @Test
    public void galleryListsDownloadsNewestFirstAndATapViewsTheFile() throws Exception {
        File old = new File(Utils.RootDirectoryInsta, "insta_1.png");
        File clip = new File(Utils.RootDirectoryInsta, "insta_2.mp4");
        Files.write(old.toPath(), new byte[]{1});
        Files.write(clip.toPath(), new byte[]{2});
        // The file is dated 1,000,000 ms after the epoch, far older than the clip written just
        // now, so the clip must sort first.
        old.setLastModified(1000000L);
        GalleryActivity gallery = open(GalleryActivity.class, null);
        assertEquals(2, gallery.fileList.size());
        assertEquals(clip, gallery.fileList.get(0));
        assertEquals(View.GONE, gallery.binding.tvNoResult.getVisibility());
        row(gallery.binding.rvFileList, 0).performClick();
        // Tapping a video opens it through the app's FileProvider with a read grant, rather than
        // with a plain file path.
        Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("video/*", view.getType());
        assertEquals("com.pririnia.tamilvideostatus.fileprovider", view.getData().getAuthority());
        assertTrue(view.getData().getPath().endsWith("insta_2.mp4"));
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void settingsStoresAndAppliesTheChosenLanguage() {
        SettingsActivity settings = open(SettingsActivity.class, null);
        // English is checked on a fresh install. Tapping Tamil stores "ta" and also switches the
        // application's resource locale, so a screen opened afterwards shows the Tamil label.
        assertTrue(settings.binding.rbEnglish.isChecked());
        settings.binding.rbTamil.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("ta", new AppLangSessionManager(settings).getLanguage());
        assertEquals("ta", RuntimeEnvironment.getApplication().getResources().getConfiguration().locale.getLanguage());
        assertEquals("புதிய கணக்கைச் சேர்",
                open(MultiAccountActivity.class, null).binding.tvAddNewAccount.getText().toString());

        // A new settings screen reads the stored language back, and switching to English restores
        // the English label.
        SettingsActivity again = open(SettingsActivity.class, null);
        assertTrue(again.binding.rbTamil.isChecked());
        again.binding.rbEnglish.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("en", new AppLangSessionManager(again).getLanguage());
        assertEquals("Add new account",
                open(MultiAccountActivity.class, null).binding.tvAddNewAccount.getText().toString());
    }

    @Test
    public void favouriteInsertTogglesAndListsUrlAndIdInTheirPlaces() {
        // Inserting the same user id twice toggles it: after one insert checkFavUserData is true
        // and the list has 1 entry; after the second it is false and the list is empty. The list
        // entry must hold the picture URL and picture id in their own fields.
        DatabaseHandler db = new DatabaseHandler(RuntimeEnvironment.getApplication());
        db.insertFavInstaImage("2001", "asha.travels", "Asha Travels", "2001_2001", "http://x/u2001.png");
        assertTrue(db.checkFavUserData("2001"));
        ArrayList<FavModel> list = db.getFavList();
        assertEquals(1, list.size());
        assertEquals(2001L, list.get(0).getPk());
        assertEquals("http://x/u2001.png", list.get(0).getProfile_pic_url());
        assertEquals("2001_2001", list.get(0).getProfile_pic_id());
        db.insertFavInstaImage("2001", "asha.travels", "Asha Travels", "2001_2001", "http://x/u2001.png");
        assertFalse(db.checkFavUserData("2001"));
        assertTrue(db.getFavList().isEmpty());
    }
}
