/*
 * Binds a three-view layout made of a ColorSwipeRefreshLayout root, an EmptyStateView and a
 * LoadMoreRecyclerView, and flips two views' visibility by the boolean selected. setSelected
 * stores the value, sets bit 0x1 and requests a rebind. executeBindings makes counterView and
 * switchView opposite. It runs for that bit and also once for the full-rebind bit 0x2 set by
 * invalidateAll.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.widget.EmptyStateView;
import app.widget.ColorSwipeRefreshLayout;
import app.widget.LoadMoreRecyclerView;

public class ToggleVisibilityBinding extends CounterSwitchBinding {

    @Nullable
    private static final SparseIntArray VIEW_ID_INDEX;
    static {
        // No view is looked up by id; mapBindings fills slots 0 to 2 from the layout's binding
        // tags alone.
        VIEW_ID_INDEX = null;
    }

    public ToggleVisibilityBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEW_ID_INDEX));
    }
    private ToggleVisibilityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (EmptyStateView) bindings[1]
            , (LoadMoreRecyclerView) bindings[2]
            , (ColorSwipeRefreshLayout) bindings[0]
            );
        this.counterView.setTag(null);
        this.switchView.setTag(null);
        // Binding tags are cleared on all three views once they are held in fields.
        this.toggleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setSelected(boolean Selected) {
        this.selected = Selected;
        synchronized(this) {
            // 0x1 is the flag for selected; executeBindings tests it together with 0x2 through the
            // mask 0x3.
            mDirtyFlags |= 0x1L;
        }
        // 6 is the variable id that setVariable routes to this setter.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under the lock keeps a concurrent setSelected from
            // being lost, because it sets a new bit and requests another pass.
            mDirtyFlags = 0;
        }
        boolean Selected = selected;
        int CounterViewJavaLangObjectNullViewGONEViewVISIBLE = 0;
        int SwitchViewJavaLangObjectNullViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {

            if((dirtyFlags & 0x3L) != 0) {
                if(Selected) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


            // Selected true gives counterView GONE and switchView VISIBLE; false hides switchView
            // and shows counterView.
            CounterViewJavaLangObjectNullViewGONEViewVISIBLE = (Selected) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
                SwitchViewJavaLangObjectNullViewVISIBLEViewGONE = (Selected) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        // After invalidateAll the flags are 0x2, and 0x2 & 0x3 is nonzero, so the first pass
        // already sets both views.
        if ((dirtyFlags & 0x3L) != 0) {

            this.counterView.setVisibility(CounterViewJavaLangObjectNullViewGONEViewVISIBLE);
            this.switchView.setVisibility(SwitchViewJavaLangObjectNullViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): selected
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (6 == variableId) {
            // A null Boolean throws NullPointerException on unboxing; ids other than 6 return
            // false.
            setSelected((Boolean) variable);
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
