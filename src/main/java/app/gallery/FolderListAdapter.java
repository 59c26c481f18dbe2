/*
 * Binds folder rows: the name, a count text from the folder count string, the selected mark on
 * selectedPosition only, and the folder cover loaded through ImageLoader. It differs from the base
 * list binding only in which count string it formats.
 */
package app.gallery;

import android.view.View;

import java.util.ArrayList;

import app.model.MediaFolder;

class FolderListAdapter extends MediaListAdapter<MediaFolder> {

    FolderListAdapter(ArrayList<MediaFolder> items) {
        super(items);
    }

    @Override
    public void onBindViewHolder(MediaListAdapter.MediaViewHolder holder, int position) {
        MediaFolder item = items.get(position);
        holder.nameText.setText(item.getName());
        holder.countText.setText(holder.itemView.getContext()
                .getString(StringRes.folderMediaCount, item.getCount()));
        holder.selectedIcon.setVisibility((position == selectedPosition ? View.VISIBLE : View.GONE));

        ImageLoader.loadImage(item.getCoverPath(), holder.thumbnail);
    }
}
