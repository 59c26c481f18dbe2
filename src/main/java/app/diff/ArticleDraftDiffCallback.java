package app.diff;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

import app.live.model.ArticleDraft;

/**
 * Compares the draft list before and after a reload: the same id is the same draft, and it is redrawn when any of its fields changed.
 */
public final class ArticleDraftDiffCallback extends DiffUtil.Callback {
    private final List<? extends ArticleDraft> oldList;
    private final List<? extends ArticleDraft> newList;

    public ArticleDraftDiffCallback(List<? extends ArticleDraft> oldList, List<? extends ArticleDraft> newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public int getOldListSize() {
        return oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return oldList.get(oldItemPosition).getId() == newList.get(newItemPosition).getId();
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return oldList.get(oldItemPosition).equals(newList.get(newItemPosition));
    }
}
