/*
 * Binds the ev layout: eleven TextViews found by id are handed in order to StatsBinding2, and the
 * LinearLayout root is kept here. sViewsWithIds fixes the array index for each view, and the casts
 * in the private constructor read those same indices, so the two must change together. Dirty flags
 * start as a full rebind and are cleared when bindings execute, since no variable exists.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import jx.lv.gt.R;

/**
 * The binding of {@code ev}: the views that StatsBinding2 names, found by id.
 */
public class StatsBinding2Impl extends StatsBinding2 {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // tv_stat1 through tv_stat11 take slots 1 through 11 in order, and slot 0 belongs to the
        // root.
        sViewsWithIds.put(R.id.tv_stat1, 1);
        sViewsWithIds.put(R.id.tv_stat2, 2);
        sViewsWithIds.put(R.id.tv_stat3, 3);
        sViewsWithIds.put(R.id.tv_stat4, 4);
        sViewsWithIds.put(R.id.tv_stat5, 5);
        sViewsWithIds.put(R.id.tv_stat6, 6);
        sViewsWithIds.put(R.id.tv_stat7, 7);
        sViewsWithIds.put(R.id.tv_stat8, 8);
        sViewsWithIds.put(R.id.tv_stat9, 9);
        sViewsWithIds.put(R.id.tv_stat10, 10);
        sViewsWithIds.put(R.id.tv_stat11, 11);
    }

    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public StatsBinding2Impl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots are the root plus 11 ids, and each mapped slot must stay below 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private StatsBinding2Impl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[1] to bindings[11] are passed positionally, so reordering the ids above also
        // reorders the superclass fields. Each cast throws ClassCastException if its view is not a
        // TextView.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // This clears the root's layout tag after mapBindings has read it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // It turns the initializer's -1L into 0x1L and schedules a rebind.
        invalidateAll();
    }

    /** One bit a variable, and 0x1L for a full rebind. */
    private long mDirtyFlags = -1L;

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No view depends on data, so a rebind leaves the eleven TextViews untouched.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no variables, so any id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
