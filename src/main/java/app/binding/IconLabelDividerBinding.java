/*
 * Holds an icon, a label and a divider view; label and icon are also exposed as cashText and
 * confirmButton, the same objects.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class IconLabelDividerBinding extends ViewDataBinding {


	public final View divider;
	public final ImageView icon;
	public final TextView label;
	// the names the screens read these views under
	public final TextView cashText;
	public final ImageView confirmButton;

	/**
	 * The parameters come icon, label, divider, unlike the field order, so callers must pass them
	 * in this order.
	 */
	protected IconLabelDividerBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon, TextView label, View divider) {
		super(_bindingComponent, _root, _localFieldCount);
		this.divider = divider;
		this.icon = icon;
		this.label = label;
		this.cashText = label;
		this.confirmButton = icon;
	}


}
