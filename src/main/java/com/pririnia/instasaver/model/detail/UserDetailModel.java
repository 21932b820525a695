/*
 * Wraps the DetailUserModel sent under user_detail in a full-detail answer.
 */
package com.pririnia.instasaver.model.detail;

public class UserDetailModel {
    private DetailUserModel user;

    public DetailUserModel getUser() {
        return user;
    }
}
