/*
 * Serializable bean carrying an id, a thumbnail, an image URL, a video URL and a video flag.
 * Implementing Serializable lets instances pass through Java serialization as long as every field
 * stays serializable. The setters set only their own field, so the flag never changes any URL
 * field.
 */
package com.pririnia.instasaver.model;

import java.io.Serializable;

public class FullViewModel implements Serializable {

    private String id;
    private String Thumbnail;
    private String ImageUrl;
    private String VideoUrl;
    /**
     * Its accessors are named isVideo()/setVideo() by the JavaBean boolean convention rather than
     * after the field name.
     */
    private boolean isVideo;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }


    public String getThumbnail() {
        return Thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        Thumbnail = thumbnail;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }

    public String getVideoUrl() {
        return VideoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        VideoUrl = videoUrl;
    }

    public boolean isVideo() {
        return isVideo;
    }

    public void setVideo(boolean video) {
        isVideo = video;
    }
}
