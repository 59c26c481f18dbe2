/*
 * Binds a merge layout inflated as several top-level views. The views are mapped across the whole
 * roots array, the first root stands in as the binding's root, and a FrameLayout from slot 0 is
 * kept as rootLayout. One variable, loading, is stored and announced through property id 6, which
 * setVariable also accepts. executeBindings only clears the dirty bits and applies loading to no
 * view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import jx.lv.gt.R;

/**
 * The binding of {@code loading_layout}: a merge layout whose first top view holds the bound views.
 */
public class LoadingLayoutBinding extends LoadingBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.loading_view, 1);
        sViewsWithIds.put(R.id.title_view, 2);
        sViewsWithIds.put(R.id.footer_view, 3);
    }

    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public LoadingLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // mapBindings looks for the ids under every root in the array, not just the first, so
        // bound views may sit under any of them.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 4, null, sViewsWithIds));
    }

    private LoadingLayoutBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // roots[0] must exist; an empty array fails here with an index error.
        super(bindingComponent, roots[0], 0
            , (app.widget.EmptyStateView) bindings[1]
            , (app.widget.LoadMoreRecyclerView) bindings[2]
            , (app.widget.ColorSwipeRefreshLayout) bindings[3]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Tags every root in the array with this binding, not only the first.
        setRootTag(roots);
        invalidateAll();
    }

    /** One bit a variable, and 0x2L for a full rebind. */
    private long mDirtyFlags = -1L;

    @Override
    public void setLoading(boolean loading) {
        this.loading = loading;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers that property 6 changed, the same id that setVariable maps to loading.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (6 == variableId) {
            // The value is unboxed to a boolean, so a null variable throws a NullPointerException
            // instead of being set.
            setLoading((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
