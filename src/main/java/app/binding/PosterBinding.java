/*
 * Holds thirty views of a poster layout, seventeen of them also under the names the screens read,
 * plus an int index and a click handler. Subclasses implement setIndex and setClickHandler;
 * getIndex and getClickHandler read the protected fields back directly, so they see only what
 * those setters stored.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import app.widget.BreakEggView;

public abstract class PosterBinding extends ViewDataBinding {


	public final Guideline guidelineStart;
	public final ConstraintLayout clTop;
	public final ConstraintLayout clMiddle;
	public final ConstraintLayout clBottom;
	public final Guideline guidelineTop;
	public final Guideline guidelineMiddle;
	public final Guideline guidelineBottom;
	public final ImageView ivCover1;
	public final ImageView ivCover2;
	public final ImageView ivCover3;
	public final ImageView ivCover4;
	public final ImageView ivCover5;
	public final ImageView ivCover6;
	public final ImageView ivCover7;
	public final ImageView ivCover8;
	public final ImageView ivCover9;
	public final ImageView ivCover10;
	public final ImageView ivCover11;
	public final ImageView ivCover12;
	public final ImageView ivCover13;
	public final ImageView ivCover14;
	/**
	 * A ConstraintLayout Group: setting its visibility applies to every view it references;
	 * layoutBreakEgg is this same Group.
	 */
	public final Group groupPoster;
	public final Guideline guidelineEnd;
	public final View viewDivider;
	public final TextView tvTitle;
	public final TextView tvSubtitle;
	public final TextView tvTag;
	public final TextView tvCount;
	public final BreakEggView breakEggView;
	/**
	 * A ViewStubProxy stands for a ViewStub whose layout is inflated only on request; until then
	 * the proxy's getRoot and getBinding return null. vsLuckyCall is the same proxy.
	 */
	public final ViewStubProxy extraBinding;
	// the names the screens read these views under
	public final ImageView ivBreakEgg;
	public final ImageView ivEggLight;
	public final ImageView ivFreeTip;
	public final ImageView ivGoldEgg;
	public final ImageView ivHammer;
	public final ImageView ivLuckCall;
	public final ImageView ivTitle;
	public final ConstraintLayout flCopperyEgg;
	public final ConstraintLayout flSilverEgg;
	public final ConstraintLayout flGoldEgg;
	public final TextView tvBreakOne;
	public final TextView tvBreakTen;
	public final TextView tvBreakFifty;
	public final TextView tvCoin;
	// the names the screens read these views under
	public final ViewStubProxy vsLuckyCall;
	public final Group layoutBreakEgg;
	public final BreakEggView recordMarquee;
	protected int index;
	protected View.OnClickListener clickHandler;

	/**
	 * Every argument is stored under its own name; many share a type, so a subclass that passes
	 * them out of this order still compiles but binds the wrong views.
	 */
	protected PosterBinding(Object _bindingComponent, View _root, int _localFieldCount,
							Guideline guidelineStart, ConstraintLayout clTop, ConstraintLayout clMiddle, ConstraintLayout clBottom, Guideline guidelineTop, Guideline guidelineMiddle, Guideline guidelineBottom, ImageView ivCover1, ImageView ivCover2, ImageView ivCover3, ImageView ivCover4, ImageView ivCover5, ImageView ivCover6, ImageView ivCover7, ImageView ivCover8, ImageView ivCover9, ImageView ivCover10, ImageView ivCover11, ImageView ivCover12, ImageView ivCover13, ImageView ivCover14, Group groupPoster, Guideline guidelineEnd, View viewDivider, TextView tvTitle, TextView tvSubtitle, TextView tvTag, TextView tvCount, BreakEggView breakEggView, ViewStubProxy extraBinding) {
		super(_bindingComponent, _root, _localFieldCount);
		this.guidelineStart = guidelineStart;
		this.clTop = clTop;
		this.clMiddle = clMiddle;
		this.clBottom = clBottom;
		this.guidelineTop = guidelineTop;
		this.guidelineMiddle = guidelineMiddle;
		this.guidelineBottom = guidelineBottom;
		this.ivCover1 = ivCover1;
		this.ivCover2 = ivCover2;
		this.ivCover3 = ivCover3;
		this.ivCover4 = ivCover4;
		this.ivCover5 = ivCover5;
		this.ivCover6 = ivCover6;
		this.ivCover7 = ivCover7;
		this.ivCover8 = ivCover8;
		this.ivCover9 = ivCover9;
		this.ivCover10 = ivCover10;
		this.ivCover11 = ivCover11;
		this.ivCover12 = ivCover12;
		this.ivCover13 = ivCover13;
		this.ivCover14 = ivCover14;
		this.groupPoster = groupPoster;
		this.guidelineEnd = guidelineEnd;
		this.viewDivider = viewDivider;
		this.tvTitle = tvTitle;
		this.tvSubtitle = tvSubtitle;
		this.tvTag = tvTag;
		this.tvCount = tvCount;
		this.breakEggView = breakEggView;
		this.extraBinding = extraBinding;
		// Aliases are the same objects: ivCover1 to ivCover7 become ivBreakEgg through ivTitle in
		// order, clTop, clMiddle and clBottom become flCopperyEgg, flSilverEgg and flGoldEgg, and
		// tvTitle, tvSubtitle, tvTag and tvCount become tvBreakOne, tvBreakTen, tvBreakFifty and
		// tvCoin; ivCover8 to ivCover14 and the guidelines have no second name.
		this.ivBreakEgg = ivCover1;
		this.ivEggLight = ivCover2;
		this.ivFreeTip = ivCover3;
		this.ivGoldEgg = ivCover4;
		this.ivHammer = ivCover5;
		this.ivLuckCall = ivCover6;
		this.ivTitle = ivCover7;
		this.flCopperyEgg = clTop;
		this.flSilverEgg = clMiddle;
		this.flGoldEgg = clBottom;
		this.tvBreakOne = tvTitle;
		this.tvBreakTen = tvSubtitle;
		this.tvBreakFifty = tvTag;
		this.tvCoin = tvCount;
		this.vsLuckyCall = extraBinding;
		this.layoutBreakEgg = groupPoster;
		this.recordMarquee = breakEggView;
	}

	/**
	 * Returns the stored field, 0 until setIndex stores a value.
	 */
	public int getIndex() {
		return index;
	}
	public abstract void setIndex(int index);
	public abstract void setClickHandler(View.OnClickListener clickListener);

    /**
     * The base constructor never sets clickHandler, so this returns null until a subclass's
     * setClickHandler stores a listener; callers must handle null.
     */
    @androidx.annotation.Nullable
    public android.view.View.OnClickListener getClickHandler() {
        return clickHandler;
    }
}
