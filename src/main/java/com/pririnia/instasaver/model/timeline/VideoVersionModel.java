/*
 * One video file URL from an item's video_versions list.
 */
package com.pririnia.instasaver.model.timeline;

public class VideoVersionModel {
    private String url;

    public String getUrl() {
        return url;
    }
}
