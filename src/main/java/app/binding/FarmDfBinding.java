/*
 * Binds a farm screen of 22 slots. Slots 1 to 19 are layouts, a guideline, images, a plain view, a
 * progress bar and texts passed to the superclass. Slots 20 and 21 are view stubs wrapped in
 * ViewStubProxy, and slot 0 is the root. showing and clickListener can be set through typed
 * setters or through setVariable with ids 17 and 3. Each setter stores the value, sets its dirty
 * bit, notifies observers of that id and requests a rebind, after which executeBindings sets the
 * click listener on seven views named by the superclass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import jx.lv.gt.R;

/**
 * The binding of {@code farm_df}: its root holds the bound views, each found by id.
 */
public class FarmDfBinding extends MainPlayerBinding {
    /**
     * The slot order fixes the constructor's casts. Each cast must match the view type found at
     * that id, or construction throws ClassCastException.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.root, 1);
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.guideline, 3);
        sViewsWithIds.put(R.id.iv_farm_loading, 4);
        sViewsWithIds.put(R.id.iv_fertilizer, 5);
        sViewsWithIds.put(R.id.iv_go_home, 6);
        sViewsWithIds.put(R.id.like_button, 7);
        sViewsWithIds.put(R.id.more_button, 8);
        sViewsWithIds.put(R.id.iv_head, 9);
        sViewsWithIds.put(R.id.iv_msg, 10);
        sViewsWithIds.put(R.id.prev_button, 11);
        sViewsWithIds.put(R.id.iv_strategy, 12);
        sViewsWithIds.put(R.id.iv_take_fertilizer, 13);
        sViewsWithIds.put(R.id.lock_button, 14);
        sViewsWithIds.put(R.id.paoapo_center, 15);
        sViewsWithIds.put(R.id.loading_bar, 16);
        sViewsWithIds.put(R.id.tv_nickname, 17);
        sViewsWithIds.put(R.id.time_text, 18);
        sViewsWithIds.put(R.id.duration_text, 19);
        sViewsWithIds.put(R.id.stub_top, 20);
        sViewsWithIds.put(R.id.stub_bottom, 21);
    }

    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public FarmDfBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, null, sViewsWithIds));
    }

    private FarmDfBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (app.widget.FrescoImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (app.widget.FrescoImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.view.View) bindings[15]
            , (android.widget.ProgressBar) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[20])
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[21])
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The proxies are built as super-call arguments, where this cannot be used yet, so their
        // containing binding is set here after super returns.
        this.stubTop.setContainingBinding(this);
        this.stubBottom.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    /** One bit a variable, and 0x4L for a full rebind. */
    private long mDirtyFlags = -1L;

    @Override
    public void setShowing(boolean showing) {
        // showing is stored and announced, but executeBindings never reads it, so no view changes
        // when it flips.
        this.showing = showing;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers registered for property id 17 of the change; this is the id setVariable
        // routes to this setter.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells observers registered for property id 3, the id setVariable routes to
        // setClickListener.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under the lock keeps a concurrent setter's bit for the
            // following pass.
            mDirtyFlags = 0;
        }
        // Mask 0x6 covers the listener bit 0x2 and the full-rebind bit 0x4. setShowing(true) alone
        // leaves 0x1, and 0x1 & 0x6 = 0, so no listener is reset. setClickListener gives 0x2, and
        // all seven views receive the listener.
        if ((dirtyFlags & 0x6L) != 0) {
            this.backButton.setOnClickListener(clickListener);
            this.shareButton.setOnClickListener(clickListener);
            this.bottomBar.setOnClickListener(clickListener);
            this.playButton.setOnClickListener(clickListener);
            this.nextButton.setOnClickListener(clickListener);
            this.fullscreenButton.setOnClickListener(clickListener);
            this.titleText.setOnClickListener(clickListener);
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
            // Overwrites every bit with 0x4 so the next pass re-applies the listener whatever was
            // pending.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true only for ids 17 and 3; any other id changes nothing and reports false.
        boolean variableSet = true;
        if (17 == variableId) {
            // Unboxes the Boolean. A null variable throws NullPointerException and a non-Boolean
            // throws ClassCastException before any state changes.
            setShowing((Boolean) variable);
        }
        else if (3 == variableId) {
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
