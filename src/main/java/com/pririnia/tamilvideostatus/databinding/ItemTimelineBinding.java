/*
 * Holds final references to a timeline row's play, post and user images, the user container and
 * four text views, all assigned once in the constructor.
 */
package com.pririnia.tamilvideostatus.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemTimelineBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imPlay;

    @NonNull
    public final ImageView imPost;

    @NonNull
    public final ImageView imUser;

    @NonNull
    public final LinearLayout llUser;

    @NonNull
    public final TextView tvDownload;

    @NonNull
    public final TextView tvRepost;

    @NonNull
    public final TextView tvShare;

    @NonNull
    public final TextView tvUserName;

    /**
     * Eight views arrive in a fixed order: three ImageViews, one LinearLayout, then four
     * TextViews. The compiler cannot catch a swap within a same-typed run, so subclasses must keep
     * this exact order.
     */
    protected ItemTimelineBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            ImageView imPlay, ImageView imPost, ImageView imUser, LinearLayout llUser, TextView tvDownload, TextView tvRepost, TextView tvShare, TextView tvUserName) {
        // The parent is built first, and the local field count it receives controls how many
        // observable variables the row can track.
        super(_bindingComponent, _root, _localFieldCount);
        this.imPlay = imPlay;
        this.imPost = imPost;
        this.imUser = imUser;
        this.llUser = llUser;
        this.tvDownload = tvDownload;
        this.tvRepost = tvRepost;
        this.tvShare = tvShare;
        this.tvUserName = tvUserName;
    }
}
