/*
 * Binds a swipe-refresh layout holding an empty-state view and a load-more list to one boolean
 * variable, checked, which chooses which of the two is visible. setChecked, or setVariable with id
 * 6, sets bit 1 and requests a rebind; invalidateAll sets bit 2. executeBindings applies the
 * visibilities when either bit is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.widget.ColorSwipeRefreshLayout;
import app.widget.EmptyStateView;
import app.widget.LoadMoreRecyclerView;

public class ToggleViewBinding extends ToggleCheckBinding {

    /**
     * With no id map, mapBindings finds the three views only through the layout's binding tags, in
     * slots 0 to 2.
     */
    private static final SparseIntArray viewIds = null;

    private long dirtyFlags = -1;

    public ToggleViewBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, null, viewIds));
    }

    private ToggleViewBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0, (EmptyStateView) bindings[1], (LoadMoreRecyclerView) bindings[2],
                (ColorSwipeRefreshLayout) bindings[0]);
        // Clears the lookup tags on all three views now that fields hold them.
        primaryView.setTag(null);
        secondaryView.setTag(null);
        rootView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        // checked is read after the flags are taken, so a setChecked call that lands in between is
        // applied again on the next pass rather than lost.
        int pV = 0;
        int sV = 0;
        boolean check = this.checked;

        if ((flags & 0x3) != 0) {
            if (check) {
                flags |= 0x8;
                flags |= 0x20;
            } else {
                flags |= 0x4;
                flags |= 0x10;
            }
            // checked hides the primary view and shows the secondary one
            pV = check ? View.GONE : View.VISIBLE;
            sV = check ? View.VISIBLE : View.GONE;
        }
        // For example, after setChecked(false) the flags hold 1, and 1 & 3 is nonzero, so the
        // empty-state view becomes VISIBLE and the list becomes GONE.
        if ((flags & 0x3) != 0) {
            this.primaryView.setVisibility(pV);
            this.secondaryView.setVisibility(sV);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (6 == variableId) {
            // A null or non-Boolean value makes the cast or its unboxing throw, so only a real
            // Boolean can be passed for id 6; any other id returns false.
            setChecked((Boolean) variable);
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
