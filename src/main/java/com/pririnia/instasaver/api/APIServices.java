/*
 * Retrofit interface whose methods each issue a GET to a full URL given at call time, with the
 * Cookie and User-Agent headers also supplied per call. Results come back as RxJava Observables,
 * mostly deserialized into the app's model classes, while callResult and getIGTVNewChannel return
 * the raw Gson JsonObject for the caller to pick apart. The request runs only once the Observable
 * is subscribed to.
 */
package com.pririnia.instasaver.api;

import com.google.gson.JsonObject;
import com.pririnia.instasaver.model.SearchUserModel;
import com.pririnia.instasaver.model.detail.FullDetailModel;
import com.pririnia.instasaver.model.following.FollowingUserModel;
import com.pririnia.instasaver.model.story.StoryModel;
import com.pririnia.instasaver.model.timeline.TimelineModel;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Url;

public interface APIServices {

    /**
     * The URL passed here replaces any base URL path, so callers must build the complete address
     * with its query.
     */
    @GET
    Observable<JsonObject> callResult(@Url String url
            , @Header("Cookie") String TimelineCookie
            , @Header("User-Agent") String useragent);

    @GET
    public Observable<JsonObject> getIGTVNewChannel(@Url String url, @Header("Cookie") String TimelineCookie
            , @Header("User-Agent") String useragent);

    @GET
    Observable<TimelineModel> getTimelineApi(@Url String url, @Header("Cookie") String TimelineCookie
            , @Header("User-Agent") String useragent);

    @GET
    Observable<FullDetailModel> getFullDetailInfoApi(@Url String url, @Header("Cookie") String StoryCookie, @Header("User-Agent") String useragent);

    @GET
    Observable<StoryModel> getStoriesApi(@Url String url, @Header("Cookie") String StoryCookie, @Header("User-Agent") String useragent);


    @GET
    Observable<SearchUserModel> getUserSearch(@Url String url, @Header("Cookie") String SearchAuth
            , @Header("User-Agent") String useragent);

    @GET
    Observable<FollowingUserModel> getFollowingUser(@Url String url, @Header("Cookie") String TimelineCookie
            , @Header("User-Agent") String useragent);
}
