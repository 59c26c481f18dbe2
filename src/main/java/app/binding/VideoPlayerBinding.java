/*
 * Binds a video layout with a ConstraintLayout root, two TXCloudVideoView views, a guideline, two
 * Fresco images and a WaitingView, and passes all seven to VideoCallBinding. It has no variables:
 * setVariable rejects every id and executeBindings only clears the dirty state, so the binding
 * itself never changes a view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.rtmp.ui.TXCloudVideoView;

import jx.lv.gt.R;

import app.widget.FrescoImageView;
import app.widget.WaitingView;

public class VideoPlayerBinding extends VideoCallBinding {

    /**
     * The six ids fill slots 1 to 6 and the root takes slot 0, so mapBindings gets 7 entries.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.to_videoView, 1);
        viewIds.put(R.id.guideline, 2);
        viewIds.put(R.id.videoView, 3);
        viewIds.put(R.id.iv_fire, 4);
        viewIds.put(R.id.sd_cover, 5);
        viewIds.put(R.id.loading_layout, 6);
    }

    private long dirtyFlags = -1;

    public VideoPlayerBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 7, null, viewIds));
    }

    private VideoPlayerBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Unlike the other concrete bindings here, this one keeps no root field of its own: slot 0
        // goes to the superclass, and the root's tag is then cleared through the inherited
        // rootLayout.
        super(component, view, 0, (Guideline) bindings[2], (FrescoImageView) bindings[4], (WaitingView) bindings[6],
                (FrescoImageView) bindings[5], (TXCloudVideoView) bindings[1], (ConstraintLayout) bindings[0],
                (TXCloudVideoView) bindings[3]);
        rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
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
