/*
 * Wraps the top-level views of a merge layout in a binding that has nothing to bind. The public
 * constructor scans the roots, and the private one tags them and schedules the first rebind. The
 * dirty-flag methods then only report and clear that one pending pass. No variable or observed
 * field is accepted.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The binding of {@code guard_open_layout}, a merge layout: its top views carry the layout tags and no view
 * or variable is bound.
 */
public class GuardOpenLayoutBinding extends ViewDataBinding {

    public GuardOpenLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // mapBindings walks every top view with room for one binding slot and no id table. The
        // private constructor receives the resulting array but never reads it.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 1, null, null));
    }

    private GuardOpenLayoutBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0);
        // Tags every top view, not only roots[0], so that each of them leads back to this binding.
        setRootTag(roots);
        invalidateAll();
    }

    /**
     * Field initializers run after super() and before the constructor body, so this -1L is
     * replaced by 0x1L when the constructor calls invalidateAll.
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
