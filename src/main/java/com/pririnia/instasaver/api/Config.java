package com.pririnia.instasaver.api;

/**
 * Instagram URLs. All are built on the base in the system property "instagram.base.url"
 * (default the real service), which must be set before this class is first used.
 */
public class Config {
    /**
     * Read once, when the class loads. Setting the property later changes nothing.
     */
    public static final String BASE_URL = System.getProperty("instagram.base.url", "https://www.instagram.com");
    /**
     * Ends in a slash, as Retrofit requires of a base URL.
     */
    public static final String API_URL = BASE_URL + "/api/v1/";

    public static final String LOGINURL = BASE_URL + "/accounts/login/";
    /** Followed by a post's code and "?__a=1" for the post's JSON. */
    public static final String POSTDETAILLINK = BASE_URL + "/p/";
    public static final String STORIES = API_URL + "feed/reels_tray/";
    public static final String TIMELINE = API_URL + "feed/timeline/";
    /**
     * The query is appended raw here. CommonClassForAPI URL-encodes it first.
     */
    public static final String SEARCH_USER = API_URL + "users/search?q=";
    /** users/&lt;user id&gt;/full_detail_info */
    public static final String USERS = API_URL + "users/";
    /** friendships/&lt;user id&gt;/following/ */
    public static final String FRIENDSHIPS = API_URL + "friendships/";

    public static final String USERAGENT = "Instagram 9.5.2 (iPhone7,2; iPhone OS 9_3_3; en_US; en-US; scale=2.00; 750x1334) AppleWebKit/420+";
}
