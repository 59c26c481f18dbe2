/*
 * Base binding for layouts whose FrameLayout root is the only bound view. The constructor asks
 * mapBindings for a single slot with no id table, casts slot 0 to FrameLayout, tags the root and
 * requests the first rebind. The dirty mask uses just the full-rebind bit 0x1, and executeBindings
 * clears it without touching any view.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The binding of a layout whose FrameLayout root alone is bound, with no view or variable: the
 * base of the bindings the mapper creates for such layouts.
 */
public abstract class RootOnlyBinding extends ViewDataBinding {

    @NonNull
    private final FrameLayout rootLayout;

    protected RootOnlyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot is enough because only the root is kept, and no child view is looked up by id,
        // so the id table is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private RootOnlyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Throws ClassCastException if a layout built on this base has a root other than a
        // FrameLayout.
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Starts with every bit set. The constructor's invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
