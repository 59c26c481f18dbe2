/*
 * Concrete ItemHeaderBinding2 binding for a layout given as an array of root views. It takes a
 * TextView from slot 0 and a FrescoImageView from slot 1, both found through tags. With no
 * variables, executeBindings only clears the dirty flag set by the constructor's invalidateAll.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.widget.FrescoImageView;

public class TextPairBinding extends ItemHeaderBinding2  {
    private static final SparseIntArray sViewsWithIds = null;

    private long dirtyFlags = -1L;

    public TextPairBinding(DataBindingComponent bindingComponent, View[] roots) {
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 2, null, sViewsWithIds));
    }
    private TextPairBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Slot 1 is passed before slot 0 because the superclass constructor takes the image first.
        // The tag indexes decide which view lands in which slot, not the parameter order.
        super(bindingComponent, roots[0], 0
            , (FrescoImageView) bindings[1]
            , (TextView) bindings[0]
            );
        // Clears the tags mapBindings used to find badgeView and descriptionText.
        this.badgeView.setTag(null);
        this.descriptionText.setTag(null);
        // Passes the whole roots array, so every root is linked to this binding.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
