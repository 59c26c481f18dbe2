/*
 * Exposes five TextViews and a divider View of one layout as typed fields. The constructor
 * forwards binding component, root and observed-field count to ViewDataBinding and stores the six
 * views in the order given. Five parameters share the TextView type, so swapped arguments would
 * compile yet bind the wrong fields.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextQuadBinding extends ViewDataBinding {

    public final TextView firstText;

    public final TextView secondText;

    public final TextView thirdText;
    public final TextView fourthText;

    public final TextView fifthText;

    public final View divider;

    protected TextQuadBinding(
            Object bindingComponent,
            View view,
            int localFieldCount,
            TextView firstText,
            TextView secondText,
            TextView thirdText,
            TextView fourthText,
            TextView fifthText,
            View divider) {
        super(bindingComponent, view, localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.divider = divider;
    }

}
