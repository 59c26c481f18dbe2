/*
 * Binds a header built from an array of root views, with no variables. The constructor maps nine
 * views from the root array, passes all of them to BottomPanelBinding and clears their tags.
 * Because nothing is bound, executeBindings only resets the dirty flag, and hasPendingBindings is
 * true from construction until that first pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ProfileHeaderBinding extends BottomPanelBinding {

    /**
     * Null, so mapBindings has no id table and relies on view tags for all nine slots.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;

    public ProfileHeaderBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent,
                                @NonNull View[] root) {
        // Nine slots, 0 to 8, and each of them is handed to the superclass below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private ProfileHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View[] root,
                                 Object[] bindings) {
        // The superclass gets only the first root view; the full array is kept for setRootTag.
        super(bindingComponent, root[0], 0
                , (app.widget.BeautyView) bindings[5]
                , (androidx.constraintlayout.widget.Guideline) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[8]
                , (app.widget.LevelIconView) bindings[4]
                , (app.widget.FrescoImageView) bindings[1]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[0]
                , (app.widget.LevelTextView) bindings[6]
        );
        // With mapping done, all nine superclass views are untagged.
        this.headerView.setTag(null);
        this.guideline.setTag(null);
        this.leftImage.setTag(null);
        this.rightImage.setTag(null);
        this.avatarView.setTag(null);
        this.iconView.setTag(null);
        this.nameText.setTag(null);
        this.levelText.setTag(null);
        this.bannerView.setTag(null);
        // Passes the whole array, so every root view is tagged with this binding and not just the
        // first.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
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
            mDirtyFlags = 1;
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
