/*
 * Holds a text input and a send text view, also reachable as etCodeInput and tvNext, plus a click
 * handler that subclasses store through setClickHandler.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class InputBinding3 extends ViewDataBinding {


	public final EditText etInput;
	public final TextView tvSend;
	// the names the screens read these views under
	public final EditText etCodeInput;
	public final TextView tvNext;
	/**
	 * No code in this class sets it; it stays null until a subclass's setter writes it.
	 */
	protected View.OnClickListener clickHandler;

	protected InputBinding3(Object _bindingComponent, View _root, int _localFieldCount,
							EditText etInput, TextView tvSend) {
		super(_bindingComponent, _root, _localFieldCount);
		this.etInput = etInput;
		this.tvSend = tvSend;
		this.etCodeInput = etInput;
		this.tvNext = tvSend;
	}

	public abstract void setClickHandler(View.OnClickListener clickListener);

}
