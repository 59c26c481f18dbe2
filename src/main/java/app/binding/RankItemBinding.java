/*
 * Binds a layout with a ColorSwipeRefreshLayout in slot 0, a LoadMoreRecyclerView, an
 * EmptyStateView and several text views, and switches two views by the boolean visible. setVisible
 * stores the value, marks bit 0x1 and requests a rebind. executeBindings then shows one of
 * counterView and switchView and hides the other. The full-rebind bit 0x4 set by invalidateAll
 * runs the same step, so the pair is set on the first pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jx.lv.gt.R;

import app.widget.EmptyStateView;
import app.widget.ColorSwipeRefreshLayout;
import app.widget.LoadMoreRecyclerView;
import app.widget.FrescoImageView;

public class RankItemBinding extends VisibilityFooterBinding {

    /**
     * Slots 3 to 8 are found by view id; slots 0 to 2 come from the layout's binding tags.
     */
    @Nullable
    private static final SparseIntArray VIEW_ID_INDEX;
    static {
        VIEW_ID_INDEX = new SparseIntArray();
        VIEW_ID_INDEX.put(R.id.tv_today_liushui, 3);
        VIEW_ID_INDEX.put(R.id.view_me_rank, 4);
        VIEW_ID_INDEX.put(R.id.tv_me, 5);
        VIEW_ID_INDEX.put(R.id.iv_head, 6);
        VIEW_ID_INDEX.put(R.id.tv_nickname, 7);
        VIEW_ID_INDEX.put(R.id.tv_consume, 8);
    }

    public RankItemBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, VIEW_ID_INDEX));
    }
    private RankItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrescoImageView) bindings[6]
            , (EmptyStateView) bindings[1]
            , (LoadMoreRecyclerView) bindings[2]
            , (ColorSwipeRefreshLayout) bindings[0]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            );
        this.counterView.setTag(null);
        this.switchView.setTag(null);
        this.toggleView.setTag(null);
        setRootTag(root);
        // The pass starts with only the full-rebind bit set, so it applies the visibility pair
        // from whatever visible holds at that time.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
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
    public void setVisible(boolean Me) {
        this.visible = Me;
        synchronized(this) {
            // Bit 0x1 is the flag for visible; executeBindings tests it together with 0x4 through
            // the mask 0x5.
            mDirtyFlags |= 0x1L;
        }
        // 6 is the variable id that setVariable maps to this setter.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The value is read after the flags are taken, so a later setVisible still gets its own
        // flag and pass.
        boolean Me = visible;
        int CounterViewJavaLangObjectNullViewGONEViewVISIBLE = 0;
        int SwitchViewJavaLangObjectNullViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x5L) != 0) {

            if((dirtyFlags & 0x5L) != 0) {
                if(Me) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


            // The two views are always opposite: visible true gives counterView GONE and
            // switchView VISIBLE, and false gives the reverse.
            CounterViewJavaLangObjectNullViewGONEViewVISIBLE = (Me) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
                SwitchViewJavaLangObjectNullViewVISIBLEViewGONE = (Me) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        // Runs when visible changed or a full rebind is pending; after invalidateAll, 0x4 & 0x5 is
        // 0x4, so the views are set on the first pass.
        if ((dirtyFlags & 0x5L) != 0) {

            this.counterView.setVisibility(CounterViewJavaLangObjectNullViewGONEViewVISIBLE);
            this.switchView.setVisibility(SwitchViewJavaLangObjectNullViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): me
        flag 2 (0x4L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (6 == variableId) {
            // A null Boolean throws NullPointerException on unboxing; ids other than 6 return
            // false.
            setVisible((Boolean) variable);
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
