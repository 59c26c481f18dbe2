/*
 * Text badge showing a number computed from a birthday string, with its background and leading
 * icon chosen by gender. Styling is fixed in the constructor. bindDate parses the year and passes
 * the result to setBadge, which can also be called directly with a ready number.
 */
package app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Calendar;
import java.util.List;

import jx.lv.gt.R;

import app.util.DeviceUtils2;

import kotlin.text.StringsKt;

public final class DateBadgeView extends AppCompatTextView {

    private final Calendar calendar;

    public DateBadgeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DateBadgeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTextColor(getResources().getColor(R.color.te));
        setTextSize(10f);
        setGravity(Gravity.CENTER);
        setPadding(DeviceUtils2.dpToPx(3.0F), 0, DeviceUtils2.dpToPx(4.0F), 0);
        calendar = Calendar.getInstance();
    }

    /**
     * Gender 0 picks one drawable pair and any other value picks the other; a number of zero or
     * less shows empty text.
     */
    public final void setBadge(int year, int gender) {
        if (gender == 0) {
            setBackgroundResource(R.drawable.kh);
            setCompoundDrawablesWithIntrinsicBounds(R.drawable.kg, 0, 0, 0);
        } else {
            setBackgroundResource(R.drawable.ed);
            setCompoundDrawablesWithIntrinsicBounds(R.drawable.ec, 0, 0, 0);
        }
        setText(year > 0 ? String.valueOf(year) : "");
    }

    public final void bindDate(String birthday, int gender) {
        // Splits on "-" and takes the first part as the year. A null birthday or an empty or
        // non-numeric first part leaves year at -1, because parse errors are swallowed.
        List parts = birthday != null ? StringsKt.split(birthday, new String[]{"-"}, false, 0) : null;
        int year = -1;
        try {
            String yearText = parts != null ? (String) parts.get(0) : null;
            if (yearText != null) {
                year = Integer.parseInt(yearText);
            }
        } catch (Throwable ignored) {

        }
        // Calendar field 1 is the year, so a parsed year gives the current year minus it. An
        // unparsed -1 passes through and shows as empty text.
        setBadge(year > 0 ? calendar.get(1) - year : year, gender);
    }

}
