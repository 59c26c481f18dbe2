/*
 * Binds a layout of a Guideline, a FrescoImageView and two TextViews, with no variables. The
 * public constructor maps the tree into a five-slot array, and the private one hands slots 4, 2, 3
 * and 1 to the base class; construction ends with invalidateAll. Each rebind changes no view and
 * only clears the dirty flag, so hasPendingBindings turns false after it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;

import app.widget.FrescoImageView;
import jx.lv.gt.R;

public class TimeItemBinding extends GuidelineContentBaseBinding {

    /**
     * Slot 0 is the root, so the four mapped ids take slots 1 to 4 of a five-slot array.
     */
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.tv_time, 1);
        VIEW_IDS.put(R.id.iv_head, 2);
        VIEW_IDS.put(R.id.tv_content, 3);
        VIEW_IDS.put(R.id.guideline, 4);
    }

    // views
    private final ConstraintLayout rootLayout;
    // dirty flag
    private long dirtyFlags = -1L;

    public TimeItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, VIEW_IDS));
    }


    @Override

    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }

    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    private TimeItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Guideline) bindings[4]
            , (FrescoImageView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            );
        // The root sits in slot 0; its tag is cleared once the view is captured.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    /**
     * No variable id is accepted; false tells the caller this layout has none to set.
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
