/*
 * Stand-in for the data binding runtime (androidx.databinding:databinding-runtime, not served here):
 * a binding holds the root view of its layout and its views; no observables or binding adapters.
 */
package androidx.databinding;

import android.view.View;
import androidx.lifecycle.LifecycleOwner;

public abstract class ViewDataBinding {
    /** Key of the View tag under which a root view keeps its binding (any id outside aapt's range). */
    static final int BINDING_TAG = 0x7effffff;

    protected final DataBindingComponent mBindingComponent;
    private final View mRoot;
    private LifecycleOwner mLifecycleOwner;

    protected ViewDataBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        mBindingComponent = bindingComponent;
        mRoot = root;
        root.setTag(BINDING_TAG, this);
    }

    public View getRoot() {
        return mRoot;
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        mLifecycleOwner = lifecycleOwner;
    }

    public LifecycleOwner getLifecycleOwner() {
        return mLifecycleOwner;
    }

    protected abstract void executeBindings();

    public void executePendingBindings() {
        executeBindings();
    }

    static ViewDataBinding getBinding(View view) {
        Object binding = view == null ? null : view.getTag(BINDING_TAG);
        return binding instanceof ViewDataBinding ? (ViewDataBinding) binding : null;
    }
}
