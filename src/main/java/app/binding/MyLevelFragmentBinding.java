package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * The binding of {@code my_level_fragment}: its root alone, with no view or variable bound.
 */
public class MyLevelFragmentBinding extends RootOnlyBinding {

    public MyLevelFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
