/*
 * Binds a room member cell with a head image, a room manager badge and a name, and no variables or
 * listeners. The constructor maps four slots (the root and three views found by id) and passes the
 * three views to AvatarImageBaseBinding in slot order. It then clears the root's binding tag and
 * schedules a rebind, whose only work is to clear the dirty flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.widget.FrescoImageView;
import jx.lv.gt.R;

public class RoomMemberBinding extends AvatarImageBaseBinding {

    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.iv_head, 1);
        VIEW_IDS.put(R.id.iv_room_manager, 2);
        VIEW_IDS.put(R.id.tv_name, 3);
    }

    private final ConstraintLayout rootLayout;

    /**
     * Starts with all bits set. invalidateAll sets it to 1, executeBindings resets it to 0, and
     * hasPendingBindings reports whether that reset has happened.
     */
    private long mDirtyFlags = -1L;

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
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public RoomMemberBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
    }

    private RoomMemberBinding(DataBindingComponent bindingComponent, android.view.View group, Object[] optmization) {
        super(bindingComponent, group
            , 0
            , (FrescoImageView) optmization[1]
            , (ImageView) optmization[2]
            , (TextView) optmization[3]
            );
        this.rootLayout = (ConstraintLayout) optmization[0];
        this.rootLayout.setTag(null);
        View view = group;
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Accepts no variable ids and always returns false.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        return false;
    }

    /**
     * No observables are bound, so field changes never trigger a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
