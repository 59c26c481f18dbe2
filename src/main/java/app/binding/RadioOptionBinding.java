/*
 * Holds an input field, an icon, a label and two radio options with their group, each set once by
 * the constructor. It also carries a click listener that a concrete subclass binds through
 * setClickHandler.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class RadioOptionBinding extends ViewDataBinding {
    public final EditText input;
    public final ImageView icon;
    public final RadioButton optionOne;
    /**
     * A RadioGroup keeps only one of its child RadioButtons checked at a time. This class stores
     * optionOne, optionTwo and optionGroup as separate references and does not tie them together
     * itself.
     */
    public final RadioGroup optionGroup;
    public final RadioButton optionTwo;
    public final TextView label;
    /**
     * Starts null; implementations must write this.clickHandler, since the setter parameter shares
     * the name.
     */
    protected View.OnClickListener clickHandler;

    protected RadioOptionBinding(Object bindingComponent, View root, int localFieldCount, EditText input, ImageView icon, RadioButton optionOne, RadioGroup optionGroup, RadioButton optionTwo, TextView label) {
        super(bindingComponent, root, localFieldCount);
        this.input = input;
        this.icon = icon;
        this.optionOne = optionOne;
        this.optionGroup = optionGroup;
        this.optionTwo = optionTwo;
        this.label = label;
    }

    public abstract void setClickHandler(View.OnClickListener clickHandler);
}
