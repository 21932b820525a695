/*
 * One size of an item's picture; TimelineAdapter.getImageUrl takes the first candidate's url.
 */
package com.pririnia.instasaver.model.story;

public class CandidatesModel {
    private String url;

    public String getUrl() {
        return url;
    }
}
