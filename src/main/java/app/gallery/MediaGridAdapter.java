/*
 * Binds media items into grid cells, each with a thumbnail, a check icon and a duration label.
 * Each thumbnail is decoded at a third of the screen width. Selection is read from each item's own
 * flag: selected items get the selected icon color and a dark overlay on the thumbnail. Item
 * clicks use the base class routing. The check icon gets the listener stored by the overridden
 * setChildClickListener, with the row's position kept in the icon's tag.
 */
package app.gallery;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import vb.TimeFormatter;
import app.model.MediaItem2;

public class MediaGridAdapter extends
        ClickableListAdapter<MediaItem2, MediaGridAdapter.GridViewHolder> {
    private final Context context;
    private final int itemWidth;
    private View.OnClickListener clickListener;

    public MediaGridAdapter(Context context, List<MediaItem2> items) {
        super(items);
        this.context = context;
        int screenWidth = UiUtils.getScreenWidth(context);
        // Computed once in the constructor; for example, a 1080 px wide screen gives 360 px
        // thumbnails.
        this.itemWidth = screenWidth / 3;
    }

    @Override
    public void setChildClickListener(View.OnClickListener l) {
        // Stored here instead of in the base class, so bindChildClickListeners finds no listener
        // for this adapter; the listener is attached in onCreateViewHolder.
        clickListener = l;
    }

    @Override
    public void onBindViewHolder(GridViewHolder holder, int position) {
        MediaItem2 item = items.get(position);
        boolean isSelected = item.isSelected();
        Resources resources = this.context.getResources();
        int iconColor = resources.getColor(
                isSelected ? app.gallery.ColorRes.colorSelected : app.gallery.ColorRes.colorUnselected);
        holder.selectedIcon.setColorFilter(iconColor);
        // The tag is refreshed on every bind so the shared check listener can read which row was
        // tapped.
        holder.selectedIcon.setTag(position);
        // A semi-transparent black overlay dims selected items; unselected items get a fully
        // transparent filter so a recycled cell loses any earlier dimming.
        String filterColor = isSelected ? "#88000000" : "#00000000";
        holder.thumbnail.setColorFilter(Color.parseColor(filterColor));

        String time = TimeFormatter.formatDuration(item.getDuration() / 1000L, false);
        holder.durationText.setText(time);
        app.gallery.ImageLoader.loadImageResized(item.getPath(), holder.thumbnail, itemWidth);
    }

    @Override
    public app.gallery.MediaGridAdapter.GridViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        app.gallery.MediaGridAdapter.GridViewHolder holder =
                new app.gallery.MediaGridAdapter.GridViewHolder(LayoutInflater.from(
                        this.context).inflate(LayoutRes.itemMediaGrid, parent, false));
        bindItemClickListener(parent, holder);
        // Only holders created after the listener is set receive it.
        if (clickListener != null) {
            holder.selectedIcon.setOnClickListener(clickListener);
        }
        return holder;
    }

    static class GridViewHolder extends RecyclerView.ViewHolder {
        ImageView thumbnail;
        ImageView selectedIcon;
        TextView durationText;

        GridViewHolder(View itemView) {
            super(itemView);
            thumbnail = (ImageView) itemView.findViewById(IdRes.gridThumbnail);
            selectedIcon = (ImageView) itemView.findViewById(IdRes.gridCheck);
            durationText = (TextView) itemView.findViewById(IdRes.gridDuration);
        }
    }
}
