/*
 * Abstract binding for a search bar with an EditText, a FrescoImageView, an ImageView and a result
 * TextView. The constructor stores each view and also assigns the same EditText to etContent. Both
 * fields are final and set once from one parameter, so searchInput and etContent always refer to
 * the same object.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.widget.FrescoImageView;

public abstract class ItemSearchBinding extends ViewDataBinding  {

    public final EditText searchInput;
    public final FrescoImageView clearInfo;
    public final ImageView searchIcon;
    public final TextView resultText;
    // the names the screens read these views under
    public final EditText etContent;
    protected ItemSearchBinding(Object bindingComponent, View root, int localFieldCount
        , EditText searchInput
        , FrescoImageView clearInfo
        , ImageView searchIcon
        , TextView resultText
        ) {
            super(bindingComponent, root, localFieldCount);
        this.searchInput = searchInput;
        this.clearInfo = clearInfo;
        this.searchIcon = searchIcon;
        this.resultText = resultText;
        // Because this reuses the parameter rather than a separate view, any change made through
        // either field shows through the other.
        this.etContent = searchInput;
    }

}
