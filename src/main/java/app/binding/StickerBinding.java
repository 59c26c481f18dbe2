/*
 * Binds a list layout in which nine views share one click-listener variable. The constructor maps
 * fourteen slots, clears the binding tags of the root and nine tagged views, builds nine callbacks
 * with ids 1 to 9 and invalidates. The first executeBindings pass attaches one callback to each of
 * the nine views. Every click ends in _internalCallbackOnClick, which forwards the clicked view to
 * the current clickListener. Because the listener is read at click time, setOnClickListener only
 * marks a flag, and no rebind reattaches anything.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jx.lv.gt.generated.callback.OnClickListener;

public class StickerBinding extends ListBinding3  implements OnClickListener.Listener {
    
    /**
     * The map is created empty here and filled in a static block further down. Static initializers
     * run in source order when the class is initialized, before any instance exists, so the map is
     * complete before the first constructor call.
     */
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * The number in each callback name equals the id it is built with, not the position of the
     * view it ends up on; for example, mCallbackNine goes to rootLayout.
     */
    private final View.OnClickListener mCallbackTwo;
    private final View.OnClickListener mCallbackSix;
    private final View.OnClickListener mCallbackEight;
    private final View.OnClickListener mCallbackFour;
    private final View.OnClickListener mCallbackThree;
    private final View.OnClickListener mCallbackNine;
    private final View.OnClickListener mCallbackOne;
    private final View.OnClickListener mCallbackFive;
    private final View.OnClickListener mCallbackSeven;
    private final LinearLayout mRoot;

    /**
     * Bit 0x1 means the listener changed and bit 0x2 means everything was invalidated. The
     * starting value of -1 keeps hasPendingBindings true until the first pass.
     */
    private long mDirtyFlags = -1L;
    
    public StickerBinding(DataBindingComponent bindingComponent, View root) {
        // Fourteen slots: the root at 0, nine tagged views at 1 to 9, and four id-mapped views at
        // 10 to 13.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, VIEW_IDS));
    }


private StickerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in ListBinding3's parameter order, so each index must name the slot
        // that the tags or VIEW_IDS give that view.
        super(bindingComponent, root, 0
            ,(ConstraintLayout) bindings[9]
            ,(RecyclerView) bindings[10]
            ,(TextView) bindings[2]
            ,(TextView) bindings[4]
            ,(TextView) bindings[8]
            ,(TextView) bindings[3]
            ,(TextView) bindings[5]
            ,(TextView) bindings[7]
            ,(TextView) bindings[1]
            ,(TextView) bindings[6]
            ,(TextView) bindings[12]
            ,(View) bindings[11]
            ,(View) bindings[13]
            );
        // Slots 0 to 9 were found through binding tags, and each tag is cleared once the view is
        // held in a field.
        this.rootLayout.setTag(null);
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.labelOne.setTag(null);
        this.labelTwo.setTag(null);
        this.labelThree.setTag(null);
        this.labelFour.setTag(null);
        this.labelFive.setTag(null);
        this.labelSix.setTag(null);
        setRootTag(root);
                // listeners
        mCallbackTwo = new OnClickListener(this, 2);
        mCallbackSix = new OnClickListener(this, 6);
        mCallbackEight = new OnClickListener(this, 8);
        mCallbackFour = new OnClickListener(this, 4);
        mCallbackThree = new OnClickListener(this, 3);
        mCallbackNine = new OnClickListener(this, 9);
        mCallbackOne = new OnClickListener(this, 1);
        mCallbackFive = new OnClickListener(this, 5);
        mCallbackSeven = new OnClickListener(this, 7);
        invalidateAll();
    }

    
    @Override
    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
            synchronized(this) {
                // Bit 0x1 is cleared by executeBindings without any view being touched, because
                // the callbacks look up clickListener on each click.
                mDirtyFlags |= 0x1L;
            }
            // Notifies observers of variable id 3, which is the same id that setVariable maps to
            // this setter.
            notifyPropertyChanged(3);
        super.requestRebind();
    }
    
    @Override
    public final void _internalCallbackOnClick(int id, View view) {
        // The nine cases are identical: each forwards the clicked view to the listener held now.
        // The listener must therefore use the view, for example its id, to tell the sources apart,
        // and an id outside 1 to 9 is ignored.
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
            case 3: {
                // clickListener
                View.OnClickListener clickListener = this.clickListener;
                boolean clickListenerJavaLangObjectNull = false;
                clickListenerJavaLangObjectNull = ((clickListener) != (null));
                if(clickListenerJavaLangObjectNull) {
                    ((clickListener)).onClick(view);
                }
                break;
                }
            case 4: {
                // clickListener
                View.OnClickListener clickListener = this.clickListener;
                boolean clickListenerJavaLangObjectNull = false;
                clickListenerJavaLangObjectNull = ((clickListener) != (null));
                if(clickListenerJavaLangObjectNull) {
                    ((clickListener)).onClick(view);
                }
                break;
                }
            case 5: {
                // clickListener
                View.OnClickListener clickListener = this.clickListener;
                boolean clickListenerJavaLangObjectNull = false;
                clickListenerJavaLangObjectNull = ((clickListener) != (null));
                if(clickListenerJavaLangObjectNull) {
                    ((clickListener)).onClick(view);
                }
                break;
                }
            case 6: {
                // clickListener
                View.OnClickListener clickListener = this.clickListener;
                boolean clickListenerJavaLangObjectNull = false;
                clickListenerJavaLangObjectNull = ((clickListener) != (null));
                if(clickListenerJavaLangObjectNull) {
                    ((clickListener)).onClick(view);
                }
                break;
                }
            case 7: {
                // clickListener
                View.OnClickListener clickListener = this.clickListener;
                boolean clickListenerJavaLangObjectNull = false;
                clickListenerJavaLangObjectNull = ((clickListener) != (null));
                if(clickListenerJavaLangObjectNull) {
                    ((clickListener)).onClick(view);
                }
                break;
                }
            case 8: {
                // clickListener
                View.OnClickListener clickListener = this.clickListener;
                boolean clickListenerJavaLangObjectNull = false;
                clickListenerJavaLangObjectNull = ((clickListener) != (null));
                if(clickListenerJavaLangObjectNull) {
                    ((clickListener)).onClick(view);
                }
                break;
                }
            case 9: {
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
            // The flags are taken and reset under the lock, so a change during the pass survives
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs only when bit 0x2 is set, that is, after invalidateAll. The wiring is rootLayout 9,
        // titleText 2, subtitleText 4, labelOne 8, labelTwo 3, labelThree 5, labelFour 7,
        // labelFive 1 and labelSix 6. Because every case does the same thing, swapping these
        // callbacks changes no behavior.
        if ((dirtyFlags & 0x2L) != 0) {
        // clickListener
        this.rootLayout.setOnClickListener(this.mCallbackNine);
        // clickListener
        this.titleText.setOnClickListener(this.mCallbackTwo);
        // clickListener
        this.subtitleText.setOnClickListener(this.mCallbackFour);
        // clickListener
        this.labelOne.setOnClickListener(this.mCallbackEight);
        // clickListener
        this.labelTwo.setOnClickListener(this.mCallbackThree);
        // clickListener
        this.labelThree.setOnClickListener(this.mCallbackFive);
        // clickListener
        this.labelFour.setOnClickListener(this.mCallbackSeven);
        // clickListener
        this.labelFive.setOnClickListener(this.mCallbackOne);
        // clickListener
        this.labelSix.setOnClickListener(this.mCallbackSix);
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
                // The value 2 is the bit that the binding pass tests before attaching the nine
                // callbacks.
                mDirtyFlags = 2;
        }
        requestRebind();
    }

    static {
        // Assigns the four id-mapped slots 10 to 13. The other slots come from the root and the
        // binding tags.
        VIEW_IDS.put(jx.lv.gt.R.id.recycler_view, 10);
        VIEW_IDS.put(jx.lv.gt.R.id.view_line, 11);
        VIEW_IDS.put(jx.lv.gt.R.id.tv_sticker, 12);
        VIEW_IDS.put(jx.lv.gt.R.id.view_sticker_red_dot, 13);
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Only id 3 is accepted. A non-listener value fails the cast, and null makes every click a
        // no-op.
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
        // Returns false for every field, so an observed-field change never causes a rebind.
        return false;
    }
}
