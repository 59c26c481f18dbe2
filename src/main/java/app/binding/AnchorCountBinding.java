/*
 * Binds a panel layout in which three clickable views (the action button, the subtitle label and
 * the price label) all forward their clicks to one shared click listener. The constructor gathers
 * thirteen views from the inflated root into an array and hands most of them to the parent class.
 * It then creates three callbacks, numbered 1 to 3, that route back into _internalCallbackOnClick.
 * The field mDirtyFlags records pending work: bit 0x1 marks a new listener and bit 0x2 marks a
 * full rebind. executeBindings empties it under the object's lock and attaches the callbacks only
 * on a full rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jx.lv.gt.R;

import jx.lv.gt.generated.callback.OnClickListener;

import app.widget.FontTextView;

public class AnchorCountBinding extends ActionPanelBinding implements OnClickListener.Listener {

    /**
     * Maps layout view ids to fixed slots in the array that mapBindings fills, so, for example,
     * the tip text lands at index 4 and the container at index 12.
     */
    private static final SparseIntArray sIncludes = new SparseIntArray();

    static {
        sIncludes.put(R.id.tv_tip, 4);
        sIncludes.put(R.id.ll_live_data, 5);
        sIncludes.put(R.id.cl_anchor_count, 6);
        sIncludes.put(R.id.tv_coin, 7);
        sIncludes.put(R.id.tv_anchor_title, 8);
        sIncludes.put(R.id.tv_anchor_total, 9);
        sIncludes.put(R.id.tv_family_total, 10);
        sIncludes.put(R.id.tv_total, 11);
        sIncludes.put(R.id.container, 12);
    }

    private final ConstraintLayout mRoot;

    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback3;
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1;

    public AnchorCountBinding(DataBindingComponent bindingComponent, View root) {
        // The array size of 13 is one more than the highest index, 12, that sIncludes and the
        // casts below use.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sIncludes));
    }

    private AnchorCountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1, 2 and 3 carry no id entry in sIncludes, so mapBindings must fill them by other
        // means; index 0 is the root layout, which this class keeps for itself.
        super(bindingComponent, root, 0
                , (Button) bindings[3], (ConstraintLayout) bindings[6], (FrameLayout) bindings[12], (LinearLayout) bindings[5], (TextView) bindings[8], (FontTextView) bindings[9], (FontTextView) bindings[7], (FontTextView) bindings[10], (TextView) bindings[2], (TextView) bindings[1], (TextView) bindings[4], (FontTextView) bindings[11]);
        this.actionButton.setTag(null);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.subtitleLabel.setTag(null);
        this.priceLabel.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        mCallback1 = new OnClickListener(this, 1);
        mCallback3 = new OnClickListener(this, 3);
        // Queues the first bind; without it the three clickable views would never receive their
        // callbacks.
        invalidateAll();
    }

    @Override
    public void setClickListener(View.OnClickListener ClickListener) {
        // Only the field is stored here; the callbacks read it at click time, so a new listener
        // takes effect at once even though executeBindings re-attaches callbacks only on bit 0x2.
        this.clickListener = ClickListener;
        synchronized(this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        View.OnClickListener clickListener;
        // Ids 1, 2 and 3 all end in the same listener call with the clicked view, so the receiver
        // tells the sources apart by the view argument. A null listener turns the click into a
        // no-op, and any other id is ignored.
        switch(sourceId) {
            case 3: {
                clickListener = this.clickListener;
                boolean listener = (clickListener != null);
                if(listener) {
                    clickListener.onClick(view);
                }
                break;
            }
            case 2: {
                clickListener = this.clickListener;
                boolean listener = (clickListener != null);
                if(listener) {
                    clickListener.onClick(view);
                }
                break;
            }
            case 1: {
                clickListener = this.clickListener;
                boolean listener = (clickListener != null);
                if(listener) {
                    clickListener.onClick(view);
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        // Bit 0x1 alone skips this block, because a listener change needs no re-wiring: the
        // callbacks look up clickListener on each click.
        if((dirtyFlags & 0x2) != 0) {
            this.actionButton.setOnClickListener(mCallback3);
            this.subtitleLabel.setOnClickListener(mCallback2);
            this.priceLabel.setOnClickListener(mCallback1);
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
        boolean variableSet = true;
        // Id 3 matches the one notified in setClickListener. A value of the wrong type throws
        // ClassCastException, and any other id returns false.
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
        return false;
    }
}
