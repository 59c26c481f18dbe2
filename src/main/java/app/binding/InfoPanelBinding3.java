/*
 * Base binding for a panel with an app DateBadgeView at the top, an app FrescoImageView below it
 * and three text views, all held as final fields and set once in the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class InfoPanelBinding3 extends ViewDataBinding {
    public final app.widget.DateBadgeView headerView;
    public final app.widget.FrescoImageView bodyView;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView footerText;
    protected InfoPanelBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , app.widget.DateBadgeView headerView
        , app.widget.FrescoImageView bodyView
        , TextView titleText
        , TextView subtitleText
        , TextView footerText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerView = headerView;
        this.bodyView = bodyView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }
}
