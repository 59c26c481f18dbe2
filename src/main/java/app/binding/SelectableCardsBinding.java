/*
 * Holds four ConstraintLayout cards and their supporting views: a frame, two ImageViews, four
 * WebpImageView covers, a footer layout, a label and a divider. The protected constructor passes
 * the root and field count to ViewDataBinding, then stores the fourteen views in final fields. A
 * subclass implements setSelectedPosition and can keep the value in selectedPosition.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.widget.WebpImageView;

public abstract class SelectableCardsBinding extends ViewDataBinding {
    /**
     * The four card fields share one type, so a subclass must pass them in first-to-fourth order;
     * otherwise a field names a different card than its name says.
     */
    @NonNull
    public final ConstraintLayout firstCard;
    @NonNull
    public final ConstraintLayout secondCard;
    @NonNull
    public final ConstraintLayout thirdCard;
    @NonNull
    public final ConstraintLayout fourthCard;
    @NonNull
    public final FrameLayout frame;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final WebpImageView mainCover;
    @NonNull
    public final WebpImageView subCover;
    @NonNull
    public final ImageView badgeIcon;
    @NonNull
    public final WebpImageView extraCover;
    @NonNull
    public final WebpImageView overlayCover;
    @NonNull
    public final ConstraintLayout footer;
    @NonNull
    public final TextView label;
    @NonNull
    public final View divider;
    /**
     * Java's default of 0 until a subclass's setter stores a value. This class never reads it and
     * puts no bounds on it.
     */
    protected int selectedPosition;

    protected SelectableCardsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout firstCard, ConstraintLayout secondCard,
        ConstraintLayout thirdCard, ConstraintLayout fourthCard, FrameLayout frame,
        ImageView icon, WebpImageView mainCover, WebpImageView subCover,
        ImageView badgeIcon, WebpImageView extraCover, WebpImageView overlayCover,
        ConstraintLayout footer, TextView label, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.thirdCard = thirdCard;
        this.fourthCard = fourthCard;
        this.frame = frame;
        this.icon = icon;
        this.mainCover = mainCover;
        this.subCover = subCover;
        this.badgeIcon = badgeIcon;
        this.extraCover = extraCover;
        this.overlayCover = overlayCover;
        this.footer = footer;
        this.label = label;
        this.divider = divider;
    }

    /**
     * Abstract; how a position maps onto firstCard through fourthCard is decided by the
     * implementing subclass.
     */
    public abstract void setSelectedPosition(int selectedPosition);
}
