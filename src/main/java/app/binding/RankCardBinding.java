/*
 * Holds the ten views of a rank row for a subclass binding to fill. The constructor takes the
 * views in a fixed order after the binding component, root and local field count. It passes those
 * first three values to ViewDataBinding and stores each view in a public final field. No variable,
 * listener or setter is declared, so callers change the views' contents through these fields.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * A rank row: rank, avatar with its frame, nickname, live mark, gender badge, levels and consumption.
 */
public abstract class RankCardBinding extends ViewDataBinding {
    @NonNull
    public final app.widget.DateBadgeView genderView;
    @NonNull
    public final app.widget.FrescoImageView avatarView;
    @NonNull
    public final android.widget.ImageView extraView;
    @NonNull
    public final app.widget.FrescoImageView livingIcon;
    @NonNull
    public final app.widget.LevelIconView levelView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout llLevel;
    @NonNull
    public final android.widget.TextView priceText;
    @NonNull
    public final android.widget.TextView nameText;
    @NonNull
    public final android.widget.TextView rankText;
    @NonNull
    public final app.widget.LevelTextView gradeView;
    protected RankCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , app.widget.DateBadgeView genderView
        , app.widget.FrescoImageView avatarView
        , android.widget.ImageView extraView
        , app.widget.FrescoImageView livingIcon
        , app.widget.LevelIconView levelView
        , androidx.constraintlayout.widget.ConstraintLayout llLevel
        , android.widget.TextView priceText
        , android.widget.TextView nameText
        , android.widget.TextView rankText
        , app.widget.LevelTextView gradeView) {
        // _localFieldCount is the number of observed fields the subclass tracks, and it goes
        // straight to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.genderView = genderView;
        this.avatarView = avatarView;
        this.extraView = extraView;
        this.livingIcon = livingIcon;
        this.levelView = levelView;
        this.llLevel = llLevel;
        this.priceText = priceText;
        this.nameText = nameText;
        this.rankText = rankText;
        this.gradeView = gradeView;
    }
}
