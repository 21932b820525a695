/*
 * Callback that receives a user-list click's position and its TrayModel.
 */
package com.pririnia.instasaver.interfaces;

import com.pririnia.instasaver.model.story.TrayModel;

public interface UserListInterface {

    void userListClick(int pos, TrayModel obj);
}
