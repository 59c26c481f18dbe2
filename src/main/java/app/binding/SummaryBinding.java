/*
 * Abstract binding base for a summary row that holds a FrescoImageView named priceView, four
 * TextViews and a divider View, each set once through the constructor; it has no listener or
 * variables.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.widget.FrescoImageView;

/**
 * SummaryBinding - 摘要信息数据绑定基类
 * 字段: priceView(FrescoImageView), titleText, countText, dateText,
 *        totalText, dividerView
 */
public abstract class SummaryBinding extends ViewDataBinding {
    public final FrescoImageView priceView;
    public final TextView titleText;
    public final TextView countText;
    public final TextView dateText;
    public final TextView totalText;
    public final View dividerView;

    /**
     * The four TextViews form one block between priceView and dividerView, so only their position
     * tells them apart.
     */
    protected SummaryBinding(Object bindingComponent, View root,
            int viewCount, FrescoImageView priceView,
            TextView titleText, TextView countText, TextView dateText,
            TextView totalText, View dividerView) {
        super(bindingComponent, root, viewCount);
        this.priceView = priceView;
        this.titleText = titleText;
        this.countText = countText;
        this.dateText = dateText;
        this.totalText = totalText;
        this.dividerView = dividerView;
    }
}
