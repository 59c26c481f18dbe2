/*
 * Binds a LinearLayout root holding seven TextViews, each placed by id and passed to the
 * superclass in slot order. A selected index is kept on bit 0x1 of the dirty mask, with bit 0x2
 * for full rebinds. setSelectedIndex and invalidateAll set bits under the lock and request a
 * rebind. executeBindings clears the mask without changing any view, so the index is stored but
 * not applied to the TextViews here.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import jx.lv.gt.R;

/**
 * The binding of {@code hj}: the views that SevenTextBinding names, found by id.
 */
public class SevenTextBindingImpl extends SevenTextBinding {
    /**
     * text_one to text_seven fill slots 1 to 7, so the superclass's first TextView argument is
     * text_one and its last is text_seven.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.text_one, 1);
        sViewsWithIds.put(R.id.text_two, 2);
        sViewsWithIds.put(R.id.text_three, 3);
        sViewsWithIds.put(R.id.text_four, 4);
        sViewsWithIds.put(R.id.text_five, 5);
        sViewsWithIds.put(R.id.text_six, 6);
        sViewsWithIds.put(R.id.text_seven, 7);
    }

    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public SevenTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root at 0 and seven text views after it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private SevenTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        // The cast throws ClassCastException if the root is not a LinearLayout.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the full bit 0x2 in place of the all-ones start and schedules the first pass.
        invalidateAll();
    }

    /** One bit a variable, and 0x2L for a full rebind. */
    private long mDirtyFlags = -1L;

    @Override
    public void setSelectedIndex(int selectedIndex) {
        // The index is stored as given, with no range check against the seven views.
        this.selectedIndex = selectedIndex;
        synchronized (this) {
            // Bit 0x1 marks the index as changed, and the lock keeps it from racing with the reset
            // in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Neither bit drives a view update, so a pass after setSelectedIndex or invalidateAll
            // only resets the mask to 0.
            mDirtyFlags = 0;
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
        // Returns false for every id, so the index must be set through setSelectedIndex.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
