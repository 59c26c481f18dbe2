/*
 * Binds a title and content dialog whose one expression attaches a click callback to the iv_arrow
 * button. The constructor maps four views, passes three to the parent, and creates an
 * OnClickListener callback with id 1 that calls _internalCallbackOnClick. The first pass, set off
 * by invalidateAll, attaches the callback; later setClickListener calls only replace the field the
 * callback reads on each click, so the button is not rebound.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jx.lv.gt.R;

import jx.lv.gt.generated.callback.OnClickListener;

public class TitleContentDialogBinding extends LabeledButtonBinding implements OnClickListener.Listener {

    private static final SparseIntArray sViewIdMap = new SparseIntArray();
    private final ConstraintLayout mRoot;

    // Forwards clicks on the button to the current clickListener.
    private final View.OnClickListener mCallback;

    // bit 0: clickListener changed, bit 1: full rebind
    private long mDirtyFlags = -1L;

    static {
        // Slots 2 and 3 are found by id; slot 0 is the root and slot 1, the Button, is found by
        // its binding tag, which is why iv_arrow's tag is cleared in the constructor.
        sViewIdMap.put(R.id.tv_title, 2);
        sViewIdMap.put(R.id.tv_content, 3);
    }

    public TitleContentDialogBinding(DataBindingComponent bindings, View root) {
        this(bindings, root, ViewDataBinding.mapBindings( bindings, root, 4, null, sViewIdMap));
    }

    private TitleContentDialogBinding(DataBindingComponent bindings, View root, Object[] etc) {
        // Arguments follow the parent's parameter order, not slot order: slot 3 (tv_content)
        // first, then the Button in slot 1, then slot 2 (tv_title).
        super(bindings, root, 0, (TextView) etc[3], (Button) etc[1], (TextView) etc[2]);
        this.mRoot = (ConstraintLayout) etc[0];
        this.mRoot.setTag(null);
        this.iv_arrow.setTag(null);
        setRootTag(root);
        // Built after the super call because the callback needs this binding as its listener; id 1
        // is the only callback, so _internalCallbackOnClick ignores callbackId.
        mCallback = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            // executeBindings never tests bit 0, so this rebind changes no view; the new listener
            // is used from the next click through the field.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int callbackId, View v) {
        // OnClickListener variable: clickListener
        View.OnClickListener clickListener = this.clickListener;
        if (!(clickListener == null)) {
            clickListener.onClick(v);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 1 comes only from invalidateAll, so the callback is attached in the first pass after
        // construction and again on each later invalidateAll.
        if ((dirtyFlags & 2L) != 0) {
            this.iv_arrow.setOnClickListener(mCallback);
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
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Id 3 matches the id setClickListener sends through notifyPropertyChanged; a value that
        // is not an OnClickListener throws ClassCastException, and other ids return false.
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
