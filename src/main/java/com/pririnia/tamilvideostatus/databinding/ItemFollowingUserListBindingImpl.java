/*
 * Finds a row's views by id under the row root and passes them to the parent with no observable
 * variables.
 */
package com.pririnia.tamilvideostatus.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.pririnia.tamilvideostatus.R;

public class ItemFollowingUserListBindingImpl extends ItemFollowingUserListBinding {
    public ItemFollowingUserListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Lookups start from the row root, so each row binding sees only its own views even when
        // many rows share the same ids.
        super(bindingComponent, root, 0,
                (ImageView) root.findViewById(R.id.im_fav),
                (ImageView) root.findViewById(R.id.im_user),
                (LinearLayout) root.findViewById(R.id.ll_user),
                (TextView) root.findViewById(R.id.tv_full_name),
                (TextView) root.findViewById(R.id.tv_user_name));
    }
}
