/*
 * Exposes a list, a swipe-refresh container and an empty-result text as final fields, all set once
 * in the constructor.
 */
package com.pririnia.tamilvideostatus.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentStoryBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final SwipeRefreshLayout swiperefresh;

    @NonNull
    public final TextView tvNoResult;

    /**
     * The list comes before the swipe-refresh container here, while the following binding passes
     * the refresh container first, so the argument orders of these two similar bindings differ.
     */
    protected FragmentStoryBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            RecyclerView rvList, SwipeRefreshLayout swiperefresh, TextView tvNoResult) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvList = rvList;
        this.swiperefresh = swiperefresh;
        this.tvNoResult = tvNoResult;
    }
}
