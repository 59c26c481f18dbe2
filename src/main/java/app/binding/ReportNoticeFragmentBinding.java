package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * The binding of {@code report_notice_fragment}: its root alone, with no view or variable bound.
 */
public class ReportNoticeFragmentBinding extends RootOnlyBinding {

    public ReportNoticeFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
