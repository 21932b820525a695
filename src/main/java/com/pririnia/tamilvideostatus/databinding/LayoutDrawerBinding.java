/*
 * Holds final references to every view the drawer code uses: a profile image, name and account
 * texts, a series of LinearLayout rows with their text labels, a SwitchCompat and a version text.
 * All 25 are assigned once in the constructor and read directly by callers, so the binding keeps
 * no other state.
 */
package com.pririnia.tamilvideostatus.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutDrawerBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imDrawerProfile;

    @NonNull
    public final TextView tvDrawerFullName;

    @NonNull
    public final TextView tvDrawerUserName;

    @NonNull
    public final TextView tvSwitchAccount;

    /**
     * The LinearLayout fields keep the capitalised names of their layout ids, unlike the
     * camel-cased TextView fields, so they must be referred to exactly as written.
     */
    @NonNull
    public final LinearLayout LLHome;

    @NonNull
    public final TextView tvHome;

    /**
     * In the field order, this LinearLayout is not followed by a TextView, unlike LLHome,
     * LLFavorite, LLFollowing and the later rows.
     */
    @NonNull
    public final LinearLayout LLTamil;

    @NonNull
    public final LinearLayout LLGallery;

    @NonNull
    public final TextView tvYourGallery;

    @NonNull
    public final LinearLayout LLFavorite;

    @NonNull
    public final TextView tvFavorite;

    @NonNull
    public final LinearLayout LLFollowing;

    @NonNull
    public final TextView tvFollowing;

    @NonNull
    public final LinearLayout LLDownloadFrom;

    @NonNull
    public final TextView tvDownloadFrom;

    @NonNull
    public final TextView tvNightMode;

    /**
     * This is the only SwitchCompat here; its type comes from the AppCompat library rather than
     * android.widget, so the matching view must be that class.
     */
    @NonNull
    public final SwitchCompat SWmodeDrawer;

    @NonNull
    public final TextView tvOtherOption;

    @NonNull
    public final LinearLayout LLSettings;

    @NonNull
    public final TextView tvSetting;

    @NonNull
    public final LinearLayout LLHelp;

    @NonNull
    public final TextView tvHelp;

    @NonNull
    public final LinearLayout LLLogoutDrawer;

    @NonNull
    public final TextView tvLogout;

    /**
     * This is the last field and the last constructor parameter. A new drawer view added after it
     * must be appended at the same position in the field list, the parameter list and the subclass
     * lookups.
     */
    @NonNull
    public final TextView tvVersionInfo;

    /**
     * Nine LinearLayouts and fourteen TextViews make up most of the 25 parameters, so many
     * neighbours share a type. A swapped argument compiles and silently binds one row or label to
     * another field, which makes this order the contract that subclasses follow.
     */
    protected LayoutDrawerBinding(DataBindingComponent _bindingComponent, View _root,
            int _localFieldCount,
            ImageView imDrawerProfile,
            TextView tvDrawerFullName,
            TextView tvDrawerUserName,
            TextView tvSwitchAccount,
            LinearLayout LLHome,
            TextView tvHome,
            LinearLayout LLTamil,
            LinearLayout LLGallery,
            TextView tvYourGallery,
            LinearLayout LLFavorite,
            TextView tvFavorite,
            LinearLayout LLFollowing,
            TextView tvFollowing,
            LinearLayout LLDownloadFrom,
            TextView tvDownloadFrom,
            TextView tvNightMode,
            SwitchCompat SWmodeDrawer,
            TextView tvOtherOption,
            LinearLayout LLSettings,
            TextView tvSetting,
            LinearLayout LLHelp,
            TextView tvHelp,
            LinearLayout LLLogoutDrawer,
            TextView tvLogout,
            TextView tvVersionInfo) {
        // Parent construction runs first. Each parameter is then copied to the field of the same
        // name in declaration order.
        super(_bindingComponent, _root, _localFieldCount);
        this.imDrawerProfile = imDrawerProfile;
        this.tvDrawerFullName = tvDrawerFullName;
        this.tvDrawerUserName = tvDrawerUserName;
        this.tvSwitchAccount = tvSwitchAccount;
        this.LLHome = LLHome;
        this.tvHome = tvHome;
        this.LLTamil = LLTamil;
        this.LLGallery = LLGallery;
        this.tvYourGallery = tvYourGallery;
        this.LLFavorite = LLFavorite;
        this.tvFavorite = tvFavorite;
        this.LLFollowing = LLFollowing;
        this.tvFollowing = tvFollowing;
        this.LLDownloadFrom = LLDownloadFrom;
        this.tvDownloadFrom = tvDownloadFrom;
        this.tvNightMode = tvNightMode;
        this.SWmodeDrawer = SWmodeDrawer;
        this.tvOtherOption = tvOtherOption;
        this.LLSettings = LLSettings;
        this.tvSetting = tvSetting;
        this.LLHelp = LLHelp;
        this.tvHelp = tvHelp;
        this.LLLogoutDrawer = LLLogoutDrawer;
        this.tvLogout = tvLogout;
        this.tvVersionInfo = tvVersionInfo;
    }
}
