/*
 * Binds a row of three text labels so that each one reports clicks to a single listener held by
 * the parent class. The constructor fills a four-slot array from the root and passes slots 1 to 3
 * to the parent as the labels. It then makes callbacks 1, 2 and 3, which each lead to
 * _internalCallbackOnClick. State lives in mDirtyFlags: a listener change sets 0x1 and a full
 * invalidation sets 0x2. executeBindings clears the flags and, on 0x2 only, attaches the callbacks
 * to the labels.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jx.lv.gt.generated.callback.OnClickListener;

public class ButtonBarBinding extends LabelTripleBinding implements OnClickListener.Listener {

    /**
     * Null because every bound view is located without id lookups, so mapBindings gets no
     * id-to-index table.
     */
    private static final SparseIntArray sIncludes = null;
    private final ConstraintLayout mRoot;

    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback1;
    /**
     * All bits set at construction makes hasPendingBindings true even before invalidateAll runs.
     */
    private long mDirtyFlags = -1;

    public ButtonBarBinding(DataBindingComponent bindingComponent, View root) {
        // A size of 4 covers the root at index 0 plus the three labels at 1 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sIncludes));
    }

    private ButtonBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.firstLabel.setTag(null);
        this.secondLabel.setTag(null);
        this.thirdLabel.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new OnClickListener(this, 3);
        mCallback2 = new OnClickListener(this, 2);
        mCallback1 = new OnClickListener(this, 1);
        // Sets flag 0x2 and requests a rebind, which is what wires the label callbacks for the
        // first time.
        invalidateAll();
    }

    @Override
    public void setClickListener(View.OnClickListener ClickListener) {
        // Callbacks fetch this field on every click, so swapping or clearing the listener needs no
        // call to executeBindings.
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
        // Whichever label fires, the same listener receives the view. Passing null to
        // setClickListener silences all three labels without detaching their callbacks.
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

        // Callback numbers follow the label order: the first label uses 1, the second uses 2 and
        // the third uses 3.
        if((dirtyFlags & 0x2) != 0) {
            this.firstLabel.setOnClickListener(mCallback1);
            this.secondLabel.setOnClickListener(mCallback2);
            this.thirdLabel.setOnClickListener(mCallback3);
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
        // Only id 3 is accepted. A non-listener value throws ClassCastException, and null is cast
        // through and stored, which disables clicks.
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
