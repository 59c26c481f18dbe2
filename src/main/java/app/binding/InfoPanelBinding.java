/*
 * Abstract data-binding holder for an information panel with a button, a list area and many text
 * views. It also holds one click-listener variable. setVariable maps id 3 to the abstract
 * setClickListener; the subclass stores the listener, and getClickListener reads it back.
 * btConfirm is a second reference to actionButton, so code using either name reaches the same
 * Button.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

abstract public class InfoPanelBinding extends ViewDataBinding {


    @NonNull
    public final android.widget.Button actionButton;

    @NonNull
    public final android.widget.LinearLayout listLayout;

    @NonNull
    public final app.widget.LoadMoreRecyclerView headerView;

    @NonNull
    public final android.widget.TextView titleText;

    @NonNull
    public final android.widget.TextView subtitleText;

    @NonNull
    public final android.widget.TextView descText;

    @NonNull
    public final android.widget.TextView priceText;

    @NonNull
    public final android.widget.TextView originText;

    @NonNull
    public final android.widget.TextView tagText;

    @NonNull
    public final android.widget.TextView rankText;

    @NonNull
    public final android.widget.TextView scoreText;

    @NonNull
    public final android.widget.TextView timeText;

    @NonNull
    public final android.widget.TextView countText;

    @NonNull
    public final android.widget.TextView statusText;

    @NonNull
    public final android.widget.TextView hintText;

    @NonNull
    public final android.widget.TextView extraText;

    @NonNull
    public final android.widget.TextView footerText;
    // the names the screens read these views under
    public final android.widget.Button btConfirm;

    // local fields
    @Nullable
    protected android.view.View.OnClickListener clickListener;


    // getters and setters
    public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);


    protected InfoPanelBinding(Object bindingComponent, @NonNull View root,
            int bindingFieldCount, @NonNull android.widget.Button actionButton, @NonNull android.widget.LinearLayout listLayout,
            @NonNull app.widget.LoadMoreRecyclerView headerView, @NonNull android.widget.TextView titleText, @NonNull android.widget.TextView subtitleText,
            @NonNull android.widget.TextView descText, @NonNull android.widget.TextView priceText, @NonNull android.widget.TextView originText,
            @NonNull android.widget.TextView tagText, @NonNull android.widget.TextView rankText, @NonNull android.widget.TextView scoreText,
            @NonNull android.widget.TextView timeText, @NonNull android.widget.TextView countText, @NonNull android.widget.TextView statusText,
            @NonNull android.widget.TextView hintText, @NonNull android.widget.TextView extraText, @NonNull android.widget.TextView footerText) {
        // The superclass is built first so the root is in place before the view fields are
        // assigned.
        super(bindingComponent, root, bindingFieldCount);
        this.actionButton = actionButton;
        this.listLayout = listLayout;
        this.headerView = headerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.descText = descText;
        this.priceText = priceText;
        this.originText = originText;
        this.tagText = tagText;
        this.rankText = rankText;
        this.scoreText = scoreText;
        this.timeText = timeText;
        this.countText = countText;
        this.statusText = statusText;
        this.hintText = hintText;
        this.extraText = extraText;
        this.footerText = footerText;
        // Both fields point to one Button object, so a listener or text set through btConfirm
        // shows up on actionButton too.
        this.btConfirm = actionButton;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Id 3 is the only variable; a value that is not a View.OnClickListener fails the cast
        // with ClassCastException, and null is accepted.
        if (3 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            // Unknown ids return false so the caller can tell that nothing was set.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The listener is not observable, so field changes never lead to a rebind.
        return false;
    }

    @androidx.annotation.Nullable
    public android.view.View.OnClickListener getClickListener() {
        // Returns null if no listener has been stored yet, for example before setVariable(3, ...)
        // or setClickListener is called.
        return clickListener;
    }
}
