/*
 * Keeps final references to a file cell's frame container and two images, set once in the
 * constructor.
 */
package com.pririnia.tamilvideostatus.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemsFileViewBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout flFile;

    @NonNull
    public final ImageView imFile;

    @NonNull
    public final ImageView imPlay;

    /**
     * imFile and imPlay share the ImageView type, so their position is the only thing keeping them
     * apart.
     */
    protected ItemsFileViewBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            FrameLayout flFile, ImageView imFile, ImageView imPlay) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flFile = flFile;
        this.imFile = imFile;
        this.imPlay = imPlay;
    }
}
