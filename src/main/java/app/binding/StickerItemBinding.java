/*
 * Binds a sticker item layout with no bound expressions: the constructor maps three views, hands
 * the background view and the sticker FrescoImageView to the parent, and clears the root's tag.
 * The dirty flag exists only so hasPendingBindings can report the initial pass set by
 * invalidateAll; executeBindings just clears it and touches no view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jx.lv.gt.R;

import app.widget.FrescoImageView;

public class StickerItemBinding extends DividedItemBinding {

    /**
     * R.id.item_bg goes to slot 1 and R.id.iv_sticker to slot 2, matching the casts to View and
     * FrescoImageView in the constructor; slot 0 is the root.
     */
    private static final SparseIntArray sViewIdMap = new SparseIntArray();
    private final ConstraintLayout mRoot;

    private long mDirtyFlags = -1L;

    static {
        sViewIdMap.put(R.id.item_bg, 1);
        sViewIdMap.put(R.id.iv_sticker, 2);
    }

    public StickerItemBinding(DataBindingComponent bindings, View root) {
        this(bindings, root, ViewDataBinding.mapBindings( bindings, root, 3, null, sViewIdMap));
    }

    private StickerItemBinding(DataBindingComponent bindings, View root, Object[] etc) {
        // Passing the two views to the parent is this binding's whole job; after that, callers
        // reach them through the parent's fields.
        super(bindings, root, 0, (View) etc[1], (FrescoImageView) etc[2]);
        this.mRoot = (ConstraintLayout) etc[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so the pass only resets the flag; hasPendingBindings then returns
            // false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 1 marks the one pass pending until executeBindings clears it.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // This layout declares no variables, so every id is rejected and the caller can try
        // another binding.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
