/*
 * Finds three container views under a frame-layout root and passes them to the PanelFrameBinding
 * constructor, with no variables. mapBindings fills a four-slot array with the root in slot 0 and
 * the ids of sViewsWithIds in slots 1 to 3. The private constructor casts them in that order, and
 * each pass through executeBindings only clears the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import jx.lv.gt.R;

/**
 * The binding of {@code ex}: the views that PanelFrameBinding names, found by id.
 */
public class PanelFrameBindingImpl extends PanelFrameBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.panel, 1);
        sViewsWithIds.put(R.id.frame, 2);
        sViewsWithIds.put(R.id.container, 3);
    }

    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public PanelFrameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private PanelFrameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (app.widget.AspectRatioFrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the root's layout tag before setRootTag stores this binding on the same root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the initial -1L with 0x1L and requests the first rebind.
        invalidateAll();
    }

    /** One bit a variable, and 0x1L for a full rebind. */
    private long mDirtyFlags = -1L;

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true until executeBindings resets the flag to 0.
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
        // No variable is declared, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
