// Stand-in for cn.qqtheme.framework.picker.DatePicker of the WheelPicker library
// (cn.qqtheme.framework:WheelPicker), which no registry serves: year, month and day wheels
// (android.widget.NumberPicker) kept within the range start and end; the listener gets the chosen
// date as strings, month and day two digits. Only the year-month-day mode the app uses.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Locale;

public class DatePicker extends WheelPicker {
   public static final int YEAR_MONTH_DAY = 0;

   public interface OnYearMonthDayPickListener {
      void onDatePicked(String year, String month, String day);
   }

   private int startYear = 1900;
   private int startMonth = 1;
   private int startDay = 1;
   private int endYear;
   private int endMonth;
   private int endDay;
   private int selectedYear;
   private int selectedMonth;
   private int selectedDay;
   private String yearLabel = "";
   private String monthLabel = "";
   private String dayLabel = "";
   private OnYearMonthDayPickListener listener;
   private android.widget.NumberPicker yearWheel;
   private android.widget.NumberPicker monthWheel;
   private android.widget.NumberPicker dayWheel;

   /**
    * The mode argument is ignored: this stub always builds year, month and day wheels, while in
    * the library the mode chooses which of those wheels appear.
    */
   public DatePicker(Activity activity, int mode) {
      super(activity);
      Calendar today = Calendar.getInstance();
      endYear = selectedYear = today.get(Calendar.YEAR);
      endMonth = selectedMonth = today.get(Calendar.MONTH) + 1;
      endDay = selectedDay = today.get(Calendar.DAY_OF_MONTH);
   }

   public void setLabel(String year, String month, String day) {
      yearLabel = year;
      monthLabel = month;
      dayLabel = day;
   }

   public void setRangeStart(int year, int month, int day) {
      startYear = year;
      startMonth = month;
      startDay = day;
   }

   public void setRangeEnd(int year, int month, int day) {
      endYear = year;
      endMonth = month;
      endDay = day;
   }

   public void setSelectedItem(int year, int month, int day) {
      selectedYear = year;
      selectedMonth = month;
      selectedDay = day;
   }

   public void setOnDatePickListener(OnYearMonthDayPickListener listener) {
      this.listener = listener;
   }

   /** Kept under the caller's shrunk name: a wheel setting whose real name the caller doesn't show. */
   public void u0(boolean flag) {
   }

   @Override
   protected View makeCenterView() {
      LinearLayout layout = new LinearLayout(activity);
      layout.setGravity(android.view.Gravity.CENTER_VERTICAL);
      yearWheel = makeWheel(layout);
      addLabel(layout, yearLabel);
      monthWheel = makeWheel(layout);
      addLabel(layout, monthLabel);
      dayWheel = makeWheel(layout);
      addLabel(layout, dayLabel);
      yearWheel.setMinValue(startYear);
      yearWheel.setMaxValue(Math.max(startYear, endYear));
      yearWheel.setValue(selectedYear);
      updateMonths(selectedMonth);
      updateDays(selectedDay);
      yearWheel.setOnValueChangedListener((w, old, now) -> {
         updateMonths(monthWheel.getValue());
         updateDays(dayWheel.getValue());
      });
      monthWheel.setOnValueChangedListener((w, old, now) -> updateDays(dayWheel.getValue()));
      return layout;
   }

   private void addLabel(LinearLayout layout, String text) {
      if (text != null && !text.isEmpty()) {
         TextView label = new TextView(activity);
         label.setText(text);
         layout.addView(label);
      }
   }

   private void updateMonths(int wanted) {
      int year = yearWheel.getValue();
      int min = year == startYear ? startMonth : 1;
      int max = year == endYear ? endMonth : 12;
      monthWheel.setMinValue(min);
      monthWheel.setMaxValue(Math.max(min, max));
      monthWheel.setValue(Math.max(min, Math.min(max, wanted)));
   }

   private void updateDays(int wanted) {
      int year = yearWheel.getValue();
      int month = monthWheel.getValue();
      Calendar calendar = Calendar.getInstance();
      calendar.clear();
      calendar.set(year, month - 1, 1);
      int min = year == startYear && month == startMonth ? startDay : 1;
      int max = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
      if (year == endYear && month == endMonth) {
         max = Math.min(max, endDay);
      }
      dayWheel.setMinValue(min);
      dayWheel.setMaxValue(Math.max(min, max));
      dayWheel.setValue(Math.max(min, Math.min(max, wanted)));
   }

   @Override
   protected void onSubmit() {
      if (listener != null) {
         listener.onDatePicked(String.valueOf(yearWheel.getValue()),
               String.format(Locale.US, "%02d", monthWheel.getValue()),
               String.format(Locale.US, "%02d", dayWheel.getValue()));
      }
   }
}
