/*
 * Holds the views of a layout that has a text label, a recommendation list, a page indicator and a
 * view pager, with no variables or expressions to apply. The constructor maps five views by id
 * into an array, passes four to the parent and keeps the root. Binding state is only a flag word:
 * invalidateAll sets 0x2 and executeBindings resets it to zero.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import jx.lv.gt.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class InterestBinding extends IndicatorListBinding {

    /**
     * Gives each view id its slot, 1 to 4, in the array that mapBindings fills; slot 0 is the
     * root.
     */
    private static final SparseIntArray sIncludes = new SparseIntArray();

    static {
        sIncludes.put(R.id.tv_interest, 1);
        sIncludes.put(R.id.recycler_view_recommend, 2);
        sIncludes.put(R.id.magic_indicator, 3);
        sIncludes.put(R.id.view_pager, 4);
    }

    private final ConstraintLayout mRoot;

    private long mDirtyFlags = -1;

    public InterestBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots hold the root at index 0 and the four id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sIncludes));
    }

    private InterestBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (MagicIndicator) bindings[3], (RecyclerView) bindings[2], (TextView) bindings[1], (ViewPager) bindings[4]);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // No expressions exist, so a rebind only clears the pending state; hasPendingBindings
        // turns false afterwards.
        synchronized(this) {
            this.mDirtyFlags = 0;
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
            mDirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Rejects every variable id by returning false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
