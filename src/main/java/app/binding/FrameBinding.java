/*
 * Holds a frame container, a load-more list and an empty-state text view; the list is also
 * reachable as recyclerView, the same object as rvList. No variables or setters are declared.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.widget.LoadMoreRecyclerView;

public abstract class FrameBinding extends ViewDataBinding {

	public final FrameLayout flContainer;
	public final LoadMoreRecyclerView rvList;
	public final TextView tvEmpty;
	// the names the screens read these views under
	public final LoadMoreRecyclerView recyclerView;

	protected FrameBinding(Object _bindingComponent, View _root, int _localFieldCount,
						   FrameLayout flContainer, LoadMoreRecyclerView rvList, TextView tvEmpty) {
		super(_bindingComponent, _root, _localFieldCount);
		this.flContainer = flContainer;
		this.rvList = rvList;
		this.tvEmpty = tvEmpty;
		this.recyclerView = rvList;
	}


}
