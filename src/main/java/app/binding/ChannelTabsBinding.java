/*
 * Binds a layout of five views in which one button, actionButton, forwards its taps to a click
 * handler that can be replaced. The first bind pass comes from invalidateAll in the constructor
 * and attaches a single listener object with source id 1. Later handler changes only replace
 * mClickHandler. The listener reads it when the tap happens, so no views need rewiring.
 */
package app.binding;

import android.view.View;

public class ChannelTabsBinding extends app.binding.AppBarPagerBinding implements jx.lv.gt.generated.callback.OnClickListener.Listener {

    /**
     * Maps three view ids to slots 2 to 4 of the 5-slot array built by mapBindings.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(jx.lv.gt.R.id.appBarLayout, 2);
        sViewsWithIds.put(jx.lv.gt.R.id.magic_indicator, 3);
        sViewsWithIds.put(jx.lv.gt.R.id.view_pager, 4);
    }
    // dirty flags
    private long mDirtyFlags = -1L;

    // OnClick Listeners
    private final android.view.View.OnClickListener mOnClickRetry;

    /**
     * Bit 0x1 is never tested in executeBindings, so the pass it requests changes no view. The new
     * handler is used from the next tap because the listener reads mClickHandler at that moment.
     */
    @Override
    public void setClickHandler(android.view.View.OnClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 3 is the same id that setVariable routes to this setter.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a setter that runs during this
            // pass sets fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Only invalidateAll sets 0x2, so the listener is attached on the first pass after
        // construction and again after each later invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {

            this.actionButton.setOnClickListener(mOnClickRetry);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;
        // clickHandler
        android.view.View.OnClickListener clickHandler = mClickHandler;



        // There is only one source id in this class, so sourceId is not checked. A null handler
        // drops the tap, and setting one later does not replay it.
        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {



            clickHandler.onClick(callbackArg_0);
        }
    }
    public ChannelTabsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ChannelTabsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match the views found at those slots, or construction fails with
        // ClassCastException.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (android.widget.Button) bindings[1]
            , (app.widget.CollapsingOffsetLayout) bindings[0]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[3]
            , (androidx.viewpager.widget.ViewPager) bindings[4]
            );
        this.actionButton.setTag(null);
        this.tabs.setTag(null);
        setRootTag(root);
        // listeners
        mOnClickRetry = new jx.lv.gt.generated.callback.OnClickListener(this, 1);
        // Requests the first pass with bit 0x2, which attaches mOnClickRetry to actionButton; it
        // also replaces the -1L start value of mDirtyFlags.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, so a pending 0x1 is dropped; nothing is lost, since
                // 0x1 updates no view.
                mDirtyFlags = 0x2L;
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
        // Any id other than 3 returns false and leaves the handler unchanged.
        if (3 == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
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
