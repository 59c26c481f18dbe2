/*
 * Binds a layout whose root is a SellTreeView holding five ImageViews, each placed by id and
 * passed to IconRowBinding2. The layout declares no variable, so the dirty mask only ever carries
 * the full-rebind bit 0x1. invalidateAll sets it and requests a rebind, and executeBindings clears
 * it without changing any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import jx.lv.gt.R;

/**
 * The binding of {@code sell_tree_layout}: its root holds the bound views, each found by id.
 */
public class SellTreeLayoutBinding extends IconRowBinding2 {
    /**
     * icon1 to icon5 fill slots 1 to 5 in order, and the superclass receives them in that same
     * order.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.icon1, 1);
        sViewsWithIds.put(R.id.icon2, 2);
        sViewsWithIds.put(R.id.icon3, 3);
        sViewsWithIds.put(R.id.icon4, 4);
        sViewsWithIds.put(R.id.icon5, 5);
    }

    @NonNull
    private final app.widget.SellTreeView rootLayout;

    public SellTreeLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root in slot 0 and five icons after it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private SellTreeLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            );
        // The cast throws ClassCastException if the layout's root is not a SellTreeView.
        this.rootLayout = (app.widget.SellTreeView) bindings[0];
        // The root's tag is cleared so that setRootTag can store this binding on it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Narrows the all-ones starting mask to 0x1, so hasPendingBindings stays true until the
        // first pass runs.
        invalidateAll();
    }

    /** One bit a variable, and 0x1L for a full rebind. */
    private long mDirtyFlags = -1L;

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No variable feeds a view, so the pass only resets the mask.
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There is no variable, so this returns false for every id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there is never a field change to handle.
        return false;
    }
}
