/*
 * Holds the views of a grade header: a DateBadgeView, an action button, a FrescoImageView icon,
 * title and subtitle labels and a LevelTextView grade badge. The protected constructor passes the
 * root and field count to ViewDataBinding and stores each view; there are no variables or
 * listeners to set.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.widget.DateBadgeView;
import app.widget.FrescoImageView;
import app.widget.LevelTextView;

public abstract class GradeHeaderBinding extends ViewDataBinding {
    @NonNull
    public final DateBadgeView headerLayout;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final FrescoImageView iconView;
    @NonNull
    public final TextView titleLabel;
    @NonNull
    public final TextView subtitleLabel;
    @NonNull
    public final LevelTextView gradeBadge;
    /**
     * titleLabel and subtitleLabel are both TextViews, so a subclass must pass them in this exact
     * order for each field to reach its own view.
     */
    protected GradeHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , DateBadgeView headerLayout, Button actionButton, FrescoImageView iconView,
        TextView titleLabel, TextView subtitleLabel, LevelTextView gradeBadge) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLayout = headerLayout;
        this.actionButton = actionButton;
        this.iconView = iconView;
        this.titleLabel = titleLabel;
        this.subtitleLabel = subtitleLabel;
        this.gradeBadge = gradeBadge;
    }

}
