/*
 * Binds a layout that has views but no variables. The public constructor maps the view tree into a
 * three-slot array, and the private one unpacks it into the base class by index. Construction ends
 * with invalidateAll, so one rebind is pending, but that rebind changes no view: executeBindings
 * only clears the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.ljx.view.FontResizeView;

import app.widget.ResizableRecyclerView;
import jx.lv.gt.R;

public class FontAdjustBinding extends FontResizeBaseBinding {

    /**
     * Maps layout ids to slots of the bindings array; slot 0 is taken by the root, which is why
     * the entries start at 1 and the array has 3 slots.
     */
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.recycler_view, 1);
        VIEW_IDS.put(R.id.font_adjust, 2);
    }

    // views
    private final RelativeLayout rootLayout;
    // dirty flag
    private long dirtyFlags = -1L;

    public FontAdjustBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
    }


    @Override

    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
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
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    private FontAdjustBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow VIEW_IDS, slot 2 for the FontResizeView and slot 1 for the list; a
        // layout whose views have other types fails here with ClassCastException.
        super(bindingComponent, root, 0
            , (FontResizeView) bindings[2]
            , (ResizableRecyclerView) bindings[1]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        invalidateAll();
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
