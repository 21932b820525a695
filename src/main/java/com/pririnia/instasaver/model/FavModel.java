/*
 * An immutable favourite user: the server id pk, the names and the profile picture fields are set
 * once by the constructor and read through getters named like those of UserModel.
 */
package com.pririnia.instasaver.model;

public class FavModel {
    private long pk;
    private String username;
    private String full_name;
    private String profile_pic_url;
    private String profile_pic_id;

    public FavModel(long pk, String username, String fullName, String profilePicUrl, String profilePicId) {
        this.pk = pk;
        this.username = username;
        this.full_name = fullName;
        this.profile_pic_url = profilePicUrl;
        this.profile_pic_id = profilePicId;
    }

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
}
