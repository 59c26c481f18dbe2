/*
 * Holds a single title text view, also reachable as textView, which is the same object as tvTitle.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitleBinding extends ViewDataBinding {

	public final TextView tvTitle;

	// the names the screens read these views under

	public final TextView textView;

	protected TitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
						   TextView tvTitle) {
		super(_bindingComponent, _root, _localFieldCount);
		this.tvTitle = tvTitle;
		this.textView = tvTitle;
	}


}
