/*
 * Binds a layout with a root ConstraintLayout, one photo view and no variables. The dirty flags
 * only track whether a rebind is pending, since executeBindings has no view to update and just
 * clears them.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jx.lv.gt.R;

import app.widget.RoundImageView;

public class PhotoBindingImpl extends BaseLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // R.id.iv_photo fills slot 1, the RoundImageView handed to the parent constructor; slot 0
        // is the root.
        sViewsWithIds.put(R.id.iv_photo, 1);
    }

    // 0x1: full rebind requested
    private long mDirtyFlags = -1L;

    public PhotoBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 2 is the array size, covering slots 0 and 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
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
            // Sets the full-rebind bit so hasPendingBindings turns true until the scheduled
            // executeBindings clears it.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    private PhotoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RoundImageView) bindings[1]
        );
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        // root is the parameter, shadowing the field of the same name.
        setRootTag(root);
        invalidateAll();
    }

    private final ConstraintLayout root;
}
