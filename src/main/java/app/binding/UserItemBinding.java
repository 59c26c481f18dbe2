/*
 * Binds a user list row with a ConstraintLayout root and thirteen child views, among them image
 * views, level icons, a guideline and text views, none tied to a variable. The constructor
 * resolves every child by id through VIEW_ID_INDEX, hands the views over in AvatarGuideBinding's
 * parameter order and requests one rebind. executeBindings only resets the dirty flag, and
 * setVariable accepts no id.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jx.lv.gt.R;

import app.widget.BeautyView;
import app.widget.LevelIconView;
import app.widget.LevelTextView;
import app.widget.DateBadgeView;
import app.widget.FrescoImageView;

public class UserItemBinding extends AvatarGuideBinding {

    /**
     * Ids map to slots 1 to 13, one per child, with the root at slot 0; mapBindings is asked for
     * 14 slots to cover them.
     */
    @Nullable
    private static final SparseIntArray VIEW_ID_INDEX;
    static {
        VIEW_ID_INDEX = new SparseIntArray();
        VIEW_ID_INDEX.put(R.id.iv_head, 1);
        VIEW_ID_INDEX.put(R.id.iv_vip_head, 2);
        VIEW_ID_INDEX.put(R.id.tv_family, 3);
        VIEW_ID_INDEX.put(R.id.iv_room_manager, 4);
        VIEW_ID_INDEX.put(R.id.tv_name, 5);
        VIEW_ID_INDEX.put(R.id.age_sex_layout, 6);
        VIEW_ID_INDEX.put(R.id.user_level_layout, 7);
        VIEW_ID_INDEX.put(R.id.iv_vip_level, 8);
        VIEW_ID_INDEX.put(R.id.guideline, 9);
        VIEW_ID_INDEX.put(R.id.beauty_view, 10);
        VIEW_ID_INDEX.put(R.id.tv_id, 11);
        VIEW_ID_INDEX.put(R.id.tv_ls, 12);
        VIEW_ID_INDEX.put(R.id.iv_follow, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout root;

    public UserItemBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, VIEW_ID_INDEX));
    }
    private UserItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass constructor's parameter order, not slot order, so a
        // change on either side must be matched on the other.
        super(bindingComponent, root, 0
            , (DateBadgeView) bindings[6]
            , (BeautyView) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (android.widget.ImageView) bindings[13]
            , (FrescoImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (LevelIconView) bindings[2]
            , (LevelIconView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (LevelTextView) bindings[7]
            );
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's binding tag is cleared before setRootTag tags the root with this binding.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The single bit 0x1 is the full-rebind flag; hasPendingBindings reports true until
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
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view depends on a variable, so the pass has nothing to set beyond the flags.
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
        // Every variable id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
