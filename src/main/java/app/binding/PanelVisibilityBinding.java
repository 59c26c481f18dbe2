/*
 * Binds a boolean enabled flag to two visibilities: when it is true the EmptyStateView panel is
 * GONE and the list is VISIBLE, otherwise the reverse. setEnabled, or setVariable with id 6,
 * records the value, sets a dirty bit and requests a rebind; executeBindings then takes and clears
 * the bits under the lock and applies both visibilities together. invalidateAll in the constructor
 * forces a first pass, so the views match the current flag from the start.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.widget.ColorSwipeRefreshLayout;
import app.widget.EmptyStateView;
import app.widget.LoadMoreRecyclerView;

public class PanelVisibilityBinding extends FlagFooterBinding {

    /**
     * With no id map, mapBindings finds all three views by their binding tags alone: refresh
     * layout at slot 0, panel at slot 1, list at slot 2.
     */
    private static final SparseIntArray sViewIdMap = null;
    /**
     * The panel is held only here, not in the parent class, so this class is the only one in this
     * file that changes its visibility.
     */
    private final EmptyStateView mPanel;

    // bit 0: enabledFlag changed, bit 1: full rebind
    private long mDirtyFlags = -1L;

    public PanelVisibilityBinding(DataBindingComponent bindings, View root) {
        this(bindings, root, ViewDataBinding.mapBindings( bindings, root, 3, null, sViewIdMap));
    }

    private PanelVisibilityBinding(DataBindingComponent bindings, View root, Object[] etc) {
        // The parent receives the list and the refresh layout, but not in slot order: slot 2 goes
        // first and slot 0 second, matching the parent's parameter order.
        super(bindings, root, 0, (LoadMoreRecyclerView) etc[2], (ColorSwipeRefreshLayout) etc[0]);
        this.mPanel = (EmptyStateView) etc[1];
        // Clears each tag after mapBindings has used it; setRootTag then ties the root view back
        // to this binding.
        this.mPanel.setTag(null);
        this.recyclerView.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setEnabled(boolean enabledFlag) {
        this.enabled = enabledFlag;
        synchronized (this) {
            // Setting bit 0 under the same lock that executeBindings uses to read and reset the
            // flags keeps a change made during a pass for the next pass instead of clearing it.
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

        // enabledFlag hides the panel and shows the list
        if ((dirtyFlags & 0x3L) != 0) {

                dirtyFlags |= enabledFlag ? (0x8L | 0x20L) : (0x4L | 0x10L);

            // These are View visibility values, 8 being GONE and 0 VISIBLE: enabled true gives the
            // panel 8 and the list 0, and enabled false gives the panel 0 and the list 8.
            appEnableFlagVisibleGone = enabledFlag ? 8 : 0;
            appEnableFlagVisibleGone1 = enabledFlag ? 0 : 8;
        }
        // The mask 0x3 covers bit 0 (flag changed) and bit 1 (full rebind), so either one
        // reapplies both visibilities; with neither set, the views keep their current state.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mPanel.setVisibility(appEnableFlagVisibleGone);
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
            // Assigning 2 instead of OR-ing drops a pending bit 0, which loses nothing because bit
            // 1 alone passes the 0x3 mask in executeBindings.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (6 == variableId) {
            // The Boolean is unboxed to a boolean, so a null value throws NullPointerException;
            // any id other than 6 returns false, telling the caller this binding has no such
            // variable.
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
