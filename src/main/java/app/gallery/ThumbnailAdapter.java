/*
 * Supplies the pages for the photo viewer. Each page loads its media path with Glide, shows the
 * video icon only for videos, and is tagged with its adapter position, which lets the viewer find
 * the page on screen when closing. Clicks on the image and the video icon are registered as child
 * clicks, using the same ids the viewer's onClick checks.
 */
package app.gallery;

import jx.lv.gt.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.media.MediaItem;

public class ThumbnailAdapter extends ClickableListAdapter<MediaItem, ThumbnailAdapter.ThumbHolder> {
    public ThumbnailAdapter(List<MediaItem> items) {
        super(items);
        addClickableIds(R.id.image, R.id.videoIcon);
    }

    static class ThumbHolder extends RecyclerView.ViewHolder {
        ImageView image;
        ImageView videoIcon;

        ThumbHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            videoIcon = itemView.findViewById(R.id.videoIcon);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ThumbHolder holder, int position) {
        // The tag is set on every bind because a recycled page would otherwise keep an old
        // position.
        holder.itemView.setTag(position);
        MediaItem photo = items.get(position);
        com.bumptech.glide.Glide.with(holder.image.getContext()).load(photo.getPath()).into(holder.image);
        holder.videoIcon.setVisibility(photo.isVideo() ? View.VISIBLE : View.GONE);
    }

    @NonNull
    @Override
    public ThumbHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.thumbnail_item, parent, false);
        ThumbHolder holder = new ThumbHolder(view);
        bindItemClickListener(parent, holder);
        // Wires the ids added in the constructor to the child click listener.
        bindChildClickListeners(holder);
        return holder;
    }
}
