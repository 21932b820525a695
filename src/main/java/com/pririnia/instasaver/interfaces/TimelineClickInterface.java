/*
 * Callback with one method per timeline action (download, share, image, profile, repost), each
 * given the item's list position and TimelineItemModel.
 */
package com.pririnia.instasaver.interfaces;

import com.pririnia.instasaver.model.timeline.TimelineItemModel;

public interface TimelineClickInterface {

    void DownloadClick(int pos, TimelineItemModel obj);

    void ShareClick(int pos, TimelineItemModel obj);

    void TimelineImageClick(int pos, TimelineItemModel obj);

    void UserProfileClick(int pos, TimelineItemModel obj);

    void RepostClick(int pos, TimelineItemModel obj);

}
