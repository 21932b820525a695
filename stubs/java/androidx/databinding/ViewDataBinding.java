// Stand-in for androidx.databinding.ViewDataBinding (androidx data-binding runtime, not served by
// the registries here): the base of the ...Binding classes; it keeps the bound root view.
package androidx.databinding;

import android.view.View;

public abstract class ViewDataBinding {
    private final View mRoot;

    /**
     * Ignores localFieldCount; the real class sizes its field observers by it.
     */
    protected ViewDataBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        mRoot = root;
    }

    public View getRoot() {
        return mRoot;
    }
}
