/*
 * The candidate pictures of an item; getImageUrl uses only the first one.
 */
package com.pririnia.instasaver.model.story;

import java.util.List;

public class ImageVersionModel {
    private List<CandidatesModel> candidates;

    public List<CandidatesModel> getCandidates() {
        return candidates;
    }
}
