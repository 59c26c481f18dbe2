/*
 * Shows article drafts as cards with title, content and formatted time, and registers the delete
 * icon as a child click target. updateDrafts computes a DiffUtil result against the current list
 * before clearing it, then dispatches the changes once the new drafts are in place.
 */
package app.feed;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

import jx.lv.gt.R;

import app.diff.ArticleDraftDiffCallback;
import app.live.model.ArticleDraft;
import app.binding.ItemCardBinding;
import app.util.DateFormatter;
import ui.binding.BindingListAdapter;

public final class DraftAdapter extends BindingListAdapter<ArticleDraft, ItemCardBinding> {

	public DraftAdapter(List<ArticleDraft> data) {
		super(data, R.layout.article_draft_adapter);
		addChildClickViewIds(R.id.iv_delete);
	}

	@Override
	protected void bindItem(ItemCardBinding holder, ArticleDraft item, int position) {
        holder.titleText.setText(item.getTitle());
        holder.contentText.setText(item.getContent());
		holder.timeText.setText(DateFormatter.format(item.getTime()));
	}

	public void updateDrafts(List<ArticleDraft> items) {
		DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new ArticleDraftDiffCallback(getData(), items));
		getData().clear();
		getData().addAll(items);
		diffResult.dispatchUpdatesTo(this);
	}
}
