/*
 * Gives typed access to a very large screen layout: containers, images, text views, lists, custom
 * panels and ViewStubProxy placeholders, plus a click listener that a concrete subclass binds. The
 * constructor stores each argument under a positional field name, then publishes most of them
 * again under descriptive alias fields, so both names refer to the same view object. Code that
 * reads the aliases depends on the constructor's parameter order, because each alias is taken from
 * a fixed parameter. Views inside the stubs do not exist until the stub is inflated.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import app.widget.CappedRecyclerView;
import app.widget.CountdownTextView;
import app.widget.FloatingDrawableLayout;
import app.widget.FrescoImageView;
import app.widget.GamePanelView;
import app.widget.GiftBannerLayout;
import app.widget.ShakeTextView;
import app.widget.VipEnterLayout;

public abstract class MainContentBinding extends ViewDataBinding {
    /**
     * guide is a ConstraintLayout Guideline that other views constrain to; like containerOne, it
     * gets no alias below.
     */
    public final Guideline guide;
    public final ConstraintLayout containerOne;
    public final ConstraintLayout containerTwo;
    public final ConstraintLayout containerThree;
    public final FloatingDrawableLayout toolbar;
    public final GamePanelView footer;
    public final ImageView imageOne;
    public final ImageView imageTwo;
    public final ImageView imageThree;
    /**
     * infoOne, infoTwo and infoThree share one type. The aliases make infoOne gameIcon, infoTwo
     * anchorAvatar and infoThree fireworkImage, so swapping two of these arguments compiles but
     * swaps what those names show.
     */
    public final FrescoImageView infoOne;
    public final ImageView imageFour;
    public final ImageView imageFive;
    public final ImageView imageSix;
    /**
     * textOne to textSixteen are all TextView, so a call that moves an argument still compiles.
     * For example, swapping the textEight and textNine arguments makes liveDurationText and
     * anchorNameText trade views.
     */
    public final TextView textOne;
    public final FrescoImageView infoTwo;
    public final ImageView imageSeven;
    public final ImageView imageEight;
    public final ImageView imageNine;
    public final TextView textTwo;
    public final FrameLayout frame;
    public final View divider;
    public final ConstraintLayout rowContainer;
    public final LinearLayout rowOne;
    public final LinearLayout rowTwo;
    public final RecyclerView listOne;
    public final RecyclerView listTwo;
    public final RecyclerView listThree;
    /**
     * sidebar is a CappedRecyclerView and is published as rewardChatList. listOne, listTwo and
     * listThree become publicChatList, userList and activeList, in that crossed order.
     */
    public final CappedRecyclerView sidebar;
    public final RelativeLayout banner;
    public final GiftBannerLayout navigation;
    public final FrescoImageView infoThree;
    public final TextView textThree;
    public final TextView textFour;
    public final TextView textFive;
    public final TextView textSix;
    /**
     * card, like menu further down, divider and imageThree to imageSeven apart from imageFour's
     * neighbours imageFive and imageSix, has no alias. For these views, the positional name is the
     * only field name.
     */
    public final ShakeTextView card;
    public final ImageView imageTen;
    public final TextView textSeven;
    public final TextView textEight;
    public final CountdownTextView chips;
    public final TextView textNine;
    public final TextView textTen;
    public final TextView textEleven;
    public final TextView textTwelve;
    public final TextView textThirteen;
    public final TextView textFourteen;
    public final TextView textFifteen;
    public final TextView textSixteen;
    public final VipEnterLayout menu;
    /**
     * Each ViewStubProxy wraps a ViewStub whose layout is inflated on demand. Until then the
     * proxy's root and binding are null, so code must check isInflated or inflate the stub first.
     */
    public final ViewStubProxy itemOne;
    public final ViewStubProxy itemTwo;
    public final ViewStubProxy itemThree;
    public final ViewStubProxy itemFour;
    public final ViewStubProxy itemFive;
    public final ViewStubProxy itemSix;
    public final ViewStubProxy itemSeven;
    public final ViewStubProxy itemEight;
    public final ViewStubProxy itemNine;
    // the names the screens read these views under
    public final ConstraintLayout rootLayout;
    public final RecyclerView activeList;
    public final RecyclerView publicChatList;
    public final RecyclerView userList;
    public final CappedRecyclerView rewardChatList;
    public final TextView anchorIdText;
    public final TextView anchorNameText;
    public final TextView liveDurationText;
    public final TextView cashGainText;
    /**
     * cashGainText and cashGainTextAlt come from two different arguments, textThree and textFour,
     * so they are separate views despite the shared stem.
     */
    public final TextView cashGainTextAlt;
    public final TextView fireworkText;
    public final TextView redPacketCountText;
    public final TextView redPacketTimeText;
    public final TextView unreadBadge;
    public final ImageView pkButton;
    public final ImageView roomPasswordIcon;
    public final FrescoImageView fireworkImage;
    public final FrescoImageView anchorAvatar;
    public final FrescoImageView gameIcon;
    public final LinearLayout chatContainer;
    public final LinearLayout topBar;
    public final RelativeLayout anchorInfoLayout;
    public final ConstraintLayout pkStatusLayout;
    public final ConstraintLayout redPacketLayout;
    /**
     * giftWinLayout and giftWinContainer are distinct. The first is the GiftBannerLayout passed as
     * navigation; the second is the FrameLayout passed as frame.
     */
    public final GiftBannerLayout giftWinLayout;
    public final FrameLayout giftWinContainer;
    /**
     * propTarget, statusView and luckyStarView are the toolbar, footer and chips widgets under
     * alias names, and they keep their custom types.
     */
    public final FloatingDrawableLayout propTarget;
    public final GamePanelView statusView;
    public final CountdownTextView luckyStarView;
    public final ImageView activityEntry;
    public final ImageView luckDrawButton;
    public final TextView pkIndicator;
    public final TextView cashCountText;
    public final TextView onlineCountText;
    public final TextView rankText;
    public final TextView unreadTip;
    public final ViewStubProxy barrageStub;
    public final ViewStubProxy firecrackerStub;
    public final ViewStubProxy transferStub;
    public final ViewStubProxy followPromptStub;
    public final ViewStubProxy floatingIconStub;
    public final ViewStubProxy stickerStub;
    /**
     * Starts null. The setter parameter shares the name, so an implementation must assign
     * this.clickHandler.
     */
    protected View.OnClickListener clickHandler;

    protected MainContentBinding(Object bindingComponent, View root, int localFieldCount, Guideline guide, ConstraintLayout containerOne, ConstraintLayout containerTwo, ConstraintLayout containerThree, FloatingDrawableLayout toolbar, GamePanelView footer, ImageView imageOne, ImageView imageTwo, ImageView imageThree, FrescoImageView infoOne, ImageView imageFour, ImageView imageFive, ImageView imageSix, TextView textOne, FrescoImageView infoTwo, ImageView imageSeven, ImageView imageEight, ImageView imageNine, TextView textTwo, FrameLayout frame, View divider, ConstraintLayout rowContainer, LinearLayout rowOne, LinearLayout rowTwo, RecyclerView listOne, RecyclerView listTwo, RecyclerView listThree, CappedRecyclerView sidebar, RelativeLayout banner, GiftBannerLayout navigation, FrescoImageView infoThree, TextView textThree, TextView textFour, TextView textFive, TextView textSix, ShakeTextView card, ImageView imageTen, TextView textSeven, TextView textEight, CountdownTextView chips, TextView textNine, TextView textTen, TextView textEleven, TextView textTwelve, TextView textThirteen, TextView textFourteen, TextView textFifteen, TextView textSixteen, VipEnterLayout menu, ViewStubProxy itemOne, ViewStubProxy itemTwo, ViewStubProxy itemThree, ViewStubProxy itemFour, ViewStubProxy itemFive, ViewStubProxy itemSix, ViewStubProxy itemSeven, ViewStubProxy itemEight, ViewStubProxy itemNine) {
        // localFieldCount goes unchanged to ViewDataBinding, which uses it to size its list of
        // observed fields.
        super(bindingComponent, root, localFieldCount);
        this.guide = guide;
        this.containerOne = containerOne;
        this.containerTwo = containerTwo;
        this.containerThree = containerThree;
        this.toolbar = toolbar;
        this.footer = footer;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.infoOne = infoOne;
        this.imageFour = imageFour;
        this.imageFive = imageFive;
        this.imageSix = imageSix;
        this.textOne = textOne;
        this.infoTwo = infoTwo;
        this.imageSeven = imageSeven;
        this.imageEight = imageEight;
        this.imageNine = imageNine;
        this.textTwo = textTwo;
        this.frame = frame;
        this.divider = divider;
        this.rowContainer = rowContainer;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.listOne = listOne;
        this.listTwo = listTwo;
        this.listThree = listThree;
        this.sidebar = sidebar;
        this.banner = banner;
        this.navigation = navigation;
        this.infoThree = infoThree;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textSix = textSix;
        this.card = card;
        this.imageTen = imageTen;
        this.textSeven = textSeven;
        this.textEight = textEight;
        this.chips = chips;
        this.textNine = textNine;
        this.textTen = textTen;
        this.textEleven = textEleven;
        this.textTwelve = textTwelve;
        this.textThirteen = textThirteen;
        this.textFourteen = textFourteen;
        this.textFifteen = textFifteen;
        this.textSixteen = textSixteen;
        this.menu = menu;
        this.itemOne = itemOne;
        this.itemTwo = itemTwo;
        this.itemThree = itemThree;
        this.itemFour = itemFour;
        this.itemFive = itemFive;
        this.itemSix = itemSix;
        this.itemSeven = itemSeven;
        this.itemEight = itemEight;
        this.itemNine = itemNine;
        // The aliases are assigned from parameters after every positional field is set, so each
        // equals its source field. Being final, none can be pointed elsewhere after construction.
        this.rootLayout = containerTwo;
        this.activeList = listThree;
        this.publicChatList = listOne;
        this.userList = listTwo;
        this.rewardChatList = sidebar;
        this.anchorIdText = textFourteen;
        this.anchorNameText = textNine;
        this.liveDurationText = textEight;
        this.cashGainText = textThree;
        this.cashGainTextAlt = textFour;
        this.fireworkText = textSix;
        this.redPacketCountText = textEleven;
        this.redPacketTimeText = textTwelve;
        this.unreadBadge = textThirteen;
        this.pkButton = imageOne;
        this.roomPasswordIcon = imageEight;
        this.fireworkImage = infoThree;
        this.anchorAvatar = infoTwo;
        this.gameIcon = infoOne;
        this.chatContainer = rowOne;
        this.topBar = rowTwo;
        this.anchorInfoLayout = banner;
        this.pkStatusLayout = rowContainer;
        this.redPacketLayout = containerThree;
        this.giftWinLayout = navigation;
        this.giftWinContainer = frame;
        this.propTarget = toolbar;
        this.statusView = footer;
        this.luckyStarView = chips;
        this.activityEntry = imageTwo;
        this.luckDrawButton = imageTen;
        this.pkIndicator = textOne;
        this.cashCountText = textFive;
        this.onlineCountText = textTen;
        this.rankText = textSeven;
        this.unreadTip = textSixteen;
        // Of the nine stubs, itemOne to itemFour, itemEight and itemNine get aliases in that
        // order; itemFive, itemSix and itemSeven get none.
        this.barrageStub = itemOne;
        this.firecrackerStub = itemTwo;
        this.transferStub = itemThree;
        this.followPromptStub = itemFour;
        this.floatingIconStub = itemEight;
        this.stickerStub = itemNine;
    }

    /**
     * Declared abstract so callers holding this base type can hand over a listener; the concrete
     * subclass decides how to store and apply it.
     */
    public abstract void setClickHandler(View.OnClickListener clickHandler);
}
