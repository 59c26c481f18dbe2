/*
 * Binds a video preview screen rooted in a ColorSwipeRefreshLayout, with two VideoPlayerView
 * slots, a preview ConstraintLayout, two cover images and a LoadMoreRecyclerView, all handed to
 * ProfileItemBaseBinding. The constructor creates the two dispatchers and schedules a full rebind,
 * whose first pass attaches them to badgeA and badgeB. After that, a click passes through
 * _internalCallbackOnClick to the listener stored at that moment. setClickListener therefore only
 * stores the listener, notifies observers and schedules a pass that has nothing to attach.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jx.lv.gt.generated.callback.OnClickListener;
import app.widget.ColorSwipeRefreshLayout;
import app.widget.FrescoImageView;
import app.widget.LoadMoreRecyclerView;
import app.widget.VideoPlayerView;
import jx.lv.gt.R;

/**
 * Binds the video preview layout. Its two badge views forward clicks through OnClickListener ids 1
 * and 2 to one shared click listener.
 */
public class VideoPreviewBinding extends ProfileItemBaseBinding implements OnClickListener.Listener {

    /**
     * Slots 3 to 6 are found by id. Slot 0 is the root, and slots 1 and 2 come from binding tags.
     */
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.cl_video_preview, 3);
        VIEW_IDS.put(R.id.iv_cover_left, 4);
        VIEW_IDS.put(R.id.iv_cover_right, 5);
        VIEW_IDS.put(R.id.recycler_view, 6);
    }

    // bit 0: click listener changed, bit 1: full rebind requested
    private long mDirtyFlags = -1L;

    private final android.view.View.OnClickListener badgeBClickListener;
    private final android.view.View.OnClickListener badgeAClickListener;

    /**
     * Marks bit 0, which executeBindings does not test. The stored listener is read on each click
     * instead.
     */
    @Override
    public void setClickListener(android.view.View.OnClickListener clickListener) {
        this.mClickCallback = clickListener;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View view) {
        // Ids other than 1 and 2 are ignored, and so is a click while the listener is null.
        switch (sourceId) {
            case 1: {
                android.view.View.OnClickListener clickListener = mClickCallback;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(view);
                }
                break;
            }
            case 2: {
                android.view.View.OnClickListener clickListener = mClickCallback;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(view);
                }
                break;
            }
        }
    }

    /**
     * Flags are copied and zeroed under the lock, so bits set during the pass survive to the next
     * one. Only the full rebind bit, value 2, attaches the dispatchers.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 2L) != 0) {
            this.badgeA.setOnClickListener(badgeAClickListener);
            this.badgeB.setOnClickListener(badgeBClickListener);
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

    /**
     * Replaces pending bits with the full rebind bit, which also covers a listener change.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    public VideoPreviewBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: slot 0 is the root, slots 1 and 2 are tagged views and slots 3 to 6 are
        // id-mapped.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, VIEW_IDS));
    }

    private VideoPreviewBinding(DataBindingComponent bindingComponent, android.view.View group, Object[] optmization) {
        super(bindingComponent, group
            , 0
            , (ConstraintLayout) optmization[3]
            , (FrescoImageView) optmization[4]
            , (FrescoImageView) optmization[5]
            , (LoadMoreRecyclerView) optmization[6]
            , (ColorSwipeRefreshLayout) optmization[0]
            , (VideoPlayerView) optmization[1]
            , (VideoPlayerView) optmization[2]
            );
        // Binding tags on shapeView, badgeA and badgeB are cleared after mapping. The id-mapped
        // views are left as they are.
        android.view.View view2 = this.shapeView;
        view2.setTag(null);
        android.view.View view3 = this.badgeA;
        view3.setTag(null);
        android.view.View view4 = this.badgeB;
        view4.setTag(null);
        View view = group;
        setRootTag(view);
        // Created before invalidateAll, because the pass it schedules attaches them.
        this.badgeBClickListener = new OnClickListener(this, 2);
        this.badgeAClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Only id 3 is accepted, cast to View.OnClickListener. Any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (3 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
