/*
 * Horizontal bar with a text, a tinted topic icon and a close icon. Tapping icon1 hands the
 * current text to onCloseListener, and expand and collapse show or hide that icon while adjusting
 * the text's right padding.
 */
package app.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import app.binding.TwoIconTextBinding;
import app.navigation.ImageLoader;
import app.util.DeviceUtils2;

import kotlin.Unit;

import jx.lv.gt.R;

import kotlin.jvm.functions.Function1;

public final class TopicBarView extends LinearLayout {

    /**
     * Inflated layout holding text, icon1, whose tap notifies the listener, and icon2, which is
     * tinted along with the text.
     */
    private final TwoIconTextBinding mBinding = (TwoIconTextBinding) ImageLoader.inflateBinding$default(this, R.layout.li, false, 2, null);
    private Function1<? super String, Unit> onCloseListener;

    public TopicBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopicBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Reads the text at tap time, so a later setText changes what the listener receives. With
        // no listener set, the tap does nothing.
        mBinding.icon1.setOnClickListener(view -> {
            if (onCloseListener != null) {
                onCloseListener.invoke(mBinding.text.getText().toString());
            }
        });
    }

    public final void setText(String str) {
        mBinding.text.setText(str);
    }

    public final void setTextColor(String str) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, before
        // either view is tinted.
        int color = Color.parseColor(str);
        mBinding.text.setTextColor(color);
        mBinding.icon2.setColorFilter(color);
    }

    public final void setTopicIconColor(String str) {
        int color = Color.parseColor(str);
        mBinding.icon2.setColorFilter(color);
    }

    public final void expand() {
        mBinding.text.setPadding(0, 0, 0, 0);
        mBinding.icon1.setVisibility(VISIBLE);
    }

    public final void collapse() {
        // The 6 dp right padding keeps space after the text once icon1 is gone; expand removes it
        // when the icon returns.
        mBinding.text.setPadding(0, 0, DeviceUtils2.dpToPx(6.0F), 0);
        mBinding.icon1.setVisibility(GONE);
    }

    public final void setOnCloseListener(Function1<? super String, Unit> function1) {
        onCloseListener = function1;
    }

    public final Function1<String, Unit> getOnCloseListener() {
        // Unchecked cast that narrows the stored listener's wildcard type to String.
        return (Function1<String, Unit>) onCloseListener;
    }
}
