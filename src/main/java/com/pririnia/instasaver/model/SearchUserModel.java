/*
 * A user search answer; getUserList gives the matched users, or null when the answer has no users
 * field.
 */
package com.pririnia.instasaver.model;

import com.pririnia.instasaver.model.story.UserModel;

import java.util.ArrayList;

public class SearchUserModel {
    private ArrayList<UserModel> users;

    public ArrayList<UserModel> getUserList() {
        return users;
    }
}
