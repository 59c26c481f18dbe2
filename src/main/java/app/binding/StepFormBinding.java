/*
 * Binds a CardView holding an EditText, three Group views and seven clickable views, all
 * forwarding clicks to one replaceable listener. The private constructor hands 13 view slots to
 * the base class, keeps the root card, and builds seven handlers with source ids 1 to 7. It then
 * calls invalidateAll, which sets bit 0x2 so the next executeBindings attaches each handler to its
 * view. Clicks end in _internalCallbackOnClick, which passes them to the listener set by
 * setClickListener or by setVariable with id 3.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;

import jx.lv.gt.generated.callback.OnClickListener;
import app.widget.FrescoImageView;
import jx.lv.gt.R;

public class StepFormBinding extends DialogActionBaseBinding implements OnClickListener.Listener {

    /**
     * Slot 0 is the root card and slots 1 to 7 are filled from views not listed here, so these six
     * ids take slots 8 to 13 of a 14-slot array.
     */
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.group_one_step, 8);
        VIEW_IDS.put(R.id.et_input, 9);
        VIEW_IDS.put(R.id.group_second_step, 10);
        VIEW_IDS.put(R.id.iv_head, 11);
        VIEW_IDS.put(R.id.tv_nickname, 12);
        VIEW_IDS.put(R.id.group_third_step, 13);
    }

    // views
    private final CardView cardView;
    // runtime
    private final View.OnClickListener clickHandler2;
    private final View.OnClickListener clickHandler1;
    private final View.OnClickListener clickHandler7;
    private final View.OnClickListener clickHandler6;
    private final View.OnClickListener clickHandler5;
    private final View.OnClickListener clickHandler4;
    private final View.OnClickListener clickHandler3;
    // dirty flag
    private long dirtyFlags = -1L;

    public StepFormBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, VIEW_IDS));
    }

    /**
     * Only bit 0x1 is set, which executeBindings ignores, so no listener is reattached; handlers
     * read mClickCallback per click, so the new value, including null, applies from the next
     * click.
     */
    @Override
    public void setClickListener(View.OnClickListener clickCallback) {
        this.mClickCallback = clickCallback;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }


    /**
     * All seven cases behave alike, so the listener must tell sources apart by clickedView. An id
     * outside 1 to 7 is ignored, as is any click while no listener is stored.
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
            case 6: {
                View.OnClickListener callbackArg = mClickCallback;
                boolean callbackArgBool = callbackArg != null;

                if (callbackArgBool) { callbackArg.onClick(clickedView); }
                break;
            }
            case 7: {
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
        // Copying and clearing under the lock keeps any flag set during the updates below for a
        // later pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Bit 0x2 comes only from invalidateAll, so a pass triggered just by setClickListener
        // (flags 0x1) leaves the attached handlers as they are.
        if ((dirtyFlags & 0x2L) != 0) {
            this.primaryButton.setOnClickListener(clickHandler7);
            this.leftButton.setOnClickListener(clickHandler5);
            this.rightButton.setOnClickListener(clickHandler6);
            this.centerButton.setOnClickListener(clickHandler3);
            this.actionButton.setOnClickListener(clickHandler4);
            this.imageView.setOnClickListener(clickHandler1);
            this.subtitleText.setOnClickListener(clickHandler2);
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
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    private StepFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type the base class expects at that position; a layout view of
        // another type fails with ClassCastException.
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[7]
            , (Button) bindings[5]
            , (Button) bindings[6]
            , (Button) bindings[3]
            , (MaterialButton) bindings[4]
            , (EditText) bindings[9]
            , (Group) bindings[8]
            , (Group) bindings[10]
            , (Group) bindings[13]
            , (ImageView) bindings[1]
            , (FrescoImageView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[2]
            );
        // Tags are cleared on the seven clickable views and the root card once they are captured.
        this.primaryButton.setTag(null);
        this.leftButton.setTag(null);
        this.rightButton.setTag(null);
        this.centerButton.setTag(null);
        this.actionButton.setTag(null);
        this.imageView.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.subtitleText.setTag(null);
        this.setRootTag(root);
        // listeners
        clickHandler2 = new OnClickListener(this, 2);
        // The handlers must exist before invalidateAll below, since the rebind it requests
        // attaches them.
        clickHandler1 = new OnClickListener(this, 1);
        clickHandler7 = new OnClickListener(this, 7);
        clickHandler6 = new OnClickListener(this, 6);
        clickHandler5 = new OnClickListener(this, 5);
        clickHandler4 = new OnClickListener(this, 4);
        clickHandler3 = new OnClickListener(this, 3);
        invalidateAll();
    }

    /**
     * Id 3 goes to setClickListener, where a value that is not a View.OnClickListener throws
     * ClassCastException; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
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
