/*
 * Binds an already inflated search screen to its views: each one is looked up by id under the root
 * and handed to the parent constructor, and the header becomes a nested binding of its own.
 */
package com.pririnia.tamilvideostatus.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import com.pririnia.tamilvideostatus.R;

public class ActivitySearchUserBindingImpl extends ActivitySearchUserBinding {
    public ActivitySearchUserBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Argument order must match the parent constructor's parameters. The header is bound from
        // the view with id head against the header layout, so its child views are reached through
        // that nested binding. A local field count of zero means the binding tracks no observable
        // variables.
        super(bindingComponent, root, 0,
                DataBindingUtil.bind(bindingComponent, root.findViewById(R.id.head),
                        R.layout.layout_header),
                (EditText) root.findViewById(R.id.et_search_text),
                (ImageView) root.findViewById(R.id.im_search),
                (RecyclerView) root.findViewById(R.id.rv_user_search_lis),
                (TextView) root.findViewById(R.id.tv_no_result),
                (LinearLayout) root.findViewById(R.id.banner_container));
    }
}
