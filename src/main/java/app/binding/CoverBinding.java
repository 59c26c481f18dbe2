/*
 * Abstract data-binding holder for a cover layout. It keeps seven views as public final fields and
 * gives access to the root view through getItemRoot. It accepts no layout variables and watches no
 * fields.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

abstract public class CoverBinding extends ViewDataBinding {


    @NonNull
    public final app.widget.BeautyView badgeHolder;

    @NonNull
    public final android.widget.ImageView coverImage;

    @NonNull
    public final android.widget.ImageView iconImage;

    @NonNull
    public final app.widget.LevelIconView avatarHolder;

    @NonNull
    public final android.widget.TextView titleText;

    @NonNull
    public final android.widget.TextView subtitleText;

    @NonNull
    public final app.widget.LevelTextView bannerHolder;

    protected CoverBinding(Object bindingComponent, @NonNull View root,
            int bindingFieldCount, @NonNull app.widget.BeautyView badgeHolder, @NonNull android.widget.ImageView coverImage,
            @NonNull android.widget.ImageView iconImage, @NonNull app.widget.LevelIconView avatarHolder, @NonNull android.widget.TextView titleText,
            @NonNull android.widget.TextView subtitleText, @NonNull app.widget.LevelTextView bannerHolder) {
        // The superclass stores the root that getItemRoot later returns; the view fields are
        // filled after it.
        super(bindingComponent, root, bindingFieldCount);
        this.badgeHolder = badgeHolder;
        this.coverImage = coverImage;
        this.iconImage = iconImage;
        this.avatarHolder = avatarHolder;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.bannerHolder = bannerHolder;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Every id returns false, since this layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so no change can trigger a rebind.
        return false;
    }

    /** The chat row's root, whose margins and bubble background the chat list sets. */
    @NonNull
    public android.view.View getItemRoot() {
        // Returns the same object as getRoot(), the outermost view of the inflated layout, so both
        // names refer to one view.
        return getRoot();
    }
}
