/*
 * Toggles two views in opposite directions according to an enabled flag, using the dirty-bit cycle
 * of ViewDataBinding. setEnabled stores the flag, raises bit 0x1 and requests a rebind, while
 * invalidateAll sets bit 0x4. executeBindings snapshots and clears the bits, then sets both
 * visibilities when either bit is present. setVariable forwards id 6 to setEnabled.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.widget.EmptyStateView;
import app.widget.LoadMoreRecyclerView;

public class PlayerControlsBinding extends SwitchRowBinding {

    /**
     * Null, so no view is looked up by id. mapBindings fills three slots, with the root
     * ConstraintLayout in slot 0 and the two toggled views in slots 1 and 2.
     */
    private static final SparseIntArray SPARSE_INT_ARRAY = null;

    private final ConstraintLayout mRooted;

    private long mDirtyFlags;

    public PlayerControlsBinding(DataBindingComponent bindingComponent, View view)
    {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, null, SPARSE_INT_ARRAY));
    }

    private PlayerControlsBinding(DataBindingComponent bindingComponent, View view, Object[] objects)
    {
        super(bindingComponent, view, 0, (EmptyStateView) objects[1], (LoadMoreRecyclerView) objects[2]);

        // Replaced by 0x4 in invalidateAll below, which keeps a bind pending until the first
        // executeBindings.
        mDirtyFlags = -1;

        this.mRooted = ((ConstraintLayout) objects[0]);
        this.mRooted.setTag(null);
        this.primaryView.setTag(null);
        this.secondaryView.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void setEnabled(boolean enabled)
    {
        // Stored before the dirty bit, so the bind that bit triggers reads the new value.
        this.enabled = enabled;

        synchronized (this) {
            // OR keeps a pending 0x4 from invalidateAll.
            mDirtyFlags = mDirtyFlags | 0x1L;
        }

        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected void executeBindings()
    {
        long dirtyFlags;
        boolean enabled;
        int primaryVisibility = 0, secondaryVisibility = 0;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Read after the lock is released. A setEnabled arriving now raises a new bit, so the next
        // pass corrects any stale value.
        enabled = this.enabled;

        // Exactly one of the two views is shown, depending on the enabled flag
        if ((dirtyFlags & 0x5L) != 0) {
            if ((dirtyFlags & 0x5L) != 0) {
                if (enabled) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                }
            }

            // Example: with enabled still false after construction, primaryView is VISIBLE and
            // secondaryView GONE. setEnabled(true) raises 0x1, 0x1 & 0x5 is non-zero, and the next
            // pass flips both.
            primaryVisibility = (enabled) ? View.GONE : View.VISIBLE;
            secondaryVisibility = (enabled) ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x5L) != 0) {
            primaryView.setVisibility(primaryVisibility);
            secondaryView.setVisibility(secondaryVisibility);
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // A null object for id 6 throws when it is unboxed to boolean, and other ids return false.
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
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }
}
