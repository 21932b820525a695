/*
 * One page of followed users; next_max_id is the value to pass back to getFollowUsers as maxId for
 * the following page.
 */
package com.pririnia.instasaver.model.following;

import com.pririnia.instasaver.model.story.UserModel;

import java.util.List;

public class FollowingUserModel {
    private List<UserModel> users;
    private boolean big_list;
    private String next_max_id;

    public List<UserModel> getUserList() {
        return users;
    }

    public boolean isBig_list() {
        return big_list;
    }

    public String getNext_max_id() {
        return next_max_id;
    }
}
