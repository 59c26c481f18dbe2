/*
 * Binds a refreshable list layout with an empty-state view and toggles between them from one
 * boolean. setExpanded stores the value, sets flag 0x1, notifies observers of property 6 and
 * schedules a rebind; invalidateAll sets 0x4 instead. executeBindings takes and clears the flags
 * under the lock. When either bit is set, it applies opposite visibilities to the empty state and
 * the list.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ExpandableBinding3 extends ExpandableBase {

    /**
     * There is no id map, so all three views are found through their binding tags; that is why
     * each has its tag cleared below.
     */
    private static final SparseIntArray viewIdMap = null;
    // views
    private final app.widget.EmptyStateView emptyState;

    public ExpandableBinding3(DataBindingComponent parent, android.view.View root) {
        this(parent, root, mapBindings(parent, root, 3, null, viewIdMap));
    }
    private ExpandableBinding3(DataBindingComponent parent, View root, Object[] bindings) {
        super(parent, root, 0
            , (app.widget.LoadMoreRecyclerView) bindings[2]
            , (app.widget.ColorSwipeRefreshLayout) bindings[0]
            );
        this.emptyState = (app.widget.EmptyStateView) bindings[1];
        this.emptyState.setTag(null);
        this.recyclerView.setTag(null);
        this.swipeRefresh.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void setClickListener(android.view.View.OnClickListener listener) {
        this.clickListener = listener;
    }
    @Override
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        // Copies the flags and resets them under one lock. A setter that runs while the views are
        // being updated then marks the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean expanded = this.expanded;
        int emptyStateVisibility = 0;
        int recyclerViewVisibility = 0;

        // Mask 0x5 covers both setExpanded (0x1) and invalidateAll (0x4). Example: after
        // construction the flags are 0x4, and 0x4 & 0x5 is nonzero, so the visibilities are
        // applied even before any setExpanded call.
        if ((dirtyFlags & 0x5L) != 0) {
            if (expanded) {
                dirtyFlags |= 0x10L;
                dirtyFlags |= 0x40L;
            }
            else {
                dirtyFlags |= 0x8L;
                dirtyFlags |= 0x20L;
            }
            // the empty state and the list are shown alternately
            emptyStateVisibility = ((expanded) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // With expanded true the empty state is GONE and the list VISIBLE; with false it is
            // the reverse.
            recyclerViewVisibility = ((expanded) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.emptyState.setVisibility(emptyStateVisibility);
            this.recyclerView.setVisibility(recyclerViewVisibility);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (3 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (6 == variableId) {
            // Unboxes the Boolean, so a null variable throws NullPointerException.
            setExpanded((Boolean) variable);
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
