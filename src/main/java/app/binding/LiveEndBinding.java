/*
 * Concrete binding for an end-of-live summary built on ActionPanelBinding3, with a background
 * image and count and label TextViews. Only the two buttons are bound. invalidateAll sets bit 0x2,
 * and executeBindings then attaches the two prebuilt callbacks. setClickHandler, or setVariable
 * with id 3, stores the handler, and the callbacks read it on each click, so a later handler takes
 * effect without reattaching.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import jx.lv.gt.R;

import jx.lv.gt.generated.callback.OnClickListener;

/**
 * End-of-live screen whose two buttons share one clickHandler. OnClickListener ids 1 and 2 tell
 * their callbacks apart.
 */
public class LiveEndBinding extends ActionPanelBinding3 implements OnClickListener.Listener {
    /**
     * Eight child ids fill slots 3 to 10; slot 0 is the root and slots 1 and 2 are the two
     * buttons, which have no entry here.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_bg, 3);
        sViewsWithIds.put(R.id.tv_end_live, 4);
        sViewsWithIds.put(R.id.tv_viewer_count, 5);
        sViewsWithIds.put(R.id.tv_viewer_label, 6);
        sViewsWithIds.put(R.id.tv_coin_count, 7);
        sViewsWithIds.put(R.id.tv_coin, 8);
        sViewsWithIds.put(R.id.tv_live_time, 9);
        sViewsWithIds.put(R.id.tv_time_label, 10);
    }
    // views
    private final ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback1;

    private long mDirtyFlags = -1L;

    public LiveEndBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 11 slots: root, two buttons and the eight id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private LiveEndBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first two arguments are the buttons from slots 2 and 1, then the background from
        // slot 3, then the TextViews in the superclass's order rather than slot order.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tags data binding used to find both buttons and the root.
        this.confirmButton.setTag(null);
        this.cancelButton.setTag(null);
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        setRootTag(root);
        // Each callback is built once and reused across binds; executeBindings gives id 2 to the
        // confirm button and id 1 to the cancel button.
        mCallback2 = new OnClickListener(this, 2);
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setClickHandler(View.OnClickListener clickHandler) {
        this.clickHandler = clickHandler;
        synchronized(this) {
            // Bit 0x1 records the change, though executeBindings acts only on 0x2.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View view) {
        // Both cases make the same null-checked call with the clicked view, so the handler must
        // tell the buttons apart by that view; an unknown id does nothing.
        switch(sourceId) {
            case 2: {
                // A local copy keeps the null check and the call on the same reference even if the
                // field is reassigned meanwhile.
                final android.view.View.OnClickListener clickHandler = this.clickHandler;
                boolean clickHandlerJavaLangObjectNull = false;


                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {



                    clickHandler.onClick(view);
                }
                break;
            }
            case 1: {
                final android.view.View.OnClickListener clickHandler = this.clickHandler;
                boolean clickHandlerJavaLangObjectNull = false;


                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {



                    clickHandler.onClick(view);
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
        // Listeners attach only on a full invalidation. For example, the constructor's
        // invalidateAll leaves 0x2, so the first pass attaches both callbacks, while
        // setClickHandler's 0x1 alone attaches nothing, because the callbacks read the field on
        // each click.
        if ((dirtyFlags & 0x2L) != 0) {
            this.confirmButton.setOnClickListener(mCallback2);
            this.cancelButton.setOnClickListener(mCallback1);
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
            // Overwrites rather than ORs, replacing any pending 0x1, which triggers no view update
            // anyway.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Id 3 is the only variable; every other id returns false.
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
