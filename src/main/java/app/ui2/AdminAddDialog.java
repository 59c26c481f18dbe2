/*
 * Shows a non-cancelable input dialog that reads a whole number and hands it to a Listener, with a
 * read-only mode that changes both the labels and what the buttons do. The caller sets the
 * Listener and the readOnly flag, and readOnly must be set before the binding is created, because
 * onBindingCreated reads it once to choose which texts are shown. onClick routes the three
 * buttons: confirm validates the number and forwards it, close dismisses, and consult forwards to
 * the Listener.
 */
package app.ui2;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;

import app.event.AutoExitConfig;
import jx.lv.gt.R;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;

import app.fragment.BaseFragment;

import app.util.ToastUtils;

import kotlin.text.StringsKt;

import app.binding.InputDialogBaseBinding;

public final class AdminAddDialog extends BaseFragment<InputDialogBaseBinding> implements View.OnClickListener {
    /**
     * Receives the confirm and consult events; while it is null, onClick skips the callback and
     * does nothing else for it.
     */
    private Listener listener;
    /**
     * Also changes the buttons: when true, close skips posting AutoExitConfig, and confirm
     * dismisses after calling onConfirm.
     */
    private boolean readOnly;

    public interface Listener {
        void onConfirm(int i);

        void onConsult();
    }

    /**
     * Goes through requireBinding, so call it only once the view binding exists; it makes textB
     * visible with a fixed hint string.
     */
    public final void showHint() {
        InputDialogBaseBinding requireBinding = requireBinding();
        requireBinding.textB.setText(R.string.w9);
        requireBinding.textB.setVisibility(0);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Back presses and outside taps don't close the dialog, which leaves the close button as
        // the way out.
        setCancelable(false);
        setLayoutRes(R.layout.password_df);
    }

    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "v");
        int id = view.getId();
        boolean z = true;
        if (id != R.id.bt_confirm) {
            if (id != R.id.iv_close) {
                if (id != R.id.tv_consult) {
                    return;
                }
                Listener listener = this.listener;
                if (listener != null) {
                    listener.onConsult();
                }
                return;
            }
            if (!this.readOnly) {
                EventBus.getDefault().post(new AutoExitConfig());
            }
            dismiss();
            return;
        }
        // Null or blank input, such as only spaces, returns silently with no toast.
        Editable text = requireBinding().input.getText();
        if (text != null && !StringsKt.isBlank(text)) {
            z = false;
        }
        if (z) {
            return;
        }
        // Leading zeros are refused: both "012" and "0" show the wa toast and stop here.
        if (StringsKt.startsWith(text.toString(), "0", false)) {
            ToastUtils.showShortResource(R.string.wa);
            return;
        }
        // -1 marks input that is not a valid number
        int parseInt = -1;
        try {
            // Non-digits, and text outside the int range such as "99999999999", throw and leave
            // parseInt at -1; "12" goes on to onConfirm as 12.
            parseInt = Integer.parseInt(text.toString());
        } catch (Exception e) {
        }
        if (parseInt == -1) {
            ToastUtils.showShortResource(R.string.wb);
            return;
        }
        Listener listener2 = this.listener;
        if (listener2 != null) {
            listener2.onConfirm(parseInt);
        }
        if (this.readOnly) {
            dismiss();
        }
    }

    public final void setListener(Listener listener) {
        this.listener = listener;
    }

    public final void setReadOnly(boolean z) {
        this.readOnly = z;
    }

    @Override
    public void onBindingCreated(InputDialogBaseBinding inputDialogBaseBinding, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inputDialogBaseBinding, "<this>");
        inputDialogBaseBinding.setClickListener(this);
        inputDialogBaseBinding.textA.setVisibility(this.readOnly ? 8 : 0);
        if (this.readOnly) {
            inputDialogBaseBinding.textC.setText(getString(R.string.zv));
            inputDialogBaseBinding.textB.setText(getString(R.string.uh));
            inputDialogBaseBinding.textB.setTextColor(Color.parseColor("#2782E2"));
            inputDialogBaseBinding.textB.setVisibility(0);
            inputDialogBaseBinding.textA.setVisibility(8);
            return;
        }
        inputDialogBaseBinding.textB.setVisibility(8);
        inputDialogBaseBinding.textA.setVisibility(0);
    }
}
