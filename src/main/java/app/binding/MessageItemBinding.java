/*
 * Binds a conversation row. The constructor collects the photo, title, content, time and
 * unread-count views by id plus the RelativeLayout root by its tag, and hands them all to
 * ConversationBinding. The row has no variables, so setVariable refuses every id and
 * executeBindings only clears the flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import jx.lv.gt.R;

public class MessageItemBinding extends ConversationBinding {

    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.iv_photo, 1);
        viewIdMap.put(R.id.tv_title, 2);
        viewIdMap.put(R.id.tv_content, 3);
        viewIdMap.put(R.id.tv_time, 4);
        viewIdMap.put(R.id.tv_unread, 5);
    }

    public MessageItemBinding(DataBindingComponent parent, android.view.View root) {
        // Six slots: the root at 0, then the ids at 1 to 5 in map order.
        this(parent, root, mapBindings(parent, root, 6, null, viewIdMap));
    }
    private MessageItemBinding(DataBindingComponent parent, View root, Object[] bindings) {
        // The base takes the title (slot 2) after content and time, so the casts do not follow
        // slot order.
        super(parent, root, 0
            , (app.widget.FrescoImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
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
            // Replaces the all-ones initial value with the single bit 0x1 before scheduling a
            // pass.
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
