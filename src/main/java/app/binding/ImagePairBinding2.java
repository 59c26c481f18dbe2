/*
 * Binds a layout with more than one root view that holds two images, with no variables. The views
 * are found from binding tags across the whole roots array and handed to ImagePairBinding as
 * leftImage and rightImage. Their tags are then cleared, each root is tagged with this binding,
 * and the first rebind is scheduled.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ImagePairBinding2 extends ImagePairBinding {

    /**
     * Null because no view is looked up by id, so both slots come from binding tags only.
     */
    private static final SparseIntArray VIEW_IDS = null;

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

    public ImagePairBinding2(DataBindingComponent bindingComponent, android.view.View[] roots) {
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 2, null, VIEW_IDS));
    }

    /**
     * The base gets roots[0] as its root view, slot 0 as leftImage and slot 1 as rightImage.
     */
    private ImagePairBinding2(DataBindingComponent bindingComponent, android.view.View[] roots, Object[] optmization) {
        super(bindingComponent, roots[0]
            , 0
            , (ImageView) optmization[0]
            , (ImageView) optmization[1]
            );
        android.widget.ImageView view2 = this.leftImage;
        view2.setTag(null);
        android.widget.ImageView view = this.rightImage;
        view.setTag(null);
        // Records this binding on every root in the array, not just the first.
        setRootTag(roots);
        invalidateAll();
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
