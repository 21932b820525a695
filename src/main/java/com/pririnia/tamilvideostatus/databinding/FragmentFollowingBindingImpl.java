/*
 * Builds the following-list binding by resolving four views under the root by id.
 */
package com.pririnia.tamilvideostatus.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.pririnia.tamilvideostatus.R;

public class FragmentFollowingBindingImpl extends FragmentFollowingBinding {
    public FragmentFollowingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Each cast matches the parent's parameter type. Every id must exist in this view tree for
        // its field to be non-null. Zero means the binding tracks no observable variables.
        super(bindingComponent, root, 0,
                (SwipeRefreshLayout) root.findViewById(R.id.swiperefresh),
                (RecyclerView) root.findViewById(R.id.rv_list),
                (TextView) root.findViewById(R.id.tv_no_result),
                (ProgressBar) root.findViewById(R.id.pr_loading_bar));
    }
}
