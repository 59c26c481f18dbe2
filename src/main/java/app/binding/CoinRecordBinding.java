/*
 * Binds a coin-record layout whose only variable is a click listener. The constructor maps six
 * view slots, creates one callback with id 1 and invalidates. The first executeBindings pass then
 * attaches that callback to actionButton. A click goes through the callback to
 * _internalCallbackOnClick, which reads clickListener at that moment, so replacing the listener
 * later takes effect without rewiring the button.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jx.lv.gt.generated.callback.OnClickListener;

public class CoinRecordBinding extends FormBinding  implements OnClickListener.Listener {
    
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(jx.lv.gt.R.id.tv_title, 2);
        VIEW_IDS.put(jx.lv.gt.R.id.tv_coin_count, 3);
        VIEW_IDS.put(jx.lv.gt.R.id.tv_coin, 4);
        VIEW_IDS.put(jx.lv.gt.R.id.iv_empty, 5);
    }
    
    private final ConstraintLayout mRoot;
    private final View.OnClickListener mCallback;

    private long mDirtyFlags = -1L;
    
    public CoinRecordBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, VIEW_IDS));
    }


private CoinRecordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            ,(Button) bindings[1]
            ,(ImageView) bindings[5]
            ,(TextView) bindings[4]
            ,(TextView) bindings[3]
            ,(TextView) bindings[2]
            );
        // Slot 1 is the only slot missing from VIEW_IDS, so it is found through its binding tag;
        // the tag is cleared once the view is held in a field.
        this.actionButton.setTag(null);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
                // listeners
        mCallback = new OnClickListener(this, 1);
        invalidateAll();
    }

    
    @Override
    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            // Reports a change of variable id 3, which is the same id that setVariable routes to
            // this setter.
            notifyPropertyChanged(3);
        super.requestRebind();
    }
    
    @Override
    public final void _internalCallbackOnClick(int id, View view) {
        // clickListener
        View.OnClickListener clickListener = this.clickListener;
        // While no listener is set, a click does nothing.
        if((clickListener)!= null) {
            ((clickListener)).onClick(view);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change made during this pass
            // sets fresh flags for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 0x2, which invalidateAll sets, attaches the callback. Bit 0x1 from
        // setOnClickListener is just cleared, because the callback looks up the current listener
        // on each click.
        if ((dirtyFlags & 0x2L) != 0) {
        // clickListener
        this.actionButton.setOnClickListener(this.mCallback);
        }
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

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Both the starting value of -1 and this value of 2 keep hasPendingBindings true
                // until the next executeBindings.
                mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // A non-listener value fails the cast with ClassCastException, and a null value is stored
        // so that clicks are ignored; any id other than 3 returns false.
        if (3 == variableId) {
            setOnClickListener((View.OnClickListener) variable);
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
