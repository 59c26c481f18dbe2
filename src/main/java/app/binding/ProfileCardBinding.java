/*
 * Abstract binding holder for a profile card: a FrescoImageView action, an avatar ImageView and
 * name, level and age TextViews. The constructor stores them in parameter order. The three
 * TextViews share a type, so a subclass passing them out of order still compiles.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.widget.FrescoImageView;

public abstract class ProfileCardBinding extends ViewDataBinding {

    public final FrescoImageView headerAction;

    public final ImageView avatarImage;

    public final TextView nameText;

    public final TextView levelText;

    public final TextView ageText;

    protected ProfileCardBinding(Object bindingComponent, View root, int index, FrescoImageView headerAction, ImageView avatarImage, TextView nameText, TextView levelText, TextView ageText) {
        super(bindingComponent, root, index);
        this.headerAction = headerAction;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.levelText = levelText;
        this.ageText = ageText;
    }
}
