/*
 * Finds the four text rows of the about page by id and wires a click handler into three of them.
 * setClickHandler stores the handler in FourTextBinding's field, sets its dirty bit and requests a
 * rebind, and executeBindings later attaches the handler when either that bit or the full-rebind
 * bit is set. The constructor marks a full rebind, so the first pass runs even before a handler is
 * given.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import jx.lv.gt.R;

/**
 * The binding of {@code fragment_about}: the views that FourTextBinding names, found by id.
 */
public class FourTextBindingImpl extends FourTextBinding {
    /**
     * Slots follow the base constructor's order: R.id.fourth_text lands at 4 and becomes
     * fourthText.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.anchor_specification_layout, 1);
        sViewsWithIds.put(R.id.privacy_protect_layout, 2);
        sViewsWithIds.put(R.id.user_agreement_layout, 3);
        sViewsWithIds.put(R.id.fourth_text, 4);
    }

    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public FourTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The length 5 is the root plus four ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FourTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /** One bit a variable, and 0x2L for a full rebind. */
    private long mDirtyFlags = -1L;

    /**
     * The handler may be null; the next pass then passes null to each of the three rows.
     */
    @Override
    public void setClickHandler(View.OnClickListener clickHandler) {
        this.clickHandler = clickHandler;
        synchronized (this) {
            // OR keeps a pending full-rebind bit: after construction the flags read 0x2L, and
            // calling this makes them 0x3L.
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
        // With the mask 0x3L, either bit triggers the pass. For example, a handler set after the
        // first pass leaves 0x1L, and 0x1L & 0x3L is non-zero, so the listeners are set again.
        if ((dirtyFlags & 0x3L) != 0) {
            // The three rows that AboutFragment.onClick tells apart by id.
            this.firstText.setOnClickListener(clickHandler);
            this.secondText.setOnClickListener(clickHandler);
            // fourthText is found but receives no listener.
            this.thirdText.setOnClickListener(clickHandler);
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
            // This is the bit above the handler's 0x1L, so the mask in executeBindings catches
            // both.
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
