/*
 * Gson fills these fields from JSON keys of the same names; carousel_media nests further items of
 * this same type, which is what lets getImageUrl recurse into the first child. Pictures come from
 * image_versions2 and videos from video_versions, each a list of URLs.
 */
package com.pririnia.instasaver.model.timeline;

import com.pririnia.instasaver.model.story.ImageVersionModel;
import com.pririnia.instasaver.model.story.UserModel;

import java.util.List;

/**
 * A post or story item; media_type 1 is an image, 2 a video, 8 a carousel (carousel_media).
 */
public class TimelineItemModel {
    private long pk;
    private String id;
    private String code;
    /**
     * TimelineAdapter shows its play mark only for 2.
     */
    private int media_type;
    private ImageVersionModel image_versions2;
    private List<VideoVersionModel> video_versions;
    private UserModel user;
    private List<TimelineItemModel> carousel_media;

    public long getPk() {
        return pk;
    }

    public String getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public int getMedia_type() {
        return media_type;
    }

    public ImageVersionModel getImage_versions2() {
        return image_versions2;
    }

    public List<VideoVersionModel> getVideo_versions() {
        return video_versions;
    }

    public UserModel getUser() {
        return user;
    }

    public List<TimelineItemModel> getCarousel_media() {
        return carousel_media;
    }
}
