/*
 * Holds the views of a layout that has a title, a photo and a status text, without any data
 * expressions. The constructor maps four views by id, passes three of them to the parent and keeps
 * the root. The dirty flag exists only so that hasPendingBindings reports true between
 * invalidateAll and the next executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jx.lv.gt.R;

import app.widget.RoundImageView;

public class ItemStatusBinding extends AvatarNameBinding {

    /**
     * The title maps to index 1, the photo to 2 and the status text to 3, matching the casts in
     * the constructor.
     */
    private static final SparseIntArray sIncludes = new SparseIntArray();

    static {
        sIncludes.put(R.id.tv_title, 1);
        sIncludes.put(R.id.iv_photo, 2);
        sIncludes.put(R.id.tv_status, 3);
    }

    private final ConstraintLayout mRoot;

    private long mDirtyFlags = -1;

    public ItemStatusBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sIncludes));
    }

    private ItemStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RoundImageView) bindings[2], (TextView) bindings[3], (TextView) bindings[1]);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole rebind, since there is nothing to apply.
        synchronized(this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return (0 != mDirtyFlags);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x1 is the only flag this binding uses.
            mDirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // No variables exist here, so every id yields false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
