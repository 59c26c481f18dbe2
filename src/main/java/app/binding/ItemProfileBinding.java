/*
 * Abstract binding for a profile layout holding two FrescoImageViews, an ImageView, a name
 * TextView and five stat TextViews. The constructor calls the ViewDataBinding constructor, then
 * copies each parameter into the public final field of the same name. It declares no variables or
 * listeners.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.widget.FrescoImageView;

public abstract class ItemProfileBinding extends ViewDataBinding  {

    public final FrescoImageView headerInfo;
    public final ImageView avatarView;
    public final FrescoImageView footerInfo;
    public final TextView nameText;
    public final TextView statOne;
    public final TextView statTwo;
    public final TextView statThree;
    public final TextView statFour;
    public final TextView statFive;
    /**
     * The six TextViews arrive by position only, so a subclass that reorders statOne to statFive
     * still compiles but fills the wrong views.
     */
    protected ItemProfileBinding(Object bindingComponent, View root, int localFieldCount
        , FrescoImageView headerInfo
        , ImageView avatarView
        , FrescoImageView footerInfo
        , TextView nameText
        , TextView statOne
        , TextView statTwo
        , TextView statThree
        , TextView statFour
        , TextView statFive
        ) {
            super(bindingComponent, root, localFieldCount);
        this.headerInfo = headerInfo;
        this.avatarView = avatarView;
        this.footerInfo = footerInfo;
        this.nameText = nameText;
        this.statOne = statOne;
        this.statTwo = statTwo;
        this.statThree = statThree;
        this.statFour = statFour;
        this.statFive = statFive;
    }

}
