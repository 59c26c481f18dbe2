/*
 * Fills AppBarPagerBinding's fields from an inflated layout whose root is a LinearLayout, and
 * binds one variable, the click handler. setClickHandler stores the handler, sets bit 0x1 and
 * requests a rebind, and executeBindings then attaches the handler to the parent's actionButton.
 * invalidateAll forces the same step through its own bit.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import jx.lv.gt.R;

/**
 * The binding of {@code av}: the views that AppBarPagerBinding names, found by id.
 */
public class AppBarPagerBindingImpl extends AppBarPagerBinding {
    /**
     * Maps ids to slots; the 6 below is the array size, with slot 0 being the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.appBarLayout, 1);
        sViewsWithIds.put(R.id.bt_more, 2);
        sViewsWithIds.put(R.id.tabs, 3);
        sViewsWithIds.put(R.id.indicator, 4);
        sViewsWithIds.put(R.id.pager, 5);
    }

    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public AppBarPagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private AppBarPagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.Button) bindings[2]
            , (app.widget.CollapsingOffsetLayout) bindings[3]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[5]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /** One bit a variable, and 0x2L for a full rebind. */
    private long mDirtyFlags = -1L;

    @Override
    public void setClickHandler(View.OnClickListener clickHandler) {
        this.mClickHandler = clickHandler;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Flags are read and cleared under one lock, so a handler set in the middle of a bind
            // keeps its bit for the next pass.
            mDirtyFlags = 0;
        }
        // 0x3 joins the handler bit 0x1 with the full-rebind bit 0x2. Either one attaches
        // mClickHandler again, and a null handler clears the button's listener.
        if ((dirtyFlags & 0x3L) != 0) {
            this.actionButton.setOnClickListener(mClickHandler);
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
            // This assigns instead of OR-ing; 0x2 by itself passes the 0x3 test, so a full rebind
            // still attaches the handler.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The handler is set only through setClickHandler, and every generic variable id is
        // refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
