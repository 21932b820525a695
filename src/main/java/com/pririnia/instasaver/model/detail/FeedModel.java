/*
 * A list of post or story items, used for both the posts feed and the reel feed of a full-detail
 * answer.
 */
package com.pririnia.instasaver.model.detail;

import com.pririnia.instasaver.model.timeline.TimelineItemModel;

import java.util.List;

public class FeedModel {
    private List<TimelineItemModel> items;

    public List<TimelineItemModel> getItems() {
        return items;
    }
}
