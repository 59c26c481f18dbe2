/*
 * Holds the views of a clickable row: the ConstraintLayout root, a FrescoImageView icon, and
 * title, subtitle and footer labels. The protected constructor stores each view once, after
 * ViewDataBinding receives the root and field count.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.widget.FrescoImageView;

public abstract class ClickableRowBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final FrescoImageView iconView;
    @NonNull
    public final TextView titleLabel;
    @NonNull
    public final TextView subtitleLabel;
    @NonNull
    public final TextView footerLabel;
    /**
     * This class declares no setter for this field, so only a subclass can write it; until then it
     * is null.
     */
    protected View.OnClickListener clickListener;

    protected ClickableRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout, FrescoImageView iconView,
        TextView titleLabel, TextView subtitleLabel, TextView footerLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.titleLabel = titleLabel;
        this.subtitleLabel = subtitleLabel;
        this.footerLabel = footerLabel;
    }
}
