/*
 * Creates the field-less cell binding over a root with zero observable variables and looks up no
 * views.
 */
package com.pririnia.tamilvideostatus.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ItemsWhatsappViewBindingImpl extends ItemsWhatsappViewBinding {
    public ItemsWhatsappViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
    }
}
