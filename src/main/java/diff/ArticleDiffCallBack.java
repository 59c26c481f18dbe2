package diff;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

import app.live.model.Article;

/**
 * Compares an article list before and after a refresh: the same id is the same article, and it
 * is redrawn when any of its fields changed.
 */
public final class ArticleDiffCallBack extends DiffUtil.Callback {
    private final List<Article> oldList;
    private final List<Article> newList;

    public ArticleDiffCallBack(List<Article> oldList, List<Article> newList) {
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
