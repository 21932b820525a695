/*
 * Holds the views of a tabbed screen: an included header, a TabLayout, a ViewPager and a banner
 * container. All are set once through the protected constructor and kept in final public fields.
 */
package com.pririnia.tamilvideostatus.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityFollowingBinding extends ViewDataBinding {
    @NonNull
    public final LayoutHeaderBinding head;

    /**
     * The tab strip and the pager are stored apart; the screen that uses them has to link them,
     * for example with setupWithViewPager.
     */
    @NonNull
    public final TabLayout tabs;

    @NonNull
    public final ViewPager viewpager;

    @NonNull
    public final LinearLayout bannerContainer;

    /**
     * The order of arguments after _localFieldCount must match the order of the fields.
     */
    protected ActivityFollowingBinding(DataBindingComponent _bindingComponent, View _root,
            int _localFieldCount,
            LayoutHeaderBinding head,
            TabLayout tabs,
            ViewPager viewpager,
            LinearLayout bannerContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.head = head;
        this.tabs = tabs;
        this.viewpager = viewpager;
        this.bannerContainer = bannerContainer;
    }
}
