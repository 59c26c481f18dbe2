/*
 * Shows a two-tab income panel whose LiveDataVM is shared with the host activity through the
 * activity store, extras and factory suppliers. onCreate reads the room id, asks the socket for
 * family info and registers on the event bus, and onEvent routes IncomeReport events into the view
 * model by type. setupView embeds a FamilyDateFragment, selects tab 0 (which also requests data)
 * and binds page live data to the panel through SettlementBinder. Clicks switch tabs or open a
 * SettlementFragment over this fragment.
 */
package app.article;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.viewmodel.LiveDataVM;

import kotlin.Lazy;

import kotlin.collections.CollectionsKt;

import app.live.model.IncomeReport;
import app.live.model.UserInfoHolder;
import jx.lv.gt.R;
import jx.soc.BaseSocket;

import kotlin.jvm.functions.Function1;

import com.blankj.utilcode.util.BarUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.fragment.BaseFragment;

import app.binding.ActionPanelBinding;

public final class IncomeFragment extends BaseFragment<ActionPanelBinding> implements View.OnClickListener {

    /**
     * Scoped to the activity's store, so the same LiveDataVM instance serves every user of that
     * store; it is created on the first getValue call, not when the fragment is built.
     */
    private final Lazy viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(LiveDataVM.class), new ActivityStoreSupplier(this), new CreationExtrasSupplier(null, this), new ActivityFactorySupplier(this));

    private LiveDataVM getViewModel() {
        return (LiveDataVM) viewModelDelegate.getValue();
    }

    /**
     * Forwards an observed value to a Function1 such as SettlementBinder; checkNotNullParameter
     * throws if the function is null.
     */
    private static final void dispatchObserved(Function1 $tmp0, Object p0) {
        Intrinsics.checkNotNullParameter($tmp0, "$tmp0");
        $tmp0.invoke(p0);
    }

    /**
     * Tab 0 is priceLabel and tab 1 is subtitleLabel. The label at index is selected and gets the
     * bottom drawable, and the other is cleared; for example, index 1 leaves priceLabel unselected
     * with no drawable. requestData(index) then runs, so each tab switch also reloads.
     */
    private void updateTabs(ActionPanelBinding binding, int index) {
        int position = 0;
        for (Object item$iv : CollectionsKt.listOf(binding.priceLabel, binding.subtitleLabel)) {
            TextView it = (TextView) item$iv;
            final int tabIndex = position++;
            if (tabIndex < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            final boolean selected = tabIndex == index;
            it.setSelected(selected);
            it.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, tabIndex == index ? R.drawable.ma : 0);
        }
        getViewModel().requestData(index);
    }

    @Override
    public void setupView(ActionPanelBinding binding, Bundle savedInstanceState) {
        binding.setClickListener(this);
        FragmentManager fm = getChildFragmentManager();
        // The tag check keeps a second FamilyDateFragment from being added when the child manager
        // already holds one, for example after recreation has restored it.
        if (fm.findFragmentByTag(FamilyDateFragment.class.getName()) == null) {
            FragmentTransaction ft = fm.beginTransaction();
            ft.add(R.id.container, FamilyDateFragment.Companion.newInstance(1), FamilyDateFragment.class.getName());
            ft.commit();
        }
        int selectedIndex = 0;
        updateTabs(binding, selectedIndex);
        {
            // Observing with the view lifecycle owner stops delivery once the view is destroyed,
            // so the binder never writes to a stale binding.
            LiveData data = getViewModel().getPageLiveData();
            LifecycleOwner owner = getViewLifecycleOwner();
            SettlementBinder binder = new SettlementBinder(binding, this);
            data.observe(owner, (value) -> dispatchObserved(binder, value));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Falls back to UserInfoHolder's room id when the intent has no "roomId" extra. setRoomId
        // must run before the socket request, which reads the id back from the view model.
        long roomId = requireActivity().getIntent().getLongExtra("roomId", UserInfoHolder.get().getRoomId());
        getViewModel().setRoomId(roomId);
        setContentLayout(R.layout.family_data_fragment);
        int playType = 1;
        BaseSocket.getInstance().getFamilyInfo(getViewModel().getRoomId(), "", "", playType);
        // Pairs with unregister in onDestroy; because registration happens here, onEvent can fire
        // before setupView has run.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.bt_info_detail) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                FragmentManager fm = activity.getSupportFragmentManager();
                if (fm != null) {
                    FragmentTransaction tx = fm.beginTransaction();
                    // Putting the transaction on the back stack lets Back undo both the hide and
                    // the add, so this fragment shows again.
                    tx.addToBackStack("");
                    tx.hide(this);
                    // type is 0 when priceLabel (tab 0) is selected and 1 otherwise, that is on
                    // tab 1; it reaches SettlementFragment as the "type" argument.
                    int type = !((ActionPanelBinding) getBinding()).priceLabel.isSelected() ? 1 : 0;
                    Fragment fragment = new SettlementFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", type);
                    fragment.setArguments(bundle);
                    tx.add(R.id.fl_content, fragment);
                    tx.commit();
                }
            }
        } else if (id == R.id.tv_last_week) {
            updateTabs(getBinding(), 1);
        } else if (id == R.id.tv_this_week) {
            updateTabs(getBinding(), 0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(IncomeReport liveInfo) {
        Intrinsics.checkNotNullParameter(liveInfo, "liveInfo");
        // Type 0 reports go to the status live data and every other type goes to the result live
        // data; setValue needs the main thread, which ThreadMode.MAIN guarantees.
        if (liveInfo.getType() == 0) {
            getViewModel().getStatusLiveData().setValue(liveInfo);
        } else {
            getViewModel().getResultLiveData().setValue(liveInfo);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onHiddenChanged(boolean isVisibleToUser) {
        super.onHiddenChanged(isVisibleToUser);
        // The framework passes true when the fragment becomes hidden, so this branch runs when it
        // is shown again, e.g. after Back from SettlementFragment, and restores the title and a
        // transparent, light status bar.
        if (!isVisibleToUser) {
            Activity activity = getActivity();
            if (activity != null) {
                activity.setTitle(R.string.p0);
            }
            BarUtils.transparentStatusBar(requireActivity());
            BarUtils.setStatusBarLightMode(requireActivity(), true);
            BarUtils.setStatusBarLightMode(requireActivity().getWindow(), true);
        }
    }
}
