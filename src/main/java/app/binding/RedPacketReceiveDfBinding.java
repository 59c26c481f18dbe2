package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * The binding of {@code red_packet_receive_df}: its root alone, with no view or variable bound.
 */
public class RedPacketReceiveDfBinding extends RootOnlyBinding {

    public RedPacketReceiveDfBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
