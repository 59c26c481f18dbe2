/*
 * Abstract binding exposing three TextViews of an item layout; the constructor stores them in
 * order after calling the ViewDataBinding constructor.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemThreeTextBinding extends ViewDataBinding  {

    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    protected ItemThreeTextBinding(Object bindingComponent, View root, int localFieldCount
        , TextView firstText
        , TextView secondText
        , TextView thirdText
        ) {
            super(bindingComponent, root, localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

}
