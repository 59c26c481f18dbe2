/*
 * Binds a user-info layout whose root ConstraintLayout holds an avatar, a nickname, a logo image,
 * an app DateBadgeView, a Barrier, a second image and a signature text, and passes all seven to
 * the ItemBarrierBinding parent. Each child is found by ID, and there are no variables or
 * expressions, so setVariable accepts no id and a rebind only clears the dirty flag.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class UserInfoBinding extends ItemBarrierBinding {

    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // All children come from ID lookups in slots 1 to 7; slot 0 is the root, hence the eight
        // slots passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(jx.lv.gt.R.id.user_head, 1);
        sViewsWithIds.put(jx.lv.gt.R.id.tv_nickname, 2);
        sViewsWithIds.put(jx.lv.gt.R.id.iv_family_logo, 3);
        sViewsWithIds.put(jx.lv.gt.R.id.age_sex_layout, 4);
        sViewsWithIds.put(jx.lv.gt.R.id.barrier, 5);
        sViewsWithIds.put(jx.lv.gt.R.id.iv_living, 6);
        sViewsWithIds.put(jx.lv.gt.R.id.user_sign, 7);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mRootView;

    public UserInfoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private UserInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: age_sex_layout's slot 4
        // comes first and user_head's slot 1 is sixth, so each cast must match the view that this
        // ID table puts in that slot.
        super(bindingComponent, root, 0
            , (app.widget.DateBadgeView) bindings[4]
            , (androidx.constraintlayout.widget.Barrier) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (app.widget.FrescoImageView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (app.widget.FrescoImageView) bindings[1]
            , (android.widget.TextView) bindings[7]
            );
        this.mRootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the single flag keeps hasPendingBindings true until executeBindings
                // runs.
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
