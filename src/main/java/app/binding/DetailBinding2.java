/*
 * Holds final references to eleven views of one bound layout, so callers reach them as fields
 * instead of looking them up. A subclass passes the views to the protected constructor, which
 * hands the binding, root view and int argument to ViewDataBinding and then stores each view once.
 * Nothing here binds data, and the fields stay fixed for the life of the binding.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.widget.DanBadgeView;
import app.widget.DualGradientProgressView;
import app.widget.FrescoImageView;

public abstract class DetailBinding2 extends ViewDataBinding {

    public final Guideline guideline;
    public final FrescoImageView left;
    public final FrescoImageView right;
    public final LinearLayout container;
    public final DanBadgeView card1;
    public final DanBadgeView card2;
    public final DualGradientProgressView card3;
    public final TextView text1;
    public final TextView text2;
    public final TextView text3;
    public final TextView text4;

    /**
     * Arguments are positional, and several share a type (left and right, card1 and card2, text1
     * to text4), so a swapped pair would compile and silently exchange the fields.
     */
    protected DetailBinding2(Object binding, View view, int variable, Guideline guideline, FrescoImageView left, FrescoImageView right, LinearLayout container, DanBadgeView card1, DanBadgeView card2, DualGradientProgressView card3, TextView text1, TextView text2, TextView text3, TextView text4)
    {
        super(binding, view, variable);
        this.guideline = guideline;
        this.left = left;
        this.right = right;
        this.container = container;
        this.card1 = card1;
        this.card2 = card2;
        this.card3 = card3;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
    }
}
