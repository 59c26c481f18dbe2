/*
 * Shows the room_warn_df layout and sends the binding's click listener to this fragment, which
 * closes it.
 */
package app.ui2;

import android.os.Bundle;
import android.view.View;

import app.binding.TitleContentDialogBinding;
import app.fragment.BaseFragment;

import jx.lv.gt.R;

/**
 * The room's warning dialog, opened from RoomManageDialog; its button closes it.
 */
public final class WarningDialog extends BaseFragment<TitleContentDialogBinding> implements View.OnClickListener {

    @Override
    public void onBindView(TitleContentDialogBinding binding, Bundle savedInstanceState) {
        // Every view wired to this listener closes the dialog, because onClick does not check
        // which view was tapped.
        binding.setClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate so that the layout is known before the fragment's view is created.
        setLayoutRes(R.layout.room_warn_df);
    }
}
