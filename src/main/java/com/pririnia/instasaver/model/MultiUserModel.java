/*
 * A plain bean with a getter and setter for each field and no logic; its fields mirror the session
 * and profile values SharePrefs keeps for the current account: cookies, csrf, session id, user id,
 * full name, username and picture URL.
 */
package com.pririnia.instasaver.model;

/**
 * One logged-in account, kept as a JSON array in SharePrefs.MULTIUSERLIST.
 */
public class MultiUserModel {
    /**
     * The whole cookie string of this account, the same kind of value SharePrefs.COOKIES holds for
     * the current one.
     */
    private String cookies;
    private String csrf;
    private String session_id;
    private String user_id;
    private String fullname;
    private String username;
    private String profileImageUrl;

    public String getCookies() {
        return cookies;
    }

    public void setCookies(String cookies) {
        this.cookies = cookies;
    }

    public String getCsrf() {
        return csrf;
    }

    public void setCsrf(String csrf) {
        this.csrf = csrf;
    }

    public String getSession_id() {
        return session_id;
    }

    public void setSession_id(String session_id) {
        this.session_id = session_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getProfileImageUrl() {
        return profileImageUrl;
    }

    public void setProfileImageUrl(String profileImageUrl) {
        this.profileImageUrl = profileImageUrl;
    }
}
