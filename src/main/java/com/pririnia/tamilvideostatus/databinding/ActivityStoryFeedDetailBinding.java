/*
 * Exposes the story-detail screen's banner container, nested header binding, loading bar, list and
 * empty-result text as final fields assigned once in the constructor.
 */
package com.pririnia.tamilvideostatus.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityStoryFeedDetailBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout bannerContainer;

    @NonNull
    public final LayoutHeaderBinding head;

    @NonNull
    public final ProgressBar prLoadingBar;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final TextView tvNoResult;

    /**
     * This parameter order fixes the argument order every subclass must follow. The banner
     * container comes first here, while the search screen passes it last.
     */
    protected ActivityStoryFeedDetailBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            LinearLayout bannerContainer, LayoutHeaderBinding head, ProgressBar prLoadingBar, RecyclerView rvList, TextView tvNoResult) {
        // The parent is built before any field is assigned, and the local field count it receives
        // sets how many observable variables the binding can track.
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerContainer = bannerContainer;
        this.head = head;
        this.prLoadingBar = prLoadingBar;
        this.rvList = rvList;
        this.tvNoResult = tvNoResult;
    }
}
