/*
 * Binds media items into grid cells. Each cell shows a thumbnail sized to a third of the screen
 * width, a tinted check mark, a darkening mask when selected, and a duration label for videos.
 * Check-mark clicks go to one shared listener, and each check mark carries the position tag set at
 * bind time.
 */
package app.gallery;

import jx.lv.gt.R;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.media.MediaItem;
import vb.TimeFormatter;

public class PhotoGridAdapter extends ClickableListAdapter<MediaItem, PhotoGridAdapter.PhotoHolder> {
    /**
     * 1 hides the check mark in every cell; any other value shows it.
     */
    private int selectMode;
    /**
     * Must be set before view holders are created, because it is attached only in
     * onCreateViewHolder.
     */
    private View.OnClickListener checkListener;

    public PhotoGridAdapter(List<MediaItem> items, int selectMode) {
        super(items);
        this.selectMode = selectMode;
    }

    /**
     * Pixel edge for resized thumbnails; it stays 0 until the first holder is created, when a
     * Context is available.
     */
    private int thumbSize = 0;

    @Override
    public void setChildClickListener(View.OnClickListener clickListener) {
        this.checkListener = clickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull PhotoHolder holder, int position) {
        MediaItem photo = items.get(position);
        boolean selected = photo.isSelected();
        int color = holder.itemView.getContext().getResources().getColor(selected ? ColorRes.colorSelected : ColorRes.colorUnselected);
        holder.checkBox.setColorFilter(color);
        // The tag holds the adapter position, so the shared check listener can tell which item was
        // tapped.
        holder.checkBox.setTag(position);
        String mask = selected ? "#88000000" : "#00000000";
        holder.thumb.setColorFilter(Color.parseColor(mask));
        if (photo.isVideo()) {
            // Duration is in milliseconds; integer division gives whole seconds, so 65400 becomes
            // 65.
            long time = photo.getDuration() / 1000;
            String text = TimeFormatter.formatDuration(time, false);
            holder.durationText.setText(text);
            holder.durationText.setVisibility(View.VISIBLE);
        } else {
            holder.durationText.setVisibility(View.GONE);
        }
        ImageLoader.loadImageResized(photo.getPath(), holder.thumb, thumbSize);
    }

    @NonNull
    @Override
    public PhotoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        if (thumbSize == 0) {
            // Computed once; a 1080-pixel-wide screen gives 360.
            thumbSize = UiUtils.getScreenWidth(context) / 3;
        }
        View view = LayoutInflater.from(context).inflate(R.layout.photo_grid_item, parent, false);
        PhotoHolder holder = new PhotoHolder(view);
        bindItemClickListener(parent, holder);
        if (selectMode == 1) {
            holder.checkBox.setVisibility(View.GONE);
        } else if (checkListener != null) {
            holder.checkBox.setOnClickListener(checkListener);
        }
        return holder;
    }

    static class PhotoHolder extends RecyclerView.ViewHolder {
        ImageView thumb;
        ImageView checkBox;
        TextView durationText;

        PhotoHolder(View itemView) {
            super(itemView);
            thumb = itemView.findViewById(R.id.thumb);
            checkBox = itemView.findViewById(R.id.checkBox);
            durationText = itemView.findViewById(R.id.durationText);
        }
    }
}
