/*
 * Concrete binding for a layout with a FrameLayout root and two child views whose visibility
 * follows one boolean. setExpanded stores the value and sets bit 0x1, invalidateAll sets bit 0x4,
 * and executeBindings applies both visibilities when either bit is present. The click handler is
 * only stored here and never causes a rebind.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MiniStatusBinding extends ListItemBinding  {

    @Nullable
    private static final android.util.SparseIntArray sNoIds = null;
    private final android.widget.FrameLayout rootLayout;

    // dirty flag
    private  long dirtyFlags = -1L;

    public MiniStatusBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills three slots: the root at 0 and the two child views at 1 and 2, which
        // the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sNoIds));
    }
    private MiniStatusBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (app.widget.EmptyStateView) bindings[1]
            , (app.widget.LoadMoreRecyclerView) bindings[2]
            );
        // The root is kept privately because the superclass only receives the two child views.
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.footer.setTag(null);
        this.thumbnail.setTag(null);
        setRootTag(root);
        // Replaces the initial all-ones flags with 0x4 so the first pass applies the visibilities
        // for the current expanded value.
        invalidateAll();
    }


    @Override
    public void setClickHandler(@Nullable android.view.View.OnClickListener ClickHandler) {
        // Only the field is updated, with no dirty bit or rebind, because executeBindings never
        // reads the handler.
        this.clickHandler = ClickHandler;
    }
    @Override
    public void setExpanded(boolean expanded) {
        // The value is stored before the flag is set, so the pass this call schedules reads the
        // new value.
        this.expanded = expanded;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Id 6 is the same id setVariable routes to this method, so observers hear of the change
        // under it.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean expanded = this.expanded;
        int footerGONEViewVISIBLE = 0;
        int thumbnailVISIBLEViewGONE = 0;

        // Bit 0x1 comes from setExpanded and bit 0x4 from invalidateAll; either one means both
        // visibilities must be recomputed.
        if ((dirtyFlags & 0x5L) != 0) {
            if((dirtyFlags & 0x5L) != 0) {
                if(expanded) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }

            // Example: expanded true gives footer GONE and thumbnail VISIBLE, and false gives the
            // reverse, so exactly one of the two is shown.
            footerGONEViewVISIBLE = ((expanded) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            thumbnailVISIBLEViewGONE = ((expanded) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Both views are set together in the same pass, so they never show a mix of old and
            // new state.
            this.footer.setVisibility(footerGONEViewVISIBLE);
            this.thumbnail.setVisibility(thumbnailVISIBLEViewGONE);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from a setExpanded or invalidateAll call until executeBindings clears the
            // flags; setClickHandler never makes it true.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x4 forces the next pass to recompute both visibilities from the current
            // expanded value.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (3 == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        }
        else if (6 == variableId) {
            // A null value fails with NullPointerException when the Boolean is unboxed, and a
            // non-Boolean value fails the cast.
            setExpanded((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding watches no observable fields, so there is never a change to handle.
        return false;
    }
}
