// Stand-in for cn.qqtheme.framework.picker.NumberPicker of the WheelPicker library
// (cn.qqtheme.framework:WheelPicker), which no registry serves: one wheel of numbers from start to end
// by step, with a label; the listener gets the chosen index and number.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class NumberPicker extends WheelPicker {
   public interface OnNumberPickListener {
      void onNumberPicked(int index, Number item);
   }

   private int start;
   private int end;
   private int step = 1;
   private int selected;
   private String label = "";
   private OnNumberPickListener listener;
   private android.widget.NumberPicker wheel;

   public NumberPicker(Activity activity) {
      super(activity);
   }

   public void setRange(int startNumber, int endNumber, int step) {
      this.start = startNumber;
      this.end = endNumber;
      this.step = step;
   }

   public void setLabel(String label) {
      this.label = label;
   }

   public void setSelectedItem(int number) {
      this.selected = number;
   }

   public void setOnNumberPickListener(OnNumberPickListener listener) {
      this.listener = listener;
   }

   @Override
   protected View makeCenterView() {
      LinearLayout layout = new LinearLayout(activity);
      layout.setGravity(android.view.Gravity.CENTER_VERTICAL);
      wheel = makeWheel(layout);
      int count = (end - start) / step + 1;
      String[] values = new String[count];
      for (int i = 0; i < count; i++) {
         values[i] = String.valueOf(start + i * step);
      }
      wheel.setMinValue(0);
      wheel.setMaxValue(count - 1);
      wheel.setDisplayedValues(values);
      wheel.setValue(Math.max(0, Math.min(count - 1, (selected - start) / step)));
      TextView labelView = new TextView(activity);
      labelView.setText(label);
      layout.addView(labelView);
      return layout;
   }

   @Override
   protected void onSubmit() {
      if (listener != null) {
         int index = wheel.getValue();
         listener.onNumberPicked(index, start + index * step);
      }
   }
}
