/*
 * Base RecyclerView adapter that holds the item list and routes clicks. Subclasses call
 * bindItemClickListener and bindChildClickListeners when they create holders. The attached lambdas
 * look up the holder's current position only when a click happens, so recycled holders report the
 * right item. Both listeners must be set before holders are created, because each bind step is
 * skipped while its listener is null.
 */
package app.gallery;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

abstract class ClickableListAdapter<T, VH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<VH> {
    /**
     * View ids inside each row that get the child click listener; an id missing from a row's
     * layout is skipped.
     */
    private ArrayList<Integer> clickableIds = new ArrayList<>();
    private OnItemClickListener<T> itemClickListener;
    private View.OnClickListener childClickListener;
    protected List<T> items;

    public ClickableListAdapter(List<T> items) {
        this.items = items;
    }

    /**
     * Stores the clicked position in the view's tag so one shared child listener can tell rows
     * apart; clicks on a holder that is no longer bound are dropped.
     */
    private void dispatchChildClick(RecyclerView.ViewHolder holder, View view) {
        int position = holder.getBindingAdapterPosition();
        if (position == RecyclerView.NO_POSITION) return;
        view.setTag(position);
        childClickListener.onClick(view);
    }

    private void dispatchItemClick(RecyclerView.ViewHolder holder, ViewGroup parent, View view) {
        if (itemClickListener == null) return;
        int position = holder.getBindingAdapterPosition();
        if (position == RecyclerView.NO_POSITION) return;
        itemClickListener.onItemClick(parent, view, items.get(position), position);
    }

    protected void addClickableIds(Integer... ids) {
        Collections.addAll(clickableIds, ids);
    }

    public void setChildClickListener(View.OnClickListener listener) {
        childClickListener = listener;
    }

    protected final void bindChildClickListeners(VH holder) {
        if (childClickListener == null) {
            return;
        }
        for (Integer id : clickableIds) {
            View view = holder.itemView.findViewById(id);
            if (view == null) {
                continue;
            }
            view.setOnClickListener(v -> dispatchChildClick(holder, v));
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return (items == null) ? 0 : items.size();
    }

    protected final void bindItemClickListener(ViewGroup parent, VH holder) {
        if (itemClickListener == null) return;
        holder.itemView.setOnClickListener(view -> dispatchItemClick(holder, parent, view));
    }

    public void setItemClickListener(OnItemClickListener<T> listener) {
        itemClickListener = listener;
    }

}
