/*
 * Runs a phone-number form that switches between four modes held in loginMode, and each mode sends
 * a different encrypted request. Clicks change the mode, and ModeObserver turns each change into
 * the visible view groups, while three text watchers enable the submit button from field lengths.
 * Sending a code first starts a Geetest check, and its callback posts CheckMobile and starts a
 * countdown. That countdown's Disposable is kept so the code-verify step can cancel it. Submitting
 * routes by mode to SMS login, code verification, password reset or credential login, calling
 * pause on a PlaybackControl host before a request and resume when it ends.
 */
package app.article;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.MutableLiveData;

import com.rxjava.rxlife.KotlinExtensionKt;

import java.util.concurrent.TimeUnit;

import app.ui.PlaybackControl;
import app.ui.SimpleTextWatcher;
import app.ui.ToggleListener;

import app.core.LoginController;

import app.http.RxHttp;

import app.live.model.LoginUser2;
import app.live.model.UserInfoHolder;

import app.geetest.GeetestListener;
import app.geetest.GeetestHelper;

import app.fragment.BaseFragment;

import app.util.ToastUtils;
import app.util.KeyboardUtils;
import app.util.StatusBarUtils;
import app.util.PromoApi;

import kotlin.text.StringsKt;

import app.binding.FormPageBaseBinding;

import app.error.ErrorToaster;

import jx.lv.gt.R;

public final class LoginFragment2 extends BaseFragment<FormPageBaseBinding> implements View.OnClickListener, ToggleListener, GeetestListener {

    // 0: login with SMS code, 1: login with password, 2: register, 3: reset password
    private final MutableLiveData<Integer> loginMode = new MutableLiveData<>();

    /**
     * Holds the send-code countdown from requestSmsCode, and loginByPassword disposes it on
     * success; it stays null until a code has been requested.
     */
    private io.reactivex.rxjava3.disposables.Disposable disposable;

    /**
     * Built in onCreate; tv_send_code clicks call start, and a passed check comes back through
     * onGeetestValidate.
     */
    private GeetestHelper geetest;

    public LoginFragment2() {
        // Mode 1 is the starting value, so the observer added in onBindView gets 1 as soon as the
        // view starts, because LiveData hands its current value to each newly active observer.
        loginMode.setValue(1);
    }

    /**
     * Static accessor through which PhoneWatcher and PasswordWatcher read the current mode.
     */
    public static MutableLiveData<Integer> getModeLiveData(LoginFragment2 fragment) {
        return fragment.loginMode;
    }

    @Override
    public void onToggle(boolean pause) {
        // Resumes the host through hideWaitDialog whatever the pause flag says.
        hideWaitDialog();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setLightStatusBar(requireActivity().getWindow());
        setLayoutRes(R.layout.mobile_login_fragment);
        // Must be created and initialised here, before any send-code click reaches geetest.start.
        geetest = new GeetestHelper(this);
        geetest.init(getActivity());
    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.bt_login:
                submit(getBinding());
                break;
            case R.id.iv_password_status:
                FormPageBaseBinding bd = getBinding();
                // Toggles between input types 144 and 129 and swaps the icon; onBindView sets 129,
                // so the first tap switches to 144.
                if (bd.etPassword.getInputType() == 144) {
                    bd.ivPasswordStatus.setImageResource(R.drawable.ti);
                    bd.etPassword.setInputType(129);
                } else {
                    bd.ivPasswordStatus.setImageResource(R.drawable.tk);
                    bd.etPassword.setInputType(144);
                }
                // Keeps the cursor after the last character once the input type has changed.
                bd.etPassword.setSelection(bd.etPassword.getText().length());
                break;
            case R.id.tv_password_login:
                // Mode clicks only set loginMode; the observer registered in onBindView redraws
                // the form.
                loginMode.setValue(1);
                break;
            case R.id.tv_code_login:
                loginMode.setValue(0);
                break;
            case R.id.tv_forgot:
                loginMode.setValue(3);
                break;
            case R.id.tv_register:
                loginMode.setValue(2);
                break;
            case R.id.iv_back: {
                Activity activity = getActivity();
                if (activity != null) {
                    activity.finish();
                }
                break;
            }
            case R.id.tv_send_code:
                // Sends nothing here; the SMS request goes out from onGeetestValidate once the
                // check passes.
                geetest.start();
                break;
        }
    }

    @Override
    public void onBindView(FormPageBaseBinding binding, @Nullable Bundle savedInstanceState) {
        binding.setClickListener(this);
        // Starts with input type 129, the same value the toggle in onClick treats as the hidden
        // state.
        binding.etPassword.setInputType(129);
        binding.etPhone.requestFocus();
        KeyboardUtils.showKeyboardDelayed(binding.etPhone, 100);
        ModeObserver modeObserver = new ModeObserver(binding);
        // Tied to the view lifecycle, so the observer is dropped with the view and added again on
        // the next onBindView.
        loginMode.observe(getViewLifecycleOwner(), mode -> modeObserver.invoke(mode));
        binding.etPhone.addTextChangedListener(new PhoneWatcher(binding, this));
        binding.etCode.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Integer mode = loginMode.getValue();
                // In mode 0 the button needs an 11-character phone and a 6-character code; any
                // other mode, null included, also needs a password of at least 6. E.g. phone 11,
                // code 6 and password 4 enable it only in mode 0.
                boolean btnCanClick = mode == null || mode != 0
                        ? (binding.etPhone.getText().length() == 11
                        && binding.etPassword.getText().length() >= 6
                        && binding.etCode.getText().length() == 6)
                        : (binding.etPhone.getText().length() == 11
                        && binding.etCode.getText().length() == 6);
                binding.button.setEnabled(btnCanClick);
            }
        });
        binding.etPassword.addTextChangedListener(new PasswordWatcher(binding, this));
    }

    private void submit(FormPageBaseBinding d) {
        final String phone = StringsKt.trim(d.etPhone.getText().toString()).toString();
        final String password = StringsKt.trim(d.etPassword.getText().toString()).toString();
        // A phone that is empty after trimming only shows a toast, and no request is sent.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort(getString(R.string.n8));
        } else {
            Integer mode = loginMode.getValue();
            // Only mode 0 may submit with an empty password; in other modes an empty password
            // falls through to the toast in the last else.
            if ((mode != null && mode == 0) || !TextUtils.isEmpty(password)) {
                // Pauses the host before the request; loginBySms and loginByPassword resume it in
                // doFinally, and the reset branch resumes it on error.
                showWaitDialog();
                if (mode != null && mode == 0) {
                    loginBySms(phone, d.etCode.getText().toString());
                } else if (mode != null && mode == 2) {
                    loginByPassword();
                } else if (mode != null && mode == 3) {
                    // The session idx fills both userIdx and userId.
                    UserInfoHolder userSession = UserInfoHolder.get();
                    // Mode 3 posts the reset with the code and new password, and on success logs
                    // in with that password through loginWithCredentials.
                    KotlinExtensionKt.life(RxHttp.Companion.postEncryptJson("Account/UpdatePwd")
                            .add("phone", phone)
                            .add("password", password)
                            .add("country", "86")
                            .add("userIdx", userSession.getIdx())
                            .add("userId", userSession.getIdx())
                            .add("verify", StringsKt.trim(d.etCode.getText().toString()).toString())
                            .toObservable(kotlin.reflect.TypesJVMKt.getJavaType(kotlin.jvm.internal.Reflection.typeOf(String.class))), this)
                            .subscribe(s -> loginWithCredentials(phone, password, d.tvCountryCode.getText().toString()), it -> {
                                hideWaitDialog();
                                ErrorToaster.showError(it, R.string.we);
                            });
                } else {
                    // Mode 1 and a null mode log in directly with the entered phone and password.
                    loginWithCredentials(phone, password, d.tvCountryCode.getText().toString());
                }
            } else {
                ToastUtils.showShort(getString(R.string.nh));
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        KeyboardUtils.hideKeyboardView(getBinding().etPhone);
    }

    private void loginWithCredentials(final String phone, final String password, final String userCheck) {
        // Numbers of 8 or more digits are sent with the country code prefix
        String user = phone.length() >= 8 ? (userCheck + phone) : phone;
        // E.g. an 11-character phone gets the tvCountryCode text in front, while a 7-character one
        // is sent unchanged.
        LoginController controller = LoginController.attach(getActivity());
        controller.setCallback(this);
        controller.login2(user, password, 0);
    }

    /**
     * Here the userCheck parameter carries the SMS code from etCode, not a country code.
     */
    private void loginBySms(String phone, final String userCheck) {
        final LoginFragment2 fragment = this;
        // The subscription is tied to this fragment by life, and doFinally below resumes the host
        // on success and on error alike.
        KotlinExtensionKt.life(RxHttp.Companion.postEncryptJson("/Account/ValidLogin")
                .add("phone", phone)
                .add("verify", userCheck)
                .add("country", "86")
                .toObservable(kotlin.reflect.TypesJVMKt.getJavaType(kotlin.jvm.internal.Reflection.typeOf(LoginUser2.class)))
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .doFinally(() -> hideWaitDialog()), this)
                .subscribe(result -> {
                    LoginUser2 user = (LoginUser2) result;
                    boolean promotion = false;
                    // A ret of 1 sets the promotion flag passed to loginWithOptions and queries
                    // promo info for that idx.
                    if (user.getRet() == 1) {
                        promotion = true;
                        PromoApi.queryPromoUserInfo(getActivity(), user.getIdx());
                    }
                    LoginController controller = LoginController.attach(getActivity());
                    controller.setCallback(fragment);
                    // Logs in with the returned idx as a string plus its token, with this fragment
                    // as callback; 6 and true are passed as they stand.
                    controller.loginWithOptions(String.valueOf(user.getIdx()), user.getToken(), 6, promotion, true);
                }, error -> LoginErrorHandler.INSTANCE.invoke(error));
    }

    /**
     * Mode 2 path: posts phone, code and password for checking, then shows PasswordSetFragment on
     * success.
     */
    private io.reactivex.rxjava3.disposables.Disposable loginByPassword() {
        FormPageBaseBinding b = getBinding();
        return KotlinExtensionKt.life(RxHttp.Companion.postEncryptJson("/Account/VerifySmsCode")
                .add("tel", b.etPhone.getText().toString())
                .add("smsCode", b.etCode.getText().toString())
                .add("country", "86")
                .add("pwd", b.etPassword.getText().toString())
                .toObservable(kotlin.reflect.TypesJVMKt.getJavaType(kotlin.jvm.internal.Reflection.typeOf(String.class)))
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .doFinally(() -> hideWaitDialog()), this)
                .subscribe(s -> {
                    // Cancels the send-code countdown if a code was requested.
                    if (disposable != null) {
                        disposable.dispose();
                    }
                    // Fields are read again at success time, so PasswordSetFragment gets whatever
                    // they hold after the request finished.
                    final String phone = b.etPhone.getText().toString();
                    final String userCheck = b.etCode.getText().toString();
                    final String password = b.etPassword.getText().toString();
                    PasswordSetFragment dialogFragment = PasswordSetFragment.Companion.newInstance(phone, "86", userCheck, password);
                    FragmentManager manager = requireActivity().getSupportFragmentManager();
                    FragmentTransaction transaction = manager.beginTransaction();
                    // Added as a plain fragment into android.R.id.content, on top of the current
                    // content.
                    transaction.add(android.R.id.content, dialogFragment);
                    transaction.commit();
                }, error -> PasswordLoginErrorHandler.INSTANCE.invoke(error));
    }

    /**
     * Calls pause on the host when it implements PlaybackControl; with any other host, or none, it
     * does nothing.
     */
    private void showWaitDialog() {
        Activity activity = getActivity();
        if (activity instanceof PlaybackControl) {
            ((PlaybackControl) activity).pause();
        }
    }

    /**
     * Counterpart of showWaitDialog, calling resume under the same check.
     */
    private void hideWaitDialog() {
        Activity activity = getActivity();
        if (activity instanceof PlaybackControl) {
            ((PlaybackControl) activity).resume();
        }
    }

    @Override
    public void onGeetestValidate(String geetestValidate, String geetestChallenge, String geetestSeccode) {
        // Forwards the three Geetest values unchanged to the code request.
        requestSmsCode(geetestValidate, geetestChallenge, geetestSeccode);
    }

    private void requestSmsCode(String validate, String challenge, String seccode) {
        FormPageBaseBinding b = getBinding();
        Integer mode = loginMode.getValue();
        final int sendType;
        // sendType comes from the mode: 2 gives 1, 0 gives 4, and 1, 3 or null give 3.
        if (mode == null || mode != 2) {
            if (mode == null || mode != 0) {
                sendType = 3;
            } else {
                sendType = 4;
            }
        } else {
            sendType = 1;
        }
        // Stored in disposable so loginByPassword can cancel the countdown.
        disposable = KotlinExtensionKt.life(RxHttp.Companion.postEncryptJson("/Account/CheckMobile")
                .add("tel", b.etPhone.getText().toString())
                .add("country", "86")
                .add("geetest_validate", validate)
                .add("geetest_challenge", challenge)
                .add("geetest_seccode", seccode)
                .add("sendType", sendType)
                .add("tg_validate", "")
                .add("userId", "0")
                .add("userIdx", "0")
                .toObservable(kotlin.reflect.TypesJVMKt.getJavaType(kotlin.jvm.internal.Reflection.typeOf(String.class)))
                .flatMap(s -> {
                    // The toast and countdown start only after the request succeeds; an error
                    // skips them and goes to CheckMobileErrorHandler.
                    ToastUtils.showShortResource(R.string.f8);
                    // 60 second countdown before the code can be requested again
                    return io.reactivex.rxjava3.core.Observable.intervalRange(0L, 61L, 0L, 1L, TimeUnit.SECONDS);
                }).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()), this)
                .subscribe(count -> {
                    // Disabled on every tick, so further taps cannot start another request until
                    // completion.
                    b.tvSendCode.setEnabled(false);
                    // intervalRange emits 0 to 60 one second apart with no initial delay, so the
                    // label runs 60s, 59s, and so on down to 0s.
                    b.tvSendCode.setText(60 - (Long) count + "s");
                }, error -> CheckMobileErrorHandler.INSTANCE.invoke(error), () -> {
                    // Runs after the last tick, re-enabling the button and restoring its label.
                    b.tvSendCode.setEnabled(true);
                    b.tvSendCode.setText(R.string.y_);
                });
    }
}
