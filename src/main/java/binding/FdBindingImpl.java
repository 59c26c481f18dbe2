/*
 * Builds FdBinding from an inflated root by looking up twelve view ids, then wires one shared
 * click listener onto five of those views. Each id maps to a slot of the bindings array, with slot
 * 0 the root FrameLayout; slots 1 to 8 fill the inherited fields and slots 9 to 12 the private
 * ones. Changing the handler sets a dirty bit and requests a rebind, and executeBindings later
 * applies the handler according to those bits.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import jx.lv.gt.R;

/**
 * The binding of {@code fd}: the views that FdBinding names, found by id.
 */
public class FdBindingImpl extends FdBinding {
    /**
     * The slot numbers must match the casts in the private constructor, e.g. iv_close goes to slot
     * 9 and becomes mboundView9.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.body, 1);
        sViewsWithIds.put(R.id.footer, 2);
        sViewsWithIds.put(R.id.header, 3);
        sViewsWithIds.put(R.id.iv_family_icon, 4);
        sViewsWithIds.put(R.id.ll_anchor_list, 5);
        sViewsWithIds.put(R.id.sd_public_anchor, 6);
        sViewsWithIds.put(R.id.tv_family_name, 7);
        sViewsWithIds.put(R.id.vs_red_packet_countdown_layout, 8);
        sViewsWithIds.put(R.id.iv_close, 9);
        sViewsWithIds.put(R.id.ll_online_count, 10);
        sViewsWithIds.put(R.id.fl_pk_layout, 11);
        sViewsWithIds.put(R.id.top_layer_layout, 12);
    }

    @NonNull
    private final android.widget.FrameLayout rootLayout;

    @NonNull
    private final android.widget.ImageView mboundView9;

    @NonNull
    private final android.widget.LinearLayout mboundView10;

    @NonNull
    private final android.widget.FrameLayout mboundView11;

    @NonNull
    private final android.widget.FrameLayout mboundView12;

    public FdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots: the root at index 0 and the twelve ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private FdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (app.widget.DrawerSlideLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (app.widget.LivePlayerOverlay) bindings[6]
            , (android.widget.TextView) bindings[7]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[8])
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // The root's own tag is cleared before setRootTag stores this binding on it.
        this.rootLayout.setTag(null);
        // Lets a layout inflated later from the red packet stub be attached to this binding.
        this.vsRedPacketCountdownLayout.setContainingBinding(this);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView11 = (android.widget.FrameLayout) bindings[11];
        this.mboundView12 = (android.widget.FrameLayout) bindings[12];
        setRootTag(root);
        // Sets the full-rebind bit, so the first executeBindings applies the handler, which is
        // still null if none was given yet.
        invalidateAll();
    }

    /** One bit a variable, and 0x2L for a full rebind. */
    private long mDirtyFlags = -1L;

    @Override
    public void setClickHandler(View.OnClickListener clickHandler) {
        this.clickHandler = clickHandler;
        synchronized (this) {
            // The lock keeps this bit from being lost while executeBindings reads and clears the
            // flags.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The mask 0x3L covers a handler change (0x1L) and a full rebind (0x2L); either one
        // applies the current handler to all five views.
        if ((dirtyFlags & 0x3L) != 0) {
            this.rootLayout.setOnClickListener(clickHandler);
            this.ivFamilyIcon.setOnClickListener(clickHandler);
            this.sdPublicAnchor.setOnClickListener(clickHandler);
            this.mboundView9.setOnClickListener(clickHandler);
            this.mboundView10.setOnClickListener(clickHandler);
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
        // No layout variable is set by id here; the handler goes only through setClickHandler.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
