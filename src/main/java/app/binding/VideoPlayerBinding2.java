/*
 * Finds six views of a video player layout by id, hands them to its superclass, and completes the
 * binding lifecycle without binding data. mapBindings fills seven slots, with the root
 * ConstraintLayout in slot 0 and the id-mapped views in slots 1 to 6. invalidateAll sets one dirty
 * bit that executeBindings only clears, and setVariable accepts no id.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.tencent.rtmp.ui.TXCloudVideoView;

import jx.lv.gt.R;

import widget.CoverImageView;
import app.widget.FrescoImageView;

public class VideoPlayerBinding2 extends VideoControlBinding {

    private static final SparseIntArray SPARSE_INT_ARRAY;
    static {
        SPARSE_INT_ARRAY = new SparseIntArray();
        SPARSE_INT_ARRAY.put(R.id.video_view, 1);
        SPARSE_INT_ARRAY.put(R.id.iv_cover, 2);
        SPARSE_INT_ARRAY.put(R.id.iv_waiting, 3);
        SPARSE_INT_ARRAY.put(R.id.tv_cur_time, 4);
        SPARSE_INT_ARRAY.put(R.id.seek_bar, 5);
        // Slot numbers must agree with the casts in the constructor. An id moved to another slot
        // throws ClassCastException when the types differ, or silently swaps views when they
        // match, as with the TextViews in slots 4 and 6.
        SPARSE_INT_ARRAY.put(R.id.tv_total_time, 6);
    }

    private final ConstraintLayout mRooted;

    private long mDirtyFlags;

    public VideoPlayerBinding2(DataBindingComponent bindingComponent, View view)
    {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 7, null, SPARSE_INT_ARRAY));
    }

    private VideoPlayerBinding2(DataBindingComponent bindingComponent, View view, Object[] objects)
    {
        // Order differs from slot order: iv_cover (2), iv_waiting (3), seek_bar (5), tv_cur_time
        // (4), tv_total_time (6), then video_view (1).
        super(bindingComponent, view, 0, (CoverImageView) objects[2], (FrescoImageView) objects[3], (SeekBar) objects[5], (TextView) objects[4], (TextView) objects[6], (TXCloudVideoView) objects[1]);

        mDirtyFlags = -1;

        this.mRooted = ((ConstraintLayout) objects[0]);
        this.mRooted.setTag(null);

        setRootTag(view);
        // Leaves bit 0x1 set, so hasPendingBindings reports true until executeBindings runs once.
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
