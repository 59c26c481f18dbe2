/*
 * Holds eleven views of a recharge detail layout, each under a single name, plus a click handler
 * that RechargeDetailBindingImpl stores and reads when one of its three clickable text views is
 * tapped.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.widget.NestedScrollCoordinatorLayout;

public abstract class RechargeDetailBinding extends ViewDataBinding {


	public final LinearLayout llCoinContainer;
	public final LinearLayout llConsumeContainer;
	public final RecyclerView recyclerView;
	public final NestedScrollCoordinatorLayout coinInfo;
	public final TextView tvRechargeFailDesc;
	public final TextView tvCoinTitle;
	public final TextView tvCoin;
	public final TextView tvConsumeFailTitle;
	public final TextView tvRechargeFailTitle;
	public final TextView tvConsumeFailDesc;
	public final TextView tvRechargeTitle;
	protected View.OnClickListener clickHandler;

	/**
	 * The parameters run in a different order from the fields, e.g. tvCoin before tvCoinTitle and
	 * tvRechargeFailDesc tenth; each is assigned by name, and RechargeDetailBindingImpl passes its
	 * slots in this parameter order.
	 */
	protected RechargeDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
									LinearLayout llCoinContainer, LinearLayout llConsumeContainer, RecyclerView recyclerView, NestedScrollCoordinatorLayout coinInfo, TextView tvCoin, TextView tvCoinTitle, TextView tvConsumeFailDesc, TextView tvConsumeFailTitle, TextView tvRechargeFailTitle, TextView tvRechargeFailDesc, TextView tvRechargeTitle) {
		super(_bindingComponent, _root, _localFieldCount);
		this.llCoinContainer = llCoinContainer;
		this.llConsumeContainer = llConsumeContainer;
		this.recyclerView = recyclerView;
		this.coinInfo = coinInfo;
		this.tvRechargeFailDesc = tvRechargeFailDesc;
		this.tvCoinTitle = tvCoinTitle;
		this.tvCoin = tvCoin;
		this.tvConsumeFailTitle = tvConsumeFailTitle;
		this.tvRechargeFailTitle = tvRechargeFailTitle;
		this.tvConsumeFailDesc = tvConsumeFailDesc;
		this.tvRechargeTitle = tvRechargeTitle;
	}

	/**
	 * RechargeDetailBindingImpl stores the listener in clickHandler and its callbacks read it at
	 * click time, so replacing it needs no rebind.
	 */
	public abstract void setClickHandler(View.OnClickListener clickListener);

}
