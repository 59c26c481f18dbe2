/*
 * Binds a layout with a ConstraintLayout root, a number text and a button, and passes the two
 * children to LabelButtonBinding. It has no variables: setVariable rejects every id and
 * executeBindings only clears the dirty state, so this class never sets text or click handling.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jx.lv.gt.R;

public class ReceiveNumBinding extends LabelButtonBinding {

    /**
     * Slot 0 belongs to the root, so tv_num and tv_receive take slots 1 and 2, and the array given
     * to mapBindings has 3 entries.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.tv_num, 1);
        viewIds.put(R.id.tv_receive, 2);
    }

    private final ConstraintLayout rootLayout;

    private long dirtyFlags = -1;

    public ReceiveNumBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, null, viewIds));
    }

    private ReceiveNumBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Slot 1 is cast to TextView and slot 2 to Button; if the layout changes the type of
        // either view, these casts fail as soon as the binding is built.
        super(component, view, 0, (TextView) bindings[1], (Button) bindings[2]);
        rootLayout = ((ConstraintLayout) bindings[0]);
        rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
