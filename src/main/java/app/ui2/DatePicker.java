package app.ui2;

import android.app.Activity;
import android.graphics.Color;


import java.util.Calendar;

/**
 * Date picker that keeps its range in fields so setSelectedItem can clamp requests. By default the range runs
 * from 1920-01-01 to today.
 */
public class DatePicker extends cn.qqtheme.framework.picker.DatePicker {
   private int minYear;
   private int minMonth;
   private int minDay;
   private int maxYear;
   private int maxMonth;
   private int maxDay;

   public DatePicker(Activity activity) {
      this(activity, 0);
   }

   public DatePicker(Activity activity, int theme) {
      super(activity, theme);
      this.minYear = 1920;
      this.minMonth = 1;
      this.minDay = 1;
      Calendar calendar = Calendar.getInstance();
      // Calendar.MONTH is zero-based, so +1 gives 1 to 12. Fields 1 and 5 are YEAR and
      // DAY_OF_MONTH.
      this.maxYear = calendar.get(1);
      this.maxMonth = calendar.get(2) + 1;
      this.maxDay = calendar.get(5);
      this.initPicker();
   }

   private void initPicker() {
      this.u0(false);
      this.F(Color.parseColor("#FF333333"));
      this.v(Color.parseColor("#FF333333"));
      this.s(false);
      this.D(Color.parseColor("#FFEBEBEB"));
      this.G(Color.parseColor("#FF333333"));
      this.u(Color.parseColor("#898989"));
      this.J(18);
      this.w(18);
      this.r(18);
      this.A(Color.parseColor("#FFEBEBEB"));
      this.I(10);
      this.setLabel("", "", "");
      this.setContentPadding(20, 0);
      // The range is set through the overrides below so the clamp fields follow it. The end is
      // reset to today.
      this.setRangeStart(this.minYear, this.minMonth, this.minDay);
      Calendar calendar = Calendar.getInstance();
      this.setRangeEnd(calendar.get(1), calendar.get(2) + 1, calendar.get(5));
   }

   // Keeps the requested date within the configured minimum and maximum dates
   @Override
   public void setSelectedItem(int year, int month, int day) {
      // Compares by year, then month, then day. Example: with min 1920/3/10, a request for
      // 1920/3/5 becomes 1920/3/10. A date past the end snaps wholly to the maximum, not only its
      // day.
      if (year < this.minYear || year == this.minYear && month < this.minMonth || year == this.minYear && month == this.minMonth && day < this.minDay) {
         year = this.minYear;
         month = this.minMonth;
         day = this.minDay;
      } else if (year > this.maxYear || year == this.maxYear && month > this.maxMonth || year == this.maxYear && month == this.maxMonth && day > this.maxDay) {
         year = this.maxYear;
         month = this.maxMonth;
         day = this.maxDay;
      }

      super.setSelectedItem(year, month, day);
   }

   /**
    * Keeps the maximum in step with the superclass, so setSelectedItem clamps against the latest range. Nothing
    * checks that it stays after the minimum.
    */
   @Override
   public void setRangeEnd(int year, int month, int day) {
      super.setRangeEnd(year, month, day);
      this.maxYear = year;
      this.maxMonth = month;
      this.maxDay = day;
   }

   @Override
   public void setRangeStart(int year, int month, int day) {
      super.setRangeStart(year, month, day);
      this.minYear = year;
      this.minMonth = month;
      this.minDay = day;
   }
}
