/*
 * Holds the views of a search screen: an included header, a text field for the query, a search
 * icon, a RecyclerView of results, a text for an empty result and a banner container. The
 * protected constructor sets each final public field once; the screen that uses them attaches the
 * search action.
 */
package com.pririnia.tamilvideostatus.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivitySearchUserBinding extends ViewDataBinding {
    @NonNull
    public final LayoutHeaderBinding head;

    @NonNull
    public final EditText etSearchText;

    @NonNull
    public final ImageView imSearch;

    /**
     * The results list; it is the only view that shows matches, while tvNoResult is there for the
     * empty case.
     */
    @NonNull
    public final RecyclerView rvUserSearchLis;

    @NonNull
    public final TextView tvNoResult;

    @NonNull
    public final LinearLayout bannerContainer;

    /**
     * After the base arguments, the views come in the order head, etSearchText, imSearch,
     * rvUserSearchLis, tvNoResult, bannerContainer.
     */
    protected ActivitySearchUserBinding(DataBindingComponent _bindingComponent, View _root,
            int _localFieldCount,
            LayoutHeaderBinding head,
            EditText etSearchText,
            ImageView imSearch,
            RecyclerView rvUserSearchLis,
            TextView tvNoResult,
            LinearLayout bannerContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.head = head;
        this.etSearchText = etSearchText;
        this.imSearch = imSearch;
        this.rvUserSearchLis = rvUserSearchLis;
        this.tvNoResult = tvNoResult;
        this.bannerContainer = bannerContainer;
    }
}
