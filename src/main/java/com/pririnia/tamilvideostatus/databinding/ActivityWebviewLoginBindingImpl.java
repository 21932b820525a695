/*
 * Finds the swipe-refresh layout and the WebView under the root by id and passes them to the
 * parent with no observable variables.
 */
package com.pririnia.tamilvideostatus.databinding;

import android.view.View;
import android.webkit.WebView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.pririnia.tamilvideostatus.R;

public class ActivityWebviewLoginBindingImpl extends ActivityWebviewLoginBinding {
    public ActivityWebviewLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A null from either lookup is passed through unchanged, since casting null never throws.
        super(bindingComponent, root, 0,
                (SwipeRefreshLayout) root.findViewById(R.id.swipeRefreshLayout),
                (WebView) root.findViewById(R.id.webView));
    }
}
