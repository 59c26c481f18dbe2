/*
 * Binds the ga layout: the LoadMoreRecyclerView at slot 1 and the ColorSwipeRefreshLayout at slot
 * 2 go to SwitchBinding, and the root stays here. setChecked stores a flag and sets bit 0x1, and
 * invalidateAll sets bit 0x2. executeBindings clears both bits without writing to any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import jx.lv.gt.R;

/**
 * The binding of {@code ga}: the views that SwitchBinding names, found by id.
 */
public class SwitchBindingImpl extends SwitchBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rv_list, 1);
        sViewsWithIds.put(R.id.swipe_refresh, 2);
    }

    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public SwitchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 3 is the root plus the list and refresh views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private SwitchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (app.widget.LoadMoreRecyclerView) bindings[1]
            , (app.widget.ColorSwipeRefreshLayout) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /** One bit a variable, and 0x2L for a full rebind. */
    private long mDirtyFlags = -1L;

    @Override
    public void setChecked(boolean checked) {
        // The value is held in the superclass field and no view is changed here.
        this.checked = checked;
        synchronized (this) {
            // The OR keeps 0x2 set if a full rebind is still pending.
            mDirtyFlags |= 0x1L;
        }
        // The scheduled rebind only clears the flags.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Both bits are cleared together, and checked is not read.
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
            // A full rebind uses 0x2 because 0x1 is taken by checked.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id returns false, so checked can be set only through setChecked.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
