/*
 * Holds a load-more list and its swipe-to-refresh layout, also reachable as recycler and
 * refresher, plus a checked flag that subclasses store through setChecked.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.widget.ColorSwipeRefreshLayout;
import app.widget.LoadMoreRecyclerView;

public abstract class SwitchBinding extends ViewDataBinding {

	public final LoadMoreRecyclerView rvList;
	public final ColorSwipeRefreshLayout swipeRefresh;
	// the names the screens read these views under
	public final LoadMoreRecyclerView recycler;
	public final ColorSwipeRefreshLayout refresher;
	/**
	 * Starts false; this class only declares it and never reads it.
	 */
	protected boolean checked;

	protected SwitchBinding(Object _bindingComponent, View _root, int _localFieldCount,
							LoadMoreRecyclerView rvList, ColorSwipeRefreshLayout swipeRefresh) {
		super(_bindingComponent, _root, _localFieldCount);
		this.rvList = rvList;
		this.swipeRefresh = swipeRefresh;
		// recycler and refresher are rvList and swipeRefresh themselves, not copies.
		this.recycler = rvList;
		this.refresher = swipeRefresh;
	}

	public abstract void setChecked(boolean checked);

}
