/*
 * Binds thirteen views under a LinearLayout root into DetailBinding, with two variables: a click
 * listener and a selected flag. Each setter stores its value, raises its own bit (0x1L for the
 * listener, 0x2L for selected) and requests a rebind, and invalidateAll sets 0x4L. executeBindings
 * takes and clears the flags under the lock. When the listener or full-rebind bit is up, it sets
 * the listener on five of the views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import jx.lv.gt.R;

/**
 * The binding of {@code lz}: the views that DetailBinding names, found by id.
 */
public class DetailBindingImpl extends DetailBinding {
    /**
     * Fills slots 1 to 13; the count of 14 passed to mapBindings leaves slot 0 for the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_charm_head1, 1);
        sViewsWithIds.put(R.id.iv_charm_head2, 2);
        sViewsWithIds.put(R.id.iv_charm_head3, 3);
        sViewsWithIds.put(R.id.divider_view, 4);
        sViewsWithIds.put(R.id.spacer_view, 5);
        sViewsWithIds.put(R.id.label_one, 6);
        sViewsWithIds.put(R.id.label_two, 7);
        sViewsWithIds.put(R.id.label_three, 8);
        sViewsWithIds.put(R.id.tv_family, 9);
        sViewsWithIds.put(R.id.label_five, 10);
        sViewsWithIds.put(R.id.tv_no_charm, 11);
        sViewsWithIds.put(R.id.label_seven, 12);
        sViewsWithIds.put(R.id.label_eight, 13);
    }

    @NonNull
    private final android.widget.LinearLayout rootLayout;






    public DetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private DetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The constructor arguments follow slot order: three FrescoImageViews, two plain Views,
        // then eight TextViews.
        super(bindingComponent, root, 0
            , (app.widget.FrescoImageView) bindings[1]
            , (app.widget.FrescoImageView) bindings[2]
            , (app.widget.FrescoImageView) bindings[3]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /** One bit a variable, and 0x4L for a full rebind. */
    private long mDirtyFlags = -1L;

    @Override
    public void setClickListener(View.OnClickListener listener) {
        // The field is written before the bit is raised, so a pass that sees 0x1L reads the new
        // listener.
        this.clickListener = listener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setSelected(boolean selected) {
        // Stores the flag and raises 0x2L.
        this.selected = selected;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear happen in one lock, so a setter that runs during the pass keeps
            // its bit for the next pass.
            mDirtyFlags = 0;
        }
        // 0x5L is 0x1L | 0x4L. After construction the flags are 0x4L, and 0x4L & 0x5L = 4, so the
        // listener is set. With only 0x2L raised, 0x2L & 0x5L = 0 and no view is touched.
        if ((dirtyFlags & 0x5L) != 0) {
            this.leftInclude.setOnClickListener(clickListener);
            this.centerInclude.setOnClickListener(clickListener);
            this.rightInclude.setOnClickListener(clickListener);
            this.labelSix.setOnClickListener(clickListener);
            this.labelFour.setOnClickListener(clickListener);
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
            // Sets the full-rebind bit 0x4L and drops any other pending bits, since that bit alone
            // makes the next pass set all five listeners.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id; both variables are set only through their setters.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
