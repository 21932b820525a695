/*
 * Holds the views of a full-size viewer: an included header, a download text and a ViewPager for
 * paging between items. The protected constructor stores each one in a final public field.
 */
package com.pririnia.tamilvideostatus.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityFullViewBinding extends ViewDataBinding {
    @NonNull
    public final LayoutHeaderBinding head;

    @NonNull
    public final TextView tvDownload;

    @NonNull
    public final ViewPager vpView;

    /**
     * Takes the views in the order head, tvDownload, vpView, after the base arguments for
     * ViewDataBinding.
     */
    protected ActivityFullViewBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            LayoutHeaderBinding head, TextView tvDownload, ViewPager vpView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.head = head;
        this.tvDownload = tvDownload;
        this.vpView = vpView;
    }
}
