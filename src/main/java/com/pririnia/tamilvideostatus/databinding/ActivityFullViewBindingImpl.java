/*
 * Finds the download text and the pager by id, binds the included header to layout_header, and
 * passes all three to ActivityFullViewBinding with 0 observed fields.
 */
package com.pririnia.tamilvideostatus.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.pririnia.tamilvideostatus.R;

public class ActivityFullViewBindingImpl extends ActivityFullViewBinding {
    public ActivityFullViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The header is bound before the two lookups because the constructor expects it as the
        // first view argument.
        super(bindingComponent, root, 0,
                DataBindingUtil.bind(bindingComponent, root.findViewById(R.id.head), R.layout.layout_header),
                (TextView) root.findViewById(R.id.tv_download),
                (ViewPager) root.findViewById(R.id.vp_view));
    }
}
