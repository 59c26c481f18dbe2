package ui.binding;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over a list of items that hands row clicks, long clicks and clicks on
 * chosen child views to listeners with the item and its position.
 */
public abstract class ItemAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private final List<T> data;
    private OnItemClickListener<T> onItemClickListener;
    private OnItemLongClickListener<T> onItemLongClickListener;
    private OnViewClickListener onViewClickListener;
    private final List<Integer> childClickViewIds = new ArrayList<>();

    @SuppressWarnings("unchecked")
    public ItemAdapter(List<? extends T> data) {
        this.data = data == null ? new ArrayList<>() : (List<T>) data;
    }

    public List<T> getData() {
        return data;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        this.onItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener<T> listener) {
        this.onItemLongClickListener = listener;
    }

    public void setOnViewClickListener(OnViewClickListener listener) {
        this.onViewClickListener = listener;
    }

    /**
     * Child views of each row, by id, whose clicks go to the OnViewClickListener.
     */
    public void addChildClickViewIds(int... viewIds) {
        for (int id : viewIds) {
            childClickViewIds.add(id);
        }
    }

    protected void setupItemClick(final ViewGroup parent, final VH holder) {
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getBindingAdapterPosition();
            if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(parent, v, data.get(position), position);
            }
        });
        for (int id : childClickViewIds) {
            View child = holder.itemView.findViewById(id);
            if (child == null) continue;
            child.setOnClickListener(v -> {
                int position = holder.getBindingAdapterPosition();
                if (onViewClickListener != null && position != RecyclerView.NO_POSITION) {
                    onViewClickListener.onClick2(v, position);
                }
            });
        }
    }

    protected void setupItemLongClick(final ViewGroup parent, final VH holder) {
        holder.itemView.setOnLongClickListener(v -> {
            int position = holder.getBindingAdapterPosition();
            return onItemLongClickListener != null && position != RecyclerView.NO_POSITION
                    && onItemLongClickListener.onItemLongClick(parent, v, data.get(position), position);
        });
    }

    /**
     * Called once for each new holder, after its click listeners are set.
     */
    protected void onViewHolderCreated(VH holder) {
    }
}
