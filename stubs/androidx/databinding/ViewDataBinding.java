/*
 * Stand-in for the data binding runtime (androidx.databinding:databinding-runtime, not served here):
 * a binding holds the root view of its layout and its views; no observables or binding adapters.
 */
package androidx.databinding;

import android.view.View;
import androidx.lifecycle.LifecycleOwner;

public abstract class ViewDataBinding {
    private final View mRoot;
    private LifecycleOwner mLifecycleOwner;

    protected ViewDataBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        mRoot = root;
    }

    public View getRoot() {
        return mRoot;
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        mLifecycleOwner = lifecycleOwner;
    }

    /** Kotlin's {@code binding.lifecycleOwner = x} needs the getter beside the setter. */
    public LifecycleOwner getLifecycleOwner() {
        return mLifecycleOwner;
    }

    protected abstract void executeBindings();
}
