/*
 * Binds a user info item layout with no bound expressions: the constructor maps ten views by id
 * into slots 1 to 9 and passes nine of them to the parent in the parent's own order, then clears
 * the root's tag and ties the root to this binding. invalidateAll sets one dirty flag so
 * hasPendingBindings reports the initial pass; executeBindings only clears it. setVariable rejects
 * every id and onFieldChange reports no change, because nothing is observed.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jx.lv.gt.R;

import app.widget.DateBadgeView;
import app.widget.FrescoImageView;
import app.widget.LevelIconView;
import app.widget.LevelTextView;

public class UserInfoItemBinding extends MixedContentBinding {

    private static final SparseIntArray sViewIdMap = new SparseIntArray();
    private final ConstraintLayout mRoot;

    private long mDirtyFlags = -1L;

    static {
        // Each id's slot must agree with the cast in the constructor, e.g. R.id.age_sex_layout at
        // 6 is cast to DateBadgeView; a mismatch fails with ClassCastException when the binding is
        // built.
        sViewIdMap.put(R.id.iv_head, 1);
        sViewIdMap.put(R.id.iv_head_fg, 2);
        sViewIdMap.put(R.id.tv_nickname, 3);
        sViewIdMap.put(R.id.iv_living, 4);
        sViewIdMap.put(R.id.cl_level, 5);
        sViewIdMap.put(R.id.age_sex_layout, 6);
        sViewIdMap.put(R.id.iv_vip_level, 7);
        sViewIdMap.put(R.id.user_level_layout, 8);
        sViewIdMap.put(R.id.tv_consume, 9);
    }

    public UserInfoItemBinding(DataBindingComponent bindings, View root) {
        this(bindings, root, ViewDataBinding.mapBindings( bindings, root, 10, null, sViewIdMap));
    }

    private UserInfoItemBinding(DataBindingComponent bindings, View root, Object[] etc) {
        // The order is the parent's, not slot order: slot 6 comes first, then 5, 1, 2, 4, 7, 9, 3
        // and 8, so reordering the parent's parameters means reordering these casts.
        super(bindings, root, 0, (DateBadgeView) etc[6], (ConstraintLayout) etc[5], (FrescoImageView) etc[1], (ImageView) etc[2], (FrescoImageView) etc[4], (LevelIconView) etc[7], (TextView) etc[9], (TextView) etc[3], (LevelTextView) etc[8]);
        this.mRoot = (ConstraintLayout) etc[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No view depends on a variable, so a pass only clears the flag, and
            // hasPendingBindings returns false until the next invalidateAll.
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
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // The layout declares no variables, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
