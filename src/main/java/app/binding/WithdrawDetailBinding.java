/*
 * Binds a withdrawal detail layout of eighteen views whose only variable is a click listener for
 * its button. The constructor maps the views, passes seventeen of them to InfoPanelBinding and
 * keeps the root. It then creates mCallback17 and calls invalidateAll, after which executeBindings
 * attaches that callback to actionButton. A click reaches _internalCallbackOnClick, which forwards
 * it to the listener stored at that moment; no text is set in this class.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jx.lv.gt.R;

import jx.lv.gt.generated.callback.OnClickListener;

public class WithdrawDetailBinding extends InfoPanelBinding implements OnClickListener.Listener {

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 2 to 17 are found through this id table; slots 0 and 1, the root and the Button,
        // are not listed.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_title, 2);
        sViewsWithIds.put(R.id.tv_id, 3);
        sViewsWithIds.put(R.id.tv_coin, 4);
        sViewsWithIds.put(R.id.tv_bonus_target, 5);
        sViewsWithIds.put(R.id.tv_bonus_gift, 6);
        sViewsWithIds.put(R.id.tv_family_gift_push, 7);
        sViewsWithIds.put(R.id.tv_bonus_week_rank, 8);
        sViewsWithIds.put(R.id.tv_family_week_rank_push, 9);
        sViewsWithIds.put(R.id.tv_anchor_total, 10);
        sViewsWithIds.put(R.id.tv_family_total, 11);
        sViewsWithIds.put(R.id.tv_total, 12);
        sViewsWithIds.put(R.id.recycler_view, 13);
        sViewsWithIds.put(R.id.tv_bank_info, 14);
        sViewsWithIds.put(R.id.tv_bank_name, 15);
        sViewsWithIds.put(R.id.tv_user_name, 16);
        sViewsWithIds.put(R.id.tv_time, 17);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private final View.OnClickListener mCallback17;

    private long mDirtyFlags = -1L;

    public WithdrawDetailBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent,
                                 @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }

    private WithdrawDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                  Object[] bindings) {
        // The arguments follow InfoPanelBinding's parameter order, so the slots appear out of
        // sequence. Any edit to either side has to keep each slot paired with its cast type.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[1]
                , (android.widget.LinearLayout) bindings[2]
                , (app.widget.LoadMoreRecyclerView) bindings[13]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[16]
        );
        // Mapping is finished, so the tags on actionButton and the root are cleared.
        this.actionButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        // Sets bit 1, notifies property 3 and requests a rebind. executeBindings reacts only to
        // bit 2, so this call changes which listener clicks reach without reattaching anything.
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 2 is set by invalidateAll and by the initial -1. For example, after construction
        // dirtyFlags is 2, so the first pass attaches mCallback17; a later setClickListener leaves
        // it at 1, and that pass skips this step.
        if ((dirtyFlags & 2) != 0) {
            this.actionButton.setOnClickListener(mCallback17);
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
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;
        // clickListener
        View.OnClickListener clickListener = this.clickListener;


        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {


            // sourceId is not consulted, since this binding creates only one callback; a click
            // made while no listener is stored is dropped.
            clickListener.onClick(callbackArg_0);
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Only id 3 is accepted, matching the id notified in setClickListener; any other id
        // returns false and leaves state unchanged.
        if (3 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, as no observable fields are registered; the superclass was given a
        // field count of 0.
        return false;
    }
}
