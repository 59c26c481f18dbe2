package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * The binding of {@code info_type_in_fragment}: its root alone, with no view or variable bound.
 */
public class InfoTypeInFragmentBinding extends RootOnlyBinding {

    public InfoTypeInFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
