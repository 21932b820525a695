/*
 * Holds final references to a header's back image, head image, name and user-name texts and two
 * info images. The search, settings and story-detail bindings each reach these through their head
 * field.
 */
package com.pririnia.tamilvideostatus.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutHeaderBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imBack;

    @NonNull
    public final ImageView imHeadImage;

    @NonNull
    public final TextView tvHeadName;

    @NonNull
    public final TextView tvHeadUserName;

    @NonNull
    public final ImageView imInfo;

    @NonNull
    public final ImageView imInfo2;

    /**
     * Four ImageView parameters are interleaved with two TextViews, so imInfo and imInfo2, or
     * imBack and imHeadImage, could be swapped without a compile error.
     */
    protected LayoutHeaderBinding(DataBindingComponent _bindingComponent, View _root,
            int _localFieldCount,
            ImageView imBack,
            ImageView imHeadImage,
            TextView tvHeadName,
            TextView tvHeadUserName,
            ImageView imInfo,
            ImageView imInfo2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imBack = imBack;
        this.imHeadImage = imHeadImage;
        this.tvHeadName = tvHeadName;
        this.tvHeadUserName = tvHeadUserName;
        this.imInfo = imInfo;
        this.imInfo2 = imInfo2;
    }
}
