/*
 * Looks up the gallery views by id under the root, binds the included header to layout_header, and
 * passes them to ActivityGalleryBinding with 0 observed fields.
 */
package com.pririnia.tamilvideostatus.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.pririnia.tamilvideostatus.R;

public class ActivityGalleryBindingImpl extends ActivityGalleryBinding {
    public ActivityGalleryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The arguments follow the superclass order, banner container first; a null from any
        // lookup passes the cast and fails only on use.
        super(bindingComponent, root, 0,
                (LinearLayout) root.findViewById(R.id.banner_container),
                DataBindingUtil.bind(bindingComponent, root.findViewById(R.id.head), R.layout.layout_header),
                (RecyclerView) root.findViewById(R.id.rv_file_list),
                (TextView) root.findViewById(R.id.tv_no_result));
    }
}
