/*
 * Callback that receives a favourite-user click's list position and UserModel.
 */
package com.pririnia.instasaver.interfaces;

import com.pririnia.instasaver.model.story.UserModel;

public interface FavUserClickInterface {

    void FavClicked(int pos, UserModel obj);

}
