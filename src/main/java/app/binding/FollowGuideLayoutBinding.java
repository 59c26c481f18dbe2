/*
 * Finds the avatar, name, icon and time views of the follow prompt by id and passes them to
 * ItemIconBinding. The public constructor collects them with mapBindings, and the private one
 * casts each slot to its view type, drops the root's layout tag and attaches this binding to the
 * root. The root is not kept as a field, because nothing binds to it. With no variable, every
 * rebind only resets the flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import jx.lv.gt.R;

/**
 * The binding of {@code follow_guide_layout}, the room's follow prompt (a CountdownGiftView, which
 * binds itself as ItemIconBinding): the anchor's avatar and name, the follow button and its text,
 * each found by id.
 */
public class FollowGuideLayoutBinding extends ItemIconBinding {
    /**
     * Slot numbers follow the base constructor's argument order: R.id.icon_image is 3, so
     * bindings[3] is cast to ImageView and passed third.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.avatar_view, 1);
        sViewsWithIds.put(R.id.name_text, 2);
        sViewsWithIds.put(R.id.icon_image, 3);
        sViewsWithIds.put(R.id.time_text, 4);
    }

    public FollowGuideLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The length 5 covers slot 0 for the root and slots 1 to 4 for the four ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FollowGuideLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (app.widget.FrescoImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Set to 0x1L by invalidateAll in the constructor and cleared by executeBindings;
     * hasPendingBindings reports it as non-zero.
     */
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
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it, so several invalidations fold into one
        // pass.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
