/*
 * Runs the login screen: a background video, an agreement check box saved in preferences, and
 * Facebook, Google and ID login buttons. Any login button does nothing but shake the check box
 * until the agreement is accepted. loginType records which flow was started (3 for Facebook, 4 for
 * Google, 0 for ID) and decides how onActivityResult and onAuthSuccess route their work. After a
 * provider succeeds, its access token is posted to the server. The returned user goes to
 * processLoginResult, which hands the id and token to LoginController. If the host activity
 * implements PlaybackControl, it is paused when a provider succeeds and resumed on cancel,
 * failure, request error or toggle.
 */
package app.article;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.fragment.app.FragmentActivity;

import app.binding.OverlayBinding;
import app.core.LoginController;
import app.fragment.BaseFragment;
import app.http.RxHttpFormParam;
import app.http.RxHttp;
import app.live.model.LoginUser2;
import app.navigation.ActivityNavigationKt;
import app.room.SimpleFragmentActivity;
import app.ui.PlaybackControl;
import app.ui.ToggleListener;
import app.util.DeviceUtils2;
import app.util.GoogleSignInHelper;
import app.util.LoginHelper;
import app.util.OpenInstallHelper;
import app.util.PrefsHelper;
import app.util.PromoApi;
import app.util.ToastUtils;
import app.util.VideoViewUtils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import com.rxjava.rxlife.KotlinExtensionKt;
import com.rxjava.rxlife.ObservableLife;

import app.error.ErrorToaster;

import jx.lv.gt.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import ne.CrashLogger;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.analytics.Analytics;

import app.login.SignInCallback;

import kotlin.ranges.RangesKt;

import kotlin.reflect.TypesJVMKt;

import kotlin.text.StringsKt;

public final class LoginFragment extends BaseFragment<OverlayBinding> implements View.OnClickListener, SignInCallback, ToggleListener {
    /**
     * Set before each flow starts and read later when the result comes back; it stays 0 until a
     * button is pressed.
     */
    private int loginType;
    /**
     * Created on the first Facebook click and reused for later clicks and for onActivityResult.
     */
    private LoginHelper facebookHelper;
    private GoogleSignInHelper googleHelper;
    private final Lazy videoUri;

    public LoginFragment() {
        this.videoUri = LazyKt.lazy(VideoUriProvider.INSTANCE);
    }

    /**
     * A ret of 1 is treated as a new registration: install attribution, promo lookup and the
     * registration event run, and isNew is passed as true. For any other ret the controller login
     * still runs, with isNew false.
     */
    private final void processLoginResult(LoginUser2 loginUser2) {
        boolean isNew = false;
        if (loginUser2.getRet() == 1) {
            OpenInstallHelper openInstallHelper = OpenInstallHelper.instance;
            openInstallHelper.checkInstall(loginUser2.getIdx());
            PromoApi.queryPromoUserInfo(getActivity(), loginUser2.getIdx());
            Analytics.logRegistration(loginType);
            isNew = true;
        }
        // This fragment is set as the controller's callback before the login starts.
        LoginController controller = LoginController.attach(getActivity());
        controller.setCallback(this);
        controller.loginWithOptions(String.valueOf(loginUser2.getIdx()), loginUser2.getToken(), loginType, isNew, true);
    }

    private final void dismissHost() {
        FragmentActivity activity = getActivity();
        // A host that does not implement PlaybackControl becomes null, so the call does nothing.
        PlaybackControl playbackControl = (PlaybackControl) (activity instanceof PlaybackControl ? activity : null);
        if (playbackControl != null) {
            playbackControl.resume();
        }
    }

    private final String getVideoUri() {
        return (String) this.videoUri.getValue();
    }

    private final void playBackgroundVideo() {
        // The check stops onResume from restarting a video that is already playing.
        if (!((OverlayBinding) getBinding()).model.isPlaying()) {
            VideoViewUtils.playVideo(((OverlayBinding) getBinding()).model, getVideoUri(), true);
        }
    }

    /**
     * Colours the two agreement phrases inside the full sentence and makes them open their pages.
     * Each span starts one character before the phrase and ends one character after it, capped at
     * the text length. For example, a 4-character phrase found at index 10 gives start 9 and end
     * min(9 + 4 + 2, length) = 15, so one neighbouring character on each side is included.
     */
    private final void setupAgreementText(final OverlayBinding overlayBinding) {
        String userAgreement = getString(R.string.a39);
        String privacyProtect = getString(R.string.w4);
        String agreementText = getString(R.string.b2);
        int uaStart = StringsKt.indexOf(agreementText, userAgreement, 0, false) - 1;
        int uaEnd = RangesKt.coerceAtMost((userAgreement.length() + uaStart) + 2, agreementText.length());
        int ppStart = StringsKt.indexOf(agreementText, privacyProtect, 0, false) - 1;
        int ppEnd = RangesKt.coerceAtMost((privacyProtect.length() + ppStart) + 2, agreementText.length());
        SpannableString spannableString = new SpannableString(agreementText);
        // Flag 18 is the inclusive-inclusive span flag and 33 is exclusive-exclusive. They differ
        // only in how a span grows when text is inserted at its edges.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF88BB")), uaStart, uaEnd, 18);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF88BB")), ppStart, ppEnd, 18);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intrinsics.checkNotNullParameter(widget, "widget");
                ActivityNavigationKt.openWebPage(LoginFragment.this, "file:///android_asset/html/WillLiveUserAgreeMent.html");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                Intrinsics.checkNotNullParameter(ds, "ds");
                // Without this the link would be underlined; only the colour marks it.
                ds.setUnderlineText(false);
            }
        }, uaStart, uaEnd, 18);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intrinsics.checkNotNullParameter(widget, "widget");
                ActivityNavigationKt.openWebPage(LoginFragment.this, "file:///android_asset/html/WishLiveProPrivacy.html");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                Intrinsics.checkNotNullParameter(ds, "ds");
                ds.setUnderlineText(false);
            }
        }, ppStart, ppEnd, 33);
        overlayBinding.label.setText(spannableString);
        // ClickableSpan only receives taps when the TextView uses LinkMovementMethod.
        overlayBinding.label.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private final void dismissLoading() {
        FragmentActivity activity = getActivity();
        PlaybackControl playbackControl = (PlaybackControl) (activity instanceof PlaybackControl ? activity : null);
        if (playbackControl != null) {
            playbackControl.pause();
        }
    }

    /**
     * loginType is set before sign-in starts so onActivityResult sends the result to the Google
     * helper.
     */
    private final void loginWithGoogle() {
        loginType = 4;
        if (this.googleHelper == null) {
            this.googleHelper = new GoogleSignInHelper(this);
        }
        GoogleSignInHelper googleSignInHelper = this.googleHelper;
        if (googleSignInHelper != null) {
            googleSignInHelper.startSignIn(this);
        }
    }

    private final void loginWithId() {
        // The ID flow runs in its own activity; with loginType 0, onActivityResult passes nothing
        // to either helper.
        startActivity(new Intent(getActivity(), SimpleFragmentActivity.class));
        loginType = 0;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the background video when the screen comes back into view.
        playBackgroundVideo();
    }

    @Override
    public void bindView(final OverlayBinding overlayBinding, Bundle bundle) {
        Intrinsics.checkNotNullParameter(overlayBinding, "<this>");
        overlayBinding.setClickListener(this);
        setupAgreementText(overlayBinding);
        // The check box state is restored from preferences and is unchecked when nothing has been
        // saved.
        overlayBinding.image1.setSelected(PrefsHelper.readBoolean("agree_user_agreement_login", false));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the helper for the flow in progress gets the result. Facebook also receives
        // resultCode, Google does not, and super is always called afterwards.
        int value = loginType;
        if (value != 3) {
            if (value == 4) {
                GoogleSignInHelper googleSignInHelper = googleHelper;
                if (googleSignInHelper != null) {
                    googleSignInHelper.onActivityResult(requestCode, data);
                }
            }
        } else {
            LoginHelper loginHelper = facebookHelper;
            if (loginHelper != null) {
                loginHelper.onActivityResult(requestCode, resultCode, data);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onToggle(boolean enabled) {
        // The enabled flag is ignored; any toggle resumes the host.
        dismissHost();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayout(R.layout.login_fragment);
    }

    @Override
    public void onCancel() {
        ToastUtils.showResource(R.string.cf, true);
        dismissHost();
    }

    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "v");
        // A tap on the check box flips it and saves the new state at once. Any other tap counts as
        // a login button and needs the box checked first.
        if (view.getId() == R.id.iv_check) {
            boolean selected = !((OverlayBinding) getBinding()).image1.isSelected();
            PrefsHelper.writeBoolean("agree_user_agreement_login", selected);
            ((OverlayBinding) getBinding()).image1.setSelected(selected);
        } else if (!((OverlayBinding) getBinding()).image1.isSelected()) {
            // Shake the agreement check box and vibrate until the user accepts the terms.
            float css = DeviceUtils2.dpToPx(5.0f);
            // Moves the box 0 → -5dp → +5dp → 0. A repeat count of 2 plays this three times, 100
            // ms each, and repeat mode 1 restarts from 0 each time instead of reversing.
            ObjectAnimator animator = ObjectAnimator.ofFloat(((OverlayBinding) getBinding()).image1, "translationX", new float[]{0.0f, -css, css, 0.0f});
            animator.setRepeatCount(2);
            animator.setDuration(100L);
            animator.setRepeatMode(1);
            animator.setInterpolator(new LinearInterpolator());
            animator.start();
            Context context = getContext();
            Vibrator vibrator = null;
            Object systemService;
            if (context != null) {
                // The context is null once the fragment is detached, and then the vibration is
                // skipped.
                systemService = context.getSystemService("vibrator");
            } else {
                systemService = null;
            }
            if (systemService instanceof Vibrator) {
                vibrator = (Vibrator) systemService;
            }
            if (vibrator != null) {
                // The pattern waits 10 ms, vibrates 10 ms, waits 100 ms and vibrates 150 ms; -1
                // means it does not repeat.
                vibrator.vibrate(new long[]{10, 10, 100, 150}, -1);
            }
            ToastUtils.showShortResource(R.string.tv);
        } else {
            int id = view.getId();
            if (id != R.id.iv_facebook) {
                if (id != R.id.iv_google) {
                    if (id == R.id.iv_id) {
                        loginWithId();
                    }
                } else {
                    loginWithGoogle();
                }
            } else {
                // loginType must be 3 before login starts so onActivityResult and onAuthSuccess
                // take the Facebook path.
                loginType = 3;
                if (facebookHelper == null) {
                    facebookHelper = new LoginHelper(getContext(), this);
                }
                LoginHelper loginHelper = facebookHelper;
                if (loginHelper != null) {
                    loginHelper.login(this);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // The Google helper is released before super.onDestroy() runs.
        GoogleSignInHelper googleSignInHelper = googleHelper;
        if (googleSignInHelper != null) {
            // Lets the helper free its sign-in resources while the fragment is still valid.
            googleSignInHelper.release();
        }
        super.onDestroy();
    }

    @Override
    public void onAuthSuccess(String id, String access, String extra) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(access, "access");
        ToastUtils.showShortResource(R.string.ch);
        dismissLoading();
        RxHttpFormParam requestBody = RxHttp.postForm("");
        int type = loginType;
        if (type != 3) {
            if (type == 4) {
                requestBody.setUrl("/Account/Google");
                requestBody.add("access_code", access);
                requestBody.add("deviceType", "android");
                requestBody.add("key", CrashLogger.digest(access + "&signin.host.example"));
            }
        } else {
            requestBody.setUrl("/Account/Facebook");
            requestBody.add("access_code", access);
            requestBody.add("deviceType", "android");
            requestBody.add("key", CrashLogger.digest(access + "&signin.host.example"));
        }
        // lifeOnMain delivers results on the main thread and ties the subscription to this
        // fragment's lifecycle.
        ObservableLife scope = KotlinExtensionKt.lifeOnMain(requestBody.toObservable(TypesJVMKt.getJavaType(Reflection.typeOf(LoginUser2.class))), this);
        Function1 loginSuccess = new Function1() {
            @Override
            public Object invoke(Object obj) {
                invoke((LoginUser2) obj);
                return Unit.INSTANCE;
            }

            public final void invoke(LoginUser2 loginUser2) {
                Intrinsics.checkNotNullExpressionValue(loginUser2, "it");
                // A server reply goes to processLoginResult to finish the login.
                processLoginResult(loginUser2);
            }
        };
        Function1 loginError = new Function1() {
            @Override
            public Object invoke(Object obj) {
                invoke((Throwable) obj);
                return Unit.INSTANCE;
            }

            public final void invoke(Throwable throwable) {
                // On a request error the host is resumed and a message that includes the error
                // code is shown.
                dismissHost();
                Intrinsics.checkNotNullExpressionValue(throwable, "it");
                String message = getString(R.string.pn, ErrorToaster.getErrorCode(throwable));
                Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.login_fail, it.errorCode)");
                ErrorToaster.show(throwable, message);
            }
        };

        scope.subscribe(o -> loginSuccess.invoke(o), o -> loginError.invoke(o));
    }

    @Override
    public void onAuthFailed(String reason) {
        Intrinsics.checkNotNullParameter(reason, "reason");
        // The provider's reason is shown as given, and the host is resumed as on cancel.
        ToastUtils.showToast(reason, true);
        dismissHost();
    }

    private static final class VideoUriProvider extends Lambda<String> implements Function0<String> {
        static final VideoUriProvider INSTANCE = new VideoUriProvider();

        VideoUriProvider() {
            super(0);
        }

        @Override
        public final String invoke() {
            // The background video is a fixed android.resource URI inside the app's own package.
            return "android.resource://jx.lv.gt/2131820573";
        }
    }
}
