/*
 * Looks up the tab strip, pager and banner container by id under the root, binds the included
 * header to layout_header, and hands them to ActivityFollowingBinding with 0 observed fields.
 */
package com.pririnia.tamilvideostatus.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.pririnia.tamilvideostatus.R;

public class ActivityFollowingBindingImpl extends ActivityFollowingBinding {
    public ActivityFollowingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A null from findViewById passes the casts unnoticed and only fails when the field is
        // used.
        super(bindingComponent, root, 0,
                DataBindingUtil.bind(bindingComponent, root.findViewById(R.id.head),
                        R.layout.layout_header),
                (TabLayout) root.findViewById(R.id.tabs),
                (ViewPager) root.findViewById(R.id.viewpager),
                (LinearLayout) root.findViewById(R.id.banner_container));
    }
}
