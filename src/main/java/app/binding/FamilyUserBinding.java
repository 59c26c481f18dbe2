/*
 * Binds a user row whose subtitle label sends clicks to a listener held by the parent class,
 * through one callback numbered 1. The constructor maps six views, four of them by id through
 * sIncludes, and passes five to the parent. mDirtyFlags uses bit 0x2 for a full rebind, which is
 * the only case in which executeBindings attaches the callback. setVariable accepts no id here.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jx.lv.gt.R;

import jx.lv.gt.generated.callback.OnClickListener;

import app.widget.FrescoImageView;

public class FamilyUserBinding extends ClickableRowBinding implements OnClickListener.Listener {

    /**
     * Ids are mapped to indices 2 to 5; index 1, the subtitle label, and index 0, the root, are
     * filled without an id entry.
     */
    private static final SparseIntArray sIncludes = new SparseIntArray();

    static {
        sIncludes.put(R.id.cl_content, 2);
        sIncludes.put(R.id.sd_user_head, 3);
        sIncludes.put(R.id.tv_user_name, 4);
        sIncludes.put(R.id.tv_family_name, 5);
    }

    private final ConstraintLayout mRoot;

    private final View.OnClickListener mClickListener;
    private long mDirtyFlags = -1;

    public FamilyUserBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots cover the root plus the five views handed to the parent.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sIncludes));
    }

    private FamilyUserBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[2], (FrescoImageView) bindings[3], (TextView) bindings[5], (TextView) bindings[1], (TextView) bindings[4]);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.subtitleLabel.setTag(null);
        setRootTag(root);
        // listeners
        mClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // The source id is ignored because only one callback exists; a null listener makes the
        // click do nothing.
        View.OnClickListener clickListener = this.clickListener;
        boolean listener = (clickListener != null);
        if(listener) {
            clickListener.onClick(view);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        // Only the subtitle label gets a callback; the other views mapped in the constructor
        // receive no click wiring.
        if((dirtyFlags & 0x2) != 0) {
            this.subtitleLabel.setOnClickListener(mClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return (0 != mDirtyFlags);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Returns false for every id, so no variable can be set through this generic entry point.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
