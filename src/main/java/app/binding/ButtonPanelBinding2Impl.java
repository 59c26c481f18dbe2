/*
 * Binds a LinearLayout root holding a DateBadgeView, two Buttons, a FrescoImageView, two TextViews
 * and a LevelTextView for the ButtonPanelBinding2 base. mapBindings fills eight slots, with the
 * root in slot 0 and the seven ids from the table in slots 1 to 7. The private constructor casts
 * the slots in that order. No variable is bound, so a rebind only clears the dirty flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import jx.lv.gt.R;

/**
 * The binding of {@code hh}: the views that ButtonPanelBinding2 names, found by id.
 */
public class ButtonPanelBinding2Impl extends ButtonPanelBinding2 {
    /**
     * Seven entries take slots 1 to 7; the agree and ignore buttons sit in slots 2 and 3 and are
     * cast to Button.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.date_badge, 1);
        sViewsWithIds.put(R.id.bt_agree, 2);
        sViewsWithIds.put(R.id.bt_ignore, 3);
        sViewsWithIds.put(R.id.iv_icon, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.tv_desc, 6);
        sViewsWithIds.put(R.id.level_text, 7);
    }

    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ButtonPanelBinding2Impl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 8 is seven mapped views plus the root. If it were smaller than the highest
        // slot plus one, the array could not hold every view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ButtonPanelBinding2Impl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (app.widget.DateBadgeView) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (app.widget.FrescoImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (app.widget.LevelTextView) bindings[7]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after setRootTag so the root already points to this binding when the first rebind
        // is requested.
        invalidateAll();
    }

    /** One bit a variable, and 0x1L for a full rebind. */
    private long mDirtyFlags = -1L;

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
