/*
 * Holds the views of the VIP entrance banner as public final fields, so callers reach each view
 * directly instead of looking it up. The class is abstract: a concrete binding finds the views and
 * passes them to the protected constructor. That constructor lets ViewDataBinding record the
 * binding component, the root and the count of observed local fields, then stores each view.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * The VIP entrance banner: background, frame, flash and badge images, stars, levels and the nickname.
 */
public abstract class VipEnterBinding extends ViewDataBinding {
    @NonNull
    public final app.widget.BeautyView shortIdView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentBg;
    @NonNull
    public final android.view.View lightBg;
    @NonNull
    public final android.widget.ImageView badgeImage;
    @NonNull
    public final android.widget.ImageView flashImage;
    @NonNull
    public final android.widget.ImageView frameImage;
    @NonNull
    public final android.widget.ImageView shootingStar1;
    @NonNull
    public final android.widget.ImageView shootingStar2;
    @NonNull
    public final android.widget.ImageView movingStar1;
    @NonNull
    public final android.widget.ImageView movingStar2;
    @NonNull
    public final android.widget.ImageView twinkleStar1;
    @NonNull
    public final android.widget.ImageView twinkleStar2;
    @NonNull
    public final app.widget.LevelIconView levelView;
    @NonNull
    public final android.widget.TextView nicknameText;
    @NonNull
    public final android.widget.TextView enterTipText;
    @NonNull
    public final app.widget.LevelTextView grandLevelView;
    /**
     * _localFieldCount goes straight to ViewDataBinding and gives how many observable fields the
     * concrete binding watches. The views arrive by position in the same order as the fields, so
     * swapping two arguments of one type, such as shootingStar1 and shootingStar2, still compiles
     * but puts each image in the other's field.
     */
    protected VipEnterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , app.widget.BeautyView shortIdView
        , androidx.constraintlayout.widget.ConstraintLayout contentBg
        , android.view.View lightBg
        , android.widget.ImageView badgeImage
        , android.widget.ImageView flashImage
        , android.widget.ImageView frameImage
        , android.widget.ImageView shootingStar1
        , android.widget.ImageView shootingStar2
        , android.widget.ImageView movingStar1
        , android.widget.ImageView movingStar2
        , android.widget.ImageView twinkleStar1
        , android.widget.ImageView twinkleStar2
        , app.widget.LevelIconView levelView
        , android.widget.TextView nicknameText
        , android.widget.TextView enterTipText
        , app.widget.LevelTextView grandLevelView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.shortIdView = shortIdView;
        this.contentBg = contentBg;
        this.lightBg = lightBg;
        this.badgeImage = badgeImage;
        this.flashImage = flashImage;
        this.frameImage = frameImage;
        this.shootingStar1 = shootingStar1;
        this.shootingStar2 = shootingStar2;
        this.movingStar1 = movingStar1;
        this.movingStar2 = movingStar2;
        this.twinkleStar1 = twinkleStar1;
        this.twinkleStar2 = twinkleStar2;
        this.levelView = levelView;
        this.nicknameText = nicknameText;
        this.enterTipText = enterTipText;
        this.grandLevelView = grandLevelView;
    }
}
