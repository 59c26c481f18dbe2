/*
 * Shows a rounded pill label with a left-to-right two-color gradient, a thin translucent white
 * outline, title text and an optional remote icon, all set by one setLabel call. A null or empty
 * text hides the whole view instead.
 */
package app.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.HeaderBinding;
import app.util.DeviceUtils2;
import app.navigation.ImageLoader;
import app.util.CommonUtils;

import jx.lv.gt.R;

public final class AnchorLabelView extends ConstraintLayout {
    /**
     * Radius for all four corners, converted from 12 dp once when the view is built.
     */
    private final float cornerRadius = DeviceUtils2.dpToPx(12.0F);
    /**
     * Inflated layout that supplies titleText and iconView.
     */
    private final HeaderBinding binding = (HeaderBinding) ImageLoader.inflateBinding$default(this, R.layout.anchor_label_layout, false, 2, null);

    public AnchorLabelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnchorLabelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final void setLabel(String text, int imgId, int colorL, int colorR) {
        // A hidden label keeps its previous background, text and icon; they are replaced only when
        // a non-empty text arrives.
        if (text == null || text.length() == 0) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            int[] colors = new int[]{
                    CommonUtils.parseHexColor(colorL),
                    CommonUtils.parseHexColor(colorR),
            };
            GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
            drawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
            // Eight values, because each corner takes an x and a y radius.
            drawable.setCornerRadii(new float[]{
                    cornerRadius, cornerRadius,
                    cornerRadius, cornerRadius,
                    cornerRadius, cornerRadius,
                    cornerRadius, cornerRadius,
            });
            drawable.setStroke(DeviceUtils2.dpToPx(1.0F), Color.parseColor("#80ffffff"));
            setBackground(drawable);
            binding.titleText.setText(text);
            // A positive imgId builds an icon address from the id and loads it as a 12 dp square.
            // Zero or a negative id hides the icon.
            if (imgId > 0) {
                binding.iconView.setVisibility(VISIBLE);
                binding.iconView.setImageSquareDp("http://oss.cdn.example/pic/AnchorLabel/" + imgId + "_label.png", 12);
            } else {
                binding.iconView.setVisibility(GONE);
            }
        }
    }
}
