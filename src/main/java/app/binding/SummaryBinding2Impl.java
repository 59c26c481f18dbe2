/*
 * Binds the j_ layout and one click handler: tv_first to tv_fourth go to SummaryBinding2, while
 * the view at slot 5 (tv_accept) stays here as mboundView5 to receive the handler. setClickHandler
 * stores the handler and sets bit 0x1, and invalidateAll sets bit 0x2. executeBindings applies the
 * listener when either bit is set, so the handler reaches the view only during a rebind, not
 * inside setClickHandler.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import jx.lv.gt.R;

/**
 * The binding of {@code j_}: the views that SummaryBinding2 names, found by id.
 */
public class SummaryBinding2Impl extends SummaryBinding2 {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_first, 1);
        sViewsWithIds.put(R.id.tv_second, 2);
        sViewsWithIds.put(R.id.tv_third, 3);
        sViewsWithIds.put(R.id.tv_fourth, 4);
        sViewsWithIds.put(R.id.tv_accept, 5);
    }

    @NonNull
    private final android.widget.LinearLayout rootLayout;

    /**
     * The slot 5 view is kept locally instead of being passed to the superclass, and
     * executeBindings is its only writer.
     */
    @NonNull
    private final android.widget.TextView mboundView5;

    public SummaryBinding2Impl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private SummaryBinding2Impl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // It is read from the last of the six slots; its cast fails if tv_accept is not a
        // TextView.
        this.mboundView5 = (android.widget.TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    /** One bit a variable, and 0x2L for a full rebind. */
    private long mDirtyFlags = -1L;

    @Override
    public void setClickHandler(View.OnClickListener clickListener) {
        this.clickHandler = clickListener;
        synchronized (this) {
            // Bit 0x1 marks the handler as changed, and the OR keeps a pending 0x2 full rebind.
            mDirtyFlags |= 0x1L;
        }
        // This schedules executeBindings, which copies the stored handler onto the view.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and cleared under the lock, so a setClickHandler call during the
            // view update sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Mask 0x3 covers both bits. After construction the flags are 0x2, and 0x2 & 0x3 = 2, so
        // the listener is set. After setClickHandler the flags are 0x1, so it is set again. A null
        // handler is applied as null.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView5.setOnClickListener(clickHandler);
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
            // A full rebind uses bit 0x2 because 0x1 belongs to the click handler.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No id is accepted here, so the handler arrives only through setClickHandler.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
