/*
 * Holds only the URL of the large profile picture of a DetailUserModel.
 */
package com.pririnia.instasaver.model.detail;

public class HdProfileModel {
    private String url;

    public String getUrl() {
        return url;
    }
}
