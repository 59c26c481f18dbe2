/*
 * Detects the soft keyboard by comparing a view's height with the bottom of the window's visible
 * frame on each layout pass. It registers itself with the view tree in the constructor, keeps the
 * last visibility and height, and notifies the listener only when either one changes.
 * resetKeyboardState lets callers force a hidden state without waiting for a layout pass.
 */
package app.util;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 软键盘隐藏与显示监听类
 *
 */
public class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {

    private final View view;
    private boolean keyboardVisible;
    private int lastKeyboardHeight;
    private KeyboardListener listener;
    /**
     * 60 dp, converted once at construction. Gaps up to this size count as no keyboard.
     */
    private int thresholdPx;

    public KeyboardVisibilityListener(View view, boolean isUseView) {
        // When isUseView is false, the root view is measured instead of the given one.
        if (!isUseView) {
            view = view.getRootView();
        }
        this.view = view;
        thresholdPx = DeviceUtils2.dpToPx(60f);
        // Registration happens here, so layout callbacks start as soon as the object exists, even
        // before setListener.
        view.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    private void notifyListener(boolean visible, int keyboardHeight) {
        if (listener != null) {
            listener.onKeyboardChanged(visible, keyboardHeight);
        }
    }

    public void resetKeyboardState() {
        if (!keyboardVisible) {
            return;
        }
        keyboardVisible = false;
        // lastKeyboardHeight is left as it was, so if the keyboard is still open, the next layout
        // pass sees a state change and reports it visible again.
        notifyListener(keyboardVisible, 0);
    }

    public void setListener(KeyboardListener listener) {
        this.listener = listener;
    }

    @Override
    public void onGlobalLayout() {
        Rect r = new Rect();
        //r will be populated with the coordinates of your view that area still visible.
        view.getWindowVisibleDisplayFrame(r);

        int contentHeight = view.getHeight();
        int visibleHeight = r.bottom;

        // Example: a height of 2000 and a visible bottom of 1200 give 800. That is above the 60 dp
        // threshold (165 px at density 2.75), so the keyboard counts as visible.
        int keyboardHeight = contentHeight - visibleHeight;

        boolean isKeyboardVisible = keyboardHeight > thresholdPx;
        // A height change while the keyboard stays visible is also reported, such as when the user
        // switches keyboards.
        if (keyboardVisible == isKeyboardVisible && lastKeyboardHeight == keyboardHeight) {
            //do nothing, cause keyboardVisible and lastKeyboardHeight not changed
        } else {
            keyboardVisible = isKeyboardVisible;
            lastKeyboardHeight = keyboardHeight;
            notifyListener(keyboardVisible, keyboardHeight);
        }
    }

    public interface KeyboardListener {
        void onKeyboardChanged(boolean keyboardVisible, int keyboardHeight);
    }
}
