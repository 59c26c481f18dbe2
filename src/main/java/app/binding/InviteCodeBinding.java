/*
 * Binds a layout that shows either a list or an empty-state view depending on one expanded flag,
 * and sends taps on two text views to a shared click handler. Setters set bits in mDirtyFlags and
 * request a rebind; executeBindings takes and clears the bits and updates only what they cover.
 * Both taps pass through listener objects tagged with source ids 1 and 2 into
 * _internalCallbackOnClick, which calls the handler set at tap time. The constructor ends with
 * invalidateAll so the first pass sets the visibilities and attaches both listeners.
 */
package app.binding;

import android.view.View;

public class InviteCodeBinding extends app.binding.RelativeRecyclerBinding implements jx.lv.gt.generated.callback.OnClickListener.Listener {

    /**
     * Maps two view ids to slots 5 and 6 of the 7-slot array built by mapBindings.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(jx.lv.gt.R.id.rl_code_container, 5);
        sViewsWithIds.put(jx.lv.gt.R.id.tv_invite_code, 6);
    }
    // dirty flags
    private long mDirtyFlags = -1L;
    // views
    private final android.widget.FrameLayout mboundView0;
    /**
     * Holds slot 1, the EmptyStateView, which is shown while expanded is false.
     */
    private final app.widget.EmptyStateView mboundView5;

    // OnClick Listeners
    private final android.view.View.OnClickListener mOnClickCopy;
    /**
     * Both listeners are created once in the constructor; mOnClickCopy has source 2 and
     * mOnClickShare has source 1.
     */
    private final android.view.View.OnClickListener mOnClickShare;

    /**
     * Bit 0x2 triggers a rebind pass that changes no view; the handler is read when a tap happens.
     */
    @Override
    public void setClickHandler(android.view.View.OnClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Property id 3 is the id that setVariable routes to this setter.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * Bit 0x1 is tested in executeBindings together with the full-refresh bit 0x4 through mask
     * 0x5.
     */
    @Override
    public void setExpanded(boolean Expanded) {
        this.mExpanded = Expanded;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Taking and clearing the flags under the lock lets a setter that runs during this pass mark
     * bits for the next pass without losing them.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean expanded = mExpanded;
        int expandedViewVISIBLEViewGONE = 0;
        int expandedEmptyViewVISIBLEEmptyViewGONE = 0;

        // Example: with expanded true the list is VISIBLE and mboundView5 GONE; with false it is
        // the reverse. So exactly one of the two shows after any pass that covers 0x1 or 0x4.
        if ((dirtyFlags & 0x5L) != 0) {
            if((dirtyFlags & 0x5L) != 0) {
                // read expanded ? View.VISIBLE : View.GONE
                expandedViewVISIBLEViewGONE = ((expanded) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                if((dirtyFlags & 0x5L) != 0) {
                    if(expanded) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                }
                // read expanded ? View.GONE : View.VISIBLE
                expandedEmptyViewVISIBLEEmptyViewGONE = ((expanded) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView5.setVisibility(expandedEmptyViewVISIBLEEmptyViewGONE);
            this.list.setVisibility(expandedViewVISIBLEViewGONE);
        }
        // Only invalidateAll sets 0x4. titleText gets source 2 and subtitleText gets source 1.
        if ((dirtyFlags & 0x4L) != 0) {

            this.titleText.setOnClickListener(mOnClickCopy);
            this.subtitleText.setOnClickListener(mOnClickShare);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Forwards the tapped View to mClickHandler if one is set. The source id is not passed on,
        // and any id other than 1 or 2 does nothing.
        switch(sourceId) {
            // Source 2 comes from mOnClickCopy on titleText.
            case 2: {
                // localize variables for thread safety
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                android.view.View.OnClickListener clickHandler = mClickHandler;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {



                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Source 1 comes from mOnClickShare on subtitleText.
            case 1: {
                // localize variables for thread safety
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                android.view.View.OnClickListener clickHandler = mClickHandler;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {



                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    public InviteCodeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills seven slots, and slots 5 and 6 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private InviteCodeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 0 and 1 are not passed up; this class keeps them as mboundView0 and mboundView5. A
        // cast that does not match the view at its slot throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (app.widget.EmptyStateView) bindings[1];
        this.mboundView5.setTag(null);
        this.list.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // listeners
        mOnClickCopy = new jx.lv.gt.generated.callback.OnClickListener(this, 2);
        mOnClickShare = new jx.lv.gt.generated.callback.OnClickListener(this, 1);
        // Replaces the -1L start value with 0x4, so the first pass sets both visibilities and
        // attaches both listeners.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 drops other pending bits, which is enough because 0x4 alone reruns
                // both branches.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (3 == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        }
        else if (6 == variableId) {
            // The cast unboxes a Boolean, so a null variable throws NullPointerException here.
            setExpanded((Boolean) variable);
        }
        else {
            // Any id other than 3 or 6 returns false and changes nothing.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
