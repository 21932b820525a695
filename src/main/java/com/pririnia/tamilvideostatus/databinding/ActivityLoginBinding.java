/*
 * A binding with no view fields: it only passes the root and the field count on to
 * ViewDataBinding.
 */
package com.pririnia.tamilvideostatus.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityLoginBinding extends ViewDataBinding {
    protected ActivityLoginBinding(DataBindingComponent _bindingComponent, View _root,
            int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
