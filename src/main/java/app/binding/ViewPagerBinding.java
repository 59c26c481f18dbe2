/*
 * Binds a pager layout. The constructor finds the ViewPager and RadioGroup by id and the
 * ConstraintLayout root by its tag, hands the two children to FragmentTopicBinding and keeps the
 * root here. No variables exist, so each binding pass only clears the flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import jx.lv.gt.R;

public class ViewPagerBinding extends FragmentTopicBinding {

    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.view_pager, 1);
        viewIdMap.put(R.id.radio_group, 2);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ViewPagerBinding(DataBindingComponent parent, android.view.View root) {
        // Three slots: the root at 0, view_pager at 1 and radio_group at 2.
        this(parent, root, mapBindings(parent, root, 3, null, viewIdMap));
    }
    private ViewPagerBinding(DataBindingComponent parent, View root, Object[] bindings) {
        // The base takes the RadioGroup (slot 2) before the ViewPager (slot 1).
        super(parent, root, 0
            , (android.widget.RadioGroup) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the one flag bit and schedules executeBindings, which resets it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Refuses every id, since the layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
