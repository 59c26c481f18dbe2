/*
 * Binds a list screen rooted in a ColorSwipeRefreshLayout, with a background image, a
 * LoadMoreRecyclerView and three texts that forward clicks to one View.OnClickListener variable.
 * Each text gets an OnClickListener dispatcher with its own source id, attached once during the
 * full rebind the constructor schedules. A click goes to _internalCallbackOnClick, which calls
 * whatever listener is stored at that moment. setClickListener therefore only stores the listener
 * and notifies observers, without attaching anything again.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jx.lv.gt.generated.callback.OnClickListener;
import app.widget.ColorSwipeRefreshLayout;
import app.widget.LoadMoreRecyclerView;
import jx.lv.gt.R;

public class ListBackgroundBinding extends CardActionBinding implements OnClickListener.Listener {

    /**
     * The background image and the list are found by id into slots 4 and 5. Slot 0 is the root,
     * and slots 1 to 3 are the tagged texts.
     */
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.iv_bg, 4);
        VIEW_IDS.put(R.id.recycler_view, 5);
    }

    // bit 0: click listener changed, bit 1: full rebind requested
    private long mDirtyFlags = -1L;

    /**
     * Source ids: 1 for titleText, 3 for subtitleText and 2 for footerText.
     */
    private final android.view.View.OnClickListener mClickHandler1;
    private final android.view.View.OnClickListener mClickHandler2;
    private final android.view.View.OnClickListener mClickHandler3;

    /**
     * Sets bit 0, which executeBindings never tests, so the pass this schedules only clears the
     * flags.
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
        // The three ids behave the same way. Unknown ids, and clicks while no listener is set, are
        // ignored.
        switch (sourceId) {
            case 1: {
                android.view.View.OnClickListener clickListener = this.mClickCallback;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(view);
                }
                break;
            }
            case 2: {
                android.view.View.OnClickListener clickListener = this.mClickCallback;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(view);
                }
                break;
            }
            case 3: {
                android.view.View.OnClickListener clickListener = this.mClickCallback;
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
     * Flags are taken and reset under the lock before any view work, so a bit set by a concurrent
     * setter survives to the next pass. Only the full rebind bit, value 2, attaches the
     * dispatchers.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 2L) != 0) {
            this.titleText.setOnClickListener(mClickHandler1);
            this.subtitleText.setOnClickListener(mClickHandler3);
            this.footerText.setOnClickListener(mClickHandler2);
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
     * Replaces any pending bits with the full rebind bit, which covers everything executeBindings
     * does.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    public ListBackgroundBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: slot 0 is the root, slots 1 to 3 are the tagged texts and slots 4 and 5 are
        // id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, VIEW_IDS));
    }

    private ListBackgroundBinding(DataBindingComponent bindingComponent, android.view.View group, Object[] optmization) {
        // The root at slot 0 goes to the base class rather than to a field in this class.
        super(bindingComponent, group
            , 0
            , (ImageView) optmization[4]
            , (LoadMoreRecyclerView) optmization[5]
            , (ColorSwipeRefreshLayout) optmization[0]
            , (TextView) optmization[1]
            , (TextView) optmization[3]
            , (TextView) optmization[2]
            );
        // Binding tags on the root and the three texts are cleared after mapping. The id-mapped
        // views are left as they are.
        android.view.View view2 = this.actionView;
        view2.setTag(null);
        android.widget.TextView view3 = this.titleText;
        view3.setTag(null);
        android.widget.TextView view4 = this.subtitleText;
        view4.setTag(null);
        android.widget.TextView view = this.footerText;
        view.setTag(null);
        View view5 = group;
        setRootTag(view5);
        // The dispatchers must exist before invalidateAll schedules the pass that attaches them.
        this.mClickHandler1 = new OnClickListener(this, 1);
        this.mClickHandler2 = new OnClickListener(this, 2);
        this.mClickHandler3 = new OnClickListener(this, 3);
        invalidateAll();
    }

    /**
     * Only id 3 is accepted, cast to View.OnClickListener. Any other id returns false.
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
