/*
 * Abstract binding base for an order row holding six TextViews and one FrescoImageView, named
 * priceView, each passed once through the constructor and final afterwards.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.widget.FrescoImageView;

/**
 * OrderBinding - 订单项数据绑定基类
 * 字段: orderId, orderDate, priceView(FrescoImageView), quantityText,
 *        totalText, discountText, statusText
 */
public abstract class OrderBinding extends ViewDataBinding {
    public final TextView orderId;
    public final TextView orderDate;
    public final FrescoImageView priceView;
    public final TextView quantityText;
    public final TextView totalText;
    public final TextView discountText;
    public final TextView statusText;

    /**
     * orderId and orderDate lead the list, and the four remaining TextViews follow priceView.
     * Since most slots share the TextView type, their order is checked only by position, not by
     * the compiler.
     */
    protected OrderBinding(Object component, View root, int viewCount,
            TextView orderId, TextView orderDate,
            FrescoImageView priceView, TextView quantityText,
            TextView totalText, TextView discountText, TextView statusText) {
        super(component, root, viewCount);
        this.orderId = orderId;
        this.orderDate = orderDate;
        this.priceView = priceView;
        this.quantityText = quantityText;
        this.totalText = totalText;
        this.discountText = discountText;
        this.statusText = statusText;
    }
}
