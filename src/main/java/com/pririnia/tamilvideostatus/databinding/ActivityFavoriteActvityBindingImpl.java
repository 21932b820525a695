/*
 * Finds each view of the favourites layout by id under the root and passes it to
 * ActivityFavoriteActvityBinding. The included header is bound to layout_header through
 * DataBindingUtil, and the count of observed fields is 0.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.pririnia.tamilvideostatus.R;

public class ActivityFavoriteActvityBindingImpl extends ActivityFavoriteActvityBinding {
    public ActivityFavoriteActvityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // findViewById returns null for an id that is not in the layout, and casting null
        // succeeds, so a wrong id shows only when the field is used.
        super(bindingComponent, root, 0,
                DataBindingUtil.bind(bindingComponent, root.findViewById(R.id.head),
                        R.layout.layout_header),
                (SwipeRefreshLayout) root.findViewById(R.id.swiperefresh),
                (RecyclerView) root.findViewById(R.id.rv_list),
                (TextView) root.findViewById(R.id.tv_no_result),
                (LinearLayout) root.findViewById(R.id.banner_container));
    }
}
