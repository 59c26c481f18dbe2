/*
 * Binds a card dialog with three clickable views: image, textA and button, which forward clicks to
 * one View.OnClickListener variable. Each view gets its own OnClickListener dispatcher with source
 * id 1, 2 or 3, attached once during the full rebind that the constructor schedules. A click then
 * reaches _internalCallbackOnClick, which reads the current mClickCallback and calls it. Because
 * the listener is read at click time, setClickListener or setVariable can swap it at any moment
 * without attaching the dispatchers again.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jx.lv.gt.generated.callback.OnClickListener;
import jx.lv.gt.R;

public class InputCardBinding extends InputDialogBaseBinding implements OnClickListener.Listener {

    /**
     * Views found by id fill slots 4 to 6. Slots 1 to 3 come from binding tags, and slot 0 is the
     * CardView root.
     */
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.tv_title, 4);
        VIEW_IDS.put(R.id.et_input, 5);
        VIEW_IDS.put(R.id.tv_tip, 6);
    }

    private final CardView rootLayout;

    // bit 0: click listener changed, bit 1: full rebind requested
    private long mDirtyFlags = -1L;

    /**
     * One dispatcher per clickable view, created once in the constructor. The number is the source
     * id that is passed back to _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mClickHandler1;
    private final android.view.View.OnClickListener mClickHandler3;
    private final android.view.View.OnClickListener mClickHandler2;

    /**
     * Stores the listener, marks bit 0 dirty, notifies observers of property 3 (the same id
     * setVariable accepts) and schedules a rebind. executeBindings ignores bit 0, so the only
     * effect of that rebind is to clear the flag.
     */
    @Override
    public void setClickListener(android.view.View.OnClickListener clickListener) {
        this.mClickCallback = clickListener;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View view) {
        // All three source ids do the same thing. An id outside 1 to 3 is ignored, and a click is
        // dropped while the listener is null.
        switch (sourceId) {
            case 1: {
                android.view.View.OnClickListener clickListener = mClickCallback;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(view);
                }
                break;
            }
            case 2: {
                android.view.View.OnClickListener clickListener = mClickCallback;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(view);
                }
                break;
            }
            case 3: {
                android.view.View.OnClickListener clickListener = mClickCallback;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(view);
                }
                break;
            }
        }
    }

    /**
     * Copies and clears the flags under the lock, so a setter that runs during this pass marks a
     * fresh flag for the next pass. Only a full rebind (value 2, or the initial -1) attaches the
     * dispatchers: id 3 to button, id 1 to image and id 2 to textA.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 2L) != 0) {
            this.button.setOnClickListener(mClickHandler3);
            this.image.setOnClickListener(mClickHandler1);
            this.textA.setOnClickListener(mClickHandler2);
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

    /**
     * Overwrites any pending bits with the full rebind bit, because a full pass covers everything
     * a listener change would need.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    /**
     * Seven slots: slot 0 is the root, slots 1 to 3 are tagged views and slots 4 to 6 come from
     * VIEW_IDS.
     */
    public InputCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, VIEW_IDS));
    }

    private InputCardBinding(DataBindingComponent bindingComponent, android.view.View group, Object[] optmization) {
        super(bindingComponent, group
            , 0
            , (Button) optmization[3]
            , (EditText) optmization[5]
            , (ImageView) optmization[1]
            , (TextView) optmization[2]
            , (TextView) optmization[6]
            , (TextView) optmization[4]
            );
        // Binding tags on the tagged views and the root are cleared after mapping. setRootTag then
        // records this binding on the root view.
        android.widget.Button view2 = this.button;
        view2.setTag(null);
        android.widget.ImageView view3 = this.image;
        view3.setTag(null);
        this.rootLayout = (CardView) optmization[0];
        this.rootLayout.setTag(null);
        android.widget.TextView view5 = this.textA;
        view5.setTag(null);
        View view = group;
        setRootTag(view);
        // The dispatchers must exist before invalidateAll, because the pass it schedules attaches
        // them to the views.
        this.mClickHandler1 = new OnClickListener(this, 1);
        this.mClickHandler3 = new OnClickListener(this, 3);
        this.mClickHandler2 = new OnClickListener(this, 2);
        invalidateAll();
    }

    /**
     * Only id 3 is accepted, cast to View.OnClickListener. A value of another type throws
     * ClassCastException, and any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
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
