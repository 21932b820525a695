/*
 * Holds final references to one row's two images, its container and two text views, set once when
 * the row binding is built.
 */
package com.pririnia.tamilvideostatus.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemFollowingUserListBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imFav;

    @NonNull
    public final ImageView imUser;

    @NonNull
    public final LinearLayout llUser;

    @NonNull
    public final TextView tvFullName;

    @NonNull
    public final TextView tvUserName;

    /**
     * The two ImageView parameters share a type, and so do the two TextView parameters, so only
     * position tells imFav from imUser and tvFullName from tvUserName. A swapped argument compiles
     * but binds the wrong view.
     */
    protected ItemFollowingUserListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            ImageView imFav, ImageView imUser, LinearLayout llUser, TextView tvFullName, TextView tvUserName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imFav = imFav;
        this.imUser = imUser;
        this.llUser = llUser;
        this.tvFullName = tvFullName;
        this.tvUserName = tvUserName;
    }
}
