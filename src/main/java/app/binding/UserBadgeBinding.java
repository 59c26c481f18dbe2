/*
 * Binds a badge layout of seven mapped views (badge images, level views and two texts) with no
 * variables. It passes those seven views to CoverBinding and keeps only the root here. Because
 * nothing is bound, executeBindings just clears the dirty flag, and hasPendingBindings is true
 * from construction until that first pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jx.lv.gt.R;

public class UserBadgeBinding extends CoverBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 7 come from this id table; slot 0, the root ConstraintLayout, is not listed.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_official, 1);
        sViewsWithIds.put(R.id.iv_guard, 2);
        sViewsWithIds.put(R.id.iv_vip_level, 3);
        sViewsWithIds.put(R.id.beauty_view, 4);
        sViewsWithIds.put(R.id.user_level_layout, 5);
        sViewsWithIds.put(R.id.tv_alpha_view, 6);
        sViewsWithIds.put(R.id.tv_content, 7);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    public UserBadgeBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent,
                            @NonNull View root) {
        // Eight slots: the root plus the seven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private UserBadgeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                             Object[] bindings) {
        // The arguments follow CoverBinding's order, not slot order: slot 4 first, then slots 2,
        // 1, 3, 6, 7 and 5.
        super(bindingComponent, root, 0
                , (app.widget.BeautyView) bindings[4]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[1]
                , (app.widget.LevelIconView) bindings[3]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (app.widget.LevelTextView) bindings[5]
        );
        // The root is not a CoverBinding argument, so this class keeps it; its tag is cleared
        // after mapping.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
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
