/*
 * Binds a layout with an EditText, two FrameLayouts, a LinearLayout, an EmptyStateView and a
 * RecyclerView under a LinearLayout root, each placed by id. The dirty mask gives the editable
 * flag bit 0x1, the click listener bit 0x2, and full rebinds bit 0x4. The setters and
 * invalidateAll set bits under the lock and request a rebind. executeBindings then takes and
 * clears the mask in one locked step and sets the listener on the end view only when the listener
 * bit or the full bit is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import jx.lv.gt.R;

/**
 * The binding of {@code jx}: the views that SearchBinding names, found by id.
 */
public class SearchBindingImpl extends SearchBinding {
    /**
     * The six ids fill slots 1 to 6, which is why mapBindings is asked for 7 slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.input, 1);
        sViewsWithIds.put(R.id.start, 2);
        sViewsWithIds.put(R.id.fl_open, 3);
        sViewsWithIds.put(R.id.container, 4);
        sViewsWithIds.put(R.id.model, 5);
        sViewsWithIds.put(R.id.list, 6);
    }

    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public SearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private SearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (app.widget.EmptyStateView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the mask to 0x4, so the first pass applies the listener, which may still be null.
        invalidateAll();
    }

    /** One bit a variable, and 0x4L for a full rebind. */
    private long mDirtyFlags = -1L;

    @Override
    public void setEditable(boolean editable) {
        this.editable = editable;
        synchronized (this) {
            // This bit is stored, but executeBindings does not test it.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            // Bit 0x2 is the one that makes executeBindings reapply the listener.
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under one lock means a bit set during the view update survives
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The mask 0x6 covers the listener bit 0x2 and the full bit 0x4. For example, after
        // setClickListener the mask is 0x2 and 0x2 & 0x6 = 0x2, so the listener is set. After
        // setEditable alone the mask is 0x1 and 0x1 & 0x6 = 0, so no view changes.
        if ((dirtyFlags & 0x6L) != 0) {
            this.end.setOnClickListener(clickListener);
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
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, so values arrive only through the typed setters.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
