/*
 * Abstract binding for a list section with a FrescoImageView header, a RecyclerView and four
 * TextViews, plus a boolean selected variable set through the abstract setSelected. The
 * constructor calls the ViewDataBinding constructor and then stores the views.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.widget.FrescoImageView;

public abstract class ItemListBinding extends ViewDataBinding  {

    // variables
    protected boolean  mSelected;
    public final FrescoImageView headerView;
    public final RecyclerView recyclerView;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    public final TextView fourthText;
    protected ItemListBinding(Object bindingComponent, View root, int localFieldCount
        , FrescoImageView headerView
        , RecyclerView recyclerView
        , TextView firstText
        , TextView secondText
        , TextView thirdText
        , TextView fourthText
        ) {
            super(bindingComponent, root, localFieldCount);
        this.headerView = headerView;
        this.recyclerView = recyclerView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }
    /**
     * Subclasses implement this setter for the selected variable.
     */
    public abstract void setSelected(boolean selected);

}
