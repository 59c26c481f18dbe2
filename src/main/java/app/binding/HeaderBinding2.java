/*
 * Holds a load-more list and the swipe-to-refresh layout around it, each under two names: recycler
 * is rvList and refreshLayout is swipeRefresh, the same objects. No variables or setters are
 * declared.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.widget.ColorSwipeRefreshLayout;
import app.widget.LoadMoreRecyclerView;

public abstract class HeaderBinding2 extends ViewDataBinding {

	public final LoadMoreRecyclerView rvList;
	public final ColorSwipeRefreshLayout swipeRefresh;
	// the names the screens read these views under
	public final LoadMoreRecyclerView recycler;
	public final ColorSwipeRefreshLayout refreshLayout;

	protected HeaderBinding2(Object _bindingComponent, View _root, int _localFieldCount,
							 LoadMoreRecyclerView rvList, ColorSwipeRefreshLayout swipeRefresh) {
		super(_bindingComponent, _root, _localFieldCount);
		this.rvList = rvList;
		this.swipeRefresh = swipeRefresh;
		this.recycler = rvList;
		this.refreshLayout = swipeRefresh;
	}


}
