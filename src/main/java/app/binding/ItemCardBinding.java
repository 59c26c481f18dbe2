/*
 * Abstract binding for a card item holding a delete ImageView and content, time and title
 * TextViews. The constructor passes the component, root and local field count to ViewDataBinding
 * and then stores each view in its public final field. Nothing is observed or bound.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemCardBinding extends ViewDataBinding  {

    public final ImageView deleteIcon;
    public final TextView contentText;
    public final TextView timeText;
    public final TextView titleText;
    protected ItemCardBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView deleteIcon
        , TextView contentText
        , TextView timeText
        , TextView titleText
        ) {
            super(bindingComponent, root, localFieldCount);
        this.deleteIcon = deleteIcon;
        this.contentText = contentText;
        this.timeText = timeText;
        this.titleText = titleText;
    }

}
