/*
 * Shows a non-cancelable loading dialog with an endlessly spinning icon, an optional tip text and
 * a percentage label. onCreateDialog inflates the views, stores them in fields and starts the
 * animator. onDismiss cancels the animator, which resets the icon. setProgress has an effect only
 * after onCreateDialog has run.
 */
package app.ui2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import jx.lv.gt.R;

import dialog.BaseDialogFragment;

public class LoadingDialog extends BaseDialogFragment {
    private ObjectAnimator rotateAnimator;
    private TextView progressView;
    private ImageView iconView;
    private TextView tipView;
    /**
     * Applied to the tip only when the dialog is created and only if non-empty; otherwise the
     * layout's own text stays.
     */
    private String message;

    public LoadingDialog() {

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(this.requireContext(), R.style.loading_dialog);
        View parent = LayoutInflater.from(this.getContext()).inflate(R.layout.dialog_loading, null);
        this.iconView = parent.findViewById(R.id.iv_icon);
        this.tipView = parent.findViewById(R.id.tip);
        this.progressView = parent.findViewById(R.id.tv_progress);
        if (!TextUtils.isEmpty(this.message)) {
            this.tipView.setText(this.message);
        }

        dialog.setContentView(parent);
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            // Dims the content behind the dialog to half strength.
            lp.dimAmount = 0.5F;
            window.setAttributes(lp);
        }

        // Taps outside the dialog and the back key both leave it open, so only code can dismiss
        // it.
        dialog.setCanceledOnTouchOutside(false);
        this.setCancelable(false);
        // One full turn per 1000 ms, repeated without end (-1), restarting from 0 each time, at
        // constant speed thanks to the linear interpolator.
        this.rotateAnimator = ObjectAnimator.ofFloat(this.iconView, "rotation", new float[]{0.0F, 360.0F});
        this.rotateAnimator.setDuration(1000L);
        this.rotateAnimator.setRepeatCount(-1);
        this.rotateAnimator.setRepeatMode(1);
        this.rotateAnimator.setInterpolator(new LinearInterpolator());
        this.rotateAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Cancelling also triggers onAnimationEnd, so the icon returns to upright.
                iconView.setRotation(0.0F);
            }
        });
        this.rotateAnimator.start();
        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Stops the endless rotation so it does not keep running after the dialog closes.
        if (this.rotateAnimator != null && this.rotateAnimator.isRunning()) {
            this.rotateAnimator.cancel();
        }

    }

    public void setProgress(int progress) {
        // The field is null before onCreateDialog, so earlier calls are dropped; 42 shows "42%".
        if (this.progressView != null) {
            this.progressView.setText(progress + "%");
        }
    }
}
