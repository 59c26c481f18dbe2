/*
 * Binds a layout whose root is an app StickerView holding a background image, a close icon, an
 * edit field and a text view, and hands the four children to the ItemSearchBinding parent. There
 * are no variables or expressions, so setVariable accepts no id and a rebind only clears the dirty
 * flag.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CommentInputBinding extends ItemSearchBinding {

    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each child is found by ID alone in slots 1 to 4; with slot 0 taken by the root,
        // mapBindings is asked for five slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(jx.lv.gt.R.id.iv_bg, 1);
        sViewsWithIds.put(jx.lv.gt.R.id.iv_close, 2);
        sViewsWithIds.put(jx.lv.gt.R.id.et_content, 3);
        sViewsWithIds.put(jx.lv.gt.R.id.tv_content, 4);
    }
    // views
    private final app.widget.StickerView mRootView;

    public CommentInputBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private CommentInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes the views in its own order, so the slot read for each argument follows
        // this ID table, not the argument position: et_content's slot 3 comes first.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[3]
            , (app.widget.FrescoImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // The root is kept only in this private field, and its marker tag is cleared once
        // mapBindings has found it.
        this.mRootView = (app.widget.StickerView) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marking the single flag keeps hasPendingBindings true until executeBindings
                // runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
