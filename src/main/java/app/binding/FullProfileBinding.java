/*
 * Holds final references to every view of a profile layout for the androidx data binding library:
 * ConstraintLayout helpers, round and Fresco image items, topic bars, labels and a photo list. A
 * subclass finds the views in the inflated layout and passes them into the constructor, which
 * stores each one under its own field. Three extra fields give second names to views that are
 * already held. No variables, listeners or rebinding live here; the class only exposes the views.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.widget.BadgeView;
import app.widget.BeautyView;
import app.widget.FrescoImageView;
import app.widget.DateBadgeView;
import app.widget.RoundImageView;
import app.widget.TopicBarView;
import app.widget.LevelTextView;

/**
 * Abstract, so only a subclass that has found the views can create it; the fields are public and
 * final, so callers can read them but cannot swap them.
 */
public abstract class FullProfileBinding extends ViewDataBinding {

    /**
     * Despite their names, headerBinding, avatarBinding, badgeBinding and extraBinding hold views
     * (DateBadgeView, BeautyView, BadgeView, LevelTextView), not nested binding objects.
     */
    public final DateBadgeView headerBinding;
    /**
     * Barrier, Guideline and Flow are ConstraintLayout helpers that position other views and draw
     * nothing themselves.
     */
    public final Barrier topBarrier;
    public final Barrier bottomBarrier;
    public final BeautyView avatarBinding;
    public final BadgeView badgeBinding;
    public final ConstraintLayout rootLayout;
    public final Flow tagFlow;
    public final Guideline startGuideline;
    public final Guideline endGuideline;
    public final ImageView avatarImage;
    public final RoundImageView statusItem;
    public final RoundImageView levelItem;
    public final RoundImageView genderItem;
    public final RoundImageView ageItem;
    public final RoundImageView followItem;
    public final RoundImageView shareItem;
    public final FrescoImageView fansItem;
    public final FrescoImageView friendItem;
    public final RoundImageView giftItem;
    public final RoundImageView coinItem;
    public final RoundImageView rankItem;
    public final RoundImageView profileItem;
    public final RoundImageView nameItem;
    public final RoundImageView signItem;
    public final ImageView cover1Image;
    public final ImageView cover2Image;
    public final TextView coverText;
    public final FrameLayout photoContainer;
    public final View divider;
    /**
     * This class sets no adapter or layout manager on the list, and a RecyclerView lays out no
     * rows until it has both.
     */
    public final RecyclerView photoList;
    public final TopicBarView cardA;
    public final TopicBarView cardB;
    public final TopicBarView cardC;
    public final TopicBarView cardD;
    public final TopicBarView cardE;
    public final TextView signText;
    public final TextView titleText;
    public final TextView labelText1;
    public final TextView labelText2;
    public final TextView labelText3;
    public final TextView labelText4;
    public final TextView labelText5;
    public final LevelTextView extraBinding;
    // the names the screens read these views under
    public final FrescoImageView ivHeadBg;
    public final FrescoImageView ivLikeAnim;
    public final RoundImageView extraItem;

    /**
     * Parameters are stored in the order they are declared. Twelve are RoundImageView, five
     * TopicBarView and eight TextView, so a caller that swaps two of the same type still compiles
     * but wires each of those fields to the wrong view.
     */
    protected FullProfileBinding(Object bindingComponent, View root,
            int localFieldCount,
            DateBadgeView headerBinding,
            Barrier topBarrier,
            Barrier bottomBarrier,
            BeautyView avatarBinding,
            BadgeView badgeBinding,
            ConstraintLayout rootLayout,
            Flow tagFlow,
            Guideline startGuideline,
            Guideline endGuideline,
            ImageView avatarImage,
            RoundImageView statusItem,
            RoundImageView levelItem,
            RoundImageView genderItem,
            RoundImageView ageItem,
            RoundImageView followItem,
            RoundImageView shareItem,
            FrescoImageView fansItem,
            FrescoImageView friendItem,
            RoundImageView giftItem,
            RoundImageView coinItem,
            RoundImageView rankItem,
            RoundImageView profileItem,
            RoundImageView nameItem,
            RoundImageView signItem,
            ImageView cover1Image,
            ImageView cover2Image,
            TextView coverText,
            FrameLayout photoContainer,
            View divider,
            RecyclerView photoList,
            TopicBarView cardA,
            TopicBarView cardB,
            TopicBarView cardC,
            TopicBarView cardD,
            TopicBarView cardE,
            TextView signText,
            TextView titleText,
            TextView labelText1,
            TextView labelText2,
            TextView labelText3,
            TextView labelText4,
            TextView labelText5,
            LevelTextView extraBinding
    ) {
        // The base constructor runs first and takes the binding component, the root view and the
        // count of observed local fields; the view fields are assigned only after it returns.
        super(bindingComponent, root, localFieldCount);
        this.headerBinding = headerBinding;
        this.topBarrier = topBarrier;
        this.bottomBarrier = bottomBarrier;
        this.avatarBinding = avatarBinding;
        this.badgeBinding = badgeBinding;
        this.rootLayout = rootLayout;
        this.tagFlow = tagFlow;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.avatarImage = avatarImage;
        this.statusItem = statusItem;
        this.levelItem = levelItem;
        this.genderItem = genderItem;
        this.ageItem = ageItem;
        this.followItem = followItem;
        this.shareItem = shareItem;
        this.fansItem = fansItem;
        this.friendItem = friendItem;
        this.giftItem = giftItem;
        this.coinItem = coinItem;
        this.rankItem = rankItem;
        this.profileItem = profileItem;
        this.nameItem = nameItem;
        this.signItem = signItem;
        this.cover1Image = cover1Image;
        this.cover2Image = cover2Image;
        this.coverText = coverText;
        this.photoContainer = photoContainer;
        this.divider = divider;
        this.photoList = photoList;
        this.cardA = cardA;
        this.cardB = cardB;
        this.cardC = cardC;
        this.cardD = cardD;
        this.cardE = cardE;
        this.signText = signText;
        this.titleText = titleText;
        this.labelText1 = labelText1;
        this.labelText2 = labelText2;
        this.labelText3 = labelText3;
        this.labelText4 = labelText4;
        this.labelText5 = labelText5;
        this.extraBinding = extraBinding;
        // ivHeadBg, ivLikeAnim and extraItem are not new views. They point at fansItem, friendItem
        // and profileItem, so each pair is one object, and an update through either name lands on
        // the same view.
        this.ivHeadBg = fansItem;
        this.ivLikeAnim = friendItem;
        this.extraItem = profileItem;
    }
}
