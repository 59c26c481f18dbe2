/*
 * Binds a header layout with a photo and a head icon, and no variables or listeners. The
 * constructor fills three slots (the root plus two views found by id) and passes the photo and
 * icon to TitleAvatarBaseBinding. It then clears the root's binding tag and schedules one rebind,
 * which only clears the dirty flags.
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

public class PhotoHeadBinding extends TitleAvatarBaseBinding {

    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // Both views are found by id. The root ConstraintLayout is slot 0.
        VIEW_IDS.put(R.id.iv_photo, 1);
        VIEW_IDS.put(R.id.iv_head_icon, 2);
    }

    private final ConstraintLayout rootLayout;

    /**
     * All bits are set at first, so the binding reports pending work until its first pass.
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

    public PhotoHeadBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
    }

    private PhotoHeadBinding(DataBindingComponent bindingComponent, android.view.View group, Object[] optmization) {
        // The base receives slot 2, the head icon, first, and slot 1, the photo, second.
        super(bindingComponent, group
            , 0
            , (TextView) optmization[2]
            , (FrescoImageView) optmization[1]
            );
        this.rootLayout = (ConstraintLayout) optmization[0];
        this.rootLayout.setTag(null);
        View view = group;
        setRootTag(view);
        invalidateAll();
    }

    /**
     * No variables exist, so every id is refused.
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
