/*
 * One timeline page; next_max_id goes back to getTimeline as maxId for the next page, and
 * more_available is kept as the server sent it.
 */
package com.pririnia.instasaver.model.timeline;

import java.util.List;

public class TimelineModel {
    private List<TimelineItemModel> items;
    private boolean more_available;
    private String next_max_id;

    public List<TimelineItemModel> getItems() {
        return items;
    }

    public boolean isMore_available() {
        return more_available;
    }

    public String getNext_max_id() {
        return next_max_id;
    }
}
