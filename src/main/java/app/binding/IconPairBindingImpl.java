/*
 * Connects a click-listener variable to rightIcon without reattaching anything when the listener
 * changes. The constructor builds one callback object, and executeBindings installs it on
 * rightIcon only on a full invalidation (bit 0x2). setClickListener only stores the listener and
 * raises bit 0x1. On a click the callback reaches _internalCallbackOnClick, which reads
 * clickListener at that moment, so a new listener takes effect with no further bind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import jx.lv.gt.generated.callback.OnClickListener;
import jx.lv.gt.R;

/**
 * Forwards clicks on rightIcon through a OnClickListener to whichever clickListener is current at
 * click time.
 */
public class IconPairBindingImpl extends IconPairBinding implements OnClickListener.Listener {

    private static final SparseIntArray SPARSE_INT_ARRAY;
    static {
        SPARSE_INT_ARRAY = new SparseIntArray();
        // The view with id iv_bg goes to slot 2, which the constructor hands to the superclass as
        // leftIcon.
        SPARSE_INT_ARRAY.put(R.id.iv_bg, 2);
    }

    private final ConstraintLayout mRooted;

    private final View.OnClickListener mClickCallback;

    private long mDirtyFlags;

    public IconPairBindingImpl(DataBindingComponent bindingComponent, View view)
    {
        // Three slots: 0 holds the root ConstraintLayout, 1 holds rightIcon and 2 holds the iv_bg
        // view.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, null, SPARSE_INT_ARRAY));
    }

    private IconPairBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objects)
    {
        // leftIcon takes slot 2 and rightIcon slot 1. Both are ImageView, so a swap would compile
        // and put the callback on the other icon.
        super(bindingComponent, view, 0, (ImageView) objects[2], (ImageView) objects[1]);

        mDirtyFlags = -1;

        // Tags are cleared only on rightIcon and the root, which are not in SPARSE_INT_ARRAY;
        // leftIcon is mapped by id.
        this.rightIcon.setTag(null);
        this.mRooted = ((ConstraintLayout) objects[0]);
        this.mRooted.setTag(null);

        setRootTag(view);
        // Built once, with this binding as its Listener and the value 0x1, and reused on every
        // bind.
        mClickCallback = new OnClickListener(this, 0x1);
        invalidateAll();
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this) {
            // Sets the only bit that makes executeBindings attach the callback. The assignment
            // drops a pending 0x1, for which executeBindings does no view work.
            mDirtyFlags = 0x2L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener)
    {
        this.clickListener = clickListener;

        synchronized (this) {
            // Bit 0x1 attaches nothing, because the callback already on rightIcon reads the new
            // listener on the next click.
            mDirtyFlags = mDirtyFlags | 0x1L;
        }

        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings()
    {
        long dirtyFlags;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Example: after construction the flags are 0x2, so the callback is set once. A later
        // setClickListener leaves the flags at 0x1, 0x1 & 0x2 is zero, and rightIcon keeps the
        // same callback.
        if ((dirtyFlags & 0x2L) != 0) {
            rightIcon.setOnClickListener(mClickCallback);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int index, View view)
    {
        // Read once into a local, so the null check and the call use the same reference even if
        // setClickListener runs in between.
        View.OnClickListener listener = clickListener;

        final boolean listenerNotNull = listener != null;

        // A click while no listener is set, or after it is set to null, does nothing.
        if (listenerNotNull) {
            listener.onClick(view);
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Other ids return false. An object for id 3 that is not a View.OnClickListener throws
        // ClassCastException.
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
