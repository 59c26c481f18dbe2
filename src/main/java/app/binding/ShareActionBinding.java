/*
 * Binds a layout with three ImageViews and two buttons, forwards their clicks to one replaceable
 * listener, and marks at most one ImageView selected according to an integer order. Dirty bits
 * separate the work: setOrder sets 0x1, setClickListener 0x2 and invalidateAll 0x4.
 * executeBindings reapplies selection when 0x1 or 0x4 is pending, and attaches the five click
 * handlers (source ids 1 to 5) only on 0x4, which construction sets. Each handler calls
 * _internalCallbackOnClick, which forwards the click to the current listener.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;

import jx.lv.gt.generated.callback.OnClickListener;
import jx.lv.gt.R;

public class ShareActionBinding extends FlowLevelBaseBinding implements OnClickListener.Listener {

    /**
     * Slot 0 is the root and slots 1 to 5 hold the three ImageViews and two buttons, so these
     * three ids take slots 6 to 8 of a nine-slot array.
     */
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.tv_title, 6);
        VIEW_IDS.put(R.id.flow, 7);
        VIEW_IDS.put(R.id.tv_desc, 8);
    }

    // views
    private final ConstraintLayout rootLayout;
    // runtime
    private final View.OnClickListener clickHandler1;
    private final View.OnClickListener clickHandler3;
    private final View.OnClickListener clickHandler5;
    private final View.OnClickListener clickHandler2;
    private final View.OnClickListener clickHandler4;
    // dirty flag
    private long dirtyFlags = -1L;

    public ShareActionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, VIEW_IDS));
    }

    /**
     * Bit 0x2 matches neither mask checked in executeBindings, so nothing is reapplied; the
     * handlers read mClickCallback when a click arrives.
     */
    @Override
    public void setClickListener(View.OnClickListener clickCallback) {
        this.mClickCallback = clickCallback;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Marks only the selection as stale; the next pass recomputes which icon is selected without
     * reattaching listeners.
     */
    @Override
    public void setOrder(int order) {
        this.mOrder = order;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }


    /**
     * Five identical cases: the listener gets the clicked view, not the source id, and an id
     * outside 1 to 5 does nothing.
     */
    @Override

    public final void _internalCallbackOnClick(int sourceId, View clickedView) {
        switch(sourceId) {
            case 1: {
                View.OnClickListener callbackArg = mClickCallback;
                boolean callbackArgBool = callbackArg != null;

                if (callbackArgBool) { callbackArg.onClick(clickedView); }
                break;
            }
            case 2: {
                View.OnClickListener callbackArg = mClickCallback;
                boolean callbackArgBool = callbackArg != null;

                if (callbackArgBool) { callbackArg.onClick(clickedView); }
                break;
            }
            case 3: {
                View.OnClickListener callbackArg = mClickCallback;
                boolean callbackArgBool = callbackArg != null;

                if (callbackArgBool) { callbackArg.onClick(clickedView); }
                break;
            }
            case 4: {
                View.OnClickListener callbackArg = mClickCallback;
                boolean callbackArgBool = callbackArg != null;

                if (callbackArgBool) { callbackArg.onClick(clickedView); }
                break;
            }
            case 5: {
                View.OnClickListener callbackArg = mClickCallback;
                boolean callbackArgBool = callbackArg != null;

                if (callbackArgBool) { callbackArg.onClick(clickedView); }
                break;
            }
        }
    }
    @Override

    protected void executeBindings() {
        long dirtyFlags;
        // Flags are copied and cleared under the lock, so changes made during the view updates
        // stay pending for another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // calculations
            int order = mOrder;
            // These default to false and are recomputed only when mask 5 (bit 0x1 or 0x4) is
            // pending; mOrder is read into order regardless.
            boolean orderEquals50 = false;
            boolean orderEquals5 = false;
            boolean orderEquals20 = false;
        // prepare all flags
        if ((dirtyFlags & 5L) != 0) {
            orderEquals50 = order == 50;
            orderEquals5 = order == 5;
            orderEquals20 = order == 20;
            if((dirtyFlags & 5L) != 0) {
                dirtyFlags |= orderEquals50 ? 256L : 128L;
            }
            if((dirtyFlags & 5L) != 0) {
                dirtyFlags |= orderEquals5 ? 16L : 8L;
            }
            if((dirtyFlags & 5L) != 0) {
                dirtyFlags |= orderEquals20 ? 64L : 32L;
            }
        }
        // batch finished
        if ((dirtyFlags & 4L) != 0) {
            // Runs only on 0x4, which invalidateAll sets during construction, so listeners are
            // attached once per full invalidation.
            iconA.setOnClickListener(clickHandler2);
            iconB.setOnClickListener(clickHandler1);
            iconC.setOnClickListener(clickHandler3);
            button.setOnClickListener(clickHandler4);
            buttonB.setOnClickListener(clickHandler5);
        }
        if ((dirtyFlags & 5L) != 0) {
            // Order 20 selects iconA, 5 selects iconB and 50 selects iconC, clearing the other
            // two; any other value, such as 10, leaves all three unselected.
            iconA.setSelected(orderEquals20);
            iconB.setSelected(orderEquals5);
            iconC.setSelected(orderEquals50);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    private ShareActionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Flow) bindings[7]
            , (ImageView) bindings[2]
            , (ImageView) bindings[1]
            , (ImageView) bindings[3]
            , (MaterialButton) bindings[4]
            , (TextView) bindings[8]
            , (Button) bindings[5]
            , (TextView) bindings[6]
            );
        this.iconA.setTag(null);
        this.iconB.setTag(null);
        this.iconC.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.button.setTag(null);
        this.buttonB.setTag(null);
        this.setRootTag(root);
        // listeners
        clickHandler1 = new OnClickListener(this, 1);
        clickHandler3 = new OnClickListener(this, 3);
        clickHandler5 = new OnClickListener(this, 5);
        clickHandler2 = new OnClickListener(this, 2);
        clickHandler4 = new OnClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (3 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (4 == variableId) {
            // The Integer is unboxed into setOrder's int, so a null value throws
            // NullPointerException.
            setOrder((Integer) variable);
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
