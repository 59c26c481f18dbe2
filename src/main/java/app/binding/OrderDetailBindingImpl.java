/*
 * Finds seven views under a linear-layout root, passes them to the OrderDetailBinding constructor,
 * and spreads one click listener over four of them. mapBindings fills an eight-slot array with the
 * root in slot 0, and the private constructor casts slots 1 to 7 in order. setOnClickListener
 * stores the listener and marks bit 0x1L, and invalidateAll marks 0x2L. executeBindings copies the
 * listener onto the views when either bit is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import jx.lv.gt.R;

/**
 * The binding of {@code fragment_room_settings}: the views that OrderDetailBinding names, found by id.
 */
public class OrderDetailBindingImpl extends OrderDetailBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_cover, 1);
        sViewsWithIds.put(R.id.tv_manager_title, 2);
        sViewsWithIds.put(R.id.date_text, 3);
        sViewsWithIds.put(R.id.tv_name_title, 4);
        sViewsWithIds.put(R.id.phone_text, 5);
        sViewsWithIds.put(R.id.tv_notice_title, 6);
        sViewsWithIds.put(R.id.total_text, 7);
    }

    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public OrderDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private OrderDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (app.widget.FrescoImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /** One bit a variable, and 0x2L for a full rebind. */
    private long mDirtyFlags = -1L;

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        // The field is written before the bit is set, so the pass that follows reads the new
        // listener.
        this.clickListener = listener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Flags are read and cleared under the lock, and views are touched outside it. A setter
        // that runs during the pass sets a fresh bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Mask 0x3L covers both bits. After setOnClickListener, 0x1L & 0x3L is 1, and after
        // invalidateAll, 0x2L & 0x3L is 2, so either way all four views get the current listener,
        // which may be null.
        if ((dirtyFlags & 0x3L) != 0) {
            this.priceView.setOnClickListener(clickListener);
            this.nameText.setOnClickListener(clickListener);
            this.addressText.setOnClickListener(clickListener);
            this.noteText.setOnClickListener(clickListener);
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
