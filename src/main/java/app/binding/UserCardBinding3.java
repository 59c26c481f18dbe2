/*
 * Binds a user card with a head image, a name, an icon and a number, and no variables or
 * listeners. The four views are found by id into slots 1 to 4, next to the ConstraintLayout root
 * in slot 0, and are passed to IconTextBaseBinding. The root is then tagged with this binding, and
 * a rebind is scheduled that only clears the dirty flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.widget.FrescoImageView;
import jx.lv.gt.R;

public class UserCardBinding3 extends IconTextBaseBinding {

    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.iv_head1, 1);
        VIEW_IDS.put(R.id.tv_name, 2);
        VIEW_IDS.put(R.id.iv_icon, 3);
        VIEW_IDS.put(R.id.tv_num, 4);
    }

    private final ConstraintLayout rootLayout;

    /**
     * Every bit is set at first, so pending work is reported until the first pass.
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

    public UserCardBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, VIEW_IDS));
    }

    private UserCardBinding3(DataBindingComponent bindingComponent, android.view.View group, Object[] optmization) {
        // The base receives both images first (slots 1 and 3), then both texts (slots 2 and 4).
        super(bindingComponent, group
            , 0
            , (FrescoImageView) optmization[1]
            , (FrescoImageView) optmization[3]
            , (TextView) optmization[2]
            , (TextView) optmization[4]
            );
        this.rootLayout = (ConstraintLayout) optmization[0];
        this.rootLayout.setTag(null);
        View view = group;
        setRootTag(view);
        invalidateAll();
    }

    /**
     * No variable id is recognised, so this returns false for every id.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
