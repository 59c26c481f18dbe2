/*
 * Shows an icon and a label inflated through IconLabelBinding. The icon, text and text colour are
 * read from the EmptyLayout attributes, and setIcon and setText can replace the icon and text
 * later.
 */
package app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import jx.lv.gt.R;

import app.binding.IconLabelBinding;
import app.navigation.ImageLoader;
import app.resource.StyleableIds;

public final class EmptyStateView extends ConstraintLayout {
    private final IconLabelBinding binding;

    public EmptyStateView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public EmptyStateView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.binding = (IconLabelBinding) ImageLoader.inflateBinding$default(this, R.layout.d2, false, 2, null);
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, StyleableIds.EmptyLayout);
        // -1 marks a missing icon attribute and leaves the layout's own icon in place.
        int resourceId = obtainStyledAttributes.getResourceId(0, -1);
        String string = obtainStyledAttributes.getString(1);
        // The text colour falls back to #9CA4AD when unset and is always applied, even without a
        // text attribute.
        int color = obtainStyledAttributes.getColor(2, Color.parseColor("#9CA4AD"));
        obtainStyledAttributes.recycle();
        if (resourceId != -1) {
            this.binding.icon.setImageResource(resourceId);
        }
        // Null or empty text leaves the label's inflated text unchanged.
        if (string != null && (string.length() > 0 ? 1 : 0) != 0) {
            this.binding.label.setText(string);
        }
        this.binding.label.setTextColor(color);
    }

    public final void setIcon(int i) {
        this.binding.icon.setImageResource(i);
    }

    public final void setText(String str) {
        this.binding.label.setText(str);
    }
}
