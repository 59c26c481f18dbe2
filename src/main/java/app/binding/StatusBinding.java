/*
 * Concrete binding on BaseSwitchBinding with three views and one boolean variable, isChecked.
 * setChecked, or setVariable with id 6, stores the flag and sets bit 0x1; invalidateAll sets bit
 * 0x2. On either bit, executeBindings shows the header view and hides the content view when the
 * flag is false, and does the reverse when it is true. The footer view's visibility is not touched
 * here.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class StatusBinding extends BaseSwitchBinding {
    /**
     * With a null table, mapBindings locates all three slots without an id lookup.
     */
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;

    public StatusBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private StatusBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1, 2 and 0 go to the superclass in that order, so the view cast to
        // ColorSwipeRefreshLayout comes last.
        super(bindingComponent, root, 0
            , (app.widget.EmptyStateView) bindings[1]
            , (app.widget.LoadMoreRecyclerView) bindings[2]
            , (app.widget.ColorSwipeRefreshLayout) bindings[0]
            );
        this.headerView.setTag(null);
        this.contentView.setTag(null);
        this.footerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setChecked(boolean checked) {
        // Stored before the flag is raised, so the next executeBindings reads the new value.
        this.isChecked = checked;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Id 6 is the same one setVariable accepts.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0; 
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read after the lock is released; a setChecked that lands after the reset raises 0x1
        // again, so its value is applied on the next pass.
        boolean checked = isChecked;
        int headerVisibility = 0;
        int contentVisibility = 0;

        // Mask 0x3 covers both the variable bit and the full-invalidation bit. Example:
        // setChecked(true) leaves 0x1, so the header becomes GONE and the content VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {
                // checked hides the header view and shows the content view
                if (checked) {
                    dirtyFlags |= 0x8L | 0x20L;
                    headerVisibility = View.GONE;
                    contentVisibility = View.VISIBLE;
                } else {
                    dirtyFlags |= 0x4L | 0x10L;
                    headerVisibility = View.VISIBLE;
                    contentVisibility = View.GONE;
                }
        }
        // Visibility changes only on a pass where one of the two bits was set, so an empty rebind
        // leaves both views as they are.
        if ((dirtyFlags & 0x3L) != 0) {
            this.headerView.setVisibility(headerVisibility);
            this.contentView.setVisibility(contentVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Uses 0x2, so the first pass applies whatever isChecked holds at that time.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (6 == variableId) {
            // The cast to Boolean is unboxed into setChecked, so a null passed with id 6 throws
            // NullPointerException.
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
