/*
 * Finds four views in a merge layout and passes them to the RatingBinding constructor, with no
 * variables. mapBindings scans all top views into a five-slot array: slot 0 holds the root and
 * slots 1 to 4 hold the ids in sViewsWithIds. The private constructor casts them in that order,
 * uses the first top view as the binding's root and tags every top view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import jx.lv.gt.R;

/**
 * The binding of {@code pk_level_layout}: a merge layout whose first top view holds the bound views.
 */
public class PkLevelLayoutBinding extends RatingBinding {
    /**
     * A slot number picks the constructor argument, so cover_image lands first and tv_star_count
     * fourth.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cover_image, 1);
        sViewsWithIds.put(R.id.level_icon, 2);
        sViewsWithIds.put(R.id.rating_bar, 3);
        sViewsWithIds.put(R.id.tv_star_count, 4);
    }

    @NonNull
    private final android.view.ViewGroup rootLayout;

    public PkLevelLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 5, null, sViewsWithIds));
    }

    private PkLevelLayoutBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RatingBar) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (android.view.ViewGroup) bindings[0];
        // Clears the layout tag on slot 0's view before setRootTag tags the top views.
        this.rootLayout.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    /** One bit a variable, and 0x1L for a full rebind. */
    private long mDirtyFlags = -1L;

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so a pass only resets the flag that invalidateAll set to 0x1L.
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
