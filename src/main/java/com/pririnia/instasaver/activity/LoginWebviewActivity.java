/*
 * Shows a login page in a WebView and waits for a page load that leaves session, CSRF and user-id
 * cookies, then saves them in SharePrefs, fetches the signed-in user's profile and stores the
 * account in a JSON list of saved accounts before opening MainActivity. Control runs from onCreate
 * to LoadPage, then to MyBrowser.onPageFinished, callStoriesDetailApi and the storyObserver
 * callbacks. LoadPage loads the saved-account list and onPageFinished builds multiUserModel;
 * onNext reads both, so the page must have loaded through LoadPage before any result arrives.
 * Cookies are wiped on each load so a previous account's session cannot end the login early.
 */
package com.pririnia.instasaver.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pririnia.instasaver.api.CommonClassForAPI;
import com.pririnia.instasaver.api.Config;
import com.pririnia.instasaver.model.MultiUserModel;
import com.pririnia.instasaver.model.detail.FullDetailModel;
import com.pririnia.instasaver.util.SharePrefs;
import com.pririnia.instasaver.util.Utils;
import com.pririnia.tamilvideostatus.AdsManagement.FBAdsIntegration;
import com.pririnia.tamilvideostatus.R;
import com.pririnia.tamilvideostatus.databinding.ActivityWebviewLoginBinding;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;

public class LoginWebviewActivity extends AppCompatActivity {
    /**
     * Holds this activity and is passed wherever a Context is needed.
     */
    LoginWebviewActivity activity;
    ActivityWebviewLoginBinding binding;
    CommonClassForAPI commonClassForAPI;
    /**
     * Full cookie string for the URL of the last finished page; it is copied into prefs and the
     * account model once login is detected.
     */
    public String cookies;
    /**
     * Account being added: null until login cookies are seen, given the cookie values in
     * onPageFinished and the profile fields in storyObserver.onNext.
     */
    MultiUserModel multiUserModel;
    /**
     * Saved accounts read back in every LoadPage call; onNext updates it and writes it back.
     */
    ArrayList<MultiUserModel> multiUserModelArrayList;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_webview_login);
        activity = this;
        commonClassForAPI = CommonClassForAPI.getInstance(activity);
        LoadPage();
        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A swipe repeats the whole setup, so it also rereads the saved list and wipes
                // cookies again.
                LoadPage();
            }
        });
    }

    public void LoadPage() {
        multiUserModelArrayList = new ArrayList<>();
        // The stored JSON is parsed only when the pref is non-null and non-empty; otherwise the
        // empty list from the line above stays, so a first login starts with no saved accounts.
        if (SharePrefs.getInstance(activity).getString(SharePrefs.MULTIUSERLIST) != null && !SharePrefs.getInstance(activity).getString(SharePrefs.MULTIUSERLIST).equals("")) {
            Gson gson = new Gson();
            multiUserModelArrayList = gson.fromJson(SharePrefs.getInstance(activity).getString(SharePrefs.MULTIUSERLIST), new TypeToken<ArrayList<MultiUserModel>>() {
            }.getType());
        }
        binding.webView.getSettings().setJavaScriptEnabled(true);  // Enable javascript execution
        // Clearing the cache and, below, every cookie makes the page start logged out, so
        // onPageFinished only sees cookies from a login done now.
        binding.webView.clearCache(true);
        binding.webView.setWebViewClient(new MyBrowser());
        CookieSyncManager.createInstance(activity);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();
        binding.webView.loadUrl(Config.LOGINURL);
        // The refresh spinner turns on for any progress below 100 and off at 100, so it tracks
        // page loads as well as swipes.
        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress == 100) {
                    binding.swipeRefreshLayout.setRefreshing(false);
                } else {
                    binding.swipeRefreshLayout.setRefreshing(true);
                }
            }
        });
    }

    /**
     * Keeps navigation inside the WebView; only onPageFinished adds behaviour, and the other
     * overrides pass straight to the base class.
     */
    private class MyBrowser extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loads the link in this same view and returns true, so the older String callback
            // never hands a link to another app.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            return super.shouldInterceptRequest(view, request);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Read on every finished page; it only matters once the three cookies checked below
            // are all present.
            cookies = CookieManager.getInstance().getCookie(url);
            try {
                String sessionId = getCookie(url, "sessionid");
                String csrfToken = getCookie(url, "csrftoken");
                String ds_user_id = getCookie(url, "ds_user_id");

                // Login is complete once all session cookies are present
                if (sessionId != null && csrfToken != null && ds_user_id != null) {
                    // The cookie values and the login flag are written before the profile request,
                    // because callStoriesDetailApi reads USERID back from prefs.
                    SharePrefs.getInstance(activity).putString(SharePrefs.COOKIES, cookies);
                    SharePrefs.getInstance(activity).putString(SharePrefs.CSRF, csrfToken);
                    SharePrefs.getInstance(activity).putString(SharePrefs.SESSIONID, sessionId);
                    SharePrefs.getInstance(activity).putString(SharePrefs.USERID, ds_user_id);
                    SharePrefs.getInstance(activity).putBoolean(SharePrefs.ISINSTALOGIN1, true);
                    Log.e("SessionIdLogin: ", ds_user_id);
                    // The WebView is destroyed as soon as login is detected; onError then has to
                    // recreate the activity, and onComplete calls destroy again.
                    binding.webView.destroy();
                    // Only the four cookie values are set here; name, username and image URL are
                    // added in onNext.
                    multiUserModel = new MultiUserModel();
                    multiUserModel.setCookies(cookies);
                    multiUserModel.setCsrf(csrfToken);
                    multiUserModel.setSession_id(sessionId);
                    multiUserModel.setUser_id(ds_user_id);
                    callStoriesDetailApi();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * Finds a cookie's value by splitting the cookie string on ";" and taking the text after "="
     * in the first pair containing the name. Example: "a=1; sessionid=xyz; b=2" gives pair "
     * sessionid=xyz" and returns "xyz"; a missing or empty cookie string, or no match, returns
     * null.
     */
    public String getCookie(String siteName, String cookieName) {
        String cookieValue = null;
        String allCookies = CookieManager.getInstance().getCookie(siteName);
        if (allCookies != null && !allCookies.isEmpty()) {
            String[] cookiePairs = allCookies.split(";");
            for (String cookiePair : cookiePairs) {
                if (cookiePair.contains(cookieName)) {
                    cookieValue = cookiePair.split("=")[1];
                    break;
                }
            }
        }
        return cookieValue;
    }

    /**
     * A single observer for the profile request: onNext saves the profile and the account list,
     * onError starts the screen over, onComplete opens MainActivity.
     */
    private DisposableObserver<FullDetailModel> storyObserver = new DisposableObserver<FullDetailModel>() {
        @Override
        public void onNext(FullDetailModel userModelPojo) {
            try {
                // An exception anywhere in this block is only printed, so the account list is not
                // rewritten, yet onComplete still runs and opens MainActivity.
                SharePrefs.getInstance(activity).putString(SharePrefs.FULLNAME, userModelPojo.getUser_detail().getUser().getFull_name());
                SharePrefs.getInstance(activity).putString(SharePrefs.USERNAME, userModelPojo.getUser_detail().getUser().getUsername());
                SharePrefs.getInstance(activity).putString(SharePrefs.PROFILEIMAGEURL, userModelPojo.getUser_detail().getUser().getHdProfileModel().getUrl());
                multiUserModel.setFullname(userModelPojo.getUser_detail().getUser().getFull_name());
                multiUserModel.setUsername(userModelPojo.getUser_detail().getUser().getUsername());
                multiUserModel.setProfileImageUrl(userModelPojo.getUser_detail().getUser().getHdProfileModel().getUrl());
                // An entry with the same user id is removed before the new one is added, so
                // logging in again replaces the old entry and moves it to the end. Example: saved
                // [A, B], login as A gives [B, A].
                for (int i = 0; i < multiUserModelArrayList.size(); i++) {
                    if (multiUserModel.getUser_id().equals(multiUserModelArrayList.get(i).getUser_id())) {
                        multiUserModelArrayList.remove(i);
                    }
                }
                multiUserModelArrayList.add(multiUserModel);
                // The whole list is serialized back to a JSON string under MULTIUSERLIST, the same
                // key LoadPage parses.
                SharePrefs.getInstance(activity).putString(SharePrefs.MULTIUSERLIST, new Gson().toJsonTree(multiUserModelArrayList, new TypeToken<ArrayList<MultiUserModel>>() {
                }.getType()).toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
            // The WebView is already destroyed, so the screen starts over with the login page.
            Utils.hideProgress();
            activity.recreate();
        }

        // Navigation to MainActivity happens only here.
        @Override
        public void onComplete() {
            Utils.hideProgress();
            Intent intent = new Intent(activity, MainActivity.class);
            // CLEAR_TOP with NEW_TASK starts MainActivity in a task, clearing activities above an
            // existing MainActivity.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            binding.webView.destroy();
            startActivity(intent);
            FBAdsIntegration.ShowFacebookInterstial(LoginWebviewActivity.this);
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing stops storyObserver from touching prefs, views or starting activities after
        // the activity is gone.
        storyObserver.dispose();
    }

    /**
     * Requests the profile for the user id saved in onPageFinished. When offline it only shows a
     * toast with no progress, and when commonClassForAPI is null it does nothing, so neither
     * onComplete nor onError runs in those cases.
     */
    public void callStoriesDetailApi() {
        try {
            if (!new Utils(activity).isNetworkAvailable()) {
                Utils.setToast(activity, activity.getResources().getString(R.string.no_internet_connection));
            } else {
                if (commonClassForAPI != null) {
                    Utils.showProgress(activity);
                    commonClassForAPI.getFullDetailFeed(storyObserver, SharePrefs.getInstance(activity).getString(SharePrefs.USERID), "");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
