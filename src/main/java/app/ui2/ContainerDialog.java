/*
 * Shows a bottom-sheet style dialog fragment whose layout is set in onCreate and sized in onStart,
 * then filled with a TabsFragment in onBindView. Clicks from the bound layout come back to
 * onClick, where only the back icon does anything, closing the dialog.
 */
package app.ui2;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.article.TabsFragment;

import app.fragment.BaseFragment;

import jx.lv.gt.R;

import kotlin.jvm.internal.Intrinsics;

import app.util.DeviceUtils2;

import app.binding.ClickableItemBinding;

public final class ContainerDialog extends BaseFragment<ClickableItemBinding> implements View.OnClickListener {
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentLayout(R.layout.contact_df);
    }

    public void onStart() {
        super.onStart();
        // The height is 270 dp converted to pixels for the current screen density; sizing is done
        // in onStart, after the dialog window exists.
        this.setDialogLayout(80, -1, DeviceUtils2.dpToPx(270f));
    }

    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "v");
        // Any other clicked id is ignored.
        if (view.getId() == R.id.iv_back) {
            this.dismiss();
        }

    }

    @Override
    public void onBindView(ClickableItemBinding binding, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(binding, "<this>");
        // Registers this fragment as the layout's click listener, so views wired in the layout
        // reach onClick.
        binding.setClickListener(this);
        FragmentManager fragmentManager = this.getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "childFragmentManager");
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        Intrinsics.checkNotNullExpressionValue(fragmentTransaction, "beginTransaction()");
        // A TabsFragment is added only when none is already in the container. Using the child
        // manager ties it to this dialog, and commit runs asynchronously.
        if (fragmentManager.findFragmentById(R.id.fl_container) == null) {
            fragmentTransaction.add(R.id.fl_container, new TabsFragment());
            fragmentTransaction.commit();
        }
    }
}
