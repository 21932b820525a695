/*
 * Finds a file cell's frame and its two images by id and passes them to the parent.
 */
package com.pririnia.tamilvideostatus.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.pririnia.tamilvideostatus.R;

public class ItemsFileViewBindingImpl extends ItemsFileViewBinding {
    public ItemsFileViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The file image lookup must come before the play image lookup to match the parent's
        // parameters. Zero local fields means nothing is observed.
        super(bindingComponent, root, 0,
                (FrameLayout) root.findViewById(R.id.fl_file),
                (ImageView) root.findViewById(R.id.im_file),
                (ImageView) root.findViewById(R.id.im_play));
    }
}
