/*
 * Holds the views of a list screen with a pull-to-refresh list: an included header, a
 * RecyclerView, a text for an empty result and a banner container. A subclass looks up the views
 * and passes them to the protected constructor, which stores each in a final public field, so
 * callers reach them without lookups.
 */
package com.pririnia.tamilvideostatus.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class ActivityFavoriteActvityBinding extends ViewDataBinding {
    @NonNull
    public final LayoutHeaderBinding head;

    @NonNull
    public final SwipeRefreshLayout swiperefresh;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final TextView tvNoResult;

    @NonNull
    public final LinearLayout bannerContainer;

    /**
     * _localFieldCount goes to ViewDataBinding as the number of observable fields it tracks; the
     * view arguments must come in the order the fields are declared.
     */
    protected ActivityFavoriteActvityBinding(DataBindingComponent _bindingComponent, View _root,
            int _localFieldCount,
            LayoutHeaderBinding head,
            SwipeRefreshLayout swiperefresh,
            RecyclerView rvList,
            TextView tvNoResult,
            LinearLayout bannerContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.head = head;
        this.swiperefresh = swiperefresh;
        this.rvList = rvList;
        this.tvNoResult = tvNoResult;
        this.bannerContainer = bannerContainer;
    }
}
