/*
 * Binds media groups into rows that show a cover, a name, a count and a mark on the single
 * selectedPosition row. When each holder is created, its mark gets a red tint and the row gets the
 * base class item-click routing. selectedPosition is read only while binding.
 */
package app.gallery;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import model.MediaGroup;

class MediaListAdapter<T extends MediaGroup> extends ClickableListAdapter<T, MediaListAdapter<T>.MediaViewHolder> {
    int selectedPosition;

    MediaListAdapter(ArrayList<T> items) {
        super(items);
        this.items = items;
    }

    @Override
    public void onBindViewHolder(MediaViewHolder holder, int position) {
        T item = items.get(position);
        holder.nameText.setText(item.getName());
        holder.countText.setText(holder.itemView.getContext()
                .getString(app.gallery.StringRes.mediaCount, item.getCount()));
        // Every other row hides the mark, so a recycled row doesn't keep an old one.
        holder.selectedIcon.setVisibility((position == selectedPosition ? View.VISIBLE : View.GONE));
        ImageLoader.loadImage(item.getCoverPath(), holder.thumbnail);
    }

    @Override
    public app.gallery.MediaListAdapter<T>.MediaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        app.gallery.MediaListAdapter<T>.MediaViewHolder holder =
                new app.gallery.MediaListAdapter.MediaViewHolder(LayoutInflater.from(
                        parent.getContext()).inflate(LayoutRes.itemMediaGroup, parent, false));
        // The tint is the same for every row, so it is set once at creation instead of on each
        // bind.
        holder.selectedIcon.setColorFilter(Color.parseColor("#ff0000"));
        bindItemClickListener(parent, holder);
        return holder;
    }

    /**
     * Does not rebind rows by itself; BaseSelectorSheet sets it before the adapter is attached.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    class MediaViewHolder extends RecyclerView.ViewHolder {
        ImageView thumbnail;
        ImageView selectedIcon;
        TextView nameText;
        TextView countText;

        MediaViewHolder(View itemView) {
            super(itemView);
            thumbnail = (ImageView) itemView.findViewById(IdRes.coverImage);
            selectedIcon = (ImageView) itemView.findViewById(IdRes.selectedMark);
            nameText = (TextView) itemView.findViewById(IdRes.nameText);
            countText = (TextView) itemView.findViewById(IdRes.countText);
        }
    }
}
