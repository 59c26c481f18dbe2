/*
 * Finds the views of the gift guide by id and routes one click listener to four of them. The
 * public constructor collects eleven views through mapBindings, and the private one casts them
 * into GiftBinding's fields, drops the root's layout tag and attaches this binding to the root.
 * The listener arrives through setOnClickListener, either directly or from setVariable with id 3,
 * and each executeBindings pass then sets it on the four views. The dirty flags only decide
 * whether a pass is pending.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import jx.lv.gt.R;

/**
 * The binding of {@code gift_guide_df}: its root holds the bound views, each found by id.
 */
public class GiftGuideDfBinding extends GiftBinding {
    /**
     * Slots follow the base constructor's argument order: R.id.svga_guide is 8, so bindings[8] is
     * cast to SVGAImageView and passed eighth. The Guideline at 5 is found like any view.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.bill_count, 1);
        sViewsWithIds.put(R.id.bt_ok, 2);
        sViewsWithIds.put(R.id.bt_send_gift, 3);
        sViewsWithIds.put(R.id.cl_guide, 4);
        sViewsWithIds.put(R.id.guideline, 5);
        sViewsWithIds.put(R.id.iv_gift, 6);
        sViewsWithIds.put(R.id.iv_hand, 7);
        sViewsWithIds.put(R.id.svga_guide, 8);
        sViewsWithIds.put(R.id.tv_skip, 9);
        sViewsWithIds.put(R.id.tv_tip, 10);
        sViewsWithIds.put(R.id.tv_topup, 11);
    }

    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public GiftGuideDfBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A length of 12 is the root at 0 plus eleven ids at 1 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private GiftGuideDfBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /** One bit a variable, and 0x2L for a full rebind. */
    private long mDirtyFlags = -1L;

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener onClickListener) {
        // The listener may be null; the next pass then hands null to each of the four views.
        this.clickListener = onClickListener;
        synchronized (this) {
            // OR keeps a pending full-rebind bit: right after construction the flags read 0x2L,
            // and this call makes them 0x3L.
            mDirtyFlags |= 0x1L;
        }
        // Announces a change to property id 3, the same id that setVariable accepts for this
        // listener.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are cleared without being read, so the lines below run on every pass,
        // whichever bit was set.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // The guide's taps: ok and skip close it, the gift and the send button lead on.
        confirmButton.setOnClickListener(clickListener);
        cancelButton.setOnClickListener(clickListener);
        coverImage.setOnClickListener(clickListener);
        // All four views get the same listener, so the listener has to tell the views apart by id.
        priceText.setOnClickListener(clickListener);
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
        // Requests the pass that sets the four listeners.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 3 is the only variable accepted; the cast throws ClassCastException if the value is
        // not a View.OnClickListener.
        if (3 == variableId) {
            setOnClickListener((View.OnClickListener) variable);
        }
        else {
            // Returning false tells the caller that this layout has no variable with that id.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is watched, so a field change never triggers a rebind.
        return false;
    }
}
