/*
 * Abstract binding base for a list screen that holds a root ConstraintLayout, a RecyclerView, nine
 * TextViews (a title, a subtitle and seven labels) and two divider views, plus a click listener
 * slot. A subclass supplies the views once through the constructor and implements
 * setOnClickListener to take the listener; the view references never change.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * ListBinding3 - 列表项数据绑定基类
 * 字段: rootLayout, recyclerView, titleText, subtitleText,
 *        labelOne~Seven, dividerOne, dividerTwo
 */
public abstract class ListBinding3 extends ViewDataBinding {

    protected View.OnClickListener clickListener;

    public final ConstraintLayout rootLayout;
    public final RecyclerView recyclerView;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView labelOne;
    public final TextView labelTwo;
    public final TextView labelThree;
    public final TextView labelFour;
    public final TextView labelFive;
    public final TextView labelSix;
    public final TextView labelSeven;
    public final View dividerOne;
    public final View dividerTwo;

    /**
     * The parameter order matches the field order. The nine TextViews form one block, so any swap
     * among them compiles and only shows up on screen.
     */
    protected ListBinding3(Object component, View root, int viewCount,
            ConstraintLayout rootLayout, RecyclerView recyclerView,
            TextView titleText, TextView subtitleText,
            TextView labelOne, TextView labelTwo, TextView labelThree,
            TextView labelFour, TextView labelFive, TextView labelSix,
            TextView labelSeven, View dividerOne, View dividerTwo) {
        super(component, root, viewCount);
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
        this.labelSeven = labelSeven;
        this.dividerOne = dividerOne;
        this.dividerTwo = dividerTwo;
    }

    /**
     * Callers pass the listener here; which of these views it reaches is decided by the subclass.
     */
    public abstract void setOnClickListener(View.OnClickListener listener);
}
