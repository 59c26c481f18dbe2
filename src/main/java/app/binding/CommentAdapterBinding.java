/*
 * Binds a comment row to the fifteen views that CommentHolder exposes. mapBindings fills slots 1
 * to 15 from the id table, the constructor casts them and passes them up in CommentHolder's
 * parameter order, and slot 0, the root, is kept here. There are no variables, so the only dirty
 * bit is the full-rebind bit 0x1, and executeBindings just clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import jx.lv.gt.R;

/**
 * The binding of {@code comment_adapter}: its root holds the bound views, each found by id.
 */
public class CommentAdapterBinding extends CommentHolder {
    /**
     * Each id's slot decides which CommentHolder parameter its view fills. For example,
     * R.id.iv_head at 2 becomes avatarView, and R.id.iv_delete at 13 becomes selfBadge. Changing a
     * number here without moving the matching cast sends a view to the wrong field.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.author_badge, 1);
        sViewsWithIds.put(R.id.iv_head, 2);
        sViewsWithIds.put(R.id.content_text, 3);
        sViewsWithIds.put(R.id.like_anim_view, 4);
        sViewsWithIds.put(R.id.tv_like_count, 5);
        sViewsWithIds.put(R.id.nickname_text, 6);
        sViewsWithIds.put(R.id.reply_container, 7);
        sViewsWithIds.put(R.id.reply_count_text, 8);
        sViewsWithIds.put(R.id.reply_text1, 9);
        sViewsWithIds.put(R.id.reply_text2, 10);
        sViewsWithIds.put(R.id.reply_text3, 11);
        sViewsWithIds.put(R.id.reply_text4, 12);
        sViewsWithIds.put(R.id.iv_delete, 13);
        sViewsWithIds.put(R.id.time_text, 14);
        sViewsWithIds.put(R.id.user_idx_text, 15);
    }

    @NonNull
    private final android.view.ViewGroup rootLayout;

    public CommentAdapterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: the root plus the ids in 1 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }

    private CommentAdapterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (app.widget.FrescoImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (app.widget.FrescoImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            );
        this.rootLayout = (android.view.ViewGroup) bindings[0];
        // The root's tag is cleared, and setRootTag then attaches this binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /** One bit a variable, and 0x1L for a full rebind. */
    private long mDirtyFlags = -1L;

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the full-rebind bit here because no variable bits come before it.
            // hasPendingBindings stays true only until executeBindings resets the flags to 0.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no variables, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
