/*
 * Binds a layout holding a button and an icon to one click listener kept in the inherited
 * onClickListener field. The constructor maps five views, wraps each clickable view in a callback
 * that carries its own id, and forces a first bind. executeBindings installs those callbacks, and
 * every click arrives in _internalCallbackOnClick, which forwards it to whatever listener is
 * current at that moment, so both views reach the same listener.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ButtonBarBinding2 extends ItemActionBinding implements jx.lv.gt.generated.callback.OnClickListener.Listener {

    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // tv_title and tv_desc are found by ID in slots 3 and 4; slot 0 is the root, and slots 1
        // and 2 are the icon and button, whose marker tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(jx.lv.gt.R.id.tv_title, 3);
        sViewsWithIds.put(jx.lv.gt.R.id.tv_desc, 4);
    }
    // views
    private final android.widget.FrameLayout mRootView;
    // listeners
    private final android.view.View.OnClickListener mIconClickCallback;
    private final android.view.View.OnClickListener mButtonClickCallback;

    public ButtonBarBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ButtonBarBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.actionButton.setTag(null);
        this.actionIcon.setTag(null);
        this.mRootView = (android.widget.FrameLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
        // Ids 1 and 2 are the vid values _internalCallbackOnClick switches on, so they must match
        // its cases.
        mIconClickCallback = new jx.lv.gt.generated.callback.OnClickListener(this, 1);
        mButtonClickCallback = new jx.lv.gt.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind flag; it replaces the field's initial -1 so the first
                // executeBindings installs both click callbacks.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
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

    /**
     * @param OnClickListener The value to be set
     */
    @Override
    public void setOnClickListener(android.view.View.OnClickListener OnClickListener) {
        this.onClickListener = OnClickListener;
        synchronized(this) {
            // Only flag 0x1 is set, which executeBindings ignores: the callbacks read
            // onClickListener when a click happens, so a new listener takes effect without
            // touching the views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public final void _internalCallbackOnClick(int vid, android.view.View view) {
        boolean onClickListenerJavaLangObjectNull = false;
        switch (vid) {
            case 1: {
                // Reading the field once into a local keeps the null test and the call on the same
                // reference; with a null listener the click is dropped. Case 2 does the same for
                // the button.
                android.view.View.OnClickListener listener = onClickListener;
                onClickListenerJavaLangObjectNull = (((listener) != (null)));

                if (onClickListenerJavaLangObjectNull) {
                    listener.onClick(view);
                }
                break;
            }
            case 2: {
                android.view.View.OnClickListener listener = onClickListener;
                onClickListenerJavaLangObjectNull = (((listener) != (null)));

                if (onClickListenerJavaLangObjectNull) {
                    listener.onClick(view);
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: right after construction the flags are 0x2, so both callbacks are set; a later
        // setOnClickListener leaves only 0x1 and this branch is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            this.actionButton.setOnClickListener(mButtonClickCallback);
            this.actionIcon.setOnClickListener(mIconClickCallback);
        }
    }
    // dirty flag
    private long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Id 3 matches the id setOnClickListener reports; a value of another type fails the cast
        // with ClassCastException, while null passes and clears the listener.
        if (3 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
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
