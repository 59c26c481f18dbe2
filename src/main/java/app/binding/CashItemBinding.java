/*
 * Concrete binding for a row with an avatar image, a nickname and a cash amount, built on
 * HeaderInfoBinding. The public constructor maps the root into four slots, and the private one
 * hands slots 1 to 3 to the superclass and keeps slot 0 as the root. No variables are bound, so
 * each rebind only clears the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import jx.lv.gt.R;

public class CashItemBinding extends HeaderInfoBinding {
    /**
     * Gives each child id its slot in the bindings array, from 1 to 3; slot 0 belongs to the root
     * ConstraintLayout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_head, 1);
        sViewsWithIds.put(R.id.tv_nickname, 2);
        sViewsWithIds.put(R.id.tv_cash, 3);
    }
    // views
    private final ConstraintLayout mboundView0;

    /**
     * All bits set until the constructor's invalidateAll narrows it to 0x1, so the view counts as
     * pending before its first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public CashItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private CashItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes avatar, cash text, then nickname, so slots are passed in the order
        // 1, 3, 2 rather than by number.
        super(bindingComponent, root, 0
            , (app.widget.FrescoImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        setRootTag(root);
        // Marks bit 0x1 and schedules a rebind, so hasPendingBindings is true until the first pass
        // runs.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Nothing to apply; resetting the flag is what ends the pending state.
        synchronized(this) {
            mDirtyFlags = 0;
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // This layout declares no variables, so every id is rejected with false and nothing is
        // stored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
