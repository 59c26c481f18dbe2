/*
 * Non-cancelable dialog that shows a number from its arguments followed by the letter g, and
 * closes from its action button. The nested factory's newInstance stores the number under "num". A
 * lazy value reads it back on first use, so instances need that argument, which the factory
 * provides.
 */
package app.ui2;

import android.os.Bundle;
import android.view.View;

import app.binding.LabelButtonBinding;

import app.fragment.BaseFragment;

import jx.lv.gt.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class NumberDialog extends BaseFragment<LabelButtonBinding> {
    /**
     * Shared factory instance. Its DefaultConstructorMarker constructor only delegates to the
     * private no-argument constructor.
     */
    public static final NumberDialogFactory FACTORY = new NumberDialogFactory(null);
    /**
     * Evaluated on the first getNumber call and cached after that. requireArguments throws if no
     * bundle was set, and a missing key yields 0.
     */
    private final Lazy numberLazy = LazyKt.lazy(() -> {
        return Integer.valueOf(requireArguments().getInt("num"));
    });

    public static final class NumberDialogFactory {
        public NumberDialogFactory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final NumberDialog newInstance(int i) {
            NumberDialog numberDialog = new NumberDialog();
            Bundle bundle = new Bundle();
            bundle.putInt("num", i);
            numberDialog.setArguments(bundle);
            return numberDialog;
        }

        private NumberDialogFactory() {
        }
    }

    private final int getNumber() {
        return ((Number) this.numberLazy.getValue()).intValue();
    }

    private static final void onConfirmClick(NumberDialog numberDialog, View view) {
        Intrinsics.checkNotNullParameter(numberDialog, "this$0");
        numberDialog.dismiss();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setLayoutRes(R.layout.sign_result_df);
        // Back presses and outside taps do not close the dialog. Only the action button does.
        setCancelable(false);
    }

    @Override
    public void onViewBound(LabelButtonBinding labelButtonBinding, Bundle bundle) {
        Intrinsics.checkNotNullParameter(labelButtonBinding, "<this>");
        StringBuilder sb = new StringBuilder();
        LabelButtonBinding labelButtonBinding2 = labelButtonBinding;
        sb.append(getNumber());
        // A number of 50 is shown as "50g".
        sb.append('g');
        labelButtonBinding2.label.setText(sb.toString());
        labelButtonBinding2.actionButton.setOnClickListener((view) -> onConfirmClick(NumberDialog.this, view));
    }
}
