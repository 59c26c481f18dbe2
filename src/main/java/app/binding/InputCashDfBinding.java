package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * The binding of {@code input_cash_df}: its root alone, with no view or variable bound.
 */
public class InputCashDfBinding extends RootOnlyBinding {

    public InputCashDfBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
