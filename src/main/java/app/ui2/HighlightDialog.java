/*
 * Non-cancelable dialog that shows a room warning's text with one part colored, and closes only
 * from its OK button. setInfo must be called before the view is bound, because onViewBound reads
 * the stored warning only once. Without a warning the title keeps its layout text. onStart sizes
 * the window to 305 dp wide with wrap-content height and a fixed background.
 */
package app.ui2;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;

import app.binding.LabeledButtonBinding;
import app.live.model.RoomWarning;
import app.util.DeviceUtils2;

import app.fragment.BaseFragment;

import jx.lv.gt.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class HighlightDialog extends BaseFragment<LabeledButtonBinding> implements View.OnClickListener {
    /**
     * Warning supplied through setInfo. While it is null, onViewBound leaves the title untouched.
     */
    private RoomWarning info;

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        Window window = dialog.getWindow();
        if (window != null) {
            // -2 is WRAP_CONTENT, so the height follows the content.
            window.setLayout(DeviceUtils2.dpToPx(305.0f), -2);
        }
        if (window != null) {
            window.setBackgroundDrawableResource(R.drawable.dz);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Back presses and outside taps do not close the dialog. Only tv_ok, handled in onClick,
        // dismisses it.
        setCancelable(false);
        setLayoutRes(R.layout.room_warn_df);
    }

    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "v");
        if (view.getId() == R.id.tv_ok) {
            dismiss();
        }
    }

    @Override
    public void onViewBound(LabeledButtonBinding labeledButtonBinding, Bundle bundle) {
        Intrinsics.checkNotNullParameter(labeledButtonBinding, "<this>");
        // Routes the layout's clicks to onClick.
        labeledButtonBinding.setClickListener(this);
        RoomWarning roomWarning = this.info;
        if (roomWarning != null) {
            String content = roomWarning.getContent();
            Intrinsics.checkNotNullExpressionValue(content, "content");
            String lightContent = roomWarning.getLightContent();
            Intrinsics.checkNotNullExpressionValue(lightContent, "lightContent");
            // Case-sensitive search for the first occurrence only. For content "Please keep calm,
            // keep" and light text "keep", i is 7 and characters 7 to 11 are colored. An empty
            // light text is found at 0 and gives a zero-length span.
            int i = StringsKt.indexOf(content, lightContent, 0, false);
            SpannableString spannableString = new SpannableString(roomWarning.getContent());
            // Highlight only when the light text occurs in the content.
            if (i >= 0) {
                // The flag 18 is SPAN_INCLUSIVE_INCLUSIVE. The span ends at i plus the light
                // text's length.
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FB495E")), i, roomWarning.getLightContent().length() + i, 18);
            }
            labeledButtonBinding.title_text_view.setText(spannableString);
        }
    }

    public final void setInfo(RoomWarning roomWarning) {
        this.info = roomWarning;
    }
}
