/*
 * Binds a layout rooted at a LuckyGiftView. Fifteen ids are mapped to slots: slots 1 to 12 go to
 * LuckyCallBinding, and slots 13 to 15, which are two images and a text, are kept here.
 * setClickHandler stores the handler, sets bit 0x1 and requests a rebind. executeBindings
 * snapshots and clears the bits, then sets the handler on the three kept views when that bit or
 * the full-rebind bit 0x2 is set. setVariable accepts no variable id, so the handler arrives only
 * through its setter.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import jx.lv.gt.R;

/**
 * The binding of {@code lucky_call_layout}: the views that LuckyCallBinding names, found by id.
 */
public class LuckyCallLayoutBinding extends LuckyCallBinding {
    /**
     * The first twelve entries follow the parameter order of LuckyCallBinding's constructor, and
     * the last three are the views only this class sets a handler on.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_animation, 1);
        sViewsWithIds.put(R.id.iv_gift_icon, 2);
        sViewsWithIds.put(R.id.iv_rotate, 3);
        sViewsWithIds.put(R.id.iv_webp_bg, 4);
        sViewsWithIds.put(R.id.seek_bar, 5);
        sViewsWithIds.put(R.id.tv_count, 6);
        sViewsWithIds.put(R.id.tv_max_total, 7);
        sViewsWithIds.put(R.id.tv_min_total, 8);
        sViewsWithIds.put(R.id.tv_name, 9);
        sViewsWithIds.put(R.id.tv_price, 10);
        sViewsWithIds.put(R.id.tv_unit_price, 11);
        sViewsWithIds.put(R.id.rv_gifts, 12);
        sViewsWithIds.put(R.id.iv_lucky_egg, 13);
        sViewsWithIds.put(R.id.iv_lucky_hammer, 14);
        sViewsWithIds.put(R.id.tv_cur_gift_price, 15);
    }

    @NonNull
    private final app.widget.LuckyGiftView rootLayout;

    @NonNull
    private final android.widget.ImageView mboundView13;

    @NonNull
    private final android.widget.ImageView mboundView14;

    @NonNull
    private final android.widget.TextView mboundView15;

    public LuckyCallLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: the root at 0, the twelve base-class views and the three kept here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }

    private LuckyCallLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (app.widget.FrescoImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (app.widget.FrescoImageView) bindings[4]
            , (android.widget.SeekBar) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            );
        this.rootLayout = (app.widget.LuckyGiftView) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView13 = (android.widget.ImageView) bindings[13];
        this.mboundView14 = (android.widget.ImageView) bindings[14];
        this.mboundView15 = (android.widget.TextView) bindings[15];
        setRootTag(root);
        // Starts with bit 0x2 set, so the first executeBindings runs the handler block even if
        // setClickHandler is never called.
        invalidateAll();
    }

    /** One bit a variable, and 0x2L for a full rebind. */
    private long mDirtyFlags = -1L;

    @Override
    public void setClickHandler(android.view.View.OnClickListener clickHandler) {
        this.clickHandler = clickHandler;
        synchronized (this) {
            // Bit 0x1 marks the handler; invalidateAll uses 0x2 for a full rebind.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking the flags and clearing them inside the lock keeps a bit set by a concurrent
            // setter for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // For example, after invalidateAll and then setClickHandler the flags are 0x3, so 0x3 &
        // 0x3 is nonzero and the three views get the handler in one pass.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null handler clears the listener on these views.
            this.mboundView13.setOnClickListener(clickHandler);
            this.mboundView14.setOnClickListener(clickHandler);
            this.mboundView15.setOnClickListener(clickHandler);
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The handler has no variable id here, so setVariable reports false for every id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
