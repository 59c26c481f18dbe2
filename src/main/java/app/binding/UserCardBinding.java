/*
 * Binds a fixed layout with six views found by id and no variables or listeners. The constructor
 * casts each view and hands it on. Each bind pass only clears the dirty flags, so
 * hasPendingBindings turns false after every pass.
 */
package app.binding;

import android.view.View;

public class UserCardBinding extends app.binding.ButtonInfoBinding  {

    /**
     * Maps six view ids to slots 1 to 6 of the 7-slot array built by mapBindings; slot 0 is cast
     * to the ConstraintLayout kept as mboundView0.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(jx.lv.gt.R.id.iv_head, 1);
        sViewsWithIds.put(jx.lv.gt.R.id.iv_online, 2);
        sViewsWithIds.put(jx.lv.gt.R.id.tv_name, 3);
        sViewsWithIds.put(jx.lv.gt.R.id.iv_living, 4);
        sViewsWithIds.put(jx.lv.gt.R.id.tv_sign, 5);
        sViewsWithIds.put(jx.lv.gt.R.id.bt_follow, 6);
    }
    // dirty flags
    private long mDirtyFlags = -1L;
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;


    @Override
    protected void executeBindings() {
        // There is nothing to update, so a pass only resets the flags to 0.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    public UserCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private UserCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view actually found at that slot, or construction fails with
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (app.widget.FrescoImageView) bindings[1]
            , (app.widget.FrescoImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the -1L start value with 0x1 and requests the first pass, which only clears it.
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
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Every variable id is rejected with false and nothing is stored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is no field change to handle.
        return false;
    }
}
