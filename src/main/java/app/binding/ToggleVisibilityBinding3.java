/*
 * Switches two views between visible and gone from a single boolean variable. The constructor maps
 * three slots with no id map, so apart from the root both views are found through binding tags,
 * and then it invalidates. setChecked, or setVariable with id 6, stores the value, sets flag 0x1
 * and requests a rebind. The next executeBindings then shows one view and hides the other.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.widget.EmptyStateView;
import app.widget.LoadMoreRecyclerView;

public class ToggleVisibilityBinding3 extends ToggleBinding2 {
    
    private static final SparseIntArray VIEW_IDS;
    static {
        // With no id map, mapBindings fills only the root slot and the slots of views that carry
        // binding tags.
        VIEW_IDS = null;
    }
    
    private final FrameLayout mRoot;

    private long mDirtyFlags = -1L;
    
    public ToggleVisibilityBinding3(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root, an EmptyStateView and a LoadMoreRecyclerView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
    }


private ToggleVisibilityBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            ,(EmptyStateView) bindings[1]
            ,(LoadMoreRecyclerView) bindings[2]
            );
        this.mRoot = (FrameLayout) bindings[0];
        this.mRoot.setTag(null);
        this.toggleView.setTag(null);
        this.labelView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    
    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            // Notifies observers of variable id 6, which is the id that setVariable routes to this
            // setter.
            notifyPropertyChanged(6);
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setChecked during the pass is
            // applied on the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // checked
        boolean checked = this.checked;
        int checkedViewGONEViewVISIBLE = 0;
        int checkedViewVISIBLELabelViewGONE = 0;
        // The mask 0x5 joins bit 0x1 from setChecked and bit 0x4 from invalidateAll, so either one
        // recomputes both visibilities. For example, setChecked(true) leaves flags of 1, and 1 & 5
        // = 1, so toggleView becomes GONE and labelView VISIBLE; false gives the reverse.
        if ((dirtyFlags & 0x5L) != 0) {
            if((dirtyFlags & 0x5L) != 0) {
                if(checked) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                } else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }
                
            checkedViewGONEViewVISIBLE = ((checked) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            checkedViewVISIBLELabelViewGONE = ((checked) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The same mask gates the writes, so a pass with no relevant bit leaves both views
        // untouched.
        if ((dirtyFlags & 0x5L) != 0) {
            this.toggleView.setVisibility((checkedViewGONEViewVISIBLE));
            this.labelView.setVisibility((checkedViewVISIBLELabelViewGONE));
        }
    }

        
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the invalidate-all bit that the 0x5 mask in executeBindings tests.
                mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (6 == variableId) {
            // Unboxing throws NullPointerException for a null value, and a value that is not a
            // Boolean throws ClassCastException. Any other id returns false.
            setChecked((Boolean) variable);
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
