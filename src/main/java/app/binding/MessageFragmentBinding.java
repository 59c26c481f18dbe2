/*
 * Finds three views under a frame-layout root, passes them to the ToggleHeaderBinding constructor,
 * and tracks one boolean variable. mapBindings fills a four-slot array: slot 0 holds the root and
 * slots 1 to 3 hold the ids in sViewsWithIds. The private constructor casts those slots in that
 * order. setEnabled, called directly or through setVariable, stores the value, notifies observers
 * and requests a rebind, while executeBindings only clears the flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import jx.lv.gt.R;

/**
 * The binding of {@code message_fragment}: its root holds the bound views, each found by id.
 */
public class MessageFragmentBinding extends ToggleHeaderBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.empty_state_view, 1);
        sViewsWithIds.put(R.id.root, 2);
        sViewsWithIds.put(R.id.scroll_view, 3);
    }

    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public MessageFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private MessageFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (app.widget.EmptyStateView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (app.widget.ContextMenuRecyclerView) bindings[3]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the initial -1L with 0x2L so that a first binding pass is scheduled.
        invalidateAll();
    }

    /** One bit a variable, and 0x2L for a full rebind. */
    private long mDirtyFlags = -1L;

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        // The lock is shared with executeBindings, hasPendingBindings and invalidateAll; |= keeps
        // any pending bit, so 0x2L becomes 0x3L.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id that setVariable accepts.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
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
        boolean variableSet = true;
        // Only this id is handled, and any other id returns false. The value is unboxed to
        // boolean, so it must be a non-null Boolean.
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
        return false;
    }
}
