/*
 * Runs the settings screen. onViewCreated restores each switch before attaching its listener,
 * binds two LiveData sources to the view lifecycle, and shows the current language. onClick turns
 * row taps into navigation, socket calls, cache clearing, a store link or switch toggles, and the
 * toggles reach the static listeners that save the new state. Logout goes through a non-cancelable
 * confirm dialog whose callback clears user data, resets the push token and starts
 * FragmentContainerActivity, then logs the socket out on the main thread after a short delay.
 */
package app.family;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import java.util.concurrent.TimeUnit;

import app.core.CacheCleaner;
import app.core.FeatureFlags;
import app.core.LanguageManager;
import app.core.UpdateChecker;

import app.live.model.UserInfoHolder;

import app.room.FragmentContainerActivity;

import jx.soc.BaseSocket;

import app.fragment.BaseFragment;

import app.util.ChannelConfig;
import app.util.CommonUtils;
import app.util.PrefsHelper;
import app.util.ToastUtils;

import app.navigation.ImageLoader;

import app.ui2.ConfirmDialog;

import app.binding.SettingsBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SettingsFragment extends BaseFragment<SettingsBinding> implements View.OnClickListener {
    private final void showLogoutDialog() {
        String message = getString(jx.lv.gt.R.string.logout_tip);
        Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.logout_tip)");
        // Dialog callback; the dialog passes the chosen index as a Number, which invoke unboxes.
        final class LogoutCallback extends Lambda implements Function1 {
            LogoutCallback() {
                super(1);
            }

            private void logoutSocket() {
                BaseSocket.getInstance().exitLogin();
            }

            public final void onConfirm(int index) {
                // Only index -1 logs out; any other index does nothing here.
                if (-1 == index) {
                    CacheCleaner.clearUserData(SettingsFragment.this.getContext());
                    BaseSocket.getInstance().setPushToken("jx.lv.gt", "AndroidFCM", "0", "");
                    SettingsFragment settingsFragment = SettingsFragment.this;
                    settingsFragment.startActivity(new Intent(settingsFragment.getActivity(), FragmentContainerActivity.class));
                    // exitLogin runs 200 ms later on the main thread, after the data is cleared
                    // and the new activity has been requested.
                    io.reactivex.rxjava3.core.Completable.timer(200L, TimeUnit.MILLISECONDS).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(() -> logoutSocket());
                }
            }

            @Override
            public Object invoke(Object obj) {
                onConfirm(((Number) obj).intValue());
                return Unit.INSTANCE;
            }
        }
        ConfirmDialog dialog = ConfirmDialog.FACTORY.createWithButtons(message, jx.lv.gt.R.string.logout, jx.lv.gt.R.string.logout_cancel).setOnClickListener(new LogoutCallback());
        // Non-cancelable, so the dialog cannot be dismissed without one of its two buttons.
        dialog.setCancelable(false);
        dialog.show(getChildFragmentManager());
    }

    private static final void toggleNotifyLive(CompoundButton it, boolean isChecked) {
        // The notify-live setting goes to the socket and is not stored locally; the other three
        // toggles write booleans to preferences.
        BaseSocket.getInstance().changeNotifyLiveStatus(isChecked);
    }

    private static final void toggleVoice(CompoundButton it, boolean isChecked) {
        PrefsHelper.writeBoolean("system_voice", isChecked);
    }

    private static final void toggleVibration(CompoundButton it, boolean isChecked) {
        PrefsHelper.writeBoolean("system_vibration", isChecked);
    }

    private static final void toggleSwitchEffect(CompoundButton it, boolean isChecked) {
        PrefsHelper.writeBoolean("switch_effect", isChecked);
    }

    /**
     * Bridge from the LiveData observer to the Function1; each emitted value is forwarded
     * unchanged.
     */
    private static final void dispatchHideStatus(Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    private static final void dispatchVisibility(Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    @Override
    public void onViewCreated(SettingsBinding $this$onViewCreated, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter($this$onViewCreated, "<this>");
        $this$onViewCreated.setClickHandler(this);
        // This switch always starts unchecked. It is set before its listener is attached, so no
        // socket call is made on load.
        $this$onViewCreated.switchOne.setChecked(false);
        $this$onViewCreated.switchOne.setOnCheckedChangeListener(
            (CompoundButton.OnCheckedChangeListener) (it, z) -> toggleNotifyLive(it, z)
        );
        // Each stored switch defaults to true and is set before its listener, so restoring the
        // value does not write it straight back.
        boolean read_voice = PrefsHelper.readBoolean("system_voice", true);
        $this$onViewCreated.switchFive.setChecked(read_voice);
        $this$onViewCreated.switchFive.setOnCheckedChangeListener(
            (CompoundButton.OnCheckedChangeListener) (it, z) -> toggleVoice(it, z)
        );
        boolean read_vibration = PrefsHelper.readBoolean("system_vibration", true);
        $this$onViewCreated.switchFour.setChecked(read_vibration);
        $this$onViewCreated.switchFour.setOnCheckedChangeListener(
            (CompoundButton.OnCheckedChangeListener) (it, z) -> toggleVibration(it, z)
        );
        boolean read_effect = PrefsHelper.readBoolean("switch_effect", true);
        $this$onViewCreated.switchTwo.setChecked(read_effect);
        $this$onViewCreated.switchTwo.setOnCheckedChangeListener(
            (CompoundButton.OnCheckedChangeListener) (it, z) -> toggleSwitchEffect(it, z)
        );
        Function1 hideStatusObserver = new HideStatusObserver($this$onViewCreated);
        // Observed with the view lifecycle owner, so updates stop when the view is destroyed.
        UserInfoHolder.get().getLiveHide().observe(getViewLifecycleOwner(), o -> dispatchHideStatus(hideStatusObserver, o));
        // When ChannelConfig.isGoogleChannel() is true the subtitle follows the feature flag;
        // otherwise it is always shown.
        if (ChannelConfig.isGoogleChannel()) {
            Function1 visibilityObserver = new VisibilityObserver($this$onViewCreated);
            FeatureFlags.getObtainSwitchState().observe(getViewLifecycleOwner(), o -> dispatchVisibility(visibilityObserver, o));
        } else {
            $this$onViewCreated.subtitleText.setVisibility(0);
        }
        String language = LanguageManager.getAppLanguage().getText();
        // An empty language text falls back to the localized system label.
        if (CommonUtils.isEmptyText(language)) {
            language = getString(jx.lv.gt.R.string.language_system);
            Intrinsics.checkNotNullExpressionValue(language, "getString(R.string.language_system)");
        }
        $this$onViewCreated.footerText.setText(language);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(jx.lv.gt.R.layout.fragment_settings);
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        Intrinsics.checkNotNullParameter(v, "v");
        switch (v.getId()) {
            case jx.lv.gt.R.id.about_layout:
                ImageLoader.navigate(this, jx.lv.gt.R.id.to_about_fragment);
                return;
            case jx.lv.gt.R.id.check_update_layout:
                UpdateChecker.getInstance().checkAppVersion();
                return;
            case jx.lv.gt.R.id.cl_language:
                ImageLoader.navigate(this, jx.lv.gt.R.id.to_language_fragment);
                return;
            case jx.lv.gt.R.id.clear_cache_layout:
                CacheCleaner.getInstance(getContext()).clearDiskCache();
                return;
            case jx.lv.gt.R.id.font_size:
                ImageLoader.navigate(this, jx.lv.gt.R.id.to_font_adjust_fragment);
                return;
            case jx.lv.gt.R.id.logout:
                showLogoutDialog();
                return;
            case jx.lv.gt.R.id.rl_effect:
                ((SettingsBinding) getBinding()).switchTwo.toggle();
                return;
            case jx.lv.gt.R.id.rl_hide_online_status:
                // Sends the opposite of the current state (checked sends 0, unchecked sends 1) and
                // leaves the switch alone. switchThree only changes when liveHide emits, through
                // HideStatusObserver.
                int status = ((SettingsBinding) getBinding()).switchThree.isChecked() ^ true ? 1 : 0;
                BaseSocket.getInstance().setHide(status);
                return;
            case jx.lv.gt.R.id.rl_notify_live:
                ((SettingsBinding) getBinding()).switchOne.toggle();
                return;
            case jx.lv.gt.R.id.rl_vibration:
                ((SettingsBinding) getBinding()).switchFour.toggle();
                return;
            case jx.lv.gt.R.id.rl_voice:
                ((SettingsBinding) getBinding()).switchFive.toggle();
                return;
            case jx.lv.gt.R.id.vote_layout:
                String data = "market://details?id=jx.lv.gt";
                intent = new Intent("android.intent.action.VIEW", Uri.parse(data));
                // The intent gets a launch flag, and resolveActivity checks that some installed
                // app can open the market link; if none can, a toast is shown instead.
                intent.addFlags(268435456);
                if (intent.resolveActivity(requireContext().getPackageManager()) != null) {
                    startActivity(intent);
                    return;
                } else {
                    ToastUtils.showShortResource(jx.lv.gt.R.string.market_unavailable);
                    return;
                }
        }
    }
}
