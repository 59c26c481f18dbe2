/*
 * Binds image strings into tiles, each loaded at a third of the display width. A tagWidth other
 * than -1 forces every created item view to that width.
 */
package app.feed;

import android.view.ViewGroup;

import java.util.List;

import jx.lv.gt.R;

import app.base.LiveApplication;

import app.binding.BaseLayoutBinding;
import app.util.DeviceUtils2;
import ui.binding.BindingListAdapter;
import ui.binding.BindingViewHolder;

public final class TagAdapter extends BindingListAdapter<String, BaseLayoutBinding> {

	private final int tagWidth;
	
	public TagAdapter(List<String> data, int tagWidth) {
		super(data, R.layout.article_image_adapter);
		this.tagWidth = tagWidth;
	}

	@Override
	public BindingViewHolder<BaseLayoutBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
		BindingViewHolder<BaseLayoutBinding> holder = super.onCreateViewHolder(parent, viewType);
		// -1 keeps the width the layout was inflated with. Otherwise the item view must already
		// have layout params to adjust.
		if (tagWidth != -1) {
			ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
			layoutParams.width = tagWidth;
			holder.itemView.setLayoutParams(layoutParams);
		}
		return holder;
	}

	@Override
	protected void bindItem(BaseLayoutBinding holder, String item, int position) {
		// The width is recomputed on each bind: a 1080 px display gives 360.
		holder.mLayout.setImage(item, DeviceUtils2.getDisplayWidth(LiveApplication.getInstance()) / 3);
	}
}
