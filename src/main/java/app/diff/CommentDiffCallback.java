package app.diff;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

import app.live.model.Post;

/**
 * Compares a comment list before and after a refresh: the same id is the same comment, and it is redrawn when it no longer equals the old one.
 */
public final class CommentDiffCallback extends DiffUtil.Callback {
    private final List<? extends Post.Comment> oldList;
    private final List<? extends Post.Comment> newList;

    public CommentDiffCallback(List<? extends Post.Comment> oldList, List<? extends Post.Comment> newList) {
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
