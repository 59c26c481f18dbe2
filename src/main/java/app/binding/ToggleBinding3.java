/*
 * Holds a load-more list and its swipe-to-refresh layout, also reachable as list and
 * refreshLayout, plus a checked flag that subclasses store through setChecked.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.widget.ColorSwipeRefreshLayout;
import app.widget.LoadMoreRecyclerView;

public abstract class ToggleBinding3 extends ViewDataBinding {

	public final LoadMoreRecyclerView rvList;
	public final ColorSwipeRefreshLayout swipeRefresh;
	// the names the screens read these views under
	public final LoadMoreRecyclerView list;
	public final ColorSwipeRefreshLayout refreshLayout;
	/**
	 * Starts false; this class declares it but never reads it.
	 */
	protected boolean checked;

	protected ToggleBinding3(Object _bindingComponent, View _root, int _localFieldCount,
							 LoadMoreRecyclerView rvList, ColorSwipeRefreshLayout swipeRefresh) {
		super(_bindingComponent, _root, _localFieldCount);
		this.rvList = rvList;
		this.swipeRefresh = swipeRefresh;
		// list and refreshLayout are rvList and swipeRefresh themselves, not copies.
		this.list = rvList;
		this.refreshLayout = swipeRefresh;
	}

	public abstract void setChecked(boolean checked);

}
