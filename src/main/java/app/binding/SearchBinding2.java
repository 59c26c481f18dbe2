/*
 * Binds a search panel with one click-listener variable that serves two text views. The
 * constructor maps twelve slots, passes slots 1 to 11 to PanelBinding and keeps slot 0 as the
 * root. It then clears the tags of the root and the two tagged text views, builds callbacks with
 * ids 1 and 2, and invalidates. The first executeBindings pass attaches callback 2 to titleText
 * and callback 1 to subtitleText. Both callbacks end in _internalCallbackOnClick, which forwards
 * to whatever clickListener holds at click time.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jx.lv.gt.generated.callback.OnClickListener;

import app.widget.FlowLayout;
import app.widget.LoadMoreRecyclerView;

public class SearchBinding2 extends PanelBinding  implements OnClickListener.Listener {
    
    /**
     * Covers slots 3 to 11. Slots 1 and 2 are found through binding tags, and slot 0 is the root.
     */
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(jx.lv.gt.R.id.sep_line, 3);
        VIEW_IDS.put(jx.lv.gt.R.id.content_list, 4);
        VIEW_IDS.put(jx.lv.gt.R.id.tv_search_empty, 5);
        VIEW_IDS.put(jx.lv.gt.R.id.search_user_list, 6);
        VIEW_IDS.put(jx.lv.gt.R.id.flow_search_record, 7);
        VIEW_IDS.put(jx.lv.gt.R.id.group, 8);
        VIEW_IDS.put(jx.lv.gt.R.id.cl_recommend, 9);
        VIEW_IDS.put(jx.lv.gt.R.id.tv_title, 10);
        VIEW_IDS.put(jx.lv.gt.R.id.recommend_recycler_view, 11);
    }
    
    private final ConstraintLayout mRoot;
    private final View.OnClickListener mCallbackOne;
    private final View.OnClickListener mCallbackTwo;

    /**
     * Bit 0x1 means the listener changed and bit 0x2 means everything was invalidated. The
     * starting value of -1 keeps hasPendingBindings true until the first pass.
     */
    private long mDirtyFlags = -1L;
    
    public SearchBinding2(DataBindingComponent bindingComponent, View root) {
        // Twelve slots: the root, two tagged text views and nine id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, VIEW_IDS));
    }


private SearchBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            ,(ConstraintLayout) bindings[9]
            ,(LoadMoreRecyclerView) bindings[4]
            ,(FlowLayout) bindings[7]
            ,(Barrier) bindings[8]
            ,(LoadMoreRecyclerView) bindings[11]
            ,(ConstraintLayout) bindings[6]
            ,(View) bindings[3]
            ,(TextView) bindings[2]
            ,(TextView) bindings[1]
            ,(TextView) bindings[5]
            ,(TextView) bindings[10]
            );
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        // These two views were found through their binding tags, and they are the same two views
        // that receive the callbacks in executeBindings.
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
                // listeners
        mCallbackOne = new OnClickListener(this, 1);
        // The callbacks are created before invalidateAll so that the binding pass it schedules can
        // attach them.
        mCallbackTwo = new OnClickListener(this, 2);
        invalidateAll();
    }

    
    @Override
    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            // Notifies observers of variable id 3, which is the same id that setVariable routes
            // here.
            notifyPropertyChanged(3);
        super.requestRebind();
    }
    
    @Override
    public final void _internalCallbackOnClick(int id, View view) {
        // Both cases do the same thing, so the listener can tell the two text views apart only by
        // the view argument. Ids other than 1 and 2 are ignored.
        switch(id) {
            case 1: {
                // clickListener
                View.OnClickListener clickListener = this.clickListener;
                boolean clickListenerJavaLangObjectNull = false;
                // While no listener is set, the click does nothing.
                clickListenerJavaLangObjectNull = ((clickListener) != (null));
                if(clickListenerJavaLangObjectNull) {
                    ((clickListener)).onClick(view);
                }
                break;
                }
            case 2: {
                // clickListener
                View.OnClickListener clickListener = this.clickListener;
                boolean clickListenerJavaLangObjectNull = false;
                clickListenerJavaLangObjectNull = ((clickListener) != (null));
                if(clickListenerJavaLangObjectNull) {
                    ((clickListener)).onClick(view);
                }
                break;
                }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change made during the pass is
            // kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // After the constructor the flags are 2, so the first pass wires both views.
        // setOnClickListener only sets flag 1, which never passes this test, and none is needed
        // because the callbacks read clickListener on each click.
        if ((dirtyFlags & 0x2L) != 0) {
        // clickListener
        this.titleText.setOnClickListener(this.mCallbackTwo);
        // clickListener
        this.subtitleText.setOnClickListener(this.mCallbackOne);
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
                mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (3 == variableId) {
            // A value that is not a View.OnClickListener fails the cast. Null is accepted and
            // turns clicks into no-ops, and any other id returns false.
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
