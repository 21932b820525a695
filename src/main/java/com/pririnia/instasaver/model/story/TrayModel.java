/*
 * One story tray entry, carrying just the user whose stories it stands for.
 */
package com.pririnia.instasaver.model.story;

public class TrayModel {
    private UserModel user;

    public UserModel getUser() {
        return user;
    }
}
