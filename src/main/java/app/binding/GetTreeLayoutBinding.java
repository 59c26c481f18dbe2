/*
 * Finds three icons and two texts in the farm hint by id and passes them to IconRowBinding. The
 * public constructor scans the root with mapBindings, and the private one casts each slot, drops
 * the root's layout tag without keeping the root and attaches this binding to it. No variable
 * exists, so each rebind only resets the dirty flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import jx.lv.gt.R;

/**
 * The binding of {@code get_tree_layout} (the farm's hint, a HintView root): its icons and texts, each found by id.
 */
public class GetTreeLayoutBinding extends IconRowBinding {
    /**
     * Slots follow the base constructor's order: the icons take 1 to 3, left, center, right, and
     * the texts take 4 and 5, so R.id.right_text ends up in bindings[5].
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.left_icon, 1);
        sViewsWithIds.put(R.id.center_icon, 2);
        sViewsWithIds.put(R.id.right_icon, 3);
        sViewsWithIds.put(R.id.left_text, 4);
        sViewsWithIds.put(R.id.right_text, 5);
    }

    public GetTreeLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The length 6 is the root at 0 plus five ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private GetTreeLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        ((View) bindings[0]).setTag(null);
        // Attaches this binding to the root.
        setRootTag(root);
        // Sets 0x1L, so hasPendingBindings returns true until the scheduled executeBindings clears
        // it.
        invalidateAll();
    }

    /** One bit a variable, and 0x1L for a full rebind. */
    private long mDirtyFlags = -1L;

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
            mDirtyFlags = 0x1L;
        }
        // Asks for a later executeBindings pass instead of running one now.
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
