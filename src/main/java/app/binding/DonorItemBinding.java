/*
 * Exposes the five views of a donor row as public final fields: two image-like views and three
 * TextViews. A subclass looks them up and supplies them through the constructor, which stores them
 * in argument order.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * A donor row: avatar, gender and age badge, name and two texts.
 */
public abstract class DonorItemBinding extends ViewDataBinding {
    @NonNull
    public final app.widget.FrescoImageView bodyView;
    @NonNull
    public final android.widget.TextView footerText;
    @NonNull
    public final app.widget.DateBadgeView headerView;
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final android.widget.TextView titleText;
    /**
     * _localFieldCount goes straight to ViewDataBinding. The view arguments must arrive in the
     * order declared, or fields such as footerText and subtitleText would hold each other's view.
     */
    protected DonorItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , app.widget.FrescoImageView bodyView
        , android.widget.TextView footerText
        , app.widget.DateBadgeView headerView
        , android.widget.TextView subtitleText
        , android.widget.TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bodyView = bodyView;
        this.footerText = footerText;
        this.headerView = headerView;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }
}
