/*
 * Binds a sticky topic layout with a FrameLayout root, finds eleven views by id and two more
 * through layout tags, and passes them all to VideoTabBinding. Its one variable, id 3, holds a
 * click listener; setVariable routes it to setClickListener. The first executeBindings after
 * invalidateAll attaches two fixed callbacks to labelC and labelD. Each click then returns through
 * _internalCallbackOnClick, which forwards it to whichever listener is stored at that moment.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import jx.lv.gt.generated.callback.OnClickListener;

import jx.lv.gt.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

import app.widget.FrescoImageView;
import app.widget.NestedScrollCoordinatorLayout;

/**
 * Binding for a layout with a FrameLayout root. The two labels in slots 1 and 2 send their clicks
 * through OnClickListener back to onCallbackClick.
 */
public class StickyTopicBinding extends VideoTabBinding implements OnClickListener.Listener {

    /**
     * Ids start at slot 3 because slot 0 is the root and slots 1 and 2 are the tagged labels. The
     * highest slot is 13, so mapBindings gets 14.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.stickyLayout, 3);
        viewIds.put(R.id.cl_top, 4);
        viewIds.put(R.id.iv_bg, 5);
        viewIds.put(R.id.iv_head, 6);
        viewIds.put(R.id.tv_topic, 7);
        viewIds.put(R.id.tv_dynamic_count, 8);
        viewIds.put(R.id.tv_desc, 9);
        viewIds.put(R.id.bottom_view, 10);
        viewIds.put(R.id.magic_indicator, 11);
        viewIds.put(R.id.viewPager, 12);
        viewIds.put(R.id.cl_bottom_button, 13);
    }

    private final FrameLayout rootLayout3;
    private final View.OnClickListener secondClickListener;
    private final View.OnClickListener firstClickListener;

    private long dirtyFlags = -1;

    public StickyTopicBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 14, null, viewIds));
    }

    private StickyTopicBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0, (View) bindings[10], (FrameLayout) bindings[13], (ConstraintLayout) bindings[4],
                (ImageView) bindings[5], (FrescoImageView) bindings[6], (MagicIndicator) bindings[11],
                (NestedScrollCoordinatorLayout) bindings[3], (TextView) bindings[9], (TextView) bindings[8],
                (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[7], (ViewPager) bindings[12]);

        rootLayout3 = ((FrameLayout) bindings[0]);
        rootLayout3.setTag(null);
        labelC.setTag(null);
        labelD.setTag(null);
        setRootTag(view);
        // Each callback carries its source id: 2 for labelD's and 1 for labelC's.
        // _internalCallbackOnClick switches on that id.
        secondClickListener = new OnClickListener(this, 2);
        firstClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Only bit 1 is set here, and executeBindings reattaches the listeners only on bit 2, so a new
     * listener is not wired again. It still takes effect because the callbacks read clickListener
     * when a click arrives.
     */
    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Both cases do the same thing, so a click on either label reaches the one stored listener
        // along with the clicked view. An unknown sourceId does nothing, and a null listener makes
        // the click a no-op.
        switch (sourceId) {
            case 1: {
                View.OnClickListener clickListener = this.clickListener;
                boolean bol = clickListener != null;
                if (bol) {
                    clickListener.onClick(view);
                }
                break;
            }
            case 2: {
                View.OnClickListener clickListener = this.clickListener;
                boolean bol = clickListener != null;
                if (bol) {
                    clickListener.onClick(view);
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long flag = 0;
        // The flags are copied and cleared under the lock, so a setter that runs during binding
        // marks new work instead of having it lost.
        synchronized (this) {
            flag = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Bit 2 comes only from invalidateAll. For example, setClickListener alone leaves
        // dirtyFlags at 1, and 1 & 2 is 0; if it runs before the first binding, the flags are 3,
        // and the listeners are attached.
        if ((flag & 0x2) != 0) {
            this.labelC.setOnClickListener(this.firstClickListener);
            this.labelD.setOnClickListener(this.secondClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return (dirtyFlags != 0);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false and leaves the binding unchanged. A value for id 3 that is
        // not a View.OnClickListener throws ClassCastException, while null is accepted and clears
        // the listener.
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
