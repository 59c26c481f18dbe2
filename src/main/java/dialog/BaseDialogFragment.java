/*
 * Base dialog fragment that gives subclasses a title-less dialog with a transparent window
 * background that cancels on an outside touch, plus helpers to size, place and dim its window once
 * it exists. Guarded showing goes through showInternal, which uses a private showing flag and a
 * tag made from the class name to avoid adding the dialog twice. onDismiss clears that flag and
 * reports the dismissal to the host activity and to listeners added through addListener.
 */
package dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentActivity;

import com.rxjava.rxlife.RxLife;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.live.model.UserInfoHolder;

import app.gallery.CutoutCompat;

import app.util.StatusBarUtils;

import app.ui.StringListener;

public class BaseDialogFragment extends DialogFragment {

    private List<StringListener> listeners;

    public void addListener(StringListener listener) {
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        // Duplicates and nulls are accepted: a listener added twice is notified twice, and null
        // entries are skipped at dismissal.
        listeners.add(listener);
    }

    protected io.reactivex.rxjava3.disposables.Disposable createTimer(long millis, io.reactivex.rxjava3.functions.Action action) {
        // Completable.timer only completes, so the empty value callback never runs, the action
        // runs once as the completion handler, and errors go to the empty error callback. The
        // returned Disposable cancels a pending action.
        return io.reactivex.rxjava3.core.Completable.timer(millis, TimeUnit.MILLISECONDS).toObservable()
                .to(RxLife.toMain(this))
                .subscribe(value -> { }, error -> { }, action);
    }

    protected void setCutoutMode(Window window) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // The params are edited and then written back with setAttributes, because the window
            // applies layout changes through that call. Below Android P the window is left
            // unchanged.
            WindowManager.LayoutParams lp = window.getAttributes();
            CutoutCompat.setCutoutMode(lp, 1);
            window.setAttributes(lp);
        }
    }

    @Override
    public void dismiss() {
        // Routed to dismissAllowingStateLoss so that dismissing after the host has saved its state
        // does not throw.
        super.dismissAllowingStateLoss();
    }

    protected void disposeAll(io.reactivex.rxjava3.disposables.Disposable... disposables) {
        if (disposables == null || disposables.length == 0) {
            return;
        }
        for (io.reactivex.rxjava3.disposables.Disposable disposable : disposables) {
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
        }
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        return dialog;
    }

    public final void showNow(FragmentManager manager) {
        // None of showInternal's guards run here, and showing stays false. The commit is scheduled
        // rather than run immediately.
        final String tag = getClass().getName();
        manager.beginTransaction().add(this, tag).commitAllowingStateLoss();
    }

    public final boolean isShowingDialog() {
        final Dialog dialog = getDialog();
        return dialog != null && dialog.isShowing();
    }

    public void setFullWidth() {
        Dialog dialog = getDialog();
        // Each window setter needs the dialog, which exists only after onCreateDialog, so calls
        // made before then are silently ignored.
        if (dialog == null) {
            return;
        }
        StatusBarUtils.setWindowSize(dialog.getWindow(), -1, -1);
    }

    public void setBottomDialog() {
        setGravityAndSize(Gravity.BOTTOM, -1, -2);
    }

    public void setGravityAndSize(int gravity, int width, int height) {
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        StatusBarUtils.setWindowGravity(window, gravity);
        StatusBarUtils.setWindowSize(window, width, height);
    }

    public void setDimAmount(float dimAmount) {
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        window.setDimAmount(dimAmount);
    }

    public final void show(FragmentManager manager) {
        showInternal(manager, false);
    }

    public final void showInternal(FragmentManager manager, boolean allowStateLoss) {
        // A repeat show while the flag is still set is reported to the crash reporter, with the
        // class name and the user index, and then rejected below. The report is sent even when
        // manager is null.
        if (showing) {
            CrashReport.postCatchedException(new Throwable("重复添加 DialogName=" + getClass().getName() + " userIdx=" + UserInfoHolder.get().getIdx()));
        }
        if (manager == null) {
            return;
        }
        if (showing) {
            return;
        }
        if (isShowingDialog()) {
            return;
        }
        final String tag = getClass().getName();
        // The tag is the fully qualified class name, so only one instance of each dialog class can
        // be added to a manager at a time.
        if (manager.findFragmentByTag(tag) != null) {
            return;
        }
        if (isAdded()) {
            return;
        }
        // Set before committing, so a second call made before a scheduled transaction runs is
        // rejected at the showing check.
        showing = true;
        FragmentTransaction state = manager.beginTransaction().add(this, tag);
        // The flag picks a synchronous commitNow or a scheduled commit; both paths permit state
        // loss.
        if (allowStateLoss) {
            state.commitNowAllowingStateLoss();
        } else {
            state.commitAllowingStateLoss();
        }
    }

    private boolean showing;

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Cleared before notifying, so a listener can show this dialog again from its callback.
        showing = false;
        // Listeners get the simple class name, not the qualified name used as the tag; a
        // dialog.FooDialog reports "FooDialog".
        String tag = getClass().getSimpleName();
        FragmentActivity fragment = getActivity();
        if (fragment instanceof StringListener) {
            ((StringListener) fragment).onResult(tag);
        }
        if (listeners == null) {
            return;
        }
        for (StringListener listener : listeners) {
            if (listener == null) {
                continue;
            }
            listener.onResult(tag);
        }
    }

    public final void showAllowingStateLoss(FragmentManager manager) {
        // Runs the same guards as show, but the fragment is added before this call returns.
        showInternal(manager, true);
    }
}
