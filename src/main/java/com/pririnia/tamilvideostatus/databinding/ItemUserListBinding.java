/*
 * Exposes one user row's image, container and name text as final fields set once in the
 * constructor.
 */
package com.pririnia.tamilvideostatus.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemUserListBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imUser;

    @NonNull
    public final LinearLayout llUser;

    @NonNull
    public final TextView tvUserName;

    /**
     * All three parameters have distinct types, so a misordered argument fails to compile rather
     * than crossing fields.
     */
    protected ItemUserListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            ImageView imUser, LinearLayout llUser, TextView tvUserName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imUser = imUser;
        this.llUser = llUser;
        this.tvUserName = tvUserName;
    }
}
