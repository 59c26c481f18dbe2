package app.ui2;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.binding.ItemActionBinding;
import app.fragment.BaseFragment;
import jx.lv.gt.R;

/**
 * The new-version dialog that UpdateChecker adds with the arguments "force_update", "update_url"
 * and "update_info". The button opens the download address outside the app; the icon closes the
 * dialog. A forced update (force_update 1) hides the icon and cannot be cancelled.
 */
public final class UpdateDialog extends BaseFragment<ItemActionBinding> implements View.OnClickListener {

    private boolean isForced() {
        return requireArguments().getInt("force_update") == 1;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayout(R.layout.update_df);
        setCancelable(!isForced());
    }

    @Override
    public void onBindingCreated(ItemActionBinding binding, Bundle savedInstanceState) {
        binding.setOnClickListener(this);
        // update_df's binding hands its tv_desc view in as titleText.
        binding.titleText.setText(requireArguments().getString("update_info"));
        binding.actionIcon.setVisibility(isForced() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        if (v != getBinding().actionButton) {
            dismiss();
            return;
        }
        String url = requireArguments().getString("update_url");
        if (!TextUtils.isEmpty(url)) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            if (intent.resolveActivity(requireActivity().getPackageManager()) != null) {
                startActivity(intent);
            }
        }
        if (!isForced()) {
            dismiss();
        }
    }
}
