/*
 * Builds the drawer binding by looking up all 25 drawer views by id under the root and passing
 * them, in the parent's order, with no observable variables.
 */
package com.pririnia.tamilvideostatus.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import com.pririnia.tamilvideostatus.R;

public class LayoutDrawerBindingImpl extends LayoutDrawerBinding {
    public LayoutDrawerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Each id here follows the field it fills: the LLHome view goes to LLHome, and tv_home
        // goes to tvHome. The SwitchCompat cast needs the view to be that AppCompat type, or
        // creation fails with a ClassCastException. Because so many arguments are TextViews or
        // LinearLayouts, inserting or removing one lookup shifts every later view onto the wrong
        // field without a compile error. Any edit here must mirror the parent constructor's
        // parameter list exactly.
        super(bindingComponent, root, 0,
                (ImageView) root.findViewById(R.id.im_drawer_profile),
                (TextView) root.findViewById(R.id.tv_drawer_full_name),
                (TextView) root.findViewById(R.id.tv_drawer_user_name),
                (TextView) root.findViewById(R.id.tv_switch_account),
                (LinearLayout) root.findViewById(R.id.LLHome),
                (TextView) root.findViewById(R.id.tv_home),
                (LinearLayout) root.findViewById(R.id.LLTamil),
                (LinearLayout) root.findViewById(R.id.LLGallery),
                (TextView) root.findViewById(R.id.tv_your_gallery),
                (LinearLayout) root.findViewById(R.id.LLFavorite),
                (TextView) root.findViewById(R.id.tv_favorite),
                (LinearLayout) root.findViewById(R.id.LLFollowing),
                (TextView) root.findViewById(R.id.tv_following),
                (LinearLayout) root.findViewById(R.id.LLDownloadFrom),
                (TextView) root.findViewById(R.id.tv_download_from),
                (TextView) root.findViewById(R.id.tv_night_mode),
                (SwitchCompat) root.findViewById(R.id.SWmodeDrawer),
                (TextView) root.findViewById(R.id.tv_other_option),
                (LinearLayout) root.findViewById(R.id.LLSettings),
                (TextView) root.findViewById(R.id.tv_setting),
                (LinearLayout) root.findViewById(R.id.LLHelp),
                (TextView) root.findViewById(R.id.tv_help),
                (LinearLayout) root.findViewById(R.id.LLLogoutDrawer),
                (TextView) root.findViewById(R.id.tv_logout),
                (TextView) root.findViewById(R.id.tv_version_info));
    }
}
