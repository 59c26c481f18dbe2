/*
 * Lets the user type a family invitation code, asks the socket layer for the family that owns it,
 * and reacts to two kinds of results posted on the EventBus. Typing toggles the next button, and
 * tapping it sends the code through BaseSocket.getFamilyByCode. The FamilyRoomResult reply either
 * shows an error toast or navigates to the join screen, carrying the found family and the typed
 * code. A successful RoomResult reply records the family id and closes the activity. Registration
 * in onCreate and unregistration in onDestroy bound the period in which both handlers receive
 * events.
 */
package app.family;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;

import app.binding.InputBinding3;
import app.fragment.BaseFragment;

import kotlin.Unit;

import app.live.model.FamilyRoomResult;
import app.live.model.RoomResult;
import app.live.model.UserInfoHolder;
import jx.lv.gt.R;
import jx.soc.BaseSocket;

import app.navigation.ImageLoader;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.ui.SimpleTextWatcher;

import app.util.KeyboardUtils;
import app.util.ToastUtils;

/**
 * 家族邀请码界面
 */
public final class FamilyCodeFragment extends BaseFragment<InputBinding3>
        implements View.OnClickListener {

    @Override
    public void onBind(InputBinding3 binding, Bundle savedInstanceState) {
        binding.setClickHandler(this);
        // The next button is enabled only while the field holds at least one character, so the
        // button never sends an empty code; the text colour switches between two resource colours
        // to match.
        binding.etCodeInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (binding.etCodeInput.getText().length() > 0) {
                    binding.tvNext.setEnabled(true);
                    binding.tvNext.setTextColor(FamilyCodeFragment.this.getResources().getColor(R.color.td));
                } else {
                    binding.tvNext.setEnabled(false);
                    binding.tvNext.setTextColor(FamilyCodeFragment.this.getResources().getColor(R.color.tk));
                }
            }
        });

        // Focusing the field first gives the keyboard call, delayed by 50 ms, a view to attach to.
        binding.etCodeInput.requestFocus();
        KeyboardUtils.showKeyboardDelayed(binding.etCodeInput, 50);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutId(R.layout.ec);
        // Registering in onCreate rather than onBind keeps both onEvent handlers subscribed from
        // creation until onDestroy, not only while the view exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_next) {
            // The text is sent as typed, without trimming; the button guard only ensures it is not
            // empty.
            String code = getBinding().etCodeInput.getText().toString();
            BaseSocket.getInstance().getFamilyByCode(code);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FamilyRoomResult joinFamily) {
        // Return codes other than -1, -2 and 1 are ignored without any feedback.
        switch (joinFamily.getRet()) {
            case -1:
                ToastUtils.showShort("查找家族失败");
                break;
            case -2:
                ToastUtils.showShort("对方不是家族");
                break;
            case 1:
                // The found family goes under "anchor" and the current field text under "code";
                // FamilyJoinFragment reads both keys back and throws if either is missing.
                ImageLoader.navigateWithArgs(this, R.id.to_join_family_fragment, bundle -> {
                    bundle.putParcelable("anchor", joinFamily);
                    bundle.putString("code", getBinding().etCodeInput.getText().toString());
                    return Unit.INSTANCE;
                });
                KeyboardUtils.hideKeyboardView(getBinding().etCodeInput);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RoomResult result) {
        // A return code of 1 stores the result's room id as the user's family id, then finishes
        // the host activity; the null check covers a fragment that is no longer attached.
        if (result.getRet() == 1) {
            UserInfoHolder.get().setFamilyId(result.getRoomId());
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        } else {
            String msg = "";
            // -2, -3 and -4 set a specific message; other codes use a general one.
            switch (result.getRet()) {
                case -2:
                    msg = "您已经是其他房间主播";
                    break;
                case -3:
                    msg = "您已经有家族了";
                    break;
                case -4:
                    msg = "您输入的邀请码不正确";
                    break;
                default:
                    msg = "加入家族失败";
                    break;
            }
            ToastUtils.showShort(msg);
        }
    }
}
