package app.diff;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

import app.live.model.LiveRoom;

/**
 * Compares the anchor list before and after a refresh: the same anchor in the same room is the same item, and it is redrawn when it no longer equals the old one.
 */
public final class AnchorDiffCallback extends DiffUtil.Callback {
    private final List<? extends LiveRoom> oldList;
    private final List<? extends LiveRoom> newList;

    public AnchorDiffCallback(List<? extends LiveRoom> oldList, List<? extends LiveRoom> newList) {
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
        return oldList.get(oldItemPosition).getUserIdx() == newList.get(newItemPosition).getUserIdx()
                && oldList.get(oldItemPosition).getRoomId() == newList.get(newItemPosition).getRoomId();
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return oldList.get(oldItemPosition).equals(newList.get(newItemPosition));
    }
}
