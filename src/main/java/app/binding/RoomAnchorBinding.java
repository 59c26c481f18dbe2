/*
 * Binds an anchor card. The constructor finds the player, cover, notice, nickname and view-count
 * views by id and the CardView root by its tag, then passes all six to RoomAnchorBase. There are
 * no variables, and executeBindings only resets the flag set by invalidateAll.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import jx.lv.gt.R;

public class RoomAnchorBinding extends RoomAnchorBase {

    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.anchor_view, 1);
        viewIdMap.put(R.id.sd_anchor_cover, 2);
        viewIdMap.put(R.id.tv_room_notice, 3);
        viewIdMap.put(R.id.tv_nickname, 4);
        viewIdMap.put(R.id.tv_view_num, 5);
    }

    public RoomAnchorBinding(DataBindingComponent parent, android.view.View root) {
        // Six slots: the root at 0 and the five ids at 1 to 5.
        this(parent, root, mapBindings(parent, root, 6, null, viewIdMap));
    }
    private RoomAnchorBinding(DataBindingComponent parent, View root, Object[] bindings) {
        // The root (slot 0) is passed to the base as well, which holds it as rootLayout; its tag
        // is cleared just below.
        super(parent, root, 0
            , (app.widget.VideoPlayerView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (app.widget.FrescoImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Returns false for any id, since the layout has no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
