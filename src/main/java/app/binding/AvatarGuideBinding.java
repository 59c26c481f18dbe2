/*
 * Gives typed access to the views of an avatar guide layout: a header DateBadgeView, a BeautyView,
 * a guideline, two images, two LevelIconView frames, a title, four info labels and a LevelTextView
 * grade badge. The protected constructor passes the root and local field count to ViewDataBinding
 * and keeps each view in a final field. No variables or listeners are declared, so callers fill
 * the views directly through these fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.widget.BeautyView;
import app.widget.DateBadgeView;
import app.widget.FrescoImageView;
import app.widget.LevelIconView;
import app.widget.LevelTextView;

public abstract class AvatarGuideBinding extends ViewDataBinding {
    @NonNull
    public final DateBadgeView headerLayout;
    @NonNull
    public final BeautyView beautyView;
    /**
     * A Guideline draws nothing; changing its position at runtime moves every view constrained to
     * it.
     */
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final FrescoImageView iconView;
    @NonNull
    public final TextView titleLabel;
    @NonNull
    public final LevelIconView avatarFrameA;
    @NonNull
    public final LevelIconView avatarFrameB;
    @NonNull
    public final TextView infoA;
    @NonNull
    public final TextView infoB;
    @NonNull
    public final TextView infoC;
    @NonNull
    public final TextView infoD;
    @NonNull
    public final LevelTextView gradeBadge;
    /**
     * All thirteen views arrive by position. avatarFrameA and avatarFrameB, and infoA through
     * infoD, share types, so the argument order alone ties each field to its view.
     */
    protected AvatarGuideBinding(Object _bindingComponent, View _root, int _localFieldCount
        , DateBadgeView headerLayout, BeautyView beautyView, Guideline guideline,
        ImageView icon, FrescoImageView iconView, TextView titleLabel,
        LevelIconView avatarFrameA, LevelIconView avatarFrameB, TextView infoA,
        TextView infoB, TextView infoC, TextView infoD, LevelTextView gradeBadge) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLayout = headerLayout;
        this.beautyView = beautyView;
        this.guideline = guideline;
        this.icon = icon;
        this.iconView = iconView;
        this.titleLabel = titleLabel;
        this.avatarFrameA = avatarFrameA;
        this.avatarFrameB = avatarFrameB;
        this.infoA = infoA;
        this.infoB = infoB;
        this.infoC = infoC;
        this.infoD = infoD;
        this.gradeBadge = gradeBadge;
    }

}
