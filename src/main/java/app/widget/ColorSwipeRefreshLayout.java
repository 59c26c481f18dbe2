/*
 * Colours the refresh spinner from a colour resource and makes it scale in while travelling to a
 * resting position 80 dp from the top.
 */
package app.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import jx.lv.gt.R;

import app.util.DeviceUtils2;

public class ColorSwipeRefreshLayout extends SwipeRefreshLayout {
    public ColorSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColorSchemeResources(R.color.bh);
        setProgressViewEndTarget(true, DeviceUtils2.dpToPx(80));
    }
}
