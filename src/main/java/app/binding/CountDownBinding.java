/*
 * Binds a countdown layout whose root is a CountDownView and which has no variables, so it only
 * finds its views and passes them to TextQuadBinding. The public constructor asks
 * ViewDataBinding.mapBindings to fill seven slots, and the private one casts them into the base
 * fields. invalidateAll then schedules one executeBindings pass, which has nothing to bind and
 * only clears the dirty flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.widget.CountDownView;
import jx.lv.gt.R;

public class CountDownBinding extends TextQuadBinding {

    /**
     * Maps resource ids to slot indexes for views found by id. Slot 0 is the root, so these fill
     * slots 1 to 6 of the seven.
     */
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.view_bg, 1);
        VIEW_IDS.put(R.id.tv_nickname, 2);
        VIEW_IDS.put(R.id.tv_desc1, 3);
        VIEW_IDS.put(R.id.tv_count_down, 4);
        VIEW_IDS.put(R.id.tv_desc2, 5);
        VIEW_IDS.put(R.id.iv_goto_watch, 6);
    }

    private final CountDownView rootView;

    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first
     * executeBindings pass clears it.
     */
    private long mDirtyFlags = -1L;

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public CountDownBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, VIEW_IDS));
    }

    /**
     * The base class receives the six id-mapped views. Slot 0, the root, stays in this class.
     */
    private CountDownBinding(DataBindingComponent bindingComponent, android.view.View group, Object[] optmization) {
        super(bindingComponent, group
            , 0
            , (TextView) optmization[6]
            , (TextView) optmization[4]
            , (TextView) optmization[3]
            , (TextView) optmization[5]
            , (TextView) optmization[2]
            , (android.view.View) optmization[1]
            );
        this.rootView = (CountDownView) optmization[0];
        this.rootView.setTag(null);
        View view = group;
        setRootTag(view);
        invalidateAll();
    }

    /**
     * No variable id is accepted, so this returns false for every id.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never asks for a rebind.
        return false;
    }
}
