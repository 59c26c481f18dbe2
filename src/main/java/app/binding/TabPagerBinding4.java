/*
 * Holds a tab layout and a view pager inside a linear layout, with nothing to bind. The
 * constructor maps three views by id index and keeps the root container. The flag word only tracks
 * whether a rebind is pending; executeBindings clears it and does nothing else.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import jx.lv.gt.R;

public class TabPagerBinding4 extends TabPagerBinding3 {

    /**
     * Maps the tab layout id to slot 1 and the view pager id to slot 2, matching the casts passed
     * to the parent.
     */
    private static final SparseIntArray sIncludes = new SparseIntArray();

    static {
        sIncludes.put(R.id.tab_layout, 1);
        sIncludes.put(R.id.view_pager, 2);
    }

    private final LinearLayout mContainer;

    private long mDirtyFlags = -1;

    public TabPagerBinding4(DataBindingComponent bindingComponent, View root) {
        // Three slots: the container at index 0 and the two id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sIncludes));
    }

    private TabPagerBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TabLayout) bindings[1], (ViewPager) bindings[2]);
        this.mContainer = (LinearLayout) bindings[0];
        this.mContainer.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // The rebind applies nothing; it only drops the pending flag set by invalidateAll.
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
            mDirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Every variable id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
