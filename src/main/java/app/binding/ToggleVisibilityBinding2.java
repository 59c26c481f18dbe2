/*
 * Binds a boolean enabled flag to two visibilities: true makes the EmptyStateView GONE and the
 * list VISIBLE, false does the reverse. setEnabled, or setVariable with id 6, stores the value,
 * sets bit 0 under the lock and requests a rebind, and executeBindings takes and clears the bits,
 * then sets both views together. All three views and the flag belong to the parent class; this
 * class holds only the dirty bits and the binding logic.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.widget.ColorSwipeRefreshLayout;
import app.widget.EmptyStateView;
import app.widget.LoadMoreRecyclerView;

public class ToggleVisibilityBinding2 extends FlagHeaderBinding {

    /**
     * With no id map, mapBindings finds the three views by their binding tags alone: refresh
     * layout at slot 0, empty view at slot 1, list at slot 2.
     */
    private static final SparseIntArray sViewIdMap = null;

    // bit 0: enabledFlag changed, bit 1: full rebind
    private long mDirtyFlags = -1L;

    public ToggleVisibilityBinding2(DataBindingComponent bindings, View root) {
        this(bindings, root, ViewDataBinding.mapBindings( bindings, root, 3, null, sViewIdMap));
    }

    private ToggleVisibilityBinding2(DataBindingComponent bindings, View root, Object[] etc) {
        // The parent takes the empty view, list and refresh layout in its own order, from slots 1,
        // 2 and 0.
        super(bindings, root, 0, (EmptyStateView) etc[1], (LoadMoreRecyclerView) etc[2], (ColorSwipeRefreshLayout) etc[0]);
        this.emptyStateView.setTag(null);
        this.recyclerView.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setEnabled(boolean enabledFlag) {
        this.enabled = enabledFlag;
        synchronized (this) {
            // Setting the bit under the lock that executeBindings uses to swap the flags out keeps
            // a change made during a pass for the next pass.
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
        boolean enabledFlag = this.enabled;
        int appEnableFlagVisibleGone = 0;
        int appEnableFlagVisibleGone1 = 0;

        // enabledFlag hides the first view and shows the second one
        if ((dirtyFlags & 0x3L) != 0) {

                dirtyFlags |= enabledFlag ? (0x8L | 0x20L) : (0x4L | 0x10L);

            // These are View visibilities, 8 GONE and 0 VISIBLE: enabled true gives the empty view
            // 8 and the list 0; enabled false gives the empty view 0 and the list 8.
            appEnableFlagVisibleGone = enabledFlag ? 8 : 0;
            appEnableFlagVisibleGone1 = enabledFlag ? 0 : 8;
        }
        // Mask 0x3 covers a flag change (bit 0) and a full rebind (bit 1), so either reapplies
        // both visibilities, and with neither set the views keep their state.
        if ((dirtyFlags & 0x3L) != 0) {
            this.emptyStateView.setVisibility(appEnableFlagVisibleGone);
            this.recyclerView.setVisibility(appEnableFlagVisibleGone1);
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
            // Assigning 2 replaces a pending bit 0, which is enough because bit 1 alone passes the
            // 0x3 mask.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (6 == variableId) {
            // The Boolean is unboxed, so a null value throws NullPointerException; any other id
            // returns false.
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
