/*
 * Finds eight views of a card layout by id and passes them to InfoCardBinding, with no variable or
 * listener bound. mapBindings fills a nine-slot array, and slot 0 holds the root FrameLayout. The
 * private constructor casts each slot to the type the base class takes, tags the root and
 * schedules one pass. That pass only resets the dirty flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import jx.lv.gt.R;

/**
 * The binding of {@code ha}: the views that InfoCardBinding names, found by id.
 */
public class InfoCardBindingImpl extends InfoCardBinding {
    /**
     * The slot numbers fix the order of the super arguments: container goes first as a
     * FrameLayout, then avatar, image and the two actions, then the three text views.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.avatar, 2);
        sViewsWithIds.put(R.id.image, 3);
        sViewsWithIds.put(R.id.action1, 4);
        sViewsWithIds.put(R.id.action2, 5);
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.subtitle, 7);
        sViewsWithIds.put(R.id.content, 8);
    }

    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public InfoCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private InfoCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A view whose type differs from its cast makes construction throw ClassCastException; for
        // example, a plain ImageView at avatar fails the FrescoImageView cast.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (app.widget.FrescoImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (app.widget.FrescoImageView) bindings[4]
            , (app.widget.FrescoImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the root's layout tag once mapBindings has read it; setRootTag then records this
        // binding on the root.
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
            mDirtyFlags = 0x1L;
        }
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
