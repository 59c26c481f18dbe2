/*
 * Binds the recharge detail layout: the constructor takes eleven views from the array mapBindings
 * returns, passes them to RechargeDetailBinding and wraps three text views in numbered
 * OnClickListener callbacks. invalidateAll and setClickHandler set dirty bits and request a
 * rebind; executeBindings takes the bits and, on a full rebind, attaches the callbacks, which then
 * hand each click to the current clickHandler.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jx.lv.gt.generated.callback.OnClickListener;
import jx.lv.gt.R;

import app.widget.NestedScrollCoordinatorLayout;

/**
 * Concrete binding for the recharge detail layout. Three views send clicks through OnClickListener
 * into handleClick, which calls the current clickHandler.
 */
public class RechargeDetailBindingImpl extends RechargeDetailBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots 4 to 10; slot 0, the root coinInfo, and slots 1 to 3, the clickable
     * text views, are not listed here.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ll_recharge_fail, 4);
        sViewsWithIds.put(R.id.tv_recharge_fail_desc, 5);
        sViewsWithIds.put(R.id.ll_consume_fail, 6);
        sViewsWithIds.put(R.id.tv_consume_fail_desc, 7);
        sViewsWithIds.put(R.id.tv_coin_title, 8);
        sViewsWithIds.put(R.id.tv_coin, 9);
        sViewsWithIds.put(R.id.recycler_view, 10);
    }

    // 0x1: clickHandler changed, 0x2: full rebind requested
    private long mDirtyFlags = -1L;

    public RechargeDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 11 is the array size, one more than the highest slot, 10.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    @Override
    public void setClickHandler(View.OnClickListener clickHandler) {
        this.clickHandler = clickHandler;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        switch (sourceId) {
            case 1: {
                View.OnClickListener listener = clickHandler;
                boolean clickHandlerJavaLangObjectNull = (listener != null);
                if (clickHandlerJavaLangObjectNull) {
                    listener.onClick(view);
                }
                break;
            }
            case 2: {
                View.OnClickListener listener = clickHandler;
                boolean clickHandlerJavaLangObjectNull = (listener != null);
                if (clickHandlerJavaLangObjectNull) {
                    listener.onClick(view);
                }
                break;
            }
            case 3: {
                View.OnClickListener listener = clickHandler;
                boolean clickHandlerJavaLangObjectNull = (listener != null);
                if (clickHandlerJavaLangObjectNull) {
                    listener.onClick(view);
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps a bit set during the update for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // After the constructor the flags are 2, so the callbacks are attached; after
        // setClickHandler alone they are 1 and nothing changes.
        if ((dirtyFlags & 0x2L) != 0) {

            this.tvConsumeFailTitle.setOnClickListener(mCallback3);
            this.tvRechargeFailTitle.setOnClickListener(mCallback2);
            this.tvRechargeFailDesc.setOnClickListener(mCallback1);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    private RechargeDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go over in the parent's parameter order, e.g. bindings[4], filled from
        // R.id.ll_recharge_fail, becomes llConsumeContainer, and bindings[5], from
        // R.id.tv_recharge_fail_desc, becomes tvRechargeTitle.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[4]
            , (RecyclerView) bindings[10]
            , (NestedScrollCoordinatorLayout) bindings[0]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[5]
        );
        this.coinInfo.setTag(null);
        this.tvConsumeFailTitle.setTag(null);
        this.tvRechargeFailTitle.setTag(null);
        this.tvRechargeFailDesc.setTag(null);
        // root is the constructor parameter; setRootTag links this binding to it so it can be
        // found from the view.
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        invalidateAll();
    }

    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback3;
}
