/*
 * Concrete binding for the recharge layout. It locates the views through mapBindings, passes them
 * to RechargeBinding, and wires three of them to click callbacks that forward to one listener. A
 * dirty-flag word, guarded by synchronizing on this, records what must be rebound: bit 0x2 comes
 * from invalidateAll and bit 0x1 from a listener change. executeBindings takes and clears the
 * word, then attaches the callbacks only when 0x2 was set. Variable id 3 is the click listener,
 * reachable through setOnClickListener or setVariable.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jx.lv.gt.generated.callback.OnClickListener;

import jx.lv.gt.R;

/**
 * RechargeBindingImpl - 充值页面数据绑定实现
 */
public class RechargeBindingImpl extends RechargeBinding implements OnClickListener.Listener {

    /**
     * Maps layout view ids to slots in the array that mapBindings returns; slot 0 holds the root,
     * and slots 1 to 3 are absent here, so mapBindings fills them from the binding tags on those
     * views.
     */
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.line, 4);
        VIEW_IDS.put(R.id.ll_recharge_fail, 5);
        VIEW_IDS.put(R.id.tv_recharge_fail_desc, 6);
        VIEW_IDS.put(R.id.ll_consume_fail, 7);
        VIEW_IDS.put(R.id.tv_consume_fail_desc, 8);
        VIEW_IDS.put(R.id.tv_coin_title, 9);
        VIEW_IDS.put(R.id.tv_coin, 10);
        VIEW_IDS.put(R.id.recycler_view, 11);
    }

    private final ConstraintLayout rootLayout;
    private final View.OnClickListener rechargeClick;
    private final View.OnClickListener consumeClick;
    private final View.OnClickListener hintClick;
    private long dirtyFlags = -1L;

    public RechargeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array size is 12, one past slot 11, the highest slot used.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, VIEW_IDS));
    }

    private RechargeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindingViews) {
        super(bindingComponent, root, 0,
            (View) bindingViews[4],
            (LinearLayout) bindingViews[7],
            (LinearLayout) bindingViews[5],
            (RecyclerView) bindingViews[11],
            (TextView) bindingViews[10],
            (TextView) bindingViews[9],
            (TextView) bindingViews[8],
            (TextView) bindingViews[1],
            (TextView) bindingViews[3],
            (TextView) bindingViews[2],
            (TextView) bindingViews[6]);
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindingViews[0];
        this.rootLayout.setTag(null);
        this.tvConsumeAmount.setTag(null);
        this.tvConsumeHint.setTag(null);
        this.tvRechargeFail.setTag(null);
        setRootTag(root);
        // The number given to each OnClickListener comes back as viewId in handleClick.
        this.rechargeClick = new OnClickListener(this, 1);
        this.consumeClick = new OnClickListener(this, 2);
        this.hintClick = new OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int viewId, View view) {
        // Every id leads to the same clickListener.onClick(view), so the listener must tell the
        // three views apart by the view passed in; when the listener is null, the click is
        // dropped.
        switch (viewId) {
            case 1:
                if (clickListener != null) {
                    clickListener.onClick(view);
                }
                break;
            case 2:
                if (clickListener != null) {
                    clickListener.onClick(view);
                }
                break;
            case 3:
                if (clickListener != null) {
                    clickListener.onClick(view);
                }
                break;
        }
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Click listeners are attached only on a full rebind
        if ((flags & 0x2L) != 0) {
            this.tvConsumeAmount.setOnClickListener(this.rechargeClick);
            this.tvConsumeHint.setOnClickListener(this.hintClick);
            this.tvRechargeFail.setOnClickListener(this.consumeClick);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Id 3 must carry a View.OnClickListener or null, since any other type fails the cast with
        // ClassCastException. Other ids return false to tell the caller that this layout has no
        // such variable.
        if (3 == variableId) {
            setOnClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The 0 passed to the superclass as the field count means no fields are observed, so there
        // is never a change to react to.
        return false;
    }
}
