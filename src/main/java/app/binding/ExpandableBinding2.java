/*
 * Shows one of two views depending on a boolean expanded variable, hiding the other. Setting the
 * variable through setExpanded or setVariable marks bit 0x1 and requests a rebind, while
 * invalidateAll marks bit 0x2. executeBindings reads the flags and the current value together and
 * applies both visibilities whenever either bit is set. The empty-state panel at array index 1 is
 * the view this class keeps in its own field.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.widget.ColorSwipeRefreshLayout;
import app.widget.EmptyStateView;
import app.widget.LoadMoreRecyclerView;

public class ExpandableBinding2 extends ExpandableBinding {

    private static final SparseIntArray sIncludes = null;
    private final EmptyStateView mPanel;
    /**
     * Bit 0x1 means expanded changed and bit 0x2 means a full refresh; the initial -1 keeps the
     * binding pending until the constructor runs invalidateAll.
     */
    private long mDirtyFlags = -1;

    public ExpandableBinding2(DataBindingComponent bindingComponent, View root) {
        // Three slots: index 0 goes to the parent as the refresh layout, index 1 is the panel and
        // index 2 is the list.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sIncludes));
    }

    private ExpandableBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LoadMoreRecyclerView) bindings[2], (ColorSwipeRefreshLayout) bindings[0]);
        this.mPanel = (EmptyStateView) bindings[1];
        this.mPanel.setTag(null);
        this.switchView.setTag(null);
        this.toggleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setExpanded(boolean Expanded) {
        // The field is written before the flag is set, so any rebind that sees bit 0x1 also sees
        // the new value.
        this.expanded = Expanded;
        synchronized(this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        boolean Expanded = this.expanded;

        int expandedGone = 0;
        int NotexpanGone = 0;
        // Mask 0x3 covers both the variable bit and the full-refresh bit, so a first bind with no
        // setExpanded call still applies visibility from the field's current value.
        if((dirtyFlags & 0x3) != 0) {
            if((dirtyFlags & 0x3) != 0) {
                if(Expanded) {
                    dirtyFlags |= 0x8;
                    dirtyFlags |= 0x20;
                } else {
                    dirtyFlags |= 0x4;
                    dirtyFlags |= 0x10;
                }
            }
            // For expanded = true, the panel becomes GONE and switchView becomes VISIBLE; for
            // false, the panel is VISIBLE and switchView is GONE.
            expandedGone = Expanded ? View.GONE : View.VISIBLE;
            NotexpanGone = Expanded ? View.VISIBLE : View.GONE;
        }
        // The visibility calls are guarded by the same mask, so a rebind with neither bit set
        // leaves both views untouched.
        if((dirtyFlags & 0x3) != 0) {
            this.mPanel.setVisibility(expandedGone);
            this.switchView.setVisibility(NotexpanGone);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return (0 != mDirtyFlags);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (6 == variableId) {
            // Unboxing means a null value throws NullPointerException, and a value that is not a
            // Boolean throws ClassCastException.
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
