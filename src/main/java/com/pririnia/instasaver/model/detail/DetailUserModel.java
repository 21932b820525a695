/*
 * The user part of a full-detail answer; the large profile picture is read from
 * hd_profile_pic_url_info into hdProfileModel through @SerializedName.
 */
package com.pririnia.instasaver.model.detail;

import com.google.gson.annotations.SerializedName;

public class DetailUserModel {
    private String username;
    private String full_name;
    @SerializedName("hd_profile_pic_url_info")
    private HdProfileModel hdProfileModel;

    public String getUsername() {
        return username;
    }

    public String getFull_name() {
        return full_name;
    }

    public HdProfileModel getHdProfileModel() {
        return hdProfileModel;
    }
}
