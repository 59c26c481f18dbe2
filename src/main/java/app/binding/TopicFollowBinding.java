/*
 * Binds a topic row. The constructor finds the image, topic text, count text and follow button by
 * id and the ConstraintLayout root by its tag, hands the four children to FollowTopicBinding and
 * keeps the root here. The layout binds no data, so setVariable refuses every id.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import jx.lv.gt.R;

public class TopicFollowBinding extends FollowTopicBinding {

    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.iv_head, 1);
        viewIdMap.put(R.id.tv_topic, 2);
        viewIdMap.put(R.id.tv_num, 3);
        viewIdMap.put(R.id.bt_follow, 4);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout followContainer;

    public TopicFollowBinding(DataBindingComponent parent, android.view.View root) {
        // Five slots: the root at 0 and the ids at 1 to 4.
        this(parent, root, mapBindings(parent, root, 5, null, viewIdMap));
    }
    private TopicFollowBinding(DataBindingComponent parent, View root, Object[] bindings) {
        // The base takes the button (slot 4) first and the topic text (slot 2) last.
        super(parent, root, 0
            , (android.widget.Button) bindings[4]
            , (app.widget.FrescoImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.followContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.followContainer.setTag(null);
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
            // A single flag bit. The constructor's call swaps the all-ones initial value for 0x1
            // and schedules one pass, which clears it.
            dirtyFlags = 0x1L;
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
