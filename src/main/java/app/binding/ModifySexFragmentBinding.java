package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * The binding of {@code modify_sex_fragment}: its root alone, with no view or variable bound.
 */
public class ModifySexFragmentBinding extends RootOnlyBinding {

    public ModifySexFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
