/*
 * Drives login and account switching under Robolectric. The logIn helper plants the three session
 * cookies on the URL the login WebView loaded and fires onPageFinished, and the tests then read
 * back what landed in SharePrefs and in the JSON account list stored under MULTIUSERLIST. Activity
 * launches are observed through the application's queue of started intents, which started()
 * consumes as it searches, so each call sees only launches not yet read. Rows of the account list
 * are measured and laid out by hand before they are clicked.
 */
package com.pririnia.instasaver.activity;

import static com.pririnia.StandIns.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pririnia.StandIns;
import com.pririnia.instasaver.api.Config;
import com.pririnia.instasaver.model.MultiUserModel;
import com.pririnia.instasaver.util.SharePrefs;
import com.pririnia.tamilvideostatus.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

/** Logging in through the web page's cookies, switching accounts, and the rules under them. */
@RunWith(RobolectricTestRunner.class)
public class LoginAccountsTest {
    /**
     * Fetched per test from the running application after StandIns.start(), and read after each
     * flow to check what the login and account screens stored.
     */
    private SharePrefs prefs;

    @Before
    public void setUp() {
        StandIns.start();
        prefs = SharePrefs.getInstance(RuntimeEnvironment.getApplication());
    }

    /** Plays the device's part: the login page leaves its cookies and finishes loading. */
    private LoginWebviewActivity logIn(String userId, String session) throws Exception {
        // setup() takes the activity through create, start and resume, which is when the login URL
        // is loaded; leaveCookies asserts that URL before it sets anything.
        LoginWebviewActivity login = Robolectric.buildActivity(LoginWebviewActivity.class).setup().get();
        leaveCookies(login, userId, session);
        // Polls until a MainActivity launch is queued; because started() removes every intent it
        // passes, a later logIn in the same test waits for its own launch and not an earlier one.
        await(() -> started(MainActivity.class) != null);
        return login;
    }

    /**
     * Writes the cookies csrftoken, sessionid and ds_user_id; with user "1001" and session "sA"
     * the csrf value becomes "toksA", the value the first test expects under SharePrefs.CSRF.
     */
    private static void leaveCookies(LoginWebviewActivity login, String userId, String session) {
        WebView web = login.binding.webView;
        String url = shadowOf(web).getLastLoadedUrl();
        // Cookies are keyed by URL, so they are set on exactly the URL the page loaded.
        assertEquals(Config.LOGINURL, url);
        CookieManager.getInstance().setCookie(url, "csrftoken=tok" + session);
        CookieManager.getInstance().setCookie(url, "sessionid=" + session);
        CookieManager.getInstance().setCookie(url, "ds_user_id=" + userId);
        // Called straight on the WebViewClient the activity installed, since Robolectric's WebView
        // loads no page; this is the event that starts the login handling.
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
    }

    @Test
    public void loginSavesTheSessionFetchesTheUserAndOpensHome() throws Exception {
        // Session, csrf and user id come from the cookies, while the full name, username and
        // picture URL come from the user request the login makes; one login leaves exactly one
        // saved account.
        logIn("1001", "sA");
        assertTrue(prefs.getBoolean(SharePrefs.ISINSTALOGIN1));
        assertEquals("sA", prefs.getString(SharePrefs.SESSIONID));
        assertEquals("toksA", prefs.getString(SharePrefs.CSRF));
        assertEquals("1001", prefs.getString(SharePrefs.USERID));
        assertTrue(prefs.getString(SharePrefs.COOKIES).contains("sessionid=sA"));
        assertEquals("Demo Viewer", prefs.getString(SharePrefs.FULLNAME));
        assertEquals("demo.viewer", prefs.getString(SharePrefs.USERNAME));
        assertTrue(prefs.getString(SharePrefs.PROFILEIMAGEURL).endsWith("/media/u1001.png"));
        assertEquals(1, accounts().size());
    }

    @Test
    public void loggingInAgainReplacesTheAccountAndATapSwitchesToAnother() throws Exception {
        // The second login for 1001 replaces its entry in place, so index 0 now holds session sB,
        // while 2003 is appended. That gives two entries, and the last login becomes the current
        // user.
        logIn("1001", "sA");
        logIn("1001", "sB");
        logIn("2003", "sC");
        ArrayList<MultiUserModel> list = accounts();
        assertEquals(2, list.size());
        assertEquals("1001", list.get(0).getUser_id());
        assertEquals("sB", list.get(0).getSession_id());
        assertEquals("Kavin Clicks", list.get(1).getFullname());
        assertEquals("2003", prefs.getString(SharePrefs.USERID));

        MultiAccountActivity screen = Robolectric.buildActivity(MultiAccountActivity.class).setup().get();
        RecyclerView rv = screen.binding.rvMultiAccountList;
        assertEquals(2, rv.getAdapter().getItemCount());
        // With 2003 current, only its row (position 1) shows the selected mark.
        assertEquals(View.VISIBLE, row(rv, 1).findViewById(R.id.im_selected).getVisibility());
        // Tapping row 0 copies that saved account's id, session, cookies and name back into the
        // current-user keys and opens home.
        row(rv, 0).performClick();
        assertEquals("1001", prefs.getString(SharePrefs.USERID));
        assertEquals("sB", prefs.getString(SharePrefs.SESSIONID));
        assertTrue(prefs.getString(SharePrefs.COOKIES).contains("sessionid=sB"));
        assertEquals("Demo Viewer", prefs.getString(SharePrefs.FULLNAME));
        assertNotNull(started(MainActivity.class));

        screen.binding.tvAddNewAccount.performClick();
        assertNotNull(started(LoginWebviewActivity.class));
    }

    @Test
    public void aFailedUserRequestHidesTheProgressAndShowsTheLoginPageAgain() throws Exception {
        // Kept as a controller so the test can see the activity being recreated; screen.get()
        // returns a new instance only after a recreate.
        ActivityController<LoginWebviewActivity> screen = Robolectric.buildActivity(LoginWebviewActivity.class).setup();
        LoginWebviewActivity first = screen.get();
        leaveCookies(first, "9999", "sX"); // a user the server does not know
        // The progress dialog is up while the user request for the unknown id is in flight.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        await(() -> screen.get() != first);
        // After the failure the dialog is hidden, the new instance has loaded the login URL again,
        // and no home screen was started.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(Config.LOGINURL, shadowOf(screen.get().binding.webView).getLastLoadedUrl());
        assertNull(started(MainActivity.class));
    }

    @Test
    public void getCookieGivesTheNamedValueOrNull() {
        LoginWebviewActivity login = Robolectric.buildActivity(LoginWebviewActivity.class).setup().get();
        String site = "http://127.0.0.1/x";
        // getCookie picks one name out of the cookie string for the URL: null before any cookie is
        // set, each set name's value, and null for a name that is absent even when others are
        // present.
        assertNull(login.getCookie(site, "sessionid"));
        CookieManager.getInstance().setCookie(site, "csrftoken=abc");
        CookieManager.getInstance().setCookie(site, "sessionid=xyz");
        assertEquals("xyz", login.getCookie(site, "sessionid"));
        assertEquals("abc", login.getCookie(site, "csrftoken"));
        assertNull(login.getCookie(site, "ds_user_id"));
    }

    private ArrayList<MultiUserModel> accounts() {
        // Gson needs the anonymous TypeToken subclass to keep the ArrayList<MultiUserModel>
        // element type, which erasure would otherwise lose.
        return new Gson().fromJson(prefs.getString(SharePrefs.MULTIUSERLIST),
                new TypeToken<ArrayList<MultiUserModel>>() {
                }.getType());
    }

    static View row(RecyclerView rv, int position) {
        // A RecyclerView binds no rows until it is measured and laid out. The exact 1080 by 5000
        // size leaves room for the rows the tests use, and findViewHolderForAdapterPosition
        // returns null for a row that is not laid out.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 5000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The next started activity of that class, skipping others; null when none. */
    static Intent started(Class<?> cls) {
        Intent intent;
        // getNextStartedActivity removes each intent it returns, so intents of other classes
        // skipped here are gone for later calls too; implicit intents with no component are
        // skipped as well.
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && cls.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        return null;
    }
}
