/*
 * Binds the included header to layout_header, finds the list, the add-account text and the banner
 * container by id, and passes them to ActivityMultiAccountBinding with 0 observed fields.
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

public class ActivityMultiAccountBindingImpl extends ActivityMultiAccountBinding {
    public ActivityMultiAccountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A null from findViewById passes the cast, so a wrong id fails only when the field is
        // used.
        super(bindingComponent, root, 0,
                DataBindingUtil.bind(bindingComponent, root.findViewById(R.id.head),
                        R.layout.layout_header),
                (RecyclerView) root.findViewById(R.id.rv_multi_account_list),
                (TextView) root.findViewById(R.id.tv_add_new_account),
                (LinearLayout) root.findViewById(R.id.banner_container));
    }
}
