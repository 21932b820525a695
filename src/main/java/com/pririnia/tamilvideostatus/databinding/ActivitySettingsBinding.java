/*
 * Holds final references to the settings screen's nested header binding, two radio buttons and a
 * radio group, all set once in the constructor and read directly by callers afterwards.
 */
package com.pririnia.tamilvideostatus.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySettingsBinding extends ViewDataBinding {
    @NonNull
    public final LayoutHeaderBinding head;

    @NonNull
    public final RadioButton rbEnglish;

    @NonNull
    public final RadioButton rbTamil;

    @NonNull
    public final RadioGroup rgLanguage;

    /**
     * Callers pass views already found under the root. The annotations mark them as non-null, but
     * nothing here checks that, so a view absent from the tree would leave its field null.
     */
    protected ActivitySettingsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            LayoutHeaderBinding head, RadioButton rbEnglish, RadioButton rbTamil, RadioGroup rgLanguage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.head = head;
        this.rbEnglish = rbEnglish;
        this.rbTamil = rbTamil;
        this.rgLanguage = rgLanguage;
    }
}
