/*
 * Holds the thirty-seven views of a user detail card, fifteen of them also under second names, and
 * five bindable values: mode, count, clickHandler, header and footer. Subclasses implement the
 * five abstract setters; the four plain methods at the end only forward to setClickHandler,
 * setCount, setMode and setFooter, so either name reaches the same implementation. header has a
 * single setter name.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.live.model.UserProfile4;
import app.live.model.UserStats;
import app.widget.BeautyView;
import app.widget.DateBadgeView;
import app.widget.FontTextView;
import app.widget.FrescoImageView;
import app.widget.LevelIconView;
import app.widget.LevelTextView;

public abstract class DetailBinding4 extends ViewDataBinding {

	public final DateBadgeView dateBadgeView;
	public final BeautyView beautyView;
	public final ConstraintLayout contentLayout;
	public final LevelTextView levelText;
	public final Guideline guideline;
	public final FrescoImageView avatar;
	public final FrescoImageView coverImage;
	public final LevelIconView levelIcon1;
	public final LevelIconView levelIcon2;
	public final LevelIconView levelIcon3;
	public final ImageView ivCrown;
	public final LevelIconView levelIcon4;
	public final View divider;
	public final LinearLayout llStats;

	public final TextView tvFollowCount;
	public final TextView tvFansCount;
	public final FontTextView tvNickname;
	public final TextView tvLevel;
	public final TextView tvSign;
	public final FontTextView tvAge;
	public final TextView tvCity;
	public final TextView tvTitle1;
	public final TextView tvTitle2;
	public final TextView tvTitle3;
	public final TextView tvTitle4;
	public final TextView tvTitle5;
	public final TextView tvTitle6;
	public final TextView tvTitle7;
	public final TextView tvTitle8;
	public final FontTextView tvVip;

	public final TextView tvPrice;

	public final TextView tvDesc;

	public final TextView tvTag;

	public final FontTextView tvBadge;

	public final TextView tvDate;

	public final TextView tvExtra;

	public final LevelIconView levelIcon5;
	// the names the screens read these views under
	public final DateBadgeView ageGenderView;
	public final BeautyView shortIdxView;
	public final LevelTextView levelView;
	public final FrescoImageView ivHead;
	public final FrescoImageView ivHeadBg;
	public final LinearLayout llMenu;
	public final TextView tvRoomManager;
	public final TextView tvAt;
	public final TextView tvFollow;
	public final TextView tvSendGift;
	public final TextView tvMvDownPhone;
	public final TextView tvMvToggleVideo;
	public final TextView tvMvToggleAudio;
	public final TextView tvIdx;
	public final TextView tvFamilyName;
	/**
	 * This class never writes these five fields; they hold whatever the subclass's setters store,
	 * starting from 0 and null.
	 */
	protected int mode;
	protected int count;
	protected View.OnClickListener clickHandler;
	/**
	 * header and footer are held by reference; the base class reads neither.
	 */
	protected UserProfile4 header;
	protected UserStats footer;

	/**
	 * Every argument is stored under its own name, then fifteen again under a second one; many
	 * arguments share a type, so passing them in the wrong order still compiles but binds the
	 * wrong views, e.g. swapping tvTitle3 and tvTitle4 would put tvFollow on the view read as
	 * tvSendGift.
	 */
	protected DetailBinding4(Object _bindingComponent, View _root, int _localFieldCount,
							 DateBadgeView dateBadgeView, BeautyView beautyView, ConstraintLayout contentLayout, LevelTextView levelText, Guideline guideline, FrescoImageView avatar, FrescoImageView coverImage, LevelIconView levelIcon1, LevelIconView levelIcon2, LevelIconView levelIcon3, ImageView ivCrown, LevelIconView levelIcon4, View divider, LinearLayout llStats, TextView tvFollowCount, TextView tvFansCount, FontTextView tvNickname, TextView tvLevel, TextView tvSign, FontTextView tvAge, TextView tvCity, TextView tvTitle1, TextView tvTitle2, TextView tvTitle3, TextView tvTitle4, TextView tvTitle5, TextView tvTitle6, TextView tvTitle7, TextView tvTitle8, FontTextView tvVip, TextView tvPrice, TextView tvDesc, TextView tvTag, FontTextView tvBadge, TextView tvDate, TextView tvExtra, LevelIconView levelIcon5) {
		super(_bindingComponent, _root, _localFieldCount);
		this.dateBadgeView = dateBadgeView;
		this.beautyView = beautyView;
		this.contentLayout = contentLayout;
		this.levelText = levelText;
		this.guideline = guideline;
		this.avatar = avatar;
		this.coverImage = coverImage;
		this.levelIcon1 = levelIcon1;
		this.levelIcon2 = levelIcon2;
		this.levelIcon3 = levelIcon3;
		this.ivCrown = ivCrown;
		this.levelIcon4 = levelIcon4;
		this.divider = divider;
		this.llStats = llStats;
		this.tvFollowCount = tvFollowCount;
		this.tvFansCount = tvFansCount;
		this.tvNickname = tvNickname;
		this.tvLevel = tvLevel;
		this.tvSign = tvSign;
		this.tvAge = tvAge;
		this.tvCity = tvCity;
		this.tvTitle1 = tvTitle1;
		this.tvTitle2 = tvTitle2;
		this.tvTitle3 = tvTitle3;
		this.tvTitle4 = tvTitle4;
		this.tvTitle5 = tvTitle5;
		this.tvTitle6 = tvTitle6;
		this.tvTitle7 = tvTitle7;
		this.tvTitle8 = tvTitle8;
		this.tvVip = tvVip;
		this.tvPrice = tvPrice;
		this.tvDesc = tvDesc;
		this.tvTag = tvTag;
		this.tvBadge = tvBadge;
		this.tvDate = tvDate;
		this.tvExtra = tvExtra;
		this.levelIcon5 = levelIcon5;
		// Aliases are the same objects as their sources: tvMvToggleAudio is tvSign and
		// tvFamilyName is tvFollowCount, while tvTitle2, tvTitle7, tvTitle8, tvFansCount and the
		// level icons have no second name.
		this.ageGenderView = dateBadgeView;
		this.shortIdxView = beautyView;
		this.levelView = levelText;
		this.ivHead = avatar;
		this.ivHeadBg = coverImage;
		this.llMenu = llStats;
		this.tvRoomManager = tvDesc;
		this.tvAt = tvTag;
		this.tvFollow = tvTitle3;
		this.tvSendGift = tvTitle4;
		this.tvMvDownPhone = tvTitle5;
		this.tvMvToggleVideo = tvTitle6;
		this.tvMvToggleAudio = tvSign;
		this.tvIdx = tvTitle1;
		this.tvFamilyName = tvFollowCount;
	}

	public abstract void setClickHandler(View.OnClickListener clickListener);
	public abstract void setMode(int mode);
	/**
	 * setHeader has no second name below, so screens using the user-card names must call it
	 * directly.
	 */
	public abstract void setHeader(UserProfile4 header);
	public abstract void setFooter(UserStats footer);
	public abstract void setCount(int count);

    /** The user card's name for setClickHandler. */
    public void setListener(View.OnClickListener value) {
        // Stores nothing itself, so the listener is kept only if the subclass's setClickHandler
        // keeps it.
        setClickHandler(value);
    }

    /** The user card's name for setCount: the user's level, 31 picks the alternate colours. */
    public void setUserLevel(int value) {
        // Passes the value straight through with no range check; any int reaches setCount.
        setCount(value);
    }

    /** The user card's name for setMode: the head frame id. */
    public void setHeadId(int value) {
        // Like setUserLevel, forwards the int unchanged, here to setMode.
        setMode(value);
    }

    /** The user card's name for setFooter. */
    public void setUserOther(UserStats value) {
        // Forwards the same object, null included, to setFooter.
        setFooter(value);
    }
}
