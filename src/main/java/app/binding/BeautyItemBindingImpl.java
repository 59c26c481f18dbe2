/*
 * Binds the beauty item layout without any data variables. The public constructor finds the views
 * by id, the private one casts them into BeautyItemBinding's fields, and the rebind methods only
 * track a dirty flag. invalidateAll sets the flag and requests a rebind; executeBindings clears it
 * and writes nothing to the views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jx.lv.gt.R;

import app.widget.BeautyView;

public class BeautyItemBindingImpl extends BeautyItemBinding  {

    /**
     * Maps each view id to its slot in the bindings array. Slots start at 1 because slot 0 holds
     * the root layout.
     */
    @Nullable
    private static final SparseIntArray idMap = new SparseIntArray();
    static {
        idMap.put(R.id.iv_in_use, 1);
        idMap.put(R.id.beauty_view, 2);
        idMap.put(R.id.tv_name, 3);
        idMap.put(R.id.tv_beauty_from, 4);
        idMap.put(R.id.bt_preview, 5);
        idMap.put(R.id.bt_cancel_or_use, 6);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public BeautyItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 7 is the six mapped ids plus the root slot. An id that does not appear in the
        // layout leaves its slot null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, idMap));
    }
    private BeautyItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (BeautyView) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clearing the tag on the root layout and then calling setRootTag attaches this binding to
        // the root view, so it can be looked up from that view later.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Starts at -1, so hasPendingBindings reports true until the first executeBindings pass sets
     * it to 0.
     */
    private long dirtyFlags = -1L;
    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * No variable ids are declared, so every id is rejected with false.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
