/*
 * Abstract binding for a footer layout with a Button, a LinearLayout, a FrescoImageView and five
 * TextViews, plus a protected click listener variable set through the abstract setOnClickListener.
 * The constructor calls the ViewDataBinding constructor and then copies each view parameter into
 * its public final field.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.widget.FrescoImageView;

public abstract class ItemFooterBinding extends ViewDataBinding  {

    // variables
    protected View.OnClickListener onClickListener;
    public final Button footerButton;
    public final LinearLayout footerLayout;
    public final FrescoImageView footerInfo;
    public final TextView labelOne;
    public final TextView labelTwo;
    public final TextView labelThree;
    public final TextView labelFour;
    public final TextView labelFive;
    /**
     * The five TextView parameters share one type, so a subclass that passes them out of order
     * still compiles but binds the wrong labels.
     */
    protected ItemFooterBinding(Object bindingComponent, View root, int localFieldCount
        , Button footerButton
        , LinearLayout footerLayout
        , FrescoImageView footerInfo
        , TextView labelOne
        , TextView labelTwo
        , TextView labelThree
        , TextView labelFour
        , TextView labelFive
        ) {
            super(bindingComponent, root, localFieldCount);
        this.footerButton = footerButton;
        this.footerLayout = footerLayout;
        this.footerInfo = footerInfo;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
    }
    public abstract void setOnClickListener(View.OnClickListener onClickListener);

}
