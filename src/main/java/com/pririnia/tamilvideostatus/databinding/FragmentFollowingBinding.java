/*
 * Holds final references to a swipe-refresh container, a list, an empty-result text and a loading
 * bar, assigned once in the constructor and read directly by callers.
 */
package com.pririnia.tamilvideostatus.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class FragmentFollowingBinding extends ViewDataBinding {
    @NonNull
    public final SwipeRefreshLayout swiperefresh;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final TextView tvNoResult;

    @NonNull
    public final ProgressBar prLoadingBar;

    /**
     * The order is refresh container, list, text, bar, and subclasses must pass their views in
     * that order. Because all four types differ, a misplaced argument fails to compile rather than
     * crossing fields.
     */
    protected FragmentFollowingBinding(DataBindingComponent _bindingComponent, View _root,
            int _localFieldCount,
            SwipeRefreshLayout swiperefresh,
            RecyclerView rvList,
            TextView tvNoResult,
            ProgressBar prLoadingBar) {
        // The parent is set up first, so the binding's root and component exist before the view
        // fields are filled.
        super(_bindingComponent, _root, _localFieldCount);
        this.swiperefresh = swiperefresh;
        this.rvList = rvList;
        this.tvNoResult = tvNoResult;
        this.prLoadingBar = prLoadingBar;
    }
}
