/*
 * Holds the views of a file list screen: a banner container, an included header, a RecyclerView of
 * files and a text for an empty result. Each is set once through the protected constructor into a
 * final public field.
 */
package com.pririnia.tamilvideostatus.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityGalleryBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout bannerContainer;

    @NonNull
    public final LayoutHeaderBinding head;

    @NonNull
    public final RecyclerView rvFileList;

    @NonNull
    public final TextView tvNoResult;

    /**
     * Unlike most bindings here, bannerContainer comes first in this constructor, so a caller must
     * follow this order and not the one used by similar screens.
     */
    protected ActivityGalleryBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            LinearLayout bannerContainer, LayoutHeaderBinding head, RecyclerView rvFileList, TextView tvNoResult) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerContainer = bannerContainer;
        this.head = head;
        this.rvFileList = rvFileList;
        this.tvNoResult = tvNoResult;
    }
}
