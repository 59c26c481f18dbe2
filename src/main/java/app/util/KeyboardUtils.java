/*
 * Shows or hides the soft keyboard through InputMethodManager, either at once or after a delay
 * posted on the input view itself.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyboardUtils {

    public static void hideKeyboard(Activity activity) {

        try {
            // Any failure, such as a null activity, is printed and swallowed.
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // With no focused view there is no window token to use, so nothing is hidden.
            if (activity.getCurrentFocus() != null) {
                imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 隐藏软件盘
     *
     * @param editText 软键盘所在输入框
     */
    public static void hideKeyboardView(EditText editText) {
        if (editText == null) {
            return;
        }
        Context context = editText.getContext();
        //隐藏软键盘
        InputMethodManager imm = (InputMethodManager)
                context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the input view's window token, which is null while the view is not attached to a
        // window.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * 延时隐藏键盘
     */
    public static void hideKeyboardDelayed(EditText editText, int delayMillis) {
        if (editText == null) {
            return;
        }
        // The runnable keeps a reference to the EditText until it runs; the delay is in
        // milliseconds.
        editText.postDelayed(() -> hideKeyboardNow(editText), delayMillis);
    }

    /**
     * 隐藏软键盘
     */
    private static void hideKeyboardNow(EditText editText) {

        hideKeyboardView(editText);

    }

    /**
     * 弹出软键盘
     *
     * @param editText 弹出软键盘的focus控件(一般为输入框)
     */
    private static void showKeyboardNow(EditText editText) {
        showKeyboard(editText);
    }

    /**
     * 弹出软键盘
     *
     * @param editText 弹出软键盘的focus控件(一般为输入框)
     */
    public static void showKeyboard(EditText editText) {
        if (editText == null) {
            return;
        }
        Context context = editText.getContext();
        //弹出软键盘
        InputMethodManager imm = (InputMethodManager)
                context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT marks the request as implicit rather than forced by the user.
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);

    }

    /**
     * 弹出键盘,延时调用
     */
    public static void showKeyboardDelayed(EditText editText, int delayMillis) {
        if (editText == null) {
            return;
        }
        // Same delayed pattern as hideKeyboardDelayed, routed through the private showKeyboardNow.
        editText.postDelayed(() -> showKeyboardNow(editText), delayMillis);
    }
}
