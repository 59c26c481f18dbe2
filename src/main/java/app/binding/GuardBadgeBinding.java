/*
 * Binds a badge layout. The constructor finds five views by id and the ConstraintLayout root by
 * its tag, passes the five to GuardBadgeBase in that base's parameter order, and keeps the root
 * privately. It has no variables, so only invalidateAll marks it dirty.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import jx.lv.gt.R;

public class GuardBadgeBinding extends GuardBadgeBase {

    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.iv_user_head, 1);
        viewIdMap.put(R.id.iv_vip_head, 2);
        viewIdMap.put(R.id.iv_head_bg, 3);
        viewIdMap.put(R.id.tv_month_ls, 4);
        viewIdMap.put(R.id.iv_guard, 5);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public GuardBadgeBinding(DataBindingComponent parent, android.view.View root) {
        // Six slots: the root at 0 and the ids at 1 to 5.
        this(parent, root, mapBindings(parent, root, 6, null, viewIdMap));
    }
    private GuardBadgeBinding(DataBindingComponent parent, View root, Object[] bindings) {
        // Arguments follow the base's parameter order, not slot order: slot 5 (iv_guard) comes
        // first and slot 4 comes last.
        super(parent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (app.widget.FrescoImageView) bindings[3]
            , (app.widget.FrescoImageView) bindings[1]
            , (app.widget.LevelIconView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the single flag. It keeps hasPendingBindings true until executeBindings
            // runs.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
