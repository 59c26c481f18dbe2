/*
 * Finds two TextViews by id and completes the binding lifecycle without binding data.
 * invalidateAll sets one dirty bit and executeBindings clears the flags without touching a view,
 * so the only pending state is that bit until the first pass. setVariable rejects every id.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import jx.lv.gt.R;

public class TitleSubtitleBindingImpl extends TitleSubtitleBinding {

    private static final SparseIntArray SPARSE_INT_ARRAY;
    static {
        SPARSE_INT_ARRAY = new SparseIntArray();
        SPARSE_INT_ARRAY.put(R.id.tv_time, 1);
        // Slot 1 holds tv_time and slot 2 tv_message_tip. The constructor passes slot 2 first, so
        // tv_message_tip becomes title and tv_time becomes subtitle.
        SPARSE_INT_ARRAY.put(R.id.tv_message_tip, 2);
    }

    private final ConstraintLayout mRooted;

    private long mDirtyFlags;

    public TitleSubtitleBindingImpl(DataBindingComponent bindingComponent, View view)
    {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, null, SPARSE_INT_ARRAY));
    }

    private TitleSubtitleBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objects)
    {
        super(bindingComponent, view, 0, (TextView) objects[2], (TextView) objects[1]);

        // Replaced at once by invalidateAll, which leaves bit 0x1 set.
        mDirtyFlags = -1;

        this.mRooted = ((ConstraintLayout) objects[0]);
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
            // Nothing depends on variables, so clearing the bits completes the bind.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
