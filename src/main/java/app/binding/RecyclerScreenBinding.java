/*
 * Binds a layout with an ImageView and a LoadMoreRecyclerView, and routes clicks on the image to
 * one replaceable listener. The constructor builds a single click handler with source id 1 and
 * calls invalidateAll, setting bit 0x2 so the next executeBindings attaches that handler to the
 * image. Each click reaches _internalCallbackOnClick, which forwards it to whatever listener
 * setClickListener last stored, so swapping the listener needs no reattachment.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import jx.lv.gt.generated.callback.OnClickListener;
import app.widget.LoadMoreRecyclerView;
import jx.lv.gt.R;

public class RecyclerScreenBinding extends ItemImageBaseBinding implements OnClickListener.Listener {

    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.recycler_view, 2);
    }

    // views
    private final ConstraintLayout rootLayout;
    // runtime
    private final View.OnClickListener clickHandler;
    // dirty flag
    private long dirtyFlags = -1L;

    public RecyclerScreenBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
    }

    /**
     * Sets bit 0x1 rather than 0x2, so the rebind it requests does not reattach the handler; the
     * new listener is picked up on the next click.
     */
    @Override
    public void setClickListener(View.OnClickListener clickCallback) {
        this.mClickCallback = clickCallback;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }


    /**
     * sourceId is ignored because only one handler exists; with no listener stored the click is
     * dropped.
     */
    @Override

    public final void _internalCallbackOnClick(int sourceId, View clickedView) {
        // localize variables for thread safety
        // clickCallback
        View.OnClickListener clickCallback = mClickCallback;
        // clickCallback != null
        boolean clickCallbackJavaLangObjectNull = false;

        clickCallbackJavaLangObjectNull = (clickCallback) != (null);
        if (clickCallbackJavaLangObjectNull) {




            clickCallback.onClick(clickedView);
        }
    }
    @Override

    protected void executeBindings() {
        long dirtyFlags;
        // Flags are copied and cleared under the lock, so a change arriving during the view
        // updates sets a fresh bit and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        if ((dirtyFlags & 0x2L) != 0) {
            this.imageView.setOnClickListener(clickHandler);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    private RecyclerScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (LoadMoreRecyclerView) bindings[2]
            );
        // The image comes from slot 1, which VIEW_IDS does not cover; its tag is cleared like the
        // root's.
        this.imageView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        // listeners
        clickHandler = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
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
