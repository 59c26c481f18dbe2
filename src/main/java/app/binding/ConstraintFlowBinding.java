/*
 * Keeps typed references to every view of a large ConstraintLayout screen: a header, image slots,
 * info images, topic cards, labels, a list and several layout helpers. It also carries two
 * bindable variables, an expanded flag and a click listener. The constructor takes all views in
 * one fixed order and stores each in its matching field, then publishes iconLeft under a second
 * name. A concrete subclass must supply setExpanded and setClickHandler, through which callers
 * holding this base type change the two protected variables.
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
import app.widget.DateBadgeView;
import app.widget.EmptyStateView;
import app.widget.FrescoImageView;
import app.widget.LevelTextView;
import app.widget.RoundImageView;
import app.widget.TopicBarView;

public abstract class ConstraintFlowBinding extends ViewDataBinding {
    public final DateBadgeView header;
    /**
     * topBarrier, bottomBarrier, startGuide, endGuide and chipFlow are ConstraintLayout helpers.
     * They show nothing themselves but decide where the views constrained to them, or listed in
     * the flow, are placed, so changing them moves other views.
     */
    public final Barrier topBarrier;
    public final Barrier bottomBarrier;
    public final BeautyView summary;
    public final BadgeView details;
    public final ConstraintLayout contentLayout;
    public final EmptyStateView footer;
    public final Flow chipFlow;
    public final Guideline startGuide;
    public final Guideline endGuide;
    public final ImageView banner;
    /**
     * All twelve slot fields are RoundImageView, and slotSeven to slotTwelve come after infoOne
     * and infoTwo in the parameter list. Callers must keep that exact order, because a swap
     * between same-typed slots compiles and quietly binds the wrong view to a name.
     */
    public final RoundImageView slotOne;
    public final RoundImageView slotTwo;
    public final RoundImageView slotThree;
    public final RoundImageView slotFour;
    public final RoundImageView slotFive;
    public final RoundImageView slotSix;
    public final FrescoImageView infoOne;
    public final FrescoImageView infoTwo;
    public final RoundImageView slotSeven;
    public final RoundImageView slotEight;
    public final RoundImageView slotNine;
    public final RoundImageView slotTen;
    public final RoundImageView slotEleven;
    public final RoundImageView slotTwelve;
    public final ImageView iconLeft;
    public final ImageView iconRight;
    public final FrameLayout frame;
    public final View separator;
    public final RecyclerView recycler;
    /**
     * cardOne to cardFive, and labelOne to labelSeven, are likewise interchangeable by type, so
     * only argument position decides which view each name holds.
     */
    public final TopicBarView cardOne;
    public final TopicBarView cardTwo;
    public final TopicBarView cardThree;
    public final TopicBarView cardFour;
    public final TopicBarView cardFive;
    public final TextView labelOne;
    public final TextView labelTwo;
    public final TextView labelThree;
    public final TextView labelFour;
    public final TextView labelFive;
    public final TextView labelSix;
    public final TextView labelSeven;
    public final LevelTextView footerInfo;
    // the names the screens read these views under
    public final ImageView animGuide;
    /**
     * Starts false by Java default; nothing here writes it.
     */
    protected boolean mExpanded;
    /**
     * Starts null until a subclass's setClickHandler stores a listener.
     */
    protected View.OnClickListener mClickHandler;

    protected ConstraintFlowBinding(Object bindingComponent, View root, int localFieldCount, DateBadgeView header, Barrier topBarrier, Barrier bottomBarrier, BeautyView summary, BadgeView details, ConstraintLayout contentLayout, EmptyStateView footer, Flow chipFlow, Guideline startGuide, Guideline endGuide, ImageView banner, RoundImageView slotOne, RoundImageView slotTwo, RoundImageView slotThree, RoundImageView slotFour, RoundImageView slotFive, RoundImageView slotSix, FrescoImageView infoOne, FrescoImageView infoTwo, RoundImageView slotSeven, RoundImageView slotEight, RoundImageView slotNine, RoundImageView slotTen, RoundImageView slotEleven, RoundImageView slotTwelve, ImageView iconLeft, ImageView iconRight, FrameLayout frame, View separator, RecyclerView recycler, TopicBarView cardOne, TopicBarView cardTwo, TopicBarView cardThree, TopicBarView cardFour, TopicBarView cardFive, TextView labelOne, TextView labelTwo, TextView labelThree, TextView labelFour, TextView labelFive, TextView labelSix, TextView labelSeven, LevelTextView footerInfo) {
        // localFieldCount is forwarded unchanged to ViewDataBinding, which sizes its list of
        // observed fields from it; the super call must come first, as Java requires.
        super(bindingComponent, root, localFieldCount);
        this.header = header;
        this.topBarrier = topBarrier;
        this.bottomBarrier = bottomBarrier;
        this.summary = summary;
        this.details = details;
        this.contentLayout = contentLayout;
        this.footer = footer;
        this.chipFlow = chipFlow;
        this.startGuide = startGuide;
        this.endGuide = endGuide;
        this.banner = banner;
        this.slotOne = slotOne;
        this.slotTwo = slotTwo;
        this.slotThree = slotThree;
        this.slotFour = slotFour;
        this.slotFive = slotFive;
        this.slotSix = slotSix;
        this.infoOne = infoOne;
        this.infoTwo = infoTwo;
        this.slotSeven = slotSeven;
        this.slotEight = slotEight;
        this.slotNine = slotNine;
        this.slotTen = slotTen;
        this.slotEleven = slotEleven;
        this.slotTwelve = slotTwelve;
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.frame = frame;
        this.separator = separator;
        this.recycler = recycler;
        this.cardOne = cardOne;
        this.cardTwo = cardTwo;
        this.cardThree = cardThree;
        this.cardFour = cardFour;
        this.cardFive = cardFive;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
        this.labelSeven = labelSeven;
        this.footerInfo = footerInfo;
        // Assigned from the iconLeft parameter rather than the field, so it equals iconLeft
        // whatever order the assignments above take.
        this.animGuide = iconLeft;
    }

    /**
     * Declared here so callers holding the base type can set the expanded flag; the concrete
     * subclass supplies the body.
     */
    public abstract void setExpanded(boolean expanded);

    public abstract void setClickHandler(View.OnClickListener clickHandler);
}
