/*
 * Binds a list screen with an empty-state panel and one boolean variable, enabled, which decides
 * which of two views is shown. setEnabled stores the value, sets bit 1 and requests a rebind,
 * while invalidateAll sets bit 2. When either bit is set, executeBindings makes one of panel and
 * switchHolder VISIBLE and the other GONE.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class VisibilityBinding extends SwitchItemBinding {

    /**
     * Null, so mapBindings has no id table and relies on view tags for all three slots.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final app.widget.EmptyStateView panel;

    private long mDirtyFlags = -1L;

    public VisibilityBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent,
                             @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private VisibilityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                              Object[] bindings) {
        // Slots 2 and 0 go to SwitchItemBinding; slot 1, the EmptyStateView, is kept here as
        // panel.
        super(bindingComponent, root, 0
                , (app.widget.LoadMoreRecyclerView) bindings[2]
                , (app.widget.ColorSwipeRefreshLayout) bindings[0]
        );
        this.panel = (app.widget.EmptyStateView) bindings[1];
        this.panel.setTag(null);
        this.switchHolder.setTag(null);
        this.iconHolder.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Stores the value in the inherited enabled field, then notifies property 6, the same id
        // that setVariable accepts.
        this.enabled = enabled;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean enabled = this.enabled;
        int enabledViewVISIBLEViewGONE = 0;
        int enabledViewGONEViewVISIBLE = 0;

        // Mask 3 covers bit 1 from setEnabled and bit 2 from invalidateAll. For example, enabled
        // true gives panel GONE and switchHolder VISIBLE, and false reverses both.
        if ((dirtyFlags & 3L) != 0) {
            if ((dirtyFlags & 3L) != 0) {
                if (enabled) {
                    dirtyFlags |= 8L;
                    dirtyFlags |= 32L;
                } else {
                    dirtyFlags |= 4L;
                    dirtyFlags |= 16L;
                }
            }
            enabledViewVISIBLEViewGONE = ((enabled) ? (View.VISIBLE) : (View.GONE));
            enabledViewGONEViewVISIBLE = ((enabled) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 3L) != 0) {
            this.panel.setVisibility(enabledViewGONEViewVISIBLE);
            this.switchHolder.setVisibility(enabledViewVISIBLEViewGONE);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Only id 6 is accepted. A null value throws NullPointerException when unboxed to boolean,
        // and a non-Boolean value throws ClassCastException.
        if (6 == variableId) {
            setEnabled((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
