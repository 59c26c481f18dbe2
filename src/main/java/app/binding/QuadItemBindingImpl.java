/*
 * Binds the layout {@code f3} by finding seven views by id and handing them to QuadItemBinding,
 * with a LinearLayout as the layout root. There is no variable, so the dirty flag only tracks
 * whether a full rebind is pending. invalidateAll sets it and requests a pass, and executeBindings
 * clears it without touching any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import jx.lv.gt.R;

/**
 * The binding of {@code f3}: the views that QuadItemBinding names, found by id.
 */
public class QuadItemBindingImpl extends QuadItemBinding {
    /**
     * Slot numbers follow the order of the constructor's casts. Slot 1 is the ImageView of
     * iv_arrow, slots 2 to 5 are the FrescoImageView views and slots 6 and 7 are the text views.
     * Slot 0 is the root, so the array holds 8.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_arrow, 1);
        sViewsWithIds.put(R.id.icon_one, 2);
        sViewsWithIds.put(R.id.icon_three, 3);
        sViewsWithIds.put(R.id.icon_two, 4);
        sViewsWithIds.put(R.id.iv_frame, 5);
        sViewsWithIds.put(R.id.subtitle_one, 6);
        sViewsWithIds.put(R.id.subtitle_two, 7);
    }

    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public QuadItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private QuadItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (app.widget.FrescoImageView) bindings[2]
            , (app.widget.FrescoImageView) bindings[3]
            , (app.widget.FrescoImageView) bindings[4]
            , (app.widget.FrescoImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        // The root is cast to LinearLayout, so a layout whose root has another type fails here.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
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

    /**
     * Every variable id is refused with false, because the layout declares none.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
