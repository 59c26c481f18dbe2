/*
 * Finds eighteen views of a detail page by id for ItemDetailBinding: an image, four Fresco image
 * views, a badge image and twelve text labels. The public constructor has mapBindings fill a
 * nineteen-slot array, with the root LinearLayout at slot 0. The private constructor casts each
 * slot in id-table order. setOnClickListener sets bit 0x1 and invalidateAll sets bit 0x2; each
 * requests a rebind, and executeBindings applies the current listener to the root.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import jx.lv.gt.R;

/**
 * The binding of {@code bl}: the views that ItemDetailBinding names, found by id.
 */
public class ItemDetailBindingImpl extends ItemDetailBinding {
    /**
     * Slots 1 to 18 follow the order of the super arguments: avatar_view, then the four info
     * views, badge_view, then label1 to label12.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.avatar_view, 1);
        sViewsWithIds.put(R.id.primary_info, 2);
        sViewsWithIds.put(R.id.secondary_info, 3);
        sViewsWithIds.put(R.id.tertiary_info, 4);
        sViewsWithIds.put(R.id.quaternary_info, 5);
        sViewsWithIds.put(R.id.badge_view, 6);
        sViewsWithIds.put(R.id.label1, 7);
        sViewsWithIds.put(R.id.label2, 8);
        sViewsWithIds.put(R.id.label3, 9);
        sViewsWithIds.put(R.id.label4, 10);
        sViewsWithIds.put(R.id.label5, 11);
        sViewsWithIds.put(R.id.label6, 12);
        sViewsWithIds.put(R.id.label7, 13);
        sViewsWithIds.put(R.id.label8, 14);
        sViewsWithIds.put(R.id.label9, 15);
        sViewsWithIds.put(R.id.label10, 16);
        sViewsWithIds.put(R.id.label11, 17);
        sViewsWithIds.put(R.id.label12, 18);
    }

    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ItemDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nineteen is the root plus the eighteen ids; a missing id leaves its slot null and the
        // base class gets null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }

    private ItemDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // avatar_view and badge_view are cast to plain ImageViews and the info views to
        // FrescoImageViews. A different type in the layout throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (app.widget.FrescoImageView) bindings[2]
            , (app.widget.FrescoImageView) bindings[3]
            , (app.widget.FrescoImageView) bindings[4]
            , (app.widget.FrescoImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /** One bit a variable, and 0x2L for a full rebind. */
    private long mDirtyFlags = -1L;

    @Override
    public void setOnClickListener(View.OnClickListener onClickListener) {
        // Stored before the bit is set, so the pass this call requests reads the new listener.
        this.onClickListener = onClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copies and zeroes the flags in one locked step. A listener set during the pass marks
            // them again for a later one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listener set through setOnClickListener takes a tap anywhere on the page.
        if ((dirtyFlags & 0x3L) != 0) {
            this.rootLayout.setOnClickListener(onClickListener);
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
            // 0x2 is the full-rebind bit; the next pass sees 0x2 & 0x3 = 2 and reapplies whatever
            // listener is stored, null included.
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
