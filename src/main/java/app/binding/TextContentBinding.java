/*
 * Binds a layout whose only mapped view is the tv_content TextView, passed to the parent at
 * construction; no expressions are bound. invalidateAll sets the dirty flag to 1, so
 * hasPendingBindings returns true until executeBindings runs, and that pass only clears the flag.
 * setVariable rejects every id and onFieldChange reports no change, since nothing is observed.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jx.lv.gt.R;

public class TextContentBinding extends SimpleLabelBinding {

    private static final SparseIntArray sViewIdMap = new SparseIntArray();
    private final ConstraintLayout mRoot;

    private long mDirtyFlags = -1L;

    static {
        // R.id.tv_content fills slot 1, the slot cast to TextView in the constructor; slot 0 is
        // the root, giving the two slots requested from mapBindings.
        sViewIdMap.put(R.id.tv_content, 1);
    }

    public TextContentBinding(DataBindingComponent bindings, View root) {
        this(bindings, root, ViewDataBinding.mapBindings( bindings, root, 2, null, sViewIdMap));
    }

    private TextContentBinding(DataBindingComponent bindings, View root, Object[] etc) {
        super(bindings, root, 0, (TextView) etc[1]);
        this.mRoot = (ConstraintLayout) etc[0];
        // Clears the tag that marked the root for mapBindings; setRootTag then ties the root view
        // to this binding.
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // No view depends on a variable, so clearing the flag is all a pass does.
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

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Returning false for every id tells the caller this layout has no variable to set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
