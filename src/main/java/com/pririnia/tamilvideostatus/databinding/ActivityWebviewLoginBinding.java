/*
 * Keeps final references to a swipe-refresh container and a WebView, set once when the binding is
 * built.
 */
package com.pririnia.tamilvideostatus.databinding;

import android.view.View;
import android.webkit.WebView;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class ActivityWebviewLoginBinding extends ViewDataBinding {
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final WebView webView;

    /**
     * Subclasses supply both views already resolved. The local field count goes straight to the
     * parent and tells it how many observable variables to track.
     */
    protected ActivityWebviewLoginBinding(DataBindingComponent _bindingComponent, View _root,
            int _localFieldCount,
            SwipeRefreshLayout swipeRefreshLayout,
            WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.webView = webView;
    }
}
