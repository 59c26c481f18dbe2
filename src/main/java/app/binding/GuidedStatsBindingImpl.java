/*
 * Finds the root constraint layout and its eight id-marked views once, then does nothing with them
 * at bind time. The public constructor has mapBindings fill a nine-slot array. The private
 * constructor casts seven slots for GuidedStatsBinding, keeps the root and the eighth view itself,
 * tags the root and requests the first rebind. The dirty flag only records whether that rebind is
 * still pending.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import jx.lv.gt.R;

/**
 * The binding of {@code ek}: the views that GuidedStatsBinding names, found by id.
 */
public class GuidedStatsBindingImpl extends GuidedStatsBinding {
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is left for the tagged root, so
     * the highest slot, 8, gives the array size of 9 used below.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.guideline6, 1);
        sViewsWithIds.put(R.id.iv_place1, 2);
        sViewsWithIds.put(R.id.iv_place2, 3);
        sViewsWithIds.put(R.id.iv_place3, 4);
        sViewsWithIds.put(R.id.tv_place1, 5);
        sViewsWithIds.put(R.id.tv_place2, 6);
        sViewsWithIds.put(R.id.tv_place3, 7);
        sViewsWithIds.put(R.id.tv_challenge, 8);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    @NonNull
    private final android.widget.TextView mboundView8;

    public GuidedStatsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A view that is missing from the inflated layout leaves its slot null, and the casts
        // below pass that null on.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private GuidedStatsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the slot numbers, so an id moved to another slot must be
        // moved here as well. If the types differ, the cast throws ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (app.widget.FrescoImageView) bindings[2]
            , (app.widget.FrescoImageView) bindings[3]
            , (app.widget.DanBadgeView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout marker that mapBindings read from the root. setRootTag then stores
        // this binding in its place.
        this.rootLayout.setTag(null);
        // Slot 8, the tv_challenge view, is held in this class instead of being handed to the
        // superclass.
        this.mboundView8 = (android.widget.TextView) bindings[8];
        setRootTag(root);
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
            // Returns true from construction until the first executeBindings. That method clears
            // the flag under the same lock that invalidateAll uses to set it.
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
        // There are no variables, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
