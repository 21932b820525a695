/*
 * A user as sent by the server (id, names, picture), plus the local isFav flag set by the app
 * itself; search results, following pages, tray entries and posts all use this type.
 */
package com.pririnia.instasaver.model.story;

public class UserModel {
    private long pk;
    private String username;
    private String full_name;
    private String profile_pic_url;
    private String profile_pic_id;
    /** 1 when the user is in the local favourites; not part of the server's answer. */
    private int isFav;

    public long getPk() {
        return pk;
    }

    public String getUsername() {
        return username;
    }

    public String getFull_name() {
        return full_name;
    }

    public String getProfile_pic_url() {
        return profile_pic_url;
    }

    public String getProfile_pic_id() {
        return profile_pic_id;
    }

    public int getIsFav() {
        return isFav;
    }

    public void setIsFav(int isFav) {
        this.isFav = isFav;
    }
}
