/*
 * Holds the views of a settings screen, each assigned once by the constructor: title and caption
 * lines, a container, three labels, five row layouts and five SwitchCompat toggles. It also
 * carries a click listener that a concrete subclass binds. The constructor interleaves the types,
 * switchOne after the labels and switchTwo to switchFive after the rows, so callers must match
 * that exact order.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SettingsBinding extends ViewDataBinding {
    public final TextView titleText;
    public final TextView subtitleText;
    public final ConstraintLayout container;
    public final TextView labelOne;
    public final TextView labelTwo;
    public final TextView labelThree;
    /**
     * Calling setChecked on any of these switches fires an OnCheckedChangeListener attached to it
     * when the state actually changes. Code restoring saved values may therefore see callbacks it
     * did not trigger by touch.
     */
    public final SwitchCompat switchOne;
    /**
     * rowOne to rowFive share a type, so their order in the constructor alone decides which row
     * each name holds; this class does not link any row to a switch.
     */
    public final RelativeLayout rowOne;
    public final RelativeLayout rowTwo;
    public final RelativeLayout rowThree;
    public final RelativeLayout rowFour;
    public final RelativeLayout rowFive;
    public final SwitchCompat switchTwo;
    public final SwitchCompat switchThree;
    public final SwitchCompat switchFour;
    public final SwitchCompat switchFive;
    public final TextView footerText;
    public final TextView captionText;
    /**
     * Starts null; the setter's parameter shares the name, so implementations must assign
     * this.clickHandler.
     */
    protected View.OnClickListener clickHandler;

    protected SettingsBinding(Object bindingComponent, View root, int localFieldCount, TextView titleText, TextView subtitleText, ConstraintLayout container, TextView labelOne, TextView labelTwo, TextView labelThree, SwitchCompat switchOne, RelativeLayout rowOne, RelativeLayout rowTwo, RelativeLayout rowThree, RelativeLayout rowFour, RelativeLayout rowFive, SwitchCompat switchTwo, SwitchCompat switchThree, SwitchCompat switchFour, SwitchCompat switchFive, TextView footerText, TextView captionText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.container = container;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.switchOne = switchOne;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.rowFour = rowFour;
        this.rowFive = rowFive;
        this.switchTwo = switchTwo;
        this.switchThree = switchThree;
        this.switchFour = switchFour;
        this.switchFive = switchFive;
        this.footerText = footerText;
        this.captionText = captionText;
    }

    public abstract void setClickHandler(View.OnClickListener clickHandler);
}
