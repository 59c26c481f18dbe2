/*
 * Lets the user pick male or female and save the choice to the server. onBind seeds the selection
 * from the cached user sex. Taps on the two options change only the local selection. The save menu
 * item sends that selection through BaseSocket.changeUserGender once the network, change and
 * validity checks pass. The UserInfo event posted in reply shows a toast, updates the cached sex,
 * lowers the remaining change count by one and navigates back.
 */
package app.family;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import app.binding.ItemRowBinding;
import app.fragment.BaseFragment;

import app.live.model.UserInfoHolder;
import app.event.UserInfo;
import jx.lv.gt.R;
import jx.soc.BaseSocket;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import androidx.navigation.fragment.FragmentKt;

import app.util.NetworkUtils2;
import app.util.ToastUtils;

public final class GenderSelectFragment extends BaseFragment<ItemRowBinding>
        implements View.OnClickListener {
    /**
     * selectedGender is the choice shown on screen, and savedGender is the value loaded at bind
     * time, used to detect an unchanged choice; -1 stands for no choice.
     */
    private int selectedGender = -1;
    private int savedGender = -1;

    // 1 selects the male option, 0 the female one
    private void updateGenderSelection(ItemRowBinding binding, int gender) {
        this.selectedGender = gender;
        binding.subtitleText.setSelected(gender == 1);
        binding.containerLayout.setSelected(gender == 1);
        binding.iconLeft.setColorFilter(Color.parseColor(gender == 1 ? "#00AAFF" : "#CBD7E1"));

        binding.countText.setSelected(gender == 0);
        binding.contentLayout.setSelected(gender == 0);
        binding.iconRight.setColorFilter(Color.parseColor(gender == 0 ? "#FFFFFF" : "#CBD7E1"));
    }

    @Override
    public void onBind(ItemRowBinding binding, Bundle savedInstanceState) {
        binding.setOnClickListener(this);

        int type = UserInfoHolder.get().getSex();
        // savedGender keeps the stored value as read, so the save check compares against exactly
        // what was loaded.
        savedGender = type;
        selectedGender = (type >= 0) && (type < 2) ? type : -1;
        updateGenderSelection(binding, type);
    }

    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
		setLayoutId(R.layout.g8);
		EventBus.getDefault().register(this);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		inflater.inflate(R.menu.k, menu);
	}

	@Override
	public void onClick(View v) {
		// Clicks on other views leave the selection unchanged.
		switch (v.getId()) {
            case R.id.fl_man:
                updateGenderSelection(getBinding(), 1);
                break;
            case R.id.fl_woman:
                updateGenderSelection(getBinding(), 0);
                break;
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(UserInfo eventModifyGender) {
		// The handler does not inspect any result code in the event; every UserInfo event received
		// is treated as a completed change.
		ToastUtils.showShortResource(R.string.rx);
        UserInfoHolder.get().setModSexTimes(UserInfoHolder.get().getModSexTimes() - 1);
        UserInfoHolder.get().setSex(eventModifyGender.getGender());
        FragmentKt.findNavController(this).navigateUp();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The checks run in order: network, unchanged, no choice. Example: stored 1 and the user
		// taps male again, so savedGender equals selectedGender and only a toast appears. When
		// both values are -1, the unchanged toast wins because that check comes first.
		if (item.getItemId() == R.id.menu_id_save) {
			if (!NetworkUtils2.isNetworkAvailable(requireContext())) {
				ToastUtils.showShortResource(R.string.tm);
				return super.onOptionsItemSelected(item);
			}

			if (savedGender == selectedGender) {
				ToastUtils.showShortResource(selectedGender == 1 ? R.string.hy : R.string.hz);
				return super.onOptionsItemSelected(item);
			}

			if (selectedGender == -1) {
				ToastUtils.showShortResource(R.string.ex);
				return super.onOptionsItemSelected(item);
			}

			BaseSocket.getInstance().changeUserGender(this.selectedGender);
		}

		return super.onOptionsItemSelected(item);
	}
}
