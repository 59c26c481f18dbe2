/*
 * Binds four views of a ConstraintLayout root plus one variable, a click listener, which is set on
 * the container view. setClickHandler stores the listener, raises dirty bit 0x1L and requests a
 * rebind, while invalidateAll sets 0x2L. executeBindings takes and clears the flags under the lock
 * and reapplies the listener when either bit was raised. The constructor ends in invalidateAll, so
 * the first pass applies whatever listener the field holds.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import jx.lv.gt.R;

/**
 * The binding of {@code h7}: the views that ConstraintListBinding names, found by id.
 */
public class ConstraintListBindingImpl extends ConstraintListBinding {
    /**
     * Fills slots 1 to 4 of the array of 5 that mapBindings builds; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The banner (the first commit's container, cl_waiting_connect) takes the clicks.
        sViewsWithIds.put(R.id.cl_waiting_connect, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.content, 3);
        sViewsWithIds.put(R.id.label, 4);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ConstraintListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ConstraintListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (widget.ToolbarView) bindings[2]
            , (app.widget.FrescoImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /** One bit a variable, and 0x2L for a full rebind. */
    private long mDirtyFlags = -1L;

    @Override
    public void setClickHandler(View.OnClickListener clickHandler) {
        // The field is written before the bit is raised, so a pass that sees 0x1L reads the new
        // listener.
        this.clickHandler = clickHandler;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot, then clear, under the lock. A setter that runs during the pass raises its
            // bit after the clear, so its change waits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x3L is 0x1L | 0x2L. Right after construction the flags are 0x2L, and 0x2L & 0x3L = 2,
        // so the listener is applied on the first pass.
        if ((dirtyFlags & 0x3L) != 0) {
            this.container.setOnClickListener(clickHandler);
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
            // Overwrites the flags rather than OR-ing into them, since the full-rebind bit makes
            // executeBindings reapply the listener anyway.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
