/*
 * Holds direct references to the two buttons, the icon and the text views of one inflated layout
 * for the androidx data binding library. Storing the click handler is left to a subclass through
 * the abstract setter, and getClickHandler reads back whatever that subclass stored.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ActionPanelBinding3 extends ViewDataBinding {

    public final Button confirmButton;
    public final Button cancelButton;
    public final ImageView iconImage;
    public final TextView titleText;
    public final TextView valueText1;
    public final TextView valueText2;
    public final TextView valueText3;
    public final TextView valueText4;
    public final TextView valueText5;
    public final TextView valueText6;
    // the names the screens read these views under
    public final TextView likeCountText;
    public final TextView viewingCountText;
    public final TextView watchDurationText;

    protected View.OnClickListener clickHandler;

    /**
     * Stores each view it is given once. The three named aliases are copied from valueText1 to
     * valueText3, so likeCountText and valueText1 are the same TextView object, and a change made
     * through either name shows on that one view.
     */
    protected ActionPanelBinding3(Object bindingComponent, View root, int localFieldCount,
            Button confirmButton,
            Button cancelButton,
            ImageView iconImage,
            TextView titleText,
            TextView valueText1,
            TextView valueText2,
            TextView valueText3,
            TextView valueText4,
            TextView valueText5,
            TextView valueText6
    ) {
        super(bindingComponent, root, localFieldCount);
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.valueText1 = valueText1;
        this.valueText2 = valueText2;
        this.valueText3 = valueText3;
        this.valueText4 = valueText4;
        this.valueText5 = valueText5;
        this.valueText6 = valueText6;
        this.likeCountText = valueText1;
        this.viewingCountText = valueText2;
        this.watchDurationText = valueText3;
    }

    /**
     * getClickHandler only reads the protected field, so an override that does not store its
     * argument there leaves the getter returning null.
     */
    public abstract void setClickHandler(View.OnClickListener clickHandler);

    @androidx.annotation.Nullable
    public android.view.View.OnClickListener getClickHandler() {
        return clickHandler;
    }
}
