/*
 * Switches between two views based on a boolean loading variable, inside a layout whose sticky and
 * recommendation views are found by id. The constructor maps five views and passes all of them to
 * the parent class. Setting loading marks bit 0x1, invalidateAll marks bit 0x4, and
 * executeBindings applies visibility whenever either bit is present. In each state one of
 * counterView and switchView is GONE and the other is VISIBLE.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jx.lv.gt.R;

import app.widget.ColorSwipeRefreshLayout;
import app.widget.EmptyStateView;
import app.widget.LoadMoreRecyclerView;
import app.widget.NestedScrollCoordinatorLayout;

public class TopicBinding extends LoadingPanelBinding {

    private static final SparseIntArray sIncludes = new SparseIntArray();

    static {
        // Only indices 3 and 4 come from ids; the remaining slots 0 to 2 are filled without id
        // entries.
        sIncludes.put(R.id.stickyLayout, 3);
        sIncludes.put(R.id.fl_recommend_topic, 4);
    }

    private long mDirtyFlags = -1;

    public TopicBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots cover indices 0 through 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sIncludes));
    }

    private TopicBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[4], (EmptyStateView) bindings[1], (LoadMoreRecyclerView) bindings[2], (ColorSwipeRefreshLayout) bindings[0], (NestedScrollCoordinatorLayout) bindings[3]);
        this.counterView.setTag(null);
        this.switchView.setTag(null);
        this.toggleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLoading(boolean Loading) {
        // The assignment comes before the flag update, so a rebind that sees bit 0x1 uses the new
        // value.
        this.loading = Loading;
        synchronized(this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        boolean Loading = this.loading;

        int loadingGone = 0;
        int NotloadGone = 0;
        // Mask 0x5 combines the variable bit 0x1 and the full-refresh bit 0x4, so the first bind
        // applies visibility even if setLoading was never called.
        if((dirtyFlags & 0x5) != 0) {
            if((dirtyFlags & 0x5) != 0) {
                if(Loading) {
                    dirtyFlags |= 0x10;
                    dirtyFlags |= 0x40;
                } else {
                    dirtyFlags |= 0x8;
                    dirtyFlags |= 0x20;
                }
            }
            // With loading = true, counterView is GONE and switchView is VISIBLE; with false,
            // counterView is VISIBLE and switchView is GONE.
            loadingGone = Loading ? View.GONE : View.VISIBLE;
            NotloadGone = Loading ? View.VISIBLE : View.GONE;
        }
        if((dirtyFlags & 0x5) != 0) {
            this.counterView.setVisibility(loadingGone);
            this.switchView.setVisibility(NotloadGone);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return (0 != mDirtyFlags);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This binding uses 0x4, not 0x2, as its full-refresh bit, and the masks in
            // executeBindings must match it.
            mDirtyFlags = 0x4;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (6 == variableId) {
            // Id 6 is also the id notified by setLoading; a null value throws NullPointerException
            // when it is unboxed.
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
