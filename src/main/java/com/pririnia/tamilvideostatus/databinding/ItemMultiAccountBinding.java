/*
 * Keeps final references to one account row's selection image, user image, container and two text
 * views.
 */
package com.pririnia.tamilvideostatus.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemMultiAccountBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imSelected;

    @NonNull
    public final ImageView imUser;

    @NonNull
    public final LinearLayout llAccount;

    @NonNull
    public final TextView tvFullName;

    @NonNull
    public final TextView tvUserName;

    /**
     * The order is selection image, user image, container, full name, user name. Because the
     * ImageView and TextView types repeat, a swap within either pair still compiles, so position
     * is the only guard.
     */
    protected ItemMultiAccountBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            ImageView imSelected, ImageView imUser, LinearLayout llAccount, TextView tvFullName, TextView tvUserName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imSelected = imSelected;
        this.imUser = imUser;
        this.llAccount = llAccount;
        this.tvFullName = tvFullName;
        this.tvUserName = tvUserName;
    }
}
