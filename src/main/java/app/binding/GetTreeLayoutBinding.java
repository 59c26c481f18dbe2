package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * The binding of {@code get_tree_layout}: its root alone, with no view or variable bound.
 */
public class GetTreeLayoutBinding extends RootOnlyBinding {

    public GetTreeLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
