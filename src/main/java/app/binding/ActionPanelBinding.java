/*
 * Holds direct references to the views of one panel layout: an action button, a content layout, a
 * frame, a button bar, title, subtitle, price and count labels, three status views and a badge
 * view. The protected constructor passes the root view and local field count up to
 * ViewDataBinding, then stores each view in its final field, so callers reach every view through
 * these fields. A concrete subclass implements setClickListener.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.widget.FontTextView;

public abstract class ActionPanelBinding extends ViewDataBinding {
    @NonNull
    public final Button actionButton;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final LinearLayout buttonBar;
    @NonNull
    public final TextView titleLabel;
    @NonNull
    public final FontTextView primaryStatus;
    @NonNull
    public final FontTextView secondaryStatus;
    @NonNull
    public final FontTextView tertiaryStatus;
    @NonNull
    public final TextView subtitleLabel;
    @NonNull
    public final TextView priceLabel;
    @NonNull
    public final TextView countLabel;
    @NonNull
    public final FontTextView badgeView;
    /**
     * Storage for the listener given to setClickListener. This class only declares it, so whether
     * it reaches actionButton or any other view depends on the implementing subclass.
     */
    protected View.OnClickListener clickListener;

    /**
     * Views arrive by position. Swapping two FontTextView arguments still compiles, but then each
     * status field names the wrong view.
     */
    protected ActionPanelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button actionButton, ConstraintLayout contentLayout,
        FrameLayout frameLayout, LinearLayout buttonBar, TextView titleLabel,
        FontTextView primaryStatus, FontTextView secondaryStatus,
        FontTextView tertiaryStatus, TextView subtitleLabel, TextView priceLabel,
        TextView countLabel, FontTextView badgeView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.frameLayout = frameLayout;
        this.buttonBar = buttonBar;
        this.titleLabel = titleLabel;
        this.primaryStatus = primaryStatus;
        this.secondaryStatus = secondaryStatus;
        this.tertiaryStatus = tertiaryStatus;
        this.subtitleLabel = subtitleLabel;
        this.priceLabel = priceLabel;
        this.countLabel = countLabel;
        this.badgeView = badgeView;
    }

    /**
     * Abstract here; the constructor never sets clickListener, so it stays null until an
     * implementation stores one.
     */
    public abstract void setClickListener(View.OnClickListener clickListener);
}
