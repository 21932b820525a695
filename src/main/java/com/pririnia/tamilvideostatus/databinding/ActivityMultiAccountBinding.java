/*
 * Holds the views of an account list screen: an included header, a RecyclerView of accounts, an
 * add-account text and a banner container. Each is set once through the protected constructor.
 */
package com.pririnia.tamilvideostatus.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityMultiAccountBinding extends ViewDataBinding {
    @NonNull
    public final LayoutHeaderBinding head;

    @NonNull
    public final RecyclerView rvMultiAccountList;

    @NonNull
    public final TextView tvAddNewAccount;

    @NonNull
    public final LinearLayout bannerContainer;

    /**
     * The view arguments come in the declared field order: head, rvMultiAccountList,
     * tvAddNewAccount, bannerContainer.
     */
    protected ActivityMultiAccountBinding(DataBindingComponent _bindingComponent, View _root,
            int _localFieldCount,
            LayoutHeaderBinding head,
            RecyclerView rvMultiAccountList,
            TextView tvAddNewAccount,
            LinearLayout bannerContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.head = head;
        this.rvMultiAccountList = rvMultiAccountList;
        this.tvAddNewAccount = tvAddNewAccount;
        this.bannerContainer = bannerContainer;
    }
}
