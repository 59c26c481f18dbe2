/*
 * Abstract binding holder for a home screen built from a toolbar, banner, avatar, tab indicator,
 * pager, scroll container and several labels and buttons. The constructor stores every view a
 * subclass passes, then points two extra fields at views it already holds, so the same button and
 * image can be reached under a second name. Three bound values, a visibility flag, an index and a
 * click listener, sit in protected fields. They are set only through setters that subclasses
 * implement.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.youth.banner.Banner;

import net.lucode.hackware.magicindicator.MagicIndicator;

import app.widget.BeautyView;
import app.widget.DateBadgeView;
import app.widget.FrescoImageView;
import app.widget.LevelIconView;
import app.widget.LevelTextView;
import app.widget.NestedScrollCoordinatorLayout;

public abstract class HomeBinding2 extends ViewDataBinding {

    public final DateBadgeView toolbar;

    public final Banner banner;

    public final Barrier barrier;

    public final BeautyView avatar;

    public final TextView titleText;

    public final ConstraintLayout contentLayout;

    public final ConstraintLayout bottomLayout;

    public final LevelTextView badge;

    public final ImageView coverImage;

    public final Button actionButton;

    public final LevelIconView tabBar;

    public final Button secondButton;

    public final FrescoImageView infoLabel;

    public final MagicIndicator indicator;

    public final NestedScrollCoordinatorLayout swipeView;

    public final TextView label1;

    public final TextView label2;

    public final TextView label3;

    public final TextView label4;

    public final TextView label5;

    public final TextView label6;

    public final TextView label7;

    public final ViewPager pager;

    // the names the screens read these views under

    public final Button actionText;

    /**
     * The same object as infoLabel, just as actionText is the same object as actionButton; a
     * change made through either name affects one view.
     */
    public final FrescoImageView ivRoomEnter;

    /**
     * false until a subclass's setVisible stores a value.
     */
    protected boolean visible;

    /**
     * The constructor's index parameter shadows this field and goes to ViewDataBinding instead, so
     * this field stays 0 unless a subclass's setIndex changes it.
     */
    protected int index;

    protected View.OnClickListener clickListener;

    /**
     * Subclasses must pass views in exactly this order; two Button and seven TextView parameters
     * share types, so a misordered argument still compiles.
     */
    protected HomeBinding2(Object bindingComponent, View root, int index, DateBadgeView toolbar, Banner banner, Barrier barrier, BeautyView avatar, TextView titleText, ConstraintLayout contentLayout, ConstraintLayout bottomLayout, LevelTextView badge, ImageView coverImage, Button actionButton, LevelIconView tabBar, Button secondButton, FrescoImageView infoLabel, MagicIndicator indicator, NestedScrollCoordinatorLayout swipeView, TextView label1, TextView label2, TextView label3, TextView label4, TextView label5, TextView label6, TextView label7, ViewPager pager) {
        super(bindingComponent, root, index);
        this.toolbar = toolbar;
        this.banner = banner;
        this.barrier = barrier;
        this.avatar = avatar;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.bottomLayout = bottomLayout;
        this.badge = badge;
        this.coverImage = coverImage;
        this.actionButton = actionButton;
        this.tabBar = tabBar;
        this.secondButton = secondButton;
        this.infoLabel = infoLabel;
        this.indicator = indicator;
        this.swipeView = swipeView;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.label5 = label5;
        this.label6 = label6;
        this.label7 = label7;
        this.pager = pager;
        // The aliases take the same parameter objects as actionButton and infoLabel, not separate
        // constructor arguments.
        this.actionText = actionButton;
        this.ivRoomEnter = infoLabel;
    }

    public abstract void setVisible(boolean visible);

    public abstract void setIndex(int index);

    public abstract void setClickListener(View.OnClickListener clickListener);
}
