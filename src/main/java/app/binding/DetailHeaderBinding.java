/*
 * Abstract binding holder for a detail header with a DateBadgeView, two FrescoImageView actions
 * and five TextViews. The constructor stores them after the ViewDataBinding setup, and the class
 * binds no variables.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.widget.DateBadgeView;
import app.widget.FrescoImageView;

public abstract class DetailHeaderBinding extends ViewDataBinding {

    public final DateBadgeView toolbar;

    public final FrescoImageView leftAction;

    public final FrescoImageView rightAction;

    public final TextView descText;

    public final TextView footerText;

    public final TextView priceText;

    public final TextView tipText;

    public final TextView titleText;

    /**
     * Subclasses must pass views in this parameter order, where titleText comes second, right
     * after the toolbar, although the field is declared and assigned last; five TextView
     * parameters share a type, so a misordered call still compiles.
     */
    protected DetailHeaderBinding(Object bindingComponent, View root, int index, DateBadgeView toolbar, TextView titleText, FrescoImageView leftAction, FrescoImageView rightAction, TextView descText, TextView priceText, TextView tipText, TextView footerText) {
        super(bindingComponent, root, index);
        this.toolbar = toolbar;
        this.leftAction = leftAction;
        this.rightAction = rightAction;
        this.descText = descText;
        this.priceText = priceText;
        this.tipText = tipText;
        this.footerText = footerText;
        this.titleText = titleText;
    }
}
