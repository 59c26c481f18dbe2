/*
 * Builds square album tiles in code rather than from a layout: each holder stacks a photo view and
 * a "+" text in one FrameLayout. Binding shows exactly one of the two, chosen by the item's
 * albumId, and loads the image only for real photos.
 */
package app.feed;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.live.model.AlbumPhoto;
import app.util.DeviceUtils2;
import app.widget.FrescoImageView;
import ui.binding.ItemAdapter;

/**
 * Album tiles of the profile page: a photo, or the "add" tile for an entry whose albumId is not
 * positive (the page appends one while the album has room).
 */
public final class AlbumAdapter extends ItemAdapter<AlbumPhoto, AlbumAdapter.TileHolder> {
    /**
     * Used both for the tile's size and for the image request in onBindViewHolder, so changing it
     * keeps the loaded image matching the tile.
     */
    private static final int TILE_DP = 80;

    public AlbumAdapter(List<? extends AlbumPhoto> data) {
        super(data);
    }

    @Override
    public TileHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int size = DeviceUtils2.dpToPx(TILE_DP);
        int margin = DeviceUtils2.dpToPx(4);
        FrameLayout tile = new FrameLayout(parent.getContext());
        // The tile is the item root, so it needs RecyclerView.LayoutParams; with 4dp on each side
        // an 80dp tile takes 88dp of the row.
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(size, size);
        params.setMargins(margin, margin, margin, margin);
        tile.setLayoutParams(params);
        FrescoImageView photo = new FrescoImageView(parent.getContext());
        tile.addView(photo, new FrameLayout.LayoutParams(size, size));
        TextView add = new TextView(parent.getContext());
        add.setText("+");
        add.setTextSize(32);
        add.setTextColor(Color.DKGRAY);
        add.setBackgroundColor(Color.LTGRAY);
        add.setGravity(Gravity.CENTER);
        // Both children fill the tile and stack; the text, added second, draws above the photo.
        tile.addView(add, new FrameLayout.LayoutParams(size, size));
        TileHolder holder = new TileHolder(tile, photo, add);
        setupItemClick(parent, holder);
        onViewHolderCreated(holder);
        return holder;
    }

    @Override
    public void onBindViewHolder(TileHolder holder, int position) {
        AlbumPhoto item = getData().get(position);
        // Both visibilities are set on every bind because holders are recycled; a holder last used
        // for the add tile would otherwise keep its photo hidden. Example: albumId 0 gives the add
        // tile, albumId 5 the photo.
        boolean addTile = item.getAlbumId() <= 0;
        holder.add.setVisibility(addTile ? View.VISIBLE : View.GONE);
        holder.photo.setVisibility(addTile ? View.GONE : View.VISIBLE);
        // The add tile skips the image request, so its hidden photo view keeps whatever image it
        // last had.
        if (!addTile) {
            holder.photo.setImageSquareDp(item.getImageUrl(), TILE_DP);
        }
    }

    static final class TileHolder extends RecyclerView.ViewHolder {
        final FrescoImageView photo;
        final TextView add;

        TileHolder(View itemView, FrescoImageView photo, TextView add) {
            super(itemView);
            this.photo = photo;
            this.add = add;
        }
    }
}
