/*
 * Binds a layout whose single mapped view is its root, an app RedPacketRainView2 handed to the
 * ItemAvatarBinding parent as avatarInfo. There are no variables or expressions, so setVariable
 * returns false for every id and executeBindings only clears the dirty flag.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SimpleItemBinding extends ItemAvatarBinding {

    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Without an ID map only tagged views are found; with one slot, index 0 holds the root.
        sViewsWithIds = null;
    }

    public SimpleItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
    }
    private SimpleItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (app.widget.RedPacketRainView2) bindings[0]
            );
        // The root's marker tag is cleared once mapBindings has found it, before setRootTag stores
        // this binding on the root.
        this.avatarInfo.setTag(null);
        setRootTag(root);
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
