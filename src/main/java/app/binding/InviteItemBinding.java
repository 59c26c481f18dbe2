/*
 * Binds an item layout with a ConstraintLayout root and six child views, none of them tied to a
 * variable or expression. The constructor finds each child by id through VIEW_ID_INDEX, passes
 * them to GradeHeaderBinding and requests one rebind. executeBindings then only clears the dirty
 * flag, so the class does view lookup and nothing else at bind time. setVariable refuses every
 * variable id.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jx.lv.gt.R;

import app.widget.LevelTextView;
import app.widget.DateBadgeView;
import app.widget.FrescoImageView;

public class InviteItemBinding extends GradeHeaderBinding {

    /**
     * Maps each child view id to its slot in the array that mapBindings fills; slot 0 holds the
     * root.
     */
    @Nullable
    private static final SparseIntArray VIEW_ID_INDEX;
    static {
        VIEW_ID_INDEX = new SparseIntArray();
        VIEW_ID_INDEX.put(R.id.iv_head, 1);
        VIEW_ID_INDEX.put(R.id.tv_name, 2);
        VIEW_ID_INDEX.put(R.id.age_sex_layout, 3);
        VIEW_ID_INDEX.put(R.id.user_grade, 4);
        VIEW_ID_INDEX.put(R.id.tv_id, 5);
        VIEW_ID_INDEX.put(R.id.bt_invite, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout root;

    public InviteItemBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The length 7 is one more than the highest slot in VIEW_ID_INDEX, which the casts in the
        // private constructor depend on.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, VIEW_ID_INDEX));
    }
    private InviteItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (DateBadgeView) bindings[3]
            , (android.widget.Button) bindings[6]
            , (FrescoImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (LevelTextView) bindings[4]
            );
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with the single full-rebind bit and
        // schedules executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view depends on any flag, so the pending rebind only resets the flags to zero,
            // which makes hasPendingBindings false again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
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
