/*
 * Abstract binding base for a recharge screen that holds a divider, two LinearLayouts, a
 * RecyclerView and seven TextViews, plus a click listener handed in through the abstract
 * setOnClickListener. Two extra fields reuse existing TextViews under other names.
 * RechargeBindingImpl is the subclass that fills these views from the inflated layout.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RechargeBinding - 充值页面数据绑定基类
 */
public abstract class RechargeBinding extends ViewDataBinding {

    protected View.OnClickListener clickListener;

    public final View divider;
    public final LinearLayout consumeLayout;
    public final LinearLayout rechargeLayout;
    public final RecyclerView recyclerView;
    public final TextView tvCoin;
    public final TextView tvCoinTitle;
    public final TextView tvConsumeFailDesc;
    public final TextView tvConsumeAmount;
    public final TextView tvConsumeHint;
    public final TextView tvRechargeFail;
    public final TextView tvRechargeFailDesc;
    // the names the screens read these views under
    public final TextView tvRechargeAmount;
    public final TextView tvRechargeHint;

    /**
     * The constructor takes eleven views, with the consume layout before the recharge layout, and
     * it sets thirteen fields; the last two fields copy references already passed.
     */
    protected RechargeBinding(Object component, View root, int viewCount,
            View divider, LinearLayout consumeLayout, LinearLayout rechargeLayout,
            RecyclerView recyclerView, TextView tvCoin, TextView tvCoinTitle,
            TextView tvConsumeFailDesc, TextView tvConsumeAmount,
            TextView tvConsumeHint, TextView tvRechargeFail,
            TextView tvRechargeFailDesc) {
        super(component, root, viewCount);
        this.divider = divider;
        this.consumeLayout = consumeLayout;
        this.rechargeLayout = rechargeLayout;
        this.recyclerView = recyclerView;
        this.tvCoin = tvCoin;
        this.tvCoinTitle = tvCoinTitle;
        this.tvConsumeFailDesc = tvConsumeFailDesc;
        this.tvConsumeAmount = tvConsumeAmount;
        this.tvConsumeHint = tvConsumeHint;
        this.tvRechargeFail = tvRechargeFail;
        this.tvRechargeFailDesc = tvRechargeFailDesc;
        // tvRechargeAmount is tvRechargeFail and tvRechargeHint is tvRechargeFailDesc, so text
        // written under the amount or hint name lands in those views.
        this.tvRechargeAmount = tvRechargeFail;
        this.tvRechargeHint = tvRechargeFailDesc;
    }

    public abstract void setOnClickListener(View.OnClickListener listener);
}
