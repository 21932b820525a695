/*
 * Holds the views of a link entry screen: a banner container, an editable text field, an included
 * header and two clickable texts, paste and download. The protected constructor sets each final
 * public field once.
 */
package com.pririnia.tamilvideostatus.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityInstagramBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout bannerContainer;

    /**
     * The field the user types or pastes into; the two texts below are only stored here, and the
     * screen must attach their actions.
     */
    @NonNull
    public final EditText etText;

    @NonNull
    public final LayoutHeaderBinding head;

    @NonNull
    public final TextView tvDownload;

    @NonNull
    public final TextView tvPaste;

    /**
     * Argument order after _localFieldCount: bannerContainer, etText, head, tvDownload, tvPaste.
     */
    protected ActivityInstagramBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            LinearLayout bannerContainer, EditText etText, LayoutHeaderBinding head, TextView tvDownload, TextView tvPaste) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerContainer = bannerContainer;
        this.etText = etText;
        this.head = head;
        this.tvDownload = tvDownload;
        this.tvPaste = tvPaste;
    }
}
