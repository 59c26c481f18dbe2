/*
 * Finds the icon and text views of an item layout by id and completes the binding lifecycle
 * without binding data. invalidateAll marks one dirty bit and executeBindings only clears the
 * flags, so hasPendingBindings turns false after the first pass. setVariable rejects every id.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import jx.lv.gt.R;

public class ItemIconTextBindingImpl extends ItemIconTextBinding {

    private static final SparseIntArray SPARSE_INT_ARRAY;
    static {
        SPARSE_INT_ARRAY = new SparseIntArray();
        SPARSE_INT_ARRAY.put(R.id.item_icon, 1);
        // Slots 1 and 2 are cast to ImageView and TextView in the constructor, and slot 0 is the
        // root LinearLayout.
        SPARSE_INT_ARRAY.put(R.id.item_text, 2);
    }

    private final LinearLayout mRooted;

    private long mDirtyFlags;

    public ItemIconTextBindingImpl(DataBindingComponent bindingComponent, View view)
    {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, null, SPARSE_INT_ARRAY));
    }

    private ItemIconTextBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objects)
    {
        super(bindingComponent, view, 0, (ImageView) objects[1], (TextView) objects[2]);

        mDirtyFlags = -1;

        this.mRooted = ((LinearLayout) objects[0]);
        this.mRooted.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings()
    {
        synchronized (this) {
            // No view depends on a variable, so clearing the bits is the whole bind.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Returns false for every id because this layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
