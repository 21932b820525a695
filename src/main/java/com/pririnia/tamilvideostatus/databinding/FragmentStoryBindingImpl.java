/*
 * Resolves the story list's views by id under the root and hands them to the parent.
 */
package com.pririnia.tamilvideostatus.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pririnia.tamilvideostatus.R;

public class FragmentStoryBindingImpl extends FragmentStoryBinding {
    public FragmentStoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The lookups follow the parent's list, refresh, text order. Zero local fields leaves no
        // observable variable to track, and an id missing from the tree yields a null field.
        super(bindingComponent, root, 0,
                (RecyclerView) root.findViewById(R.id.rv_list),
                (SwipeRefreshLayout) root.findViewById(R.id.swiperefresh),
                (TextView) root.findViewById(R.id.tv_no_result));
    }
}
