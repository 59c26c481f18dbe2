/*
 * Binds an editable panel. An editing flag decides whether imageView or emptyStateView is shown,
 * and icon, textA and textB forward clicks to one shared View.OnClickListener. Each setter stores
 * its value, marks its dirty bit and schedules a rebind, and executeBindings then applies only the
 * parts whose bits are set. The click dispatchers are attached once, during the full rebind the
 * constructor schedules, and they read the current listener at click time, so a new listener needs
 * no re-attachment.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jx.lv.gt.generated.callback.OnClickListener;
import app.widget.EmptyStateView;
import app.widget.LoadMoreRecyclerView;
import jx.lv.gt.R;

public class InputPanelBinding extends EditableInputBaseBinding implements OnClickListener.Listener {

    /**
     * Slots 6 to 8 are found by id. Slots 1 to 5 come from binding tags, and slot 0 is the
     * ConstraintLayout root.
     */
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.view_bg, 6);
        VIEW_IDS.put(R.id.et_input, 7);
        VIEW_IDS.put(R.id.fl_content, 8);
    }

    private final ConstraintLayout rootLayout;
    /**
     * Slot 4 is kept here because it is not among the arguments passed to the base class. Its
     * visibility follows the editing flag.
     */
    private final EmptyStateView emptyStateView;

    // bit 0: editing changed, bit 1: click listener changed, bit 2: full rebind requested
    private long mDirtyFlags = -1L;

    /**
     * Each dispatcher carries the source id that is passed back to _internalCallbackOnClick: 1 for
     * icon, 3 for textA and 2 for textB.
     */
    private final android.view.View.OnClickListener mClickHandler2;
    private final android.view.View.OnClickListener mClickHandler1;
    private final android.view.View.OnClickListener mClickHandler3;

    /**
     * Marks bit 1, which executeBindings does not test. The new listener takes effect because
     * _internalCallbackOnClick reads mClickCallback at click time.
     */
    @Override
    public void setClickListener(android.view.View.OnClickListener clickListener) {
        this.mClickCallback = clickListener;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Marks bit 0, so the next executeBindings pass recomputes both visibilities. It also notifies
     * observers of property 6, the id that setVariable maps to this setter.
     */
    @Override
    public void setEditing(boolean value) {
        this.mEditing = value;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View view) {
        // Ids 1 to 3 all forward the view to the same listener. Other ids, and clicks while the
        // listener is null, do nothing.
        switch (sourceId) {
            case 1: {
                android.view.View.OnClickListener clickListener = mClickCallback;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(view);
                }
                break;
            }
            case 2: {
                android.view.View.OnClickListener clickListener = mClickCallback;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(view);
                }
                break;
            }
            case 3: {
                android.view.View.OnClickListener clickListener = mClickCallback;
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The flag is read once into a local, so both visibilities in this pass come from the same
        // value.
        boolean editing = mEditing;
        // editing ? View.GONE : View.VISIBLE
        int vgEditingViewGONEViewVISIBLE = 0;
        // editing ? View.VISIBLE : View.GONE
        int vgEditingViewVISIBLEViewGONE;

        // Mask 0x5 covers bit 0 (editing changed) and bit 2 (full rebind). For example, editing
        // true gives imageView VISIBLE and emptyStateView GONE. Editing false gives imageView GONE
        // and leaves emptyStateView at 0, which is View.VISIBLE.
        if ((dirtyFlags & 0x5L) != 0) {
            if ((dirtyFlags & 0x5L) != 0) {
                if (editing) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                }
            }
            vgEditingViewVISIBLEViewGONE = editing ? View.VISIBLE : View.GONE;
            if (editing) {
                vgEditingViewGONEViewVISIBLE = View.GONE;
            }
        } else {
            vgEditingViewVISIBLEViewGONE = 0;
        }

        // Only a full rebind (value 4, or the initial -1) attaches the dispatchers.
        if ((dirtyFlags & 0x4L) != 0) {
            this.icon.setOnClickListener(mClickHandler1);
            this.textA.setOnClickListener(mClickHandler3);
            this.textB.setOnClickListener(mClickHandler2);
        }
        // This also runs on a full rebind, so the first pass sets both visibilities from whatever
        // mEditing holds at that time.
        if ((dirtyFlags & 0x5L) != 0) {
            this.emptyStateView.setVisibility(vgEditingViewGONEViewVISIBLE);
            this.imageView.setVisibility(vgEditingViewVISIBLEViewGONE);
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
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    public InputPanelBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots: slot 0 is the root, slots 1 to 5 are tagged views and slots 6 to 8 come from
        // VIEW_IDS.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, VIEW_IDS));
    }

    private InputPanelBinding(DataBindingComponent bindingComponent, android.view.View group, Object[] optmization) {
        super(bindingComponent, group
            , 0
            , (EditText) optmization[7]
            , (FrameLayout) optmization[8]
            , (ImageView) optmization[1]
            , (LoadMoreRecyclerView) optmization[5]
            , (TextView) optmization[3]
            , (TextView) optmization[2]
            , (android.view.View) optmization[6]
            );
        android.widget.ImageView view2 = this.icon;
        view2.setTag(null);
        this.rootLayout = (ConstraintLayout) optmization[0];
        this.rootLayout.setTag(null);
        this.emptyStateView = (EmptyStateView) optmization[4];
        this.emptyStateView.setTag(null);
        View view5 = this.imageView;
        view5.setTag(null);
        android.widget.TextView view6 = this.textA;
        view6.setTag(null);
        android.widget.TextView view7 = this.textB;
        view7.setTag(null);
        View view = group;
        setRootTag(view);
        // Created before invalidateAll, because the rebind it schedules attaches them to the
        // views.
        this.mClickHandler2 = new OnClickListener(this, 2);
        this.mClickHandler1 = new OnClickListener(this, 1);
        this.mClickHandler3 = new OnClickListener(this, 3);
        invalidateAll();
    }

    /**
     * Id 3 takes a View.OnClickListener and id 6 takes a Boolean. The Boolean is unboxed, so a
     * null value for id 6 throws NullPointerException. Any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (3 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (6 == variableId) {
            setEditing((Boolean) variable);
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
