/*
 * Callback that receives a following-user click's list position and UserModel.
 */
package com.pririnia.instasaver.interfaces;

import com.pririnia.instasaver.model.story.UserModel;

public interface FollowingUserClickInterface {

    void UserClick(int pos, UserModel obj);

}
