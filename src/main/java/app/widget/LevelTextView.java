/*
 * Shows a user level as a number over a background image chosen by level range. The text uses a
 * custom font loaded from assets, 10 sp, centered (gravity 17), with 15 dp of left padding.
 */
package app.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.util.DeviceUtils2;

import jx.lv.gt.R;

public class LevelTextView extends AppCompatTextView {
    public LevelTextView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public LevelTextView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        setTextSize(10.0f);
        setGravity(17);
        setTextColor(getResources().getColor(R.color.te));
        setPadding(DeviceUtils2.dpToPx(15.0f), 0, 0, 0);
        // The font file is loaded from assets again for each new view.
        setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/user_level_font.ttf"));
    }

    public void setLevel(int i) {
        int i2;
        // Each branch is an inclusive upper bound: up to 10, 11 to 20, 21 to 40, 41 to 60, 61 to
        // 70, 71 to 80, 81 to 90, then all above 90. Zero and negative levels get the first image.
        if (i <= 10) {
            i2 = R.drawable.a0j;
        } else if (i <= 20) {
            i2 = R.drawable.a0k;
        } else if (i <= 40) {
            i2 = R.drawable.a0l;
        } else if (i <= 60) {
            i2 = R.drawable.a0m;
        } else if (i <= 70) {
            i2 = R.drawable.a0n;
        } else if (i <= 80) {
            i2 = R.drawable.a0o;
        } else if (i <= 90) {
            i2 = R.drawable.a0p;
        } else {
            i2 = R.drawable.a0q;
        }
        // Levels above 100 keep the top background but show no number: 101 shows empty text, while
        // 100 shows "100".
        setText(i > 100 ? "" : String.valueOf(i));
        setBackgroundResource(i2);
    }
}
