/*
 * Finds two buttons and a status text by id for ItemButtonBinding and sets one click listener on
 * both buttons. setOnClickListener stores the listener and sets bit 0x1, and invalidateAll sets
 * bit 0x2. Either call requests a rebind, and executeBindings gives the current listener to the
 * base class's button and materialButton together.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import jx.lv.gt.R;

/**
 * The binding of {@code ac}: the views that ItemButtonBinding names, found by id.
 */
public class ItemButtonBindingImpl extends ItemButtonBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_cancel, 1);
        sViewsWithIds.put(R.id.status_text, 2);
        sViewsWithIds.put(R.id.tv_ok, 3);
    }

    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ItemButtonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ItemButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 (tv_cancel) must be a MaterialButton and slot 3 (tv_ok) a Button; slot 2 is the
        // status text.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /** One bit a variable, and 0x2L for a full rebind. */
    private long mDirtyFlags = -1L;

    @Override
    public void setOnClickListener(View.OnClickListener onClickListener) {
        // Assigned before the flag is set, so the next pass reads this listener.
        this.onClickListener = onClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and reset under the lock; a listener set mid-pass marks the flags again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both buttons take the same listener, so one callback serves both taps. After
        // invalidateAll, 0x2 & 0x3 = 2 reapplies it.
        if ((dirtyFlags & 0x3L) != 0) {
            this.button.setOnClickListener(onClickListener);
            this.materialButton.setOnClickListener(onClickListener);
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
