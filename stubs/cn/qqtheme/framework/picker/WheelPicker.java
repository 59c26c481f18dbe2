// Stand-in for cn.qqtheme.framework.picker.WheelPicker (with its ConfirmPopup base) of the WheelPicker
// library (cn.qqtheme.framework:WheelPicker), which no registry serves. Only the members the app calls:
// a dialog that shows the subclass's columns (android.widget.NumberPicker) with cancel and confirm.
// The look setters are kept under the shrunk names the callers use (their real names can't be told
// from the callers); they colour the dialog's top bar, buttons and wheels.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

public abstract class WheelPicker {
   protected final Activity activity;
   private int textColor = 0xFF333333;
   private int cancelColor = 0xFF898989;
   private int submitColor = 0xFF333333;
   private int backgroundColor = 0xFFFFFFFF;
   private int textSize = 16;
   private int padLeftRight;
   private int padTopBottom;

   protected WheelPicker(Activity activity) {
      this.activity = activity;
   }

   /** The columns shown in the dialog. */
   protected abstract View makeCenterView();

   /** Called when the user confirms: hands the chosen values to the listener. */
   protected abstract void onSubmit();

   protected NumberPicker makeWheel(LinearLayout parent) {
      NumberPicker wheel = new NumberPicker(activity);
      wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
      if (Build.VERSION.SDK_INT >= 29) {
         wheel.setTextColor(textColor);
         wheel.setTextSize(textSize * activity.getResources().getDisplayMetrics().scaledDensity);
      }
      parent.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
      return wheel;
   }

   public void setContentPadding(int leftRight, int topBottom) {
      padLeftRight = leftRight;
      padTopBottom = topBottom;
   }

   public void show() {
      View center = makeCenterView();
      float density = activity.getResources().getDisplayMetrics().density;
      center.setPadding((int) (padLeftRight * density), (int) (padTopBottom * density), (int) (padLeftRight * density), (int) (padTopBottom * density));
      AlertDialog dialog = new AlertDialog.Builder(activity)
            .setView(center)
            .setNegativeButton(android.R.string.cancel, null)
            .setPositiveButton(android.R.string.ok, (d, which) -> onSubmit())
            .create();
      dialog.show();
      if (dialog.getWindow() != null) {
         dialog.getWindow().setBackgroundDrawable(new ColorDrawable(backgroundColor));
      }
      Button cancel = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
      Button submit = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
      if (cancel != null) cancel.setTextColor(cancelColor);
      if (submit != null) submit.setTextColor(submitColor);
   }

   // Look setters under the callers' shrunk names.
   public void F(int color) { textColor = color; }
   public void G(int color) { textColor = color; }
   public void v(int color) { submitColor = color; }
   public void u(int color) { cancelColor = color; }
   public void A(int color) { }
   public void D(int color) { }
   public void s(boolean visible) { }
   public void J(int size) { textSize = size; }
   public void w(int size) { }
   public void r(int size) { }
   public void I(int padding) { }
   public void P(int height) { }
}
