/*
 * Holds an icon image view and a text label from a bound layout, each under a single name, with no
 * variables, listeners or setters.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class IconLabelBinding extends ViewDataBinding {


	public final ImageView icon;
	public final TextView label;

	protected IconLabelBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon, TextView label) {
		super(_bindingComponent, _root, _localFieldCount);
		this.icon = icon;
		this.label = label;
	}


}
