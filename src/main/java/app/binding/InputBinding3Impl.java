/*
 * Finds an edit field and a text view by id for InputBinding3 and keeps a click handler on the
 * base class's tvSend view. setClickHandler stores the handler and sets bit 0x1, and invalidateAll
 * sets bit 0x2. Both request a rebind, and executeBindings applies the current handler whenever
 * either bit is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import jx.lv.gt.R;

/**
 * The binding of {@code ec}: the views that InputBinding3 names, found by id.
 */
public class InputBinding3Impl extends InputBinding3 {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.et_input, 1);
        sViewsWithIds.put(R.id.tv_next, 2);
    }

    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public InputBinding3Impl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root, et_input and tv_next.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private InputBinding3Impl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /** One bit a variable, and 0x2L for a full rebind. */
    private long mDirtyFlags = -1L;

    @Override
    public void setClickHandler(View.OnClickListener clickListener) {
        // Stored before the bit is set, so the pass triggered by this call reads the new handler.
        this.clickHandler = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taken and cleared in one locked step; a handler set during the pass marks the flags
            // again for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // For example, setClickHandler after the first pass leaves 0x1, and 0x1 & 0x3 = 1, so
        // tvSend gets the new handler.
        if ((dirtyFlags & 0x3L) != 0) {
            this.tvSend.setOnClickListener(clickHandler);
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
