/*
 * Builds its layout in code: a three-column grid over the FolderViewModel's current photos, with
 * an OK button below it in multi-select mode. The selection and the photo list live in the
 * ViewModel, which the grid reads from, and an observer on the current album refreshes the grid.
 * In mode 1, a tap answers at once with that single photo. Any other mode value toggles selection
 * by a tap on the cell or its check view, within maxCount. The photos are loaded on first creation
 * only.
 */
package app.picker;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.gallery.FolderViewModel;
import app.gallery.PhotoGridAdapter;
import app.gallery.UiUtils;
import app.media.MediaItem;
import jx.lv.gt.R;

/**
 * The app's photo picker, opened by PhotoPickerIntents: a three-column grid of the device's photos.
 * Mode 1 answers with the photo tapped; mode 2 checks up to maxCount photos and answers with them
 * when OK is pressed; media type 1 lists videos with the photos. The answer is RESULT_OK with the list under "selectPhotoList".
 */
public class PhotoPickerActivity extends AppCompatActivity {
    private FolderViewModel viewModel;
    private PhotoGridAdapter adapter;
    private int maxCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no extras, maxCount is 1 and mode is 2, which is multi-select.
        maxCount = getIntent().getIntExtra("maxCount", 1);
        int mode = getIntent().getIntExtra("mode", 2);
        viewModel = new ViewModelProvider(this).get(FolderViewModel.class);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        RecyclerView grid = new RecyclerView(this);
        grid.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new PhotoGridAdapter(viewModel.getCurrentPhotos(), mode);
        if (mode == 1) {
            adapter.setItemClickListener((parent, view, item, position) -> answer(singleList(item)));
        } else {
            // The check view carries its position as an Integer tag, which is how the child click
            // maps back to a photo.
            adapter.setChildClickListener(view -> toggle((Integer) view.getTag()));
            adapter.setItemClickListener((parent, view, item, position) -> toggle(position));
            Button ok = new Button(this);
            ok.setText(R.string.ok);
            ok.setOnClickListener(view -> answer(viewModel.getSelectedPhotosValue()));
            root.addView(ok, new LinearLayout.LayoutParams(-1, -2));
        }
        grid.setAdapter(adapter);
        // Inserted at index 0 so the grid sits above the OK button; the height of 0 with weight 1
        // makes it fill the space the button leaves.
        root.addView(grid, 0, new LinearLayout.LayoutParams(-1, 0, 1f));
        setContentView(root);
        viewModel.getCurrentAlbum().observe(this, album -> adapter.notifyDataSetChanged());
        // After recreation the ViewModel keeps its photos, so loading again is skipped.
        if (savedInstanceState == null) {
            viewModel.loadInBackground(getIntent().getIntExtra("mediaType", 0));
        }
    }

    private void toggle(int position) {
        MediaItem photo = viewModel.getPhotoAt(position);
        // The limit only blocks new selections. With maxCount 3 and three photos checked, a fourth
        // tap shows the toast, while a tap on a checked photo still unchecks it.
        if (!photo.isSelected() && viewModel.getSelectedPhotosValue().size() >= maxCount) {
            UiUtils.showToast(this, getString(R.string.maxCountReached, maxCount));
            return;
        }
        viewModel.toggleSelectionAt(position);
        // Only the toggled cell is rebound, not the whole grid.
        adapter.notifyItemChanged(position);
    }

    private static ArrayList<MediaItem> singleList(MediaItem item) {
        ArrayList<MediaItem> list = new ArrayList<>();
        list.add(item);
        return list;
    }

    private void answer(ArrayList<MediaItem> photos) {
        // The list goes back as a parcelable ArrayList, and the picker closes right after setting
        // the result.
        setResult(RESULT_OK, new Intent().putParcelableArrayListExtra("selectPhotoList", photos));
        finish();
    }
}
