package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * The binding of {@code double_date_picker_df}: its root alone, with no view or variable bound.
 */
public class DoubleDatePickerDfBinding extends RootOnlyBinding {

    public DoubleDatePickerDfBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
