/*
 * Binds a layout whose LinearLayout root holds an EmptyStateView, a RecyclerView and an ImageView.
 * Each of these views is placed by id through sViewsWithIds when mapBindings runs, then either
 * passed to the superclass or kept here. One dirty mask records the checked flag (bit 0x1) and
 * full rebinds (bit 0x2). setChecked and invalidateAll set bits under the instance lock and
 * request a rebind. executeBindings only clears the mask, so hasPendingBindings reports whether a
 * rebind is still due but no view is changed.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import jx.lv.gt.R;

/**
 * The binding of {@code ar}: the views that RecyclerPanelBinding2 names, found by id.
 */
public class RecyclerPanelBinding2Impl extends RecyclerPanelBinding2 {
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 holds the root, so the highest
     * slot here, 3, is why the constructor asks mapBindings for 4 slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.panel_view, 1);
        sViewsWithIds.put(R.id.recycler_list, 2);
        sViewsWithIds.put(R.id.iv_delete, 3);
    }

    @NonNull
    private final android.widget.LinearLayout rootLayout;

    @NonNull
    private final android.widget.ImageView mboundView3;

    public RecyclerPanelBinding2Impl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private RecyclerPanelBinding2Impl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (app.widget.EmptyStateView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // The cast throws ClassCastException if the layout's root is not a LinearLayout.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        // Tags the root with this binding after its old tag is cleared, so the binding can be
        // found again from the view.
        setRootTag(root);
        // Replaces the all-ones starting mask with the full-rebind bit 0x2 and schedules the first
        // executeBindings.
        invalidateAll();
    }

    /** One bit a variable, and 0x2L for a full rebind. */
    private long mDirtyFlags = -1L;

    @Override
    public void setChecked(boolean Checked) {
        this.mChecked = Checked;
        synchronized (this) {
            // The lock keeps this bit from being lost while executeBindings reads and clears the
            // mask on another thread.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No view depends on a variable, so clearing the mask is all a rebind does, whether it
            // was asked for by setChecked or by invalidateAll.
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, so values must come through setChecked.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is tracked, since the local field count passed up is 0, so a change
        // is never reported as handled.
        return false;
    }
}
