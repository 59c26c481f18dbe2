/*
 * Concrete binding that receives its layout's root views as an array. It takes a FrescoImageView
 * from slot 0 and a TextView from slot 1, both found by their binding tags rather than by id.
 * There are no variables, so executeBindings only clears the dirty flag that invalidateAll sets in
 * the constructor.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.widget.FrescoImageView;

public class ItemTextBindingImpl extends ItemTextBinding  {
    /**
     * Null because no view is looked up by id; both slots come from tags.
     */
    private static final SparseIntArray sViewsWithIds = null;

    private long dirtyFlags = -1L;

    public ItemTextBindingImpl(DataBindingComponent bindingComponent, View[] roots) {
        // Allocates two slots, one for each tagged view.
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 2, null, sViewsWithIds));
    }
    private ItemTextBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // roots[0] serves as the single root for the base class, while setRootTag below receives
        // the whole array.
        super(bindingComponent, roots[0], 0
            , (FrescoImageView) bindings[0]
            , (TextView) bindings[1]
            );
        // Clears the tags mapBindings used to find these two views.
        this.contentView.setTag(null);
        this.textView.setTag(null);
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
        // No variables are declared, so every id is reported as unhandled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
