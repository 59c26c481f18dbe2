/*
 * Concrete binding for an input dialog built on SearchInputBinding, with an EditText and a
 * clickable hint TextView. setClickHandler, or setVariable with id 3, stores the handler and marks
 * bit 0x1. invalidateAll marks bit 0x2, and executeBindings attaches the shared callback to the
 * hint view only when that bit is set. Each click reads the handler field at that moment, so
 * replacing the handler needs no new attachment.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import jx.lv.gt.R;

import jx.lv.gt.generated.callback.OnClickListener;

/**
 * Routes hintText clicks to clickHandler through one OnClickListener with id 1.
 */
public class InputDialogBinding extends SearchInputBinding implements OnClickListener.Listener {
    /**
     * Only et_input is looked up by id, into slot 2; slots 0 and 1 hold the root and the hint
     * TextView.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.et_input, 2);
    }
    // views
    private final ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    private long mDirtyFlags = -1L;

    public InputDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots: root, hint view and input field.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private InputDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the EditText from slot 2 before the hint TextView from slot 1.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        // Clears the tag data binding used to locate the hint view.
        this.hintText.setTag(null);
        setRootTag(root);
        // Built once with source id 1 and reused; this class has a single source, so
        // _internalCallbackOnClick ignores the id.
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setClickHandler(View.OnClickListener clickHandler) {
        this.clickHandler = clickHandler;
        synchronized(this) {
            // Bit 0x1 records the change, though executeBindings acts only on 0x2; the callback
            // already picks up the new handler on the next click.
            mDirtyFlags |= 0x1L;
        }
        // 3 is the same id setVariable accepts, so observers see one id whichever path set the
        // handler.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View view) {
        // Reading the field once into a local keeps the null check and the call on the same
        // reference; with a null handler the click is ignored.
        final android.view.View.OnClickListener clickHandler = this.clickHandler;
        boolean clickHandlerJavaLangObjectNull = false;

        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {


            clickHandler.onClick(view);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0; 
        synchronized(this) {
            // Read and reset under the lock, so a flag raised during this pass survives for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full invalidation attaches the listener. For example, after setClickHandler alone
        // dirtyFlags is 0x1 and nothing is reattached, which suffices because mCallback1 reads the
        // latest handler.
        if ((dirtyFlags & 0x2L) != 0) {
            this.hintText.setOnClickListener(mCallback1);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Any id other than 3 returns false; an object with id 3 that is not a
        // View.OnClickListener fails the cast with ClassCastException.
        if (3 == variableId) {
            setClickHandler((View.OnClickListener) variable);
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
