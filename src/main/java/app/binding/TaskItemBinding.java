/*
 * Holds nine views of a task item, three plain Views, five text views and a frame container, each
 * under one name, plus a clickHandler field.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TaskItemBinding extends ViewDataBinding {


	public final View viewLeft;
	public final View viewRight;
	public final View viewBadge;
	public final TextView tvTitle;
	public final TextView tvSubtitle;
	public final TextView tvProgress;
	public final TextView tvReward;
	public final TextView tvAction;
	public final FrameLayout flContainer;
	/**
	 * No setter for it is declared here; being protected, it can be written only by subclasses or
	 * other classes in app.binding, and stays null until then.
	 */
	protected View.OnClickListener clickHandler;

	protected TaskItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
							  View viewLeft, View viewRight, View viewBadge, TextView tvTitle, TextView tvSubtitle, TextView tvProgress, TextView tvReward, TextView tvAction, FrameLayout flContainer) {
		super(_bindingComponent, _root, _localFieldCount);
		this.viewLeft = viewLeft;
		this.viewRight = viewRight;
		this.viewBadge = viewBadge;
		this.tvTitle = tvTitle;
		this.tvSubtitle = tvSubtitle;
		this.tvProgress = tvProgress;
		this.tvReward = tvReward;
		this.tvAction = tvAction;
		this.flContainer = flContainer;
	}


}
