/*
 * Data-binding layer over BottomSheetFragment. onCreateView inflates the layout set by setLayoutId
 * and stores the binding, then onViewCreated passes that binding to the onBindingCreated hook that
 * subclasses override.
 */
package dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kotlin.jvm.internal.Intrinsics;

public class BindingBottomSheetFragment<T extends ViewDataBinding> extends BottomSheetFragment {

    public void onBindingCreated(@NonNull T binding, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onBindingCreated(getBinding(), savedInstanceState);
    }

    /**
     * Throws Kotlin's uninitialized-property exception when called before onCreateView has stored
     * a binding.
     */
    protected final T getBinding() {
        T t = this.binding;
        if (t != null) return t;
        // binding accessed before it was inflated
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        // When the binding is unset, this returns null after calling Intrinsics.w, so callers can still
        // see null.
        return null;
    }

    @LayoutRes
    private int layoutId;
    protected T binding;

    /**
     * Must be called before onCreateView, the only place the id is read; it defaults to 0.
     */
    public final void setLayoutId(@LayoutRes int layoutId) {
        this.layoutId = layoutId;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned root to the
        // container itself.
        ViewDataBinding bind = DataBindingUtil.inflate(inflater, layoutId, container, false);
        setBinding((T)bind);
        View view = getBinding().getRoot();
        return view;
    }

    protected final void setBinding(T t) {
        this.binding = t;
    }
}
