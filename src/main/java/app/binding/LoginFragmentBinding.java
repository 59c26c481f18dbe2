/*
 * Binds a FrameLayout-rooted screen whose ConstraintLayout, five ImageViews, a TextView and an
 * AspectVideoView are found by id and passed to the base class. A single click listener can be set
 * directly or through variable id 3. It is stored, flagged dirty and announced as property 3, and
 * executeBindings then applies it to four of the image views. invalidateAll resets the bits to the
 * full-rebind value, so the listener is reapplied even when setClickListener was never called.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import jx.lv.gt.R;

/**
 * The binding of {@code login_fragment}: its root holds the bound views, each found by id.
 */
public class LoginFragmentBinding extends OverlayBinding {
    /**
     * Slot order here must match the casts in the private constructor: slot 1 is the
     * ConstraintLayout and slot 8 is the video view.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.root, 1);
        sViewsWithIds.put(R.id.iv_check, 2);
        sViewsWithIds.put(R.id.iv_facebook, 3);
        sViewsWithIds.put(R.id.iv_google, 4);
        sViewsWithIds.put(R.id.iv_id, 5);
        sViewsWithIds.put(R.id.image5, 6);
        sViewsWithIds.put(R.id.label, 7);
        sViewsWithIds.put(R.id.model, 8);
    }

    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public LoginFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root at 0 and the eight mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private LoginFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (app.widget.AspectVideoView) bindings[8]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /** One bit a variable, and 0x2L for a full rebind. */
    private long mDirtyFlags = -1L;

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            // Bit 0x1 marks the listener, and 0x2, set by invalidateAll, marks a full rebind.
            mDirtyFlags |= 0x1L;
        }
        // Property id 3 is the id setVariable accepts, so observers and setVariable callers name
        // the listener the same way.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The box and the three sign-in buttons tell the listener apart by their ids.
        if ((dirtyFlags & 0x3L) != 0) {
            // This runs when either bit is set: 0x1 after setClickListener or 0x2 after
            // invalidateAll. A null listener clears the listeners on all four views.
            this.image1.setOnClickListener(clickListener);
            this.image2.setOnClickListener(clickListener);
            this.image3.setOnClickListener(clickListener);
            this.image4.setOnClickListener(clickListener);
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
        boolean variableSet = true;
        if (3 == variableId) {
            // The cast throws a ClassCastException if variable id 3 carries anything but an
            // OnClickListener; null passes through and clears the listener.
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
