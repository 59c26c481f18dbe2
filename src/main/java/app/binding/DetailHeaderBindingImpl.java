/*
 * Binds eight views under a LinearLayout root into DetailHeaderBinding, with no variable. The
 * public constructor maps the tree into a nine-slot array, and the private one casts each slot and
 * passes the results on in slot order. It then clears the root's layout tag, links the binding to
 * the root and raises 0x1L. The first executeBindings pass only clears that bit.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import jx.lv.gt.R;

/**
 * The binding of {@code ah}: the views that DetailHeaderBinding names, found by id.
 */
public class DetailHeaderBindingImpl extends DetailHeaderBinding {
    /**
     * Fills slots 1 to 8; slot 0 is the root, and an added id needs the count of 9 below raised.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.title_text, 2);
        sViewsWithIds.put(R.id.left_action, 3);
        sViewsWithIds.put(R.id.right_action, 4);
        sViewsWithIds.put(R.id.desc_text, 5);
        sViewsWithIds.put(R.id.price_text, 6);
        sViewsWithIds.put(R.id.tip_text, 7);
        sViewsWithIds.put(R.id.footer_text, 8);
    }

    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public DetailHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 9 is one slot for the root plus one for each of the eight ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private DetailHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Cast types must match the views in the layout. For example, bindings[3] and bindings[4]
        // are cast to FrescoImageView, so other views at R.id.left_action or R.id.right_action
        // would throw ClassCastException here.
        super(bindingComponent, root, 0
            , (app.widget.DateBadgeView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (app.widget.FrescoImageView) bindings[3]
            , (app.widget.FrescoImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Field initializers have run by now, so -1L is replaced with 0x1L and a rebind is
        // requested.
        invalidateAll();
    }

    /** One bit a variable, and 0x1L for a full rebind. */
    private long mDirtyFlags = -1L;

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No variable feeds these views, so the pass just resets the flags.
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // With no variable declared, every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
