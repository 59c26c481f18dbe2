/*
 * Abstract binding base for a paged screen. It holds four ConstraintLayout sections, an icon, a
 * tab area made of a ConstraintLayout, a MagicIndicator and a NestedScrollCoordinatorLayout, ten
 * title TextViews and a ViewPager. A subclass passes every view once through the constructor.
 * Nothing here holds a listener or a variable, so all behaviour comes from the code that reads
 * these fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

import app.widget.NestedScrollCoordinatorLayout;

/**
 * PagerBinding - 分页器数据绑定基类
 * 字段: rootLayout, headerLayout, bodyLayout, footerLayout, iconImage,
 *        tabContainer(ConstraintLayout), magicIndicator, tabIndicatorView(NestedScrollCoordinatorLayout),
 *        titleOne~Ten, viewPager(ViewPager)
 */
public abstract class PagerBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final ConstraintLayout headerLayout;
    public final ConstraintLayout bodyLayout;
    public final ConstraintLayout footerLayout;
    public final ImageView iconImage;
    /**
     * tabContainer is a fifth ConstraintLayout. It shares one type with rootLayout, headerLayout,
     * bodyLayout and footerLayout, so their constructor slots are told apart only by position.
     */
    public final ConstraintLayout tabContainer;
    /**
     * Nothing in this class links the indicator to viewPager; any link has to be made by the code
     * that uses these fields.
     */
    public final MagicIndicator magicIndicator;
    public final NestedScrollCoordinatorLayout tabIndicatorView;
    /**
     * titleOne to titleTen are ten TextViews passed as one run in the constructor and matched by
     * position only.
     */
    public final TextView titleOne;
    public final TextView titleTwo;
    public final TextView titleThree;
    public final TextView titleFour;
    public final TextView titleFive;
    public final TextView titleSix;
    public final TextView titleSeven;
    public final TextView titleEight;
    public final TextView titleNine;
    public final TextView titleTen;
    /**
     * A plain androidx ViewPager; this base sets no adapter or page listener on it.
     */
    public final ViewPager viewPager;

    protected PagerBinding(Object bindingComponent, View root, int viewCount,
            ConstraintLayout rootLayout, ConstraintLayout headerLayout,
            ConstraintLayout bodyLayout, ConstraintLayout footerLayout,
            ImageView iconImage, ConstraintLayout tabContainer,
            MagicIndicator magicIndicator, NestedScrollCoordinatorLayout tabIndicatorView,
            TextView titleOne, TextView titleTwo, TextView titleThree,
            TextView titleFour, TextView titleFive, TextView titleSix,
            TextView titleSeven, TextView titleEight, TextView titleNine,
            TextView titleTen, ViewPager viewPager) {
        super(bindingComponent, root, viewCount);
        this.rootLayout = rootLayout;
        this.headerLayout = headerLayout;
        this.bodyLayout = bodyLayout;
        this.footerLayout = footerLayout;
        this.iconImage = iconImage;
        this.tabContainer = tabContainer;
        this.magicIndicator = magicIndicator;
        this.tabIndicatorView = tabIndicatorView;
        this.titleOne = titleOne;
        this.titleTwo = titleTwo;
        this.titleThree = titleThree;
        this.titleFour = titleFour;
        this.titleFive = titleFive;
        this.titleSix = titleSix;
        this.titleSeven = titleSeven;
        this.titleEight = titleEight;
        this.titleNine = titleNine;
        this.titleTen = titleTen;
        this.viewPager = viewPager;
    }
}
