/*
 * Binds a layout whose only mapped child is a LoadMoreRecyclerView and which has no variables. The
 * public constructor maps the tree into a two-slot array, and the private one gives slot 1 to the
 * base class and keeps slot 0 as the root. invalidateAll ends construction, and rebinding changes
 * no view: it only clears the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.widget.LoadMoreRecyclerView;
import jx.lv.gt.R;

public class RecyclerOnlyBinding extends ContentBaseBinding {

    /**
     * Slot 0 holds the root, so the list's id maps to slot 1 of a two-slot array.
     */
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.recycler_view, 1);
    }

    // views
    private final ConstraintLayout rootLayout;
    // dirty flag
    private long dirtyFlags = -1L;

    public RecyclerOnlyBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, VIEW_IDS));
    }


    @Override

    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }

    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    private RecyclerOnlyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LoadMoreRecyclerView) bindings[1]
            );
        // The root sits in slot 0; its tag is cleared once the view is captured.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    /**
     * No variable id is accepted; false tells the caller this layout has none to set.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
