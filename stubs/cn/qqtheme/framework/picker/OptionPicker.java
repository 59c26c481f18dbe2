// Stand-in for cn.qqtheme.framework.picker.OptionPicker of the WheelPicker library
// (cn.qqtheme.framework:WheelPicker), which no registry serves: one wheel of the given options; the
// listener gets the chosen index and option.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import java.util.List;

public class OptionPicker<T> extends WheelPicker {
   public interface OnOptionPickListener<T> {
      void onOptionPicked(int index, T item);
   }

   private final List<T> items;
   private int selectedIndex;
   private OnOptionPickListener<T> listener;
   private android.widget.NumberPicker wheel;

   public OptionPicker(Activity activity, List<T> items) {
      super(activity);
      this.items = items;
   }

   public void setSelectedIndex(int index) {
      this.selectedIndex = index;
   }

   public void setOnOptionPickListener(OnOptionPickListener<T> listener) {
      this.listener = listener;
   }

   @Override
   protected View makeCenterView() {
      LinearLayout layout = new LinearLayout(activity);
      // The column is a platform NumberPicker in this stub, unlike the library, which draws its
      // own WheelView.
      wheel = makeWheel(layout);
      String[] values = new String[items.size()];
      for (int i = 0; i < values.length; i++) {
         values[i] = String.valueOf(items.get(i));
      }
      wheel.setMinValue(0);
      wheel.setMaxValue(Math.max(0, values.length - 1));
      if (values.length > 0) {
         wheel.setDisplayedValues(values);
      }
      wheel.setValue(Math.max(0, Math.min(values.length - 1, selectedIndex)));
      return layout;
   }

   @Override
   protected void onSubmit() {
      if (listener != null && !items.isEmpty()) {
         int index = wheel.getValue();
         listener.onOptionPicked(index, items.get(index));
      }
   }
}
