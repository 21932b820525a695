package com.pririnia.instasaver.model.detail;

/**
 * The users/&lt;id&gt;/full_detail_info answer: the profile, its posts and its current stories.
 */
public class FullDetailModel {
    private UserDetailModel user_detail;
    /**
     * feed holds the posts and reel_feed the current stories. Either may be null.
     */
    private FeedModel feed;
    private FeedModel reel_feed;

    public UserDetailModel getUser_detail() {
        return user_detail;
    }

    public FeedModel getFeed() {
        return feed;
    }

    public FeedModel getReel_feed() {
        return reel_feed;
    }
}
