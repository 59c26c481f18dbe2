/*
 * Binds a layout whose root ConstraintLayout holds two sides of a result, each with an image,
 * three text views and an ImageView between them, and passes nine children to the
 * ItemProfileBinding parent. Every child is found by ID, and there are no variables or
 * expressions, so setVariable accepts no id and executeBindings only clears the dirty flag.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class PkResultBinding extends ItemProfileBinding {

    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 9 are all ID lookups; with slot 0 for the root, mapBindings is asked for ten
        // slots.
        sViewsWithIds.put(jx.lv.gt.R.id.iv_from_head, 1);
        sViewsWithIds.put(jx.lv.gt.R.id.tv_from_give_up, 2);
        sViewsWithIds.put(jx.lv.gt.R.id.tv_from_name, 3);
        sViewsWithIds.put(jx.lv.gt.R.id.tv_from_cash, 4);
        sViewsWithIds.put(jx.lv.gt.R.id.iv_pk_result, 5);
        sViewsWithIds.put(jx.lv.gt.R.id.iv_to_head, 6);
        sViewsWithIds.put(jx.lv.gt.R.id.tv_to_give_up, 7);
        sViewsWithIds.put(jx.lv.gt.R.id.tv_to_name, 8);
        sViewsWithIds.put(jx.lv.gt.R.id.tv_to_cash, 9);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mRootView;

    public PkResultBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private PkResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes its views in its own order, so the slots read here run 1, 5, 6, 4, 2,
        // 3, 9, 7, 8; each cast must fit the view that the ID table puts in that slot.
        super(bindingComponent, root, 0
            , (app.widget.FrescoImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (app.widget.FrescoImageView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        // The root is held privately and its marker tag cleared after mapping.
        this.mRootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single flag keeps hasPendingBindings true until the scheduled
                // executeBindings clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
