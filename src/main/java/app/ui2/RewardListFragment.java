/*
 * Lists reward items in a panel that can be dismissed. Items are collected with addItems before
 * the view is bound, and an empty collection switches the panel to a hint with a confirm button.
 */
package app.ui2;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import app.live.model.RecordResponse;

import app.fragment.BaseFragment;

import app.feed.GiftItemAdapter;

import app.binding.BottomBarBinding;

import jx.lv.gt.R;

public final class RewardListFragment extends BaseFragment<BottomBarBinding> implements View.OnClickListener {
    private final ArrayList<RecordResponse.UserRecordData.UserRecordItem> items = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutId(R.layout.f9);
    }

    @Override
    public void onClick(View v) {
        // Every click routed here closes the fragment, whichever view was clicked.
        dismiss();
    }

    public final void addItems(List<RecordResponse.UserRecordData.UserRecordItem> listItems) {
        // Null is ignored. Items accumulate, so repeated calls append duplicates instead of
        // replacing the list.
        if (listItems != null) this.items.addAll(listItems);
    }

    @Override
    public void onBindView(final BottomBarBinding binding, Bundle savedInstanceState) {
        binding.setClickListener(this);
        if (this.items.isEmpty()) {
            // 0 is View.VISIBLE, and -2 below is WRAP_CONTENT, which shrinks the panel to fit the
            // hint.
            binding.confirmButton.setVisibility(0);
            binding.hintText.setText(R.string.pw);
            ViewGroup.LayoutParams layoutParams = binding.rootLayout.getLayoutParams();
            layoutParams.height = -2;
            binding.rootLayout.setLayoutParams(layoutParams);
            return;
        }
        binding.itemList.setAdapter(new GiftItemAdapter(this.items));
    }
}
