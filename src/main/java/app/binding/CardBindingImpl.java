/*
 * Binds a LinearLayout root holding a ConstraintLayout and seven TextViews for the CardBinding
 * base, and wires one variable, a click listener, to seven of the base's views. setClickListener
 * stores the listener in mClickListener, sets bit 0x1 and requests a rebind. executeBindings then
 * hands the same listener to every one of those seven views. invalidateAll sets 0x2 as the
 * full-rebind mark, and the constructor calls it, so the first pass always applies the listener,
 * null or not.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import jx.lv.gt.R;

/**
 * The binding of {@code hf}: the views that CardBinding names, found by id.
 */
public class CardBindingImpl extends CardBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The first commit's fields, in the order of their ids: the clickable rows, and the
        // invite row's word.
        sViewsWithIds.put(R.id.cl_invite_up_phone, 1);
        sViewsWithIds.put(R.id.tv_down_phone, 2);
        sViewsWithIds.put(R.id.subtitle_text, 3);
        sViewsWithIds.put(R.id.tv_send_gift, 4);
        sViewsWithIds.put(R.id.tv_show_user_card, 5);
        sViewsWithIds.put(R.id.tv_toggle_audio, 6);
        sViewsWithIds.put(R.id.tv_toggle_video, 7);
        sViewsWithIds.put(R.id.tv_up_phone, 8);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 9 is the eight mapped views plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private CardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        // The root is kept only here, apart from the base's fields; its layout tag is cleared and
        // setRootTag links it back to this binding.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /** One bit a variable, and 0x2L for a full rebind. */
    private long mDirtyFlags = -1L;

    @Override
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        // Stored before the flag is set, so a pass that sees bit 0x1 reads the new listener.
        this.mClickListener = ClickListener;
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
            mDirtyFlags = 0;
        }
        // Either bit triggers the copy. For example, after construction the flags are 0x2, so the
        // first pass gives all seven views a null listener; setClickListener(l) makes them 0x1,
        // and the next pass gives each view l. Since every view shares one listener, it has to
        // tell the clicks apart by the view it receives.
        if ((dirtyFlags & 0x3L) != 0) {
            this.rootLayout.setOnClickListener(mClickListener);
            this.titleText.setOnClickListener(mClickListener);
            this.priceText.setOnClickListener(mClickListener);
            this.countText.setOnClickListener(mClickListener);
            this.statusText.setOnClickListener(mClickListener);
            this.tagText.setOnClickListener(mClickListener);
            this.actionText.setOnClickListener(mClickListener);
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
            // Replaces the flags rather than ORing into them; 0x2 alone still passes the 0x3 mask,
            // so the listener is reapplied.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable id is handled, so the listener can only be set through setClickListener.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
