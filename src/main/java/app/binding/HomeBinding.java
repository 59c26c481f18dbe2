/*
 * Abstract binding base for the home screen that holds forty-nine final view references. These are
 * four ConstraintLayout sections, a status bar view, a banner FrameLayout, a ConstraintLayout
 * Group, thirteen FrescoImageView tabs, plain ImageViews, four custom panels, fourteen TextView
 * labels, a Guideline and three line views. A subclass fills them all once through the
 * constructor, four more fields reuse the first four tabs under other names, and the click
 * listener is handed in later through the abstract setOnClickListener.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.widget.DanBadgeView;
import app.widget.DualGradientProgressView;
import app.widget.FrescoImageView;
import app.widget.NumberView;

/**
 * HomeBinding - 首页数据绑定基类
 */
public abstract class HomeBinding extends ViewDataBinding {

    /**
     * Protected so that the subclass implementing setOnClickListener can keep the listener here.
     */
    protected View.OnClickListener clickListener;

    public final ConstraintLayout topLayout;
    public final ConstraintLayout middleLayout;
    public final ConstraintLayout bottomLayout;
    public final ConstraintLayout contentLayout;
    /**
     * statusBar is typed as a plain View, so this base gives it no content beyond what a View
     * draws, such as its background.
     */
    public final View statusBar;
    public final FrameLayout bannerFrame;
    /**
     * A ConstraintLayout Group applies a visibility change to every view it references, so
     * toggling this one shows or hides all its member views together.
     */
    public final Group badgeGroup;
    public final ImageView logoImage;
    public final ImageView avatarImage;
    /**
     * The tabs are FrescoImageViews, while searchIcon and backIcon, placed between them, are plain
     * ImageViews; the constructor interleaves them in this same order.
     */
    public final FrescoImageView tabOne;
    public final ImageView searchIcon;
    public final FrescoImageView tabTwo;
    public final FrescoImageView tabThree;
    public final ImageView backIcon;
    public final FrescoImageView tabFour;
    public final FrescoImageView tabFive;
    public final FrescoImageView tabSix;
    public final FrescoImageView tabSeven;
    public final FrescoImageView tabEight;
    public final FrescoImageView tabNine;
    public final FrescoImageView tabTen;
    public final FrescoImageView tabEleven;
    public final ImageView iconOne;
    public final ImageView iconTwo;
    public final ImageView iconThree;
    public final NumberView panelOne;
    /**
     * panelTwo and panelThree share the DanBadgeView type, so only their position in the
     * constructor keeps them apart, not the compiler.
     */
    public final DanBadgeView panelTwo;
    public final DanBadgeView panelThree;
    public final DualGradientProgressView panelFour;
    public final FrescoImageView tabTwelve;
    public final FrescoImageView tabThirteen;
    public final TextView labelOne;
    public final TextView labelTwo;
    public final TextView labelThree;
    public final TextView labelFour;
    public final TextView labelFive;
    public final TextView labelSix;
    public final TextView labelSeven;
    public final TextView labelEight;
    public final TextView labelNine;
    public final TextView labelTen;
    public final TextView labelEleven;
    public final TextView labelTwelve;
    public final TextView labelThirteen;
    public final TextView labelFourteen;
    /**
     * A ConstraintLayout Guideline is an invisible anchor that other views are constrained to; it
     * draws nothing itself.
     */
    public final Guideline guideline;
    public final View lineOne;
    public final View lineTwo;
    public final View lineThree;
    // the names the screens read these views under
    public final FrescoImageView ivLight;
    public final FrescoImageView ourAvatar;
    public final FrescoImageView sdMvpAnim;
    public final FrescoImageView sdVsAnim;

    /**
     * Arguments must come in exactly this order. Long runs of one type, such as tabFour to
     * tabEleven or labelOne to labelFourteen, still compile when two neighbours are swapped, so
     * such a slip only shows on screen.
     */
    protected HomeBinding(Object component, View root, int viewCount,
            ConstraintLayout topLayout, ConstraintLayout middleLayout,
            ConstraintLayout bottomLayout, ConstraintLayout contentLayout,
            View statusBar, FrameLayout bannerFrame, Group badgeGroup,
            ImageView logoImage, ImageView avatarImage,
            FrescoImageView tabOne, ImageView searchIcon,
            FrescoImageView tabTwo, FrescoImageView tabThree,
            ImageView backIcon, FrescoImageView tabFour,
            FrescoImageView tabFive, FrescoImageView tabSix,
            FrescoImageView tabSeven, FrescoImageView tabEight,
            FrescoImageView tabNine, FrescoImageView tabTen,
            FrescoImageView tabEleven, ImageView iconOne,
            ImageView iconTwo, ImageView iconThree,
            NumberView panelOne, DanBadgeView panelTwo,
            DanBadgeView panelThree, DualGradientProgressView panelFour,
            FrescoImageView tabTwelve, FrescoImageView tabThirteen,
            TextView labelOne, TextView labelTwo, TextView labelThree,
            TextView labelFour, TextView labelFive, TextView labelSix,
            TextView labelSeven, TextView labelEight, TextView labelNine,
            TextView labelTen, TextView labelEleven, TextView labelTwelve,
            TextView labelThirteen, TextView labelFourteen,
            Guideline guideline, View lineOne, View lineTwo, View lineThree) {
        super(component, root, viewCount);
        this.topLayout = topLayout;
        this.middleLayout = middleLayout;
        this.bottomLayout = bottomLayout;
        this.contentLayout = contentLayout;
        this.statusBar = statusBar;
        this.bannerFrame = bannerFrame;
        this.badgeGroup = badgeGroup;
        this.logoImage = logoImage;
        this.avatarImage = avatarImage;
        this.tabOne = tabOne;
        this.searchIcon = searchIcon;
        this.tabTwo = tabTwo;
        this.tabThree = tabThree;
        this.backIcon = backIcon;
        this.tabFour = tabFour;
        this.tabFive = tabFive;
        this.tabSix = tabSix;
        this.tabSeven = tabSeven;
        this.tabEight = tabEight;
        this.tabNine = tabNine;
        this.tabTen = tabTen;
        this.tabEleven = tabEleven;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.panelOne = panelOne;
        this.panelTwo = panelTwo;
        this.panelThree = panelThree;
        this.panelFour = panelFour;
        this.tabTwelve = tabTwelve;
        this.tabThirteen = tabThirteen;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
        this.labelSeven = labelSeven;
        this.labelEight = labelEight;
        this.labelNine = labelNine;
        this.labelTen = labelTen;
        this.labelEleven = labelEleven;
        this.labelTwelve = labelTwelve;
        this.labelThirteen = labelThirteen;
        this.labelFourteen = labelFourteen;
        this.guideline = guideline;
        this.lineOne = lineOne;
        this.lineTwo = lineTwo;
        this.lineThree = lineThree;
        // ivLight, ourAvatar, sdMvpAnim and sdVsAnim are tabOne to tabFour under a second name, so
        // loading an image or starting an animation through either name acts on one view.
        this.ivLight = tabOne;
        this.ourAvatar = tabTwo;
        this.sdMvpAnim = tabThree;
        this.sdVsAnim = tabFour;
    }

    /**
     * Takes the listener that a subclass attaches to some of these views; which views get it is
     * decided in the subclass.
     */
    public abstract void setOnClickListener(View.OnClickListener listener);
}
