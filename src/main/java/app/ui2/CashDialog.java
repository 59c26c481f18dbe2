/*
 * Dialog fragment that shows an integer amount from its arguments and closes when its confirm
 * button is tapped. onCreate reads the amount under the key "cash", and onCreateView then writes
 * it as plain text into the inflated layout. The arguments must therefore be set before the dialog
 * is created.
 */
package app.ui2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;

import app.binding.IconLabelDividerBinding;
import app.live.model.UserSummary2;

import dialog.BaseDialogFragment;

import jx.lv.gt.R;

import kotlin.jvm.internal.Intrinsics;

public final class CashDialog extends BaseDialogFragment {
    private IconLabelDividerBinding binding;
    private int cash;
    private final ArrayList<UserSummary2> pendingItems = new ArrayList<>();

    /**
     * Click handler bound in onCreateView. It only dismisses the dialog and passes no result back
     * to the caller.
     */
    private static final void onConfirmClick(CashDialog cashDialog, View view) {
        Intrinsics.checkNotNullParameter(cashDialog, "this$0");
        cashDialog.dismiss();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // requireArguments throws when no bundle was set. getInt returns 0 when the "cash" key is
        // absent, so a missing amount shows as "0".
        this.cash = requireArguments().getInt("cash");
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // The view is inflated without attaching it to the container (false), because a fragment
        // attaches the root it returns.
        ViewDataBinding g = DataBindingUtil.inflate(layoutInflater, R.layout.dg, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(g, "inflate(inflater, R.layo\u2026ard_df, container, false)");
        IconLabelDividerBinding iconLabelDividerBinding = (IconLabelDividerBinding) g;
        this.binding = iconLabelDividerBinding;
        ViewDataBinding viewDataBinding = null;
        if (iconLabelDividerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            iconLabelDividerBinding = null;
        }
        // String.valueOf gives the bare decimal number, so 1500 shows as "1500", with no grouping
        // or unit.
        iconLabelDividerBinding.cashText.setText(String.valueOf(this.cash));
        IconLabelDividerBinding iconLabelDividerBinding2 = this.binding;
        if (iconLabelDividerBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            iconLabelDividerBinding2 = null;
        }
        iconLabelDividerBinding2.confirmButton.setOnClickListener((view) -> onConfirmClick(CashDialog.this, view));
        ViewDataBinding viewDataBinding2 = this.binding;
        if (viewDataBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        } else {
            viewDataBinding = viewDataBinding2;
        }
        return viewDataBinding.getRoot();
    }
}
