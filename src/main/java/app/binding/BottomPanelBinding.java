/*
 * Abstract data-binding holder for a panel layout. A subclass finds the views and passes them to
 * the constructor, which keeps them in public final fields so callers can use them without
 * lookups. The layout declares no variables, so setVariable rejects every id and onFieldChange
 * never asks for a rebind.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

abstract public class BottomPanelBinding extends ViewDataBinding {


    @NonNull
    public final app.widget.BeautyView headerView;

    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline;

    @NonNull
    public final android.widget.ImageView leftImage;

    @NonNull
    public final android.widget.ImageView rightImage;

    @NonNull
    public final app.widget.LevelIconView avatarView;

    @NonNull
    public final app.widget.FrescoImageView iconView;

    @NonNull
    public final android.widget.TextView nameText;

    @NonNull
    public final android.widget.TextView levelText;

    @NonNull
    public final app.widget.LevelTextView bannerView;

    protected BottomPanelBinding(Object bindingComponent, @NonNull View root,
            int bindingFieldCount, @NonNull app.widget.BeautyView headerView, @NonNull androidx.constraintlayout.widget.Guideline guideline,
            @NonNull android.widget.ImageView leftImage, @NonNull android.widget.ImageView rightImage, @NonNull app.widget.LevelIconView avatarView, @NonNull app.widget.FrescoImageView iconView,
            @NonNull android.widget.TextView nameText, @NonNull android.widget.TextView levelText, @NonNull app.widget.LevelTextView bannerView) {
        // The superclass keeps the root and binding component; bindingFieldCount tells it how many
        // observable fields a subclass will watch.
        super(bindingComponent, root, bindingFieldCount);
        this.headerView = headerView;
        this.guideline = guideline;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.avatarView = avatarView;
        this.iconView = iconView;
        this.nameText = nameText;
        this.levelText = levelText;
        this.bannerView = bannerView;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Returns false for every id, which tells the caller that this layout has no variable
        // under that id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered here, so a change can never mark this binding dirty.
        return false;
    }
}
