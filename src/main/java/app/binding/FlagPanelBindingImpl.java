/*
 * Shows either the header or the footer, chosen by the expanded flag, through dirty bits that
 * setExpanded, invalidateAll and executeBindings share. The setters raise bits in mDirtyFlags
 * under the instance lock and request a rebind. executeBindings later copies and clears those
 * bits, then applies visibility when bit 0x1 (expanded changed) or bit 0x4 (full invalidation) is
 * set. setVariable routes id 6 to setExpanded, so variables set by id take the same path.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.widget.ColorSwipeRefreshLayout;
import app.widget.EmptyStateView;
import app.widget.LoadMoreRecyclerView;

public class FlagPanelBindingImpl extends FlagPanelBinding {

    /**
     * No id-to-slot entries, so the three views come back in slots 0 to 2 of the array from
     * mapBindings.
     */
    private static final SparseIntArray SPARSE_INT_ARRAY = null;

    private long mDirtyFlags;

    public FlagPanelBindingImpl(DataBindingComponent bindingComponent, View view)
    {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, null, SPARSE_INT_ARRAY));
    }

    private FlagPanelBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objects)
    {
        // Slot 0 becomes toolbar, slot 1 header and slot 2 footer, and each cast must match the
        // view type found in that slot.
        super(bindingComponent, view, 0, (EmptyStateView) objects[1], (LoadMoreRecyclerView) objects[2], (ColorSwipeRefreshLayout) objects[0]);

        // Starts with every bit set. invalidateAll below narrows it to 0x4, so hasPendingBindings
        // stays true until the first executeBindings.
        mDirtyFlags = -1;

        this.header.setTag(null);
        this.footer.setTag(null);
        this.toolbar.setTag(null);

        setRootTag(view);
        // Makes the first pass apply visibility even if setExpanded is never called. Because 0x4 &
        // 0x5 is non-zero, with expanded still false the header starts VISIBLE and the footer
        // GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this) {
            // Assignment rather than OR, so a pending 0x1 is replaced; the 0x5 mask covers 0x4
            // anyway.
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
    public void setExpanded(boolean expanded)
    {
        // Stored before the dirty bit is raised, so the bind that bit triggers reads the new
        // value.
        this.expanded = expanded;

        synchronized (this) {
            // OR keeps a pending 0x4 from invalidateAll alongside the property bit.
            mDirtyFlags = mDirtyFlags | 0x1L;
        }

        // Uses id 6, the same id that setVariable accepts for this flag.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected void executeBindings()
    {
        long dirtyFlags;
        boolean expanded;
        int headerVisibility = 0, footerVisibility = 0;

        synchronized (this) {
            // Snapshot and clear under the lock, so a setter that runs during binding raises a
            // fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        expanded = FlagPanelBindingImpl.this.expanded;

        // Exactly one of header and footer is shown, depending on the expanded flag
        if ((dirtyFlags & 0x5L) != 0) {
            if ((dirtyFlags & 0x5L) != 0) {
                if (expanded) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                }
            }

            // Example: expanded true gives header GONE and footer VISIBLE, and false gives the
            // reverse, so the two values are always opposite.
            headerVisibility = expanded ? View.GONE : View.VISIBLE;
            footerVisibility = expanded ? View.VISIBLE : View.GONE;
        }

        // Same condition as the computation above, so the default zeros are never applied. When
        // neither 0x1 nor 0x4 is set, both views keep their current visibility.
        if ((dirtyFlags & 0x5L) != 0) {
            header.setVisibility(headerVisibility);
            footer.setVisibility(footerVisibility);
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false. A null object for id 6 throws when it is unboxed to boolean.
        if (6 == variableId) {
            setExpanded((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind here.
        return false;
    }
}
