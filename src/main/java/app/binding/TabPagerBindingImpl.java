/*
 * Concrete binding for a layout whose root LinearLayout holds a TabLayout and a ViewPager; the
 * constructor finds both through mapBindings and hands them to TabPagerBinding8. It has no
 * variables or observed fields, so a rebind only clears the single dirty bit that invalidateAll
 * sets.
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

/**
 * TabPagerBindingImpl - TabPager 数据绑定实现
 */
public class TabPagerBindingImpl extends TabPagerBinding8 {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.tab_layout, 1);
        VIEW_IDS.put(R.id.view_pager, 2);
    }

    private final LinearLayout rootLayout;
    private long dirtyFlags = -1L;

    public TabPagerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: slot 0 for the root LinearLayout, and slots 1 and 2 for the ids listed in
        // VIEW_IDS.
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent, root, 3, null, VIEW_IDS));
    }

    private TabPagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindingViews) {
        super(bindingComponent, root, 0,
                (TabLayout) bindingViews[1],
                (ViewPager) bindingViews[2]);
        this.rootLayout = (LinearLayout) bindingViews[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound to the views, so clearing the flags is the whole pass, and
        // hasPendingBindings reports false afterwards.
        synchronized (this) {
            dirtyFlags = 0;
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
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // No variable ids are accepted, so every call reports the id as unknown.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
