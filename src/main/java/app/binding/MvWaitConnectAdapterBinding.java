package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * The binding of {@code mv_wait_connect_adapter}: its root alone, with no view or variable bound.
 */
public class MvWaitConnectAdapterBinding extends RootOnlyBinding {

    public MvWaitConnectAdapterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
