/*
 * Holds seven TextViews assigned in constructor order, plus an int selection variable that a
 * concrete subclass binds through setSelectedIndex.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SevenTextBinding extends ViewDataBinding {
    public final TextView textOne;
    public final TextView textTwo;
    public final TextView textThree;
    public final TextView textFour;
    public final TextView textFive;
    public final TextView textSix;
    public final TextView textSeven;
    /**
     * Starts at 0 by Java default. This class declares no range for it, and the setter's parameter
     * shares the name, so implementations must assign this.selectedIndex.
     */
    protected int selectedIndex;

    protected SevenTextBinding(Object bindingComponent, View root, int localFieldCount, TextView textOne, TextView textTwo, TextView textThree, TextView textFour, TextView textFive, TextView textSix, TextView textSeven) {
        super(bindingComponent, root, localFieldCount);
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textSix = textSix;
        this.textSeven = textSeven;
    }

    public abstract void setSelectedIndex(int selectedIndex);
}
