/*
 * Binds a tab-pager layout whose only variable is a click listener, routed from an image view
 * through a callback object. The constructor maps five views, creates the callback and calls
 * invalidateAll; executeBindings then attaches mCallback16 to coverImage. Clicks arrive in
 * _internalCallbackOnClick, which forwards them to whatever listener is stored at that moment, so
 * changing the listener later needs no reattachment.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jx.lv.gt.R;

import jx.lv.gt.generated.callback.OnClickListener;

public class MagicTabBinding extends TabPagerBinding implements OnClickListener.Listener {

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 2 to 4 are found through this id table; slots 0 and 1, the root and the ImageView,
        // are not in it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 2);
        sViewsWithIds.put(R.id.magic_indicator, 3);
        sViewsWithIds.put(R.id.view_pager, 4);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private final View.OnClickListener mCallback16;

    private long mDirtyFlags = -1L;

    public MagicTabBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent,
                           @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private MagicTabBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                            Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (android.widget.ImageView) bindings[1]
                , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[3]
                , (androidx.viewpager.widget.ViewPager) bindings[4]
        );
        this.coverImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback16 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        // Sets bit 2, notifies observers of property 3 and requests a rebind. executeBindings only
        // acts on bit 4, so this call alone leaves the view's listener untouched. The new listener
        // still takes effect, because the callback reads this field on every click.
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 4 comes from invalidateAll and from the initial -1. The callback is therefore
        // attached on the first pass and after any later invalidateAll, not after a listener
        // change.
        if ((dirtyFlags & 4) != 0) {
            this.coverImage.setOnClickListener(mCallback16);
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

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;
        // clickListener
        View.OnClickListener clickListener = this.clickListener;


        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {


            // sourceId is not consulted; if no listener is stored, the click is dropped.
            clickListener.onClick(callbackArg_0);
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Only id 3 is accepted, and a value that is not a View.OnClickListener throws
        // ClassCastException. Any other id returns false without changing state.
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
