/*
 * Abstract binding base for an order detail screen that holds a FrescoImageView and six TextViews,
 * plus a click listener handed in through the abstract setOnClickListener.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.widget.FrescoImageView;

/**
 * OrderDetailBinding - 订单详情数据绑定基类
 * 字段: priceView(FrescoImageView), nameText, dateText, addressText,
 *        phoneText, noteText, totalText
 */
public abstract class OrderDetailBinding extends ViewDataBinding {

    protected View.OnClickListener clickListener;

    public final FrescoImageView priceView;
    public final TextView nameText;
    public final TextView dateText;
    public final TextView addressText;
    public final TextView phoneText;
    public final TextView noteText;
    public final TextView totalText;

    /**
     * Only priceView differs in type; the six TextViews after it are matched by position alone, so
     * swapping two of them compiles.
     */
    protected OrderDetailBinding(Object component, View root,
            int viewCount, FrescoImageView priceView,
            TextView nameText, TextView dateText, TextView addressText,
            TextView phoneText, TextView noteText, TextView totalText) {
        super(component, root, viewCount);
        this.priceView = priceView;
        this.nameText = nameText;
        this.dateText = dateText;
        this.addressText = addressText;
        this.phoneText = phoneText;
        this.noteText = noteText;
        this.totalText = totalText;
    }

    /**
     * Subclasses pick the views that forward their clicks to this listener.
     */
    public abstract void setOnClickListener(View.OnClickListener listener);
}
