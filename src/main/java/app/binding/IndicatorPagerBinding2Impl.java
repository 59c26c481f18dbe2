/*
 * Binds a paged layout with a tab indicator, three icon views and a barrier, and routes one click
 * listener to the icons. setClickListener stores the listener in the superclass field, marks bit
 * 0x1L and requests a rebind. executeBindings then sets that listener on leftIcon, rightIcon and
 * moreIcon. invalidateAll marks 0x2L, so the first pass after construction sets the listener too.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import jx.lv.gt.R;

/**
 * The binding of {@code e6}: the views that IndicatorPagerBinding2 names, found by id.
 */
public class IndicatorPagerBinding2Impl extends IndicatorPagerBinding2 {
    /**
     * Seven ids fill slots 1 to 7, and the root fills slot 0, so the size is 8. The view with id
     * badge lands at slot 1 and is cast to Barrier.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.badge, 1);
        sViewsWithIds.put(R.id.iv_game, 2);
        sViewsWithIds.put(R.id.iv_rank, 3);
        sViewsWithIds.put(R.id.iv_search, 4);
        sViewsWithIds.put(R.id.indicator, 5);
        sViewsWithIds.put(R.id.layout, 6);
        sViewsWithIds.put(R.id.pager, 7);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public IndicatorPagerBinding2Impl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private IndicatorPagerBinding2Impl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots and argument positions must stay in step. If an id moves to another slot, its cast
        // has to move with it.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.viewpager.widget.ViewPager) bindings[7]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The field initializer has already run, so this leaves the flags at exactly 0x2L.
        invalidateAll();
    }

    /** One bit a variable, and 0x2L for a full rebind. */
    private long mDirtyFlags = -1L;

    /**
     * Marks only 0x1L. Passing null still schedules a pass that sets null on the three icons.
     */
    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under one lock means a listener set during the pass raises a new
        // bit and gets its own pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x3L is 0x1L | 0x2L, so a listener change or a full rebind both set the same listener on
        // all three icons. The three icons therefore always end up sharing one handler.
        if ((dirtyFlags & 0x3L) != 0) {
            this.leftIcon.setOnClickListener(clickListener);
            this.rightIcon.setOnClickListener(clickListener);
            this.moreIcon.setOnClickListener(clickListener);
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
            // Only the full-rebind bit is set here, and the mask 0x3L includes it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The listener comes only through setClickListener, so every id is refused here.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
