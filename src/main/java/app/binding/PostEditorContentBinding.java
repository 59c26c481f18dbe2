/*
 * Binds the post editor's content layout and routes clicks on three views to one replaceable
 * listener. The constructor creates three callback objects with source ids 1 to 3, each calling
 * back into _internalCallbackOnClick. executeBindings attaches them to ivBack, tvCancel and
 * tvPublish on the first pass. Because the callbacks read clickListener at click time, a later
 * setClickListener takes effect without attaching anything again.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import jx.lv.gt.R;

public class PostEditorContentBinding extends PostEditorContentBase implements jx.lv.gt.generated.callback.OnClickListener.Listener {

    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Ids fill slots 4 to 10. Slots 0 to 3 hold the root and the three clickable views, which
        // are found by their binding tags and cleared below.
        viewIdMap.put(R.id.scroll_view, 4);
        viewIdMap.put(R.id.cl_content, 5);
        viewIdMap.put(R.id.et_title, 6);
        viewIdMap.put(R.id.et_content, 7);
        viewIdMap.put(R.id.tv_text_length, 8);
        viewIdMap.put(R.id.line, 9);
        viewIdMap.put(R.id.recycler_view, 10);
    }
    // views
    private final LinearLayout rootLayout;
    // listeners
    private final android.view.View.OnClickListener contentClickListener;
    private final android.view.View.OnClickListener titleClickListener;
    private final android.view.View.OnClickListener bodyClickListener;

    public PostEditorContentBinding(DataBindingComponent parent, android.view.View root) {
        this(parent, root, mapBindings(parent, root, 11, null, viewIdMap));
    }
    private PostEditorContentBinding(DataBindingComponent parent, View root, Object[] bindings) {
        super(parent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            );
        this.ivBack.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvCancel.setTag(null);
        this.tvPublish.setTag(null);
        setRootTag(root);
        // listeners
        contentClickListener = new jx.lv.gt.generated.callback.OnClickListener(this, 1);
        titleClickListener = new jx.lv.gt.generated.callback.OnClickListener(this, 2);
        bodyClickListener = new jx.lv.gt.generated.callback.OnClickListener(this, 3);
        invalidateAll();
    }
    @Override
    public void setClickListener(android.view.View.OnClickListener listener) {
        this.clickListener = listener;
        // Bit 0x1 is set and a rebind requested, but executeBindings acts only on 0x2; the
        // callbacks already attached read the new field.
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * callback impl
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        switch(sourceId) {
            case 1: {
                // All three cases behave alike. The field is read into a local once, and a null
                // listener makes the click a no-op.
                android.view.View.OnClickListener listener = clickListener;
                boolean hasListener = (listener) != (null);
                if (hasListener) {
                    listener.onClick(view);
                }
                break;
            }
            case 2: {
                android.view.View.OnClickListener listener = clickListener;
                boolean hasListener = (listener) != (null);
                if (hasListener) {
                    listener.onClick(view);
                }
                break;
            }
            case 3: {
                android.view.View.OnClickListener listener = clickListener;
                boolean hasListener = (listener) != (null);
                if (hasListener) {
                    listener.onClick(view);
                }
                break;
            }
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only invalidateAll sets 0x2, so the listeners are attached on the initial pass and after
        // any later invalidateAll, not after setClickListener.
        if ((dirtyFlags & 0x2L) != 0) {
            this.ivBack.setOnClickListener(contentClickListener);
            this.tvCancel.setOnClickListener(titleClickListener);
            this.tvPublish.setOnClickListener(bodyClickListener);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only 0x2: the pass that follows attaches the callbacks, and the listener bit is
            // left clear.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Id 3 is the click listener, the same id that setClickListener passes to
        // notifyPropertyChanged.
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
