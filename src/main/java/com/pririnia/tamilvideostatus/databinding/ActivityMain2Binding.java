/*
 * Holds the views of a drawer screen: two included layouts (the header and the drawer content),
 * the DrawerLayout, a pull-to-refresh container, two RecyclerViews and a loading bar. The
 * protected constructor stores each one in a final public field, so callers reach them without
 * lookups.
 */
package com.pririnia.tamilvideostatus.databinding;

import android.view.View;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class ActivityMain2Binding extends ViewDataBinding {
    @NonNull
    public final LayoutHeaderBinding head;

    /**
     * The drawer content is an included layout and is held as its own binding, apart from the
     * DrawerLayout that wraps it.
     */
    @NonNull
    public final LayoutDrawerBinding inclDrawer;

    @NonNull
    public final DrawerLayout drawer;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * RVUserList and RVTimelineList have the same type; only their order in the constructor tells
     * them apart.
     */
    @NonNull
    public final RecyclerView RVUserList;

    @NonNull
    public final RecyclerView RVTimelineList;

    @NonNull
    public final ProgressBar prLoadingBar;

    /**
     * The order of arguments after _localFieldCount must match the fields: head, inclDrawer,
     * drawer, swipeRefreshLayout, RVUserList, RVTimelineList, prLoadingBar.
     */
    protected ActivityMain2Binding(DataBindingComponent _bindingComponent, View _root,
            int _localFieldCount,
            LayoutHeaderBinding head,
            LayoutDrawerBinding inclDrawer,
            DrawerLayout drawer,
            SwipeRefreshLayout swipeRefreshLayout,
            RecyclerView RVUserList,
            RecyclerView RVTimelineList,
            ProgressBar prLoadingBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.head = head;
        this.inclDrawer = inclDrawer;
        this.drawer = drawer;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.RVUserList = RVUserList;
        this.RVTimelineList = RVTimelineList;
        this.prLoadingBar = prLoadingBar;
    }
}
