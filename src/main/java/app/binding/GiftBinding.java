/*
 * Abstract binding base for a gift screen that holds a ConstraintLayout with a Guideline, confirm
 * and cancel buttons, cover and icon images, an SVGAImageView and four TextViews, plus a click
 * listener slot. Three extra final fields give existing views the names that screens use, and the
 * abstract setOnClickListener takes the listener.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.opensource.svgaplayer.SVGAImageView;

/**
 * GiftBinding - 礼物页面数据绑定基类
 */
public abstract class GiftBinding extends ViewDataBinding {

    protected View.OnClickListener clickListener;

    public final ConstraintLayout container;
    public final Guideline guideline;
    public final Button confirmButton;
    public final Button cancelButton;

    public final ImageView coverImage;
    public final ImageView iconImage;

    public final SVGAImageView animationView;
    public final TextView titleText;
    public final TextView priceText;
    public final TextView countText;

    public final TextView timeText;

    // the names the screens read these views under

    public final ImageView ivHand;

    public final ImageView giftImage;

    public final TextView tvTip;

    /**
     * The parameter order differs from the field order: titleText comes first and the three other
     * TextViews come last. A subclass must follow this list, because same-typed neighbours such as
     * the two Buttons still compile when swapped.
     */
    protected GiftBinding(Object component, View root, int viewCount,
            TextView titleText, Button confirmButton, Button cancelButton,
            ConstraintLayout container, Guideline guideline, ImageView coverImage,
            ImageView iconImage, SVGAImageView animationView,
            TextView priceText, TextView countText, TextView timeText) {
        super(component, root, viewCount);
        this.titleText = titleText;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.container = container;
        this.guideline = guideline;
        this.coverImage = coverImage;
        this.iconImage = iconImage;
        this.animationView = animationView;
        this.priceText = priceText;
        this.countText = countText;
        this.timeText = timeText;
        // ivHand, giftImage and tvTip point at iconImage, coverImage and countText, so they add
        // names, not views.
        this.ivHand = iconImage;
        this.giftImage = coverImage;
        this.tvTip = countText;
    }

    public abstract void setOnClickListener(View.OnClickListener listener);
}
