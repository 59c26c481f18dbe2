/*
 * Holds typed references to the views of a pager layout with a MagicIndicator tab strip and a
 * ViewPager, and sets nothing from data. The constructor maps 19 slots, with the root in slot 0
 * and slots 1 to 18 from VIEW_IDS, and passes all of them to PagerBinding in that class's
 * parameter order. The remaining methods only track whether a binding pass is pending, and they
 * accept no variables and react to no field changes.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

import app.widget.NestedScrollCoordinatorLayout;

public class StatisticsBinding extends PagerBinding {
    
    /**
     * Assigns slots 1 to 18, so slot 0 is left for the root.
     */
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(jx.lv.gt.R.id.iv_top, 1);
        VIEW_IDS.put(jx.lv.gt.R.id.iv_bg, 2);
        VIEW_IDS.put(jx.lv.gt.R.id.tv_income, 3);
        VIEW_IDS.put(jx.lv.gt.R.id.tv_data, 4);
        VIEW_IDS.put(jx.lv.gt.R.id.cl_read_count, 5);
        VIEW_IDS.put(jx.lv.gt.R.id.tv_total_read_count, 6);
        VIEW_IDS.put(jx.lv.gt.R.id.tv_today_read_count, 7);
        VIEW_IDS.put(jx.lv.gt.R.id.cl_like_count, 8);
        VIEW_IDS.put(jx.lv.gt.R.id.tv_total_like_count, 9);
        VIEW_IDS.put(jx.lv.gt.R.id.tv_today_like_count, 10);
        VIEW_IDS.put(jx.lv.gt.R.id.cl_comment_count, 11);
        VIEW_IDS.put(jx.lv.gt.R.id.tv_total_comment_count, 12);
        VIEW_IDS.put(jx.lv.gt.R.id.tv_today_comment_count, 13);
        VIEW_IDS.put(jx.lv.gt.R.id.cl_collect_count, 14);
        VIEW_IDS.put(jx.lv.gt.R.id.tv_total_collect_count, 15);
        VIEW_IDS.put(jx.lv.gt.R.id.tv_today_collect_count, 16);
        VIEW_IDS.put(jx.lv.gt.R.id.magic_indicator, 17);
        VIEW_IDS.put(jx.lv.gt.R.id.view_pager, 18);
    }

    private long mDirtyFlags = -1L;
    
    public StatisticsBinding(DataBindingComponent bindingComponent, View root) {
        // 19 slots: the root plus 18 id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, null, VIEW_IDS));
    }


private StatisticsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // PagerBinding takes the views in its own parameter order, so the indices here are not
        // sequential. Each index must match the slot that VIEW_IDS gives that view, or the cast
        // fails for a view of another type.
        super(bindingComponent, root, 0
            ,(ConstraintLayout) bindings[14]
            ,(ConstraintLayout) bindings[11]
            ,(ConstraintLayout) bindings[8]
            ,(ConstraintLayout) bindings[5]
            ,(ImageView) bindings[2]
            ,(ConstraintLayout) bindings[1]
            ,(MagicIndicator) bindings[17]
            ,(NestedScrollCoordinatorLayout) bindings[0]
            ,(TextView) bindings[4]
            ,(TextView) bindings[3]
            ,(TextView) bindings[16]
            ,(TextView) bindings[13]
            ,(TextView) bindings[10]
            ,(TextView) bindings[7]
            ,(TextView) bindings[15]
            ,(TextView) bindings[12]
            ,(TextView) bindings[9]
            ,(TextView) bindings[6]
            ,(ViewPager) bindings[18]
            );
        this.tabIndicatorView.setTag(null);
        // setRootTag attaches this binding to the root view after the mapped tag has been cleared.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to evaluate, a pass only resets the flags, which makes
            // hasPendingBindings false.
            mDirtyFlags = 0;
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
                // Any nonzero value would do here, because executeBindings reads no individual
                // bits.
                mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // The layout has no variables, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
