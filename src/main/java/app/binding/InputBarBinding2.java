/*
 * Binds an input bar layout with a root LinearLayout, an EditText, two ImageViews and a Button,
 * and sends clicks on the three clickable views to one View.OnClickListener supplied from outside.
 * The constructor builds three OnClickListener wrappers with ids 1 to 3, and executeBindings
 * attaches them to clearImage, eyeImage and submitButton on the first bind. Each wrapper calls
 * back into _internalCallbackOnClick, which reads mClickCallback only when a click arrives. This
 * lets setClickListener swap or clear the target without rewiring the views, and when the target
 * is null a click does nothing.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jx.lv.gt.generated.callback.OnClickListener;
import jx.lv.gt.R;

/**
 * Binding for a bar whose clear, eye and submit views all forward clicks to the one clickListener
 * field. It implements ClickCallback so each OnClickListener can route back here by its id.
 */
public class InputBarBinding2 extends InputFormBinding implements OnClickListener.Listener {
    /**
     * Lists only the views found by id: et_input goes to slot 4 and content to slot 5. Slots 1 to
     * 3 are filled from view tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.et_input, 4);
        sViewsWithIds.put(R.id.content, 5);
    }
    // views
    private final LinearLayout rootLayout;

    private long dirtyFlags = -1L;
    // listeners

    private final View.OnClickListener onClickListener3;

    private final View.OnClickListener onClickListener2;

    private final View.OnClickListener onClickListener1;

    public InputBarBinding2(DataBindingComponent bindingComponent, View root) {
        // Allocates six slots: 0 for the root, 1 to 3 for the tagged views, and 4 and 5 for the
        // ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private InputBarBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[5]
            , (EditText) bindings[4]
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (Button) bindings[3]
            );
        // Clears the tags mapBindings used to find these views.
        this.clearImage.setTag(null);
        this.eyeImage.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.submitButton.setTag(null);
        setRootTag(root);
        // listeners
        onClickListener3 = new OnClickListener(this, 3);
        onClickListener2 = new OnClickListener(this, 2);
        onClickListener1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setClickListener(View.OnClickListener ClickListener) {
        // Takes effect at the next click with no rebind needed, because each wrapper reads this
        // field when the click arrives.
        this.mClickCallback = ClickListener;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Uses the same variable id 3 that setVariable accepts for this listener.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // All three cases do the same work. The id only tells which wrapper fired, and the clicked
        // view is passed on to the listener unchanged.
        switch(sourceId) {
            case 1: {
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                // clickListener
                View.OnClickListener clickListener = this.mClickCallback;


                // The field was copied into a local first, so the null check and the call both use
                // the same reference even if setClickListener runs in between.
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {



                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                // clickListener
                View.OnClickListener clickListener = this.mClickCallback;


                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {



                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                // clickListener
                View.OnClickListener clickListener = this.mClickCallback;


                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {



                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only invalidateAll sets bit 0x2, so listeners are attached on the first bind and after a
        // full invalidation. The 0x1 bit from setClickListener needs no rewiring, because the
        // wrappers themselves never change.
        if ((dirtyFlags & 0x2L) != 0) {

            this.clearImage.setOnClickListener(onClickListener1);
            this.eyeImage.setOnClickListener(onClickListener2);
            this.submitButton.setOnClickListener(onClickListener3);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the flags rather than ORing them in, so a pending 0x1 is dropped. Only
                // 0x2 drives executeBindings.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // For example, setVariable(3, listener) stores the listener and returns true; any other id
        // returns false and changes nothing. A value with id 3 that is not a View.OnClickListener
        // fails the cast with a ClassCastException.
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
