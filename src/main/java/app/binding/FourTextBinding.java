/*
 * Holds four TextViews assigned once in constructor order, plus a click listener a concrete
 * subclass binds. Since all four share a type, argument position alone decides which view each
 * name refers to.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FourTextBinding extends ViewDataBinding {
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    public final TextView fourthText;
    /**
     * Starts null; an implementation of setClickHandler must write this.clickHandler, because the
     * parameter shares the name.
     */
    protected View.OnClickListener clickHandler;

    protected FourTextBinding(Object bindingComponent, View root, int localFieldCount, TextView firstText, TextView secondText, TextView thirdText, TextView fourthText) {
        super(bindingComponent, root, localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }

    public abstract void setClickHandler(View.OnClickListener clickHandler);
}
