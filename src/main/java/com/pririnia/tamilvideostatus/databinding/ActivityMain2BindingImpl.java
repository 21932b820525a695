/*
 * Binds the header to layout_header and the drawer content to layout_drawer, finds the other five
 * views by id, and passes all seven to ActivityMain2Binding with 0 observed fields.
 */
package com.pririnia.tamilvideostatus.databinding;

import android.view.View;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.pririnia.tamilvideostatus.R;

public class ActivityMain2BindingImpl extends ActivityMain2Binding {
    public ActivityMain2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The two include bindings come first, in the order head then incl_drawer; swapping the
        // two RecyclerView lookups would still compile but exchange the lists.
        super(bindingComponent, root, 0,
                DataBindingUtil.bind(bindingComponent, root.findViewById(R.id.head),
                        R.layout.layout_header),
                DataBindingUtil.bind(bindingComponent, root.findViewById(R.id.incl_drawer),
                        R.layout.layout_drawer),
                (DrawerLayout) root.findViewById(R.id.drawer),
                (SwipeRefreshLayout) root.findViewById(R.id.swipeRefreshLayout),
                (RecyclerView) root.findViewById(R.id.RVUserList),
                (RecyclerView) root.findViewById(R.id.RVTimelineList),
                (ProgressBar) root.findViewById(R.id.pr_loading_bar));
    }
}
