/*
 * Binds a list layout. Seven id-mapped views go to the base class, and the view at slot 8 plus the
 * root are kept here. The click listener is the only variable: setClickListener stores it and sets
 * dirty bit 0x1, and the next executeBindings pass attaches it to the slot-8 view alone.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import jx.lv.gt.R;

/**
 * The binding of {@code jl}: the views that CommentListBinding names, found by id.
 */
public class CommentListBindingImpl extends CommentListBinding {
    /**
     * Slots 1 to 7 follow the base constructor's parameter order. R.id.bt_collect at 8 belongs to
     * this class only, which is why the array has 9 slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.action_button, 1);
        sViewsWithIds.put(R.id.avatar_view, 2);
        sViewsWithIds.put(R.id.list_view, 3);
        sViewsWithIds.put(R.id.title_text, 4);
        sViewsWithIds.put(R.id.name_text, 5);
        sViewsWithIds.put(R.id.time_text, 6);
        sViewsWithIds.put(R.id.count_text, 7);
        sViewsWithIds.put(R.id.bt_collect, 8);
    }

    @NonNull
    private final android.widget.LinearLayout rootLayout;

    /**
     * The only view that gets the click listener.
     */
    @NonNull
    private final android.widget.TextView mboundView8;

    public CommentListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private CommentListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (app.widget.FrescoImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    /** One bit a variable, and 0x2L for a full rebind. */
    private long mDirtyFlags = -1L;

    @Override
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        // Stored before the bit is set, so the pass that requestRebind schedules reads the new
        // listener.
        this.mClickListener = ClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Matches the listener bit 0x1 or the full-rebind bit 0x2. For example, flags 0x1 after a
        // setter call give 0x1 & 0x3 = 0x1, so mboundView8 gets the new listener; the seven
        // base-class views never receive it here.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView8.setOnClickListener(mClickListener);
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
            // The constructor calls this too, so the first pass attaches the listener even while
            // it is still null.
            mDirtyFlags = 0x2L;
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
