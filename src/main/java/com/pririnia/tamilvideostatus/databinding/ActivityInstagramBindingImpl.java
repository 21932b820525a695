/*
 * Finds the banner container, the text field and both action texts by id, binds the included
 * header to layout_header, and passes them to ActivityInstagramBinding with 0 observed fields.
 */
package com.pririnia.tamilvideostatus.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.pririnia.tamilvideostatus.R;

public class ActivityInstagramBindingImpl extends ActivityInstagramBinding {
    public ActivityInstagramBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // tvDownload and tvPaste share the TextView type, so passing them in swapped order would
        // still compile but wire the wrong view to each field.
        super(bindingComponent, root, 0,
                (LinearLayout) root.findViewById(R.id.banner_container),
                (EditText) root.findViewById(R.id.et_text),
                DataBindingUtil.bind(bindingComponent, root.findViewById(R.id.head), R.layout.layout_header),
                (TextView) root.findViewById(R.id.tv_download),
                (TextView) root.findViewById(R.id.tv_paste));
    }
}
