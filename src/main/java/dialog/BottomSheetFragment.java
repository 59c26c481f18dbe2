/*
 * Material bottom-sheet dialog fragment whose sheet height ratio and peek height are set through
 * setters and applied in onStart. show adds the fragment under its simple class name unless a
 * fragment with that tag exists or its dialog is already showing. onDismiss reports that same name
 * to the host activity and to registered listeners.
 */
package dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import jx.lv.gt.R;

import app.ui.StringListener;

import java.util.ArrayList;
import java.util.List;

import app.util.DeviceUtils2;

public class BottomSheetFragment extends BottomSheetDialogFragment {

    /**
     * 设置高度占屏幕比例
     */
    public void setHeightRatio(float ratio) {
        // Read only in onStart, so a change takes effect the next time the sheet starts.
        heightRatio = ratio;
    }

    public float getHeightRatio() {
        return heightRatio;
    }

    public int getPeekHeight() {
        return peekHeight;
    }

    public void setPeekHeight(int peekHeight) {
        // Applied in onStart through BottomSheetBehavior.setPeekHeight; the default is 300dp
        // converted by DeviceUtils2.
        this.peekHeight = peekHeight;
    }

    /**
     * Makes view the sheet's scrolling child: the behaviour takes the first nested-scrolling view,
     * so the list scrolls and the sheet drags in turn.
     */
    public void setScrollView(android.view.View view) {
        androidx.core.view.ViewCompat.setNestedScrollingEnabled(view, true);
    }

    /**
     * 控制底部弹窗弹出高度
     */
    private int peekHeight = DeviceUtils2.dpToPx(300f);

    /**
     * 控制底部弹窗最大高度
     */
    private float heightRatio = 0.7f;

    @Override
    public void onStart() {
        super.onStart();
        // The dialog exists by onStart, and the cast holds because BottomSheetDialogFragment
        // creates a BottomSheetDialog.
        BottomSheetDialog dialog = (BottomSheetDialog) requireDialog();
        // design_bottom_sheet is Material's sheet container; if it is not found, neither the
        // height nor the peek height is applied.
        FrameLayout bottomSheetView = dialog.getDelegate().findViewById(R.id.design_bottom_sheet);
        if (bottomSheetView != null) {
            bottomSheetView.setBackgroundColor(Color.TRANSPARENT);
            ViewGroup.LayoutParams layoutParams = bottomSheetView.getLayoutParams();
            // Real screen height times heightRatio, truncated to int: a 2400 px screen at the
            // default 0.7 gives 1680 px.
            layoutParams.height = (int)(DeviceUtils2.getRealScreenHeight(requireActivity())* heightRatio);
            bottomSheetView.setLayoutParams(layoutParams);
            BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheetView);
            behavior.setPeekHeight(peekHeight);
        }
    }

    private List<StringListener> listeners;

    public void addListener(StringListener listener) {
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        listeners.add(listener);
    }

    public boolean isShowing() {
        final Dialog dialog = getDialog();
        return dialog != null && dialog.isShowing();
    }

    public void show(FragmentManager fragmentManager) {
        if (fragmentManager == null || isShowing()) {
            return;
        }
        final String tag = getClass().getSimpleName();
        // The tag is the simple class name, the same string that onDismiss reports.
        if (fragmentManager.findFragmentByTag(tag) != null) {
            return;
        }
        fragmentManager.beginTransaction().add(this, tag).commitAllowingStateLoss();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        String tag = getClass().getSimpleName();
        FragmentActivity fragment = getActivity();
        // The host activity is told first, then each listener in the order added, with null
        // entries skipped.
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
}
