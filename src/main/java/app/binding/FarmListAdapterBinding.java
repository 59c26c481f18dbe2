/*
 * Binds a row whose three text views, found by id under a FrameLayout root, are handed to the
 * superclass. It binds no variable, so its bookkeeping only tracks the first rebind after
 * construction.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import jx.lv.gt.R;

/**
 * The binding of {@code farm_list_adapter}: a farm event row (FarmAdapter), its content, time and
 * visit texts found by id.
 */
public class FarmListAdapterBinding extends ItemThreeTextBinding {
    /**
     * Ids of the three text views, which take slots 1 to 3 of the bindings array.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_content, 1);
        sViewsWithIds.put(R.id.tv_time, 2);
        sViewsWithIds.put(R.id.tv_visit, 3);
    }

    @NonNull
    private final FrameLayout rootLayout;

    public FarmListAdapterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gets 4 so that slots 1 to 3 fit beside the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FarmListAdapterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Set to -1 by the field initializer, which runs right after super() returns. The
     * constructor's invalidateAll then replaces it with 0x1, the single full-rebind bit.
     */
    private long mDirtyFlags = -1L;

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only zeroes the flag, because this row has no variable to push into its views.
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
