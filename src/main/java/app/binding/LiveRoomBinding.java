/*
 * Gives typed access to a large live-room layout: a header DateBadgeView, a Barrier, a BeautyView,
 * a CornerCutLayout, containers, three dividers, image and Fresco views, a LevelIconView, a button
 * bar, and many text and FontTextView labels. The protected constructor forwards the root and
 * field count to ViewDataBinding, stores all thirty-four views in final fields, and also exposes
 * statusD under the alias friendCount. A subclass implements setClickListener and setMode.
 * getClickListener returns whatever listener the subclass has stored.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.widget.BeautyView;
import app.widget.CornerCutLayout;
import app.widget.DateBadgeView;
import app.widget.FontTextView;
import app.widget.FrescoImageView;
import app.widget.LevelIconView;

public abstract class LiveRoomBinding extends ViewDataBinding {
    @NonNull
    public final DateBadgeView headerLayout;
    /**
     * A Barrier has no content of its own. It sits at the edge of the views it references, so
     * hiding or resizing those views moves everything constrained to it.
     */
    @NonNull
    public final Barrier barrier;
    @NonNull
    public final BeautyView beautyView;
    @NonNull
    public final CornerCutLayout spinnerView;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final FrameLayout frame;
    /**
     * dividerA, dividerB and dividerC are plain View instances, so code can only change their
     * visibility, size or background.
     */
    @NonNull
    public final View dividerA;
    @NonNull
    public final View dividerB;
    @NonNull
    public final View dividerC;
    @NonNull
    public final ImageView badgeIcon;
    @NonNull
    public final FrescoImageView iconView;
    @NonNull
    public final ImageView avatarIcon;
    @NonNull
    public final LevelIconView avatarFrame;
    @NonNull
    public final FrameLayout frame2;
    @NonNull
    public final LinearLayout buttonBar;
    @NonNull
    public final TextView titleLabel;
    @NonNull
    public final FontTextView statusA;
    @NonNull
    public final TextView subtitleLabel;
    @NonNull
    public final FontTextView statusB;
    @NonNull
    public final TextView priceLabel;
    @NonNull
    public final FontTextView statusC;
    @NonNull
    public final FontTextView statusD;
    @NonNull
    public final TextView countLabel;
    @NonNull
    public final FontTextView statusE;
    @NonNull
    public final TextView summaryLabel;
    @NonNull
    public final TextView infoA;
    @NonNull
    public final TextView infoB;
    @NonNull
    public final TextView infoC;
    @NonNull
    public final TextView infoD;
    @NonNull
    public final TextView infoE;
    @NonNull
    public final TextView infoF;
    @NonNull
    public final TextView infoG;
    @NonNull
    public final TextView infoH;
    @NonNull
    public final FrescoImageView iconViewAlt;
    // the names the screens read these views under
    public final TextView friendCount;
    /**
     * Written only by subclasses through setClickListener. getClickListener reads it back and
     * returns null before any listener is stored.
     */
    protected View.OnClickListener clickListener;
    /**
     * Left for the subclass that implements setMode. This class never reads it and places no range
     * on it.
     */
    protected int mode;

    /**
     * Many parameters share a type, such as statusA through statusE and infoA through infoH, so
     * the compiler cannot catch a misordered call; each argument lands in the field named at its
     * position.
     */
    protected LiveRoomBinding(Object _bindingComponent, View _root, int _localFieldCount
        , DateBadgeView headerLayout, Barrier barrier, BeautyView beautyView,
        CornerCutLayout spinnerView, ConstraintLayout contentLayout,
        FrameLayout frame, View dividerA, View dividerB, View dividerC,
        ImageView badgeIcon, FrescoImageView iconView, ImageView avatarIcon,
        LevelIconView avatarFrame, FrameLayout frame2, LinearLayout buttonBar,
        TextView titleLabel, FontTextView statusA, TextView subtitleLabel,
        FontTextView statusB, TextView priceLabel, FontTextView statusC,
        FontTextView statusD, TextView countLabel, FontTextView statusE,
        TextView summaryLabel, TextView infoA, TextView infoB, TextView infoC,
        TextView infoD, TextView infoE, TextView infoF, TextView infoG,
        TextView infoH, FrescoImageView iconViewAlt) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLayout = headerLayout;
        this.barrier = barrier;
        this.beautyView = beautyView;
        this.spinnerView = spinnerView;
        this.contentLayout = contentLayout;
        this.frame = frame;
        this.dividerA = dividerA;
        this.dividerB = dividerB;
        this.dividerC = dividerC;
        this.badgeIcon = badgeIcon;
        this.iconView = iconView;
        this.avatarIcon = avatarIcon;
        this.avatarFrame = avatarFrame;
        this.frame2 = frame2;
        this.buttonBar = buttonBar;
        this.titleLabel = titleLabel;
        this.statusA = statusA;
        this.subtitleLabel = subtitleLabel;
        this.statusB = statusB;
        this.priceLabel = priceLabel;
        this.statusC = statusC;
        this.statusD = statusD;
        this.countLabel = countLabel;
        this.statusE = statusE;
        this.summaryLabel = summaryLabel;
        this.infoA = infoA;
        this.infoB = infoB;
        this.infoC = infoC;
        this.infoD = infoD;
        this.infoE = infoE;
        this.infoF = infoF;
        this.infoG = infoG;
        this.infoH = infoH;
        this.iconViewAlt = iconViewAlt;
        // Uses the same statusD argument, so friendCount and statusD always refer to one view.
        this.friendCount = statusD;
    }

    public abstract void setClickListener(View.OnClickListener clickListener);

    /**
     * Abstract; the meaning of each int value is defined only by the implementing subclass.
     */
    public abstract void setMode(int mode);

    /**
     * Marked Nullable because clickListener stays null until a subclass's setClickListener stores
     * one.
     */
    @androidx.annotation.Nullable
    public android.view.View.OnClickListener getClickListener() {
        return clickListener;
    }
}
