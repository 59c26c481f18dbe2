/*
 * Concrete binding for the card layout, whose root is a CardView; it finds the four child views by
 * id and passes them to ItemCardBinding. There are no variables, so the dirty flag only marks the
 * first bind. The constructor's invalidateAll sets it, and executeBindings clears it without
 * changing any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jx.lv.gt.R;

public class ItemCardBindingImpl extends ItemCardBinding  {
    /**
     * Puts tv_title, tv_content, tv_time and iv_delete in slots 1 to 4. The constructor then
     * passes them in the superclass parameter order, so, for example, slot 4 becomes deleteIcon
     * and slot 1 becomes titleText.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_content, 2);
        sViewsWithIds.put(R.id.tv_time, 3);
        sViewsWithIds.put(R.id.iv_delete, 4);
    }
    // views
    private final CardView cardView;

    private long dirtyFlags = -1L;

    public ItemCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Allocates five slots: slot 0 for the root CardView plus the four ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ItemCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            );
        this.cardView = (CardView) bindings[0];
        // Clears the tag mapBindings used to find the root, before setRootTag attaches this
        // binding to it.
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // No variables are declared, so every id is reported as unhandled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
