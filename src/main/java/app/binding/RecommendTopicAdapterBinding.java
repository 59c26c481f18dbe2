package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * The binding of {@code recommend_topic_adapter}: its root alone, with no view or variable bound.
 */
public class RecommendTopicAdapterBinding extends RootOnlyBinding {

    public RecommendTopicAdapterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
