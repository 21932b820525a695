/*
 * Concrete binding for the header layout. The constructor looks up six views in the inflated root
 * by id and passes them to LayoutHeaderBinding with zero observed fields. The arguments are
 * positional, so their order must follow the superclass constructor's parameters.
 */
package com.pririnia.tamilvideostatus.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.pririnia.tamilvideostatus.R;

public class LayoutHeaderBindingImpl extends LayoutHeaderBinding {
    public LayoutHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // findViewById returns null for an id absent from root, and that null is passed on
        // unchanged, because casting null never throws.
        super(bindingComponent, root, 0,
                (ImageView) root.findViewById(R.id.im_back),
                (ImageView) root.findViewById(R.id.im_head_image),
                (TextView) root.findViewById(R.id.tv_head_name),
                (TextView) root.findViewById(R.id.tv_head_user_name),
                (ImageView) root.findViewById(R.id.im_info),
                (ImageView) root.findViewById(R.id.im_info2));
    }
}
