/*
 * Holds four text views, only tvFirst also reachable as countText, plus a click handler that
 * subclasses store through setClickHandler.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SummaryBinding2 extends ViewDataBinding {

	public final TextView tvFirst;
	public final TextView tvSecond;
	public final TextView tvThird;
	public final TextView tvFourth;
	// the names the screens read these views under
	public final TextView countText;
	/**
	 * Null until a subclass's setter stores a listener.
	 */
	protected View.OnClickListener clickHandler;

	protected SummaryBinding2(Object _bindingComponent, View _root, int _localFieldCount,
							  TextView tvFirst, TextView tvSecond, TextView tvThird, TextView tvFourth) {
		super(_bindingComponent, _root, _localFieldCount);
		this.tvFirst = tvFirst;
		this.tvSecond = tvSecond;
		this.tvThird = tvThird;
		this.tvFourth = tvFourth;
		// countText is tvFirst itself; tvSecond, tvThird and tvFourth have one name each.
		this.countText = tvFirst;
	}

	public abstract void setClickHandler(View.OnClickListener clickListener);

}
