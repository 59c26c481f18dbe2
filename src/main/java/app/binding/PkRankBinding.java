/*
 * Binds a ranking layout with a MaterialButton, several labels and a background view, and routes
 * clicks on five of those views to one shared clickListener. The constructor maps the views,
 * clears their binding tags and builds five numbered OnClickListener callbacks that call back into
 * _internalCallbackOnClick with their number. The first executeBindings, triggered by
 * invalidateAll, attaches those callbacks. After that, setClickListener only swaps the field the
 * callbacks read. A click is forwarded only while clickListener is non-null.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jx.lv.gt.R;

import app.widget.DanBadgeView;
import app.widget.FrescoImageView;
import jx.lv.gt.generated.callback.OnClickListener;

public class PkRankBinding extends MaterialActionBinding  implements OnClickListener.Listener {

    /**
     * Slots 6 to 9 are found by view id here; slots 0 to 5 are filled by mapBindings from the
     * layout's binding tags.
     */
    @Nullable
    private static final SparseIntArray VIEW_ID_INDEX;
    static {
        VIEW_ID_INDEX = new SparseIntArray();
        VIEW_ID_INDEX.put(R.id.view_pk_bg, 6);
        VIEW_ID_INDEX.put(R.id.iv_head, 7);
        VIEW_ID_INDEX.put(R.id.tv_nickname, 8);
        VIEW_ID_INDEX.put(R.id.pk_level_layout, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout root;
    /**
     * Each callback field is named after the number it is built with, and that number selects its
     * case in _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public PkRankBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The length 10 covers slots 0 through 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, VIEW_ID_INDEX));
    }
    private PkRankBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (FrescoImageView) bindings[7]
            , (DanBadgeView) bindings[9]
            // The first commit's labels in the order of their views' ids: challenge, nickname,
            // glory (binding_5), rules, random match.
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[6]
            );
        // Tags are cleared on the root and on the five views that executeBindings gives click
        // callbacks, once they are held in fields.
        this.materialButton.setTag(null);
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.labelA.setTag(null);
        this.labelC.setTag(null);
        this.labelD.setTag(null);
        this.labelE.setTag(null);
        // Tags the root with this binding so the binding can be found from the view.
        setRootTag(root);
        // listeners
        mCallback4 = new OnClickListener(this, 4);
        mCallback3 = new OnClickListener(this, 3);
        mCallback5 = new OnClickListener(this, 5);
        mCallback2 = new OnClickListener(this, 2);
        mCallback1 = new OnClickListener(this, 1);
        // All five callbacks exist before this call, so the first executeBindings attaches
        // non-null listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 is the full-rebind bit, the only bit that makes executeBindings reattach the
            // click callbacks.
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
            return false;
        }
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        // The new listener is read at click time by _internalCallbackOnClick, so it takes effect
        // even though executeBindings never tests bit 0x1.
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 3 is the variable id that setVariable routes to this setter.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number given to the OnClickListener in the constructor; each case passes
        // the clicked view on to clickListener.
        switch(sourceId) {
            // Click on labelA, whose listener is mCallback4.
            case 4: {
                // localize variables for thread safety
                // clickListener != null
                boolean ClickListenerJavaLangObjectNull = false;
                // clickListener
                android.view.View.OnClickListener ClickListener = clickListener;


                // The field is copied into a local first, so the null check and the call see the
                // same listener even if setClickListener runs in between.
                ClickListenerJavaLangObjectNull = (ClickListener) != (null);
                if (ClickListenerJavaLangObjectNull) {




                    ClickListener.onClick(callbackArg_0);
                }
                break;
            }
            // Click on labelD, whose listener is mCallback3.
            case 3: {
                // localize variables for thread safety
                // clickListener != null
                boolean ClickListenerJavaLangObjectNull = false;
                // clickListener
                android.view.View.OnClickListener ClickListener = clickListener;


                ClickListenerJavaLangObjectNull = (ClickListener) != (null);
                if (ClickListenerJavaLangObjectNull) {




                    ClickListener.onClick(callbackArg_0);
                }
                break;
            }
            // Click on labelE, whose listener is mCallback5.
            case 5: {
                // localize variables for thread safety
                // clickListener != null
                boolean ClickListenerJavaLangObjectNull = false;
                // clickListener
                android.view.View.OnClickListener ClickListener = clickListener;


                ClickListenerJavaLangObjectNull = (ClickListener) != (null);
                if (ClickListenerJavaLangObjectNull) {




                    ClickListener.onClick(callbackArg_0);
                }
                break;
            }
            // Click on materialButton, whose listener is mCallback2.
            case 2: {
                // localize variables for thread safety
                // clickListener != null
                boolean ClickListenerJavaLangObjectNull = false;
                // clickListener
                android.view.View.OnClickListener ClickListener = clickListener;


                ClickListenerJavaLangObjectNull = (ClickListener) != (null);
                if (ClickListenerJavaLangObjectNull) {




                    ClickListener.onClick(callbackArg_0);
                }
                break;
            }
            // Click on labelC, whose listener is mCallback1.
            case 1: {
                // localize variables for thread safety
                // clickListener != null
                boolean ClickListenerJavaLangObjectNull = false;
                // clickListener
                android.view.View.OnClickListener ClickListener = clickListener;


                ClickListenerJavaLangObjectNull = (ClickListener) != (null);
                if (ClickListenerJavaLangObjectNull) {




                    ClickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and reset happen under the lock, so a setter that runs while views are
            // being updated sets a fresh bit and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the full-rebind bit attaches the callbacks. After setClickListener alone the flags
        // are 0x1, and 0x1 & 0x2 is 0, so this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {


            this.materialButton.setOnClickListener(mCallback2);
            this.labelA.setOnClickListener(mCallback4);
            this.labelC.setOnClickListener(mCallback1);
            this.labelD.setOnClickListener(mCallback3);
            this.labelE.setOnClickListener(mCallback5);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false; a non-listener object passed for id 3 throws
        // ClassCastException on the cast.
        if (3 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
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
