/*
 * Binds the beauty panel layout. The constructor finds the title text, list, seek-bar container,
 * seek bar and root layout in the inflated view tree. It hands them to the BeautyDialogBinding
 * base and then schedules one binding pass. The only variable is a click listener, accepted by
 * setVariable under id 3 and stored in the inherited field. executeBindings applies nothing to the
 * views and only clears the dirty flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import jx.lv.gt.R;

public class BeautyPanelBinding extends BeautyDialogBinding {

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is left for the root, which
     * mapBindings finds by its binding tag instead of by id.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.tv_beauty, 1);
        viewIdMap.put(R.id.beauty_recycler_view, 2);
        viewIdMap.put(R.id.ll_seekbar_container, 3);
        viewIdMap.put(R.id.seek_bar, 4);
    }

    public BeautyPanelBinding(DataBindingComponent parent, android.view.View root) {
        // Five slots: the root at 0 plus the four mapped ids at 1 to 4.
        this(parent, root, mapBindings(parent, root, 5, null, viewIdMap));
    }
    private BeautyPanelBinding(DataBindingComponent parent, View root, Object[] bindings) {
        super(parent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (org.adw.library.widgets.discreteseekbar.DiscreteSeekBar) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the layout tag that mapBindings used to find the root, then registers this
        // binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void setClickListener(android.view.View.OnClickListener listener) {
        // Only stores the listener. No flag is set and no rebind is requested, since
        // executeBindings applies nothing to the views.
        this.clickListener = listener;
    }
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 replaces the all-ones initial value, so hasPendingBindings reports true
            // until the scheduled executeBindings clears it.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (3 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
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
