/*
 * The reels tray answer; UserStoryFragment keeps the tray entries that have a user.
 */
package com.pririnia.instasaver.model.story;

import java.util.List;

public class StoryModel {
    private List<TrayModel> tray;

    public List<TrayModel> getTray() {
        return tray;
    }
}
