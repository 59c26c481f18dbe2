/*
 * Finds nine child views of a ConstraintLayout root by id and hands them to ConstraintInfoBinding,
 * binding no variable. The public constructor walks the view tree once through mapBindings, and
 * the private one casts each array slot to its view type. It then clears the root's layout tag,
 * links this binding to the root and calls invalidateAll, so the first pass runs. That pass only
 * clears the dirty flags. Slot 0 holds the root; slots 1 to 9 follow the id map.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import jx.lv.gt.R;

/**
 * The binding of {@code iz}: the views that ConstraintInfoBinding names, found by id.
 */
public class ConstraintInfoBindingImpl extends ConstraintInfoBinding {
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Every slot must stay
     * below the count of 10 passed below, so adding an id means raising that count.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.content, 2);
        sViewsWithIds.put(R.id.icon, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.container, 5);
        sViewsWithIds.put(R.id.title_text, 6);
        sViewsWithIds.put(R.id.subtitle_text, 7);
        sViewsWithIds.put(R.id.caption_text, 8);
        sViewsWithIds.put(R.id.footer, 9);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ConstraintInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private ConstraintInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed fields, which fits onFieldChange ignoring every change.
        // Argument order must follow the slot numbers of sViewsWithIds; for example, bindings[6]
        // is the view at R.id.title_text.
        super(bindingComponent, root, 0
            , (app.widget.DateBadgeView) bindings[1]
            , (app.widget.FrescoImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (app.widget.LevelIconView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (app.widget.LevelTextView) bindings[9]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Field initializers run after super returns, so mDirtyFlags is -1L at this point. This
        // call replaces it with the full-rebind bit 0x1L and requests a rebind.
        invalidateAll();
    }

    /** One bit a variable, and 0x1L for a full rebind. */
    private long mDirtyFlags = -1L;

    @Override
    protected void executeBindings() {
        // Only clears the flags, because no variable exists to write into a view;
        // hasPendingBindings reports false afterwards.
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
        // Returns false for every id, which tells the caller that no variable of that id belongs
        // to this layout.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
