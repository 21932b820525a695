/*
 * Resolves the settings views under the root by id and passes them to the abstract parent, with
 * the header bound as a nested binding.
 */
package com.pririnia.tamilvideostatus.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.pririnia.tamilvideostatus.R;

public class ActivitySettingsBindingImpl extends ActivitySettingsBinding {
    public ActivitySettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero local fields means no observable variables are tracked. The two RadioButton
        // arguments share a type, so swapping the English and Tamil lookups would still compile
        // but fill the wrong fields.
        super(bindingComponent, root, 0,
                DataBindingUtil.bind(bindingComponent, root.findViewById(R.id.head), R.layout.layout_header),
                (RadioButton) root.findViewById(R.id.rb_english),
                (RadioButton) root.findViewById(R.id.rb_tamil),
                (RadioGroup) root.findViewById(R.id.rg_language));
    }
}
