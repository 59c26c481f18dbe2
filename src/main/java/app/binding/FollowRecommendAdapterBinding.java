package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * The binding of {@code follow_recommend_adapter}: its root alone, with no view or variable bound.
 */
public class FollowRecommendAdapterBinding extends RootOnlyBinding {

    public FollowRecommendAdapterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
