/*
 * Each public method builds a full URL from Config, adds the saved cookie string and the fixed
 * user agent, and hands the Observable to deliver, which runs it on the io scheduler and forwards
 * the result to the screen's observer on the main thread. The Retrofit service is made once,
 * lazily and under a lock, and shared by every instance; the instance is rebuilt only when a
 * different application context arrives. Cookies are read from SharePrefs on each call, so a new
 * login applies to the next request.
 */
package com.pririnia.instasaver.api;

import android.content.Context;

import com.google.gson.JsonObject;
import com.pririnia.instasaver.model.SearchUserModel;
import com.pririnia.instasaver.model.detail.FullDetailModel;
import com.pririnia.instasaver.model.following.FollowingUserModel;
import com.pririnia.instasaver.model.story.StoryModel;
import com.pririnia.instasaver.model.timeline.TimelineModel;
import com.pririnia.instasaver.util.SharePrefs;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Calls APIServices with the logged-in account's cookies and delivers each answer on the main
 * thread to the caller's observer.
 */
public class CommonClassForAPI {
    private static CommonClassForAPI instance;
    private static APIServices apiServices;
    private final Context context;

    private CommonClassForAPI(Context context) {
        this.context = context;
    }

    public static CommonClassForAPI getInstance(Context ctx) {
        Context app = ctx.getApplicationContext();
        // Keyed on the application context, so passing an activity never keeps that activity alive
        // here.
        if (instance == null || instance.context != app) {
            instance = new CommonClassForAPI(app);
        }
        return instance;
    }

    private static synchronized APIServices api() {
        if (apiServices == null) {
            // Every call passes a full @Url; the base only satisfies Retrofit.
            apiServices = new Retrofit.Builder()
                    .baseUrl(Config.API_URL)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(APIServices.class);
        }
        return apiServices;
    }

    /**
     * Read fresh for every request; an unset key gives "".
     */
    private String cookie() {
        return SharePrefs.getInstance(context).getString(SharePrefs.COOKIES);
    }

    private static String maxIdQuery(String url, String maxId) {
        // Example: TIMELINE with maxId "abc" becomes ".../feed/timeline/?max_id=abc", and a URL
        // already holding "?" gets "&max_id=abc"; a null or empty maxId returns the URL unchanged.
        return maxId == null || maxId.isEmpty() ? url : url + (url.contains("?") ? "&" : "?") + "max_id=" + maxId;
    }

    /**
     * The screens reuse one DisposableObserver for every page, and such an observer may be
     * subscribed only once, so the events are passed on to it instead; nothing is passed on once
     * the screen has disposed it.
     */
    private static <T> void deliver(Observable<T> observable, final DisposableObserver<T> observer) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<T>() {
                    // The upstream Disposable is dropped, so disposing the screen's observer does
                    // not cancel the request; the checks below only hold back its events.
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(T t) {
                        if (!observer.isDisposed()) observer.onNext(t);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!observer.isDisposed()) observer.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        if (!observer.isDisposed()) observer.onComplete();
                    }
                });
    }

    public void callResult(DisposableObserver<JsonObject> observer, String url) {
        deliver(api().callResult(url, cookie(), Config.USERAGENT), observer);
    }

    public void getStories(DisposableObserver<StoryModel> observer) {
        deliver(api().getStoriesApi(Config.STORIES, cookie(), Config.USERAGENT), observer);
    }

    public void getTimeline(DisposableObserver<TimelineModel> observer, String maxId) {
        deliver(api().getTimelineApi(maxIdQuery(Config.TIMELINE, maxId), cookie(), Config.USERAGENT), observer);
    }

    public void getSearchUserList(DisposableObserver<SearchUserModel> observer, String query) {
        String q;
        try {
            // Encoded so spaces and symbols stay inside the q parameter; for example "a b" is sent
            // as "a+b".
            q = URLEncoder.encode(query, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java platform must support, so this fallback to the raw
            // query is not reached in practice.
            q = query;
        }
        deliver(api().getUserSearch(Config.SEARCH_USER + q, cookie(), Config.USERAGENT), observer);
    }

    public void getFullDetailFeed(DisposableObserver<FullDetailModel> observer, String userId, String maxId) {
        // The user id goes into the path and maxId into the query, for example
        // "users/42/full_detail_info/?max_id=x" under API_URL.
        String url = maxIdQuery(Config.USERS + userId + "/full_detail_info/", maxId);
        deliver(api().getFullDetailInfoApi(url, cookie(), Config.USERAGENT), observer);
    }

    /** The following list of the logged-in account (SharePrefs.USERID). */
    public void getFollowUsers(DisposableObserver<FollowingUserModel> observer, String maxId) {
        // The logged-in account's id, or "" when none is saved.
        String userId = SharePrefs.getInstance(context).getString(SharePrefs.USERID);
        String url = maxIdQuery(Config.FRIENDSHIPS + userId + "/following/", maxId);
        deliver(api().getFollowingUser(url, cookie(), Config.USERAGENT), observer);
    }
}
