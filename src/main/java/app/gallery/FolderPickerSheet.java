/*
 * Lets the user pick a folder held in the activity's shared MediaViewModel. onCreate copies the
 * model's folders into items and marks the one whose id equals the model's selected id. A click
 * hands the folder back to the model and closes the sheet.
 */
package app.gallery;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import app.model.MediaFolder;

public class FolderPickerSheet extends BaseSelectorSheet<MediaFolder> {
    private MediaViewModel viewModel;

    @Override
    public MediaListAdapter<MediaFolder> createAdapter() {
        return new FolderListAdapter(items);
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, final MediaFolder item, int position) {
        viewModel.selectFolder(item);
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Scoped to the activity, so the sheet shares one model instance with the screen that
        // opened it.
        viewModel = new ViewModelProvider(requireActivity()).get(MediaViewModel.class);
        items.addAll(viewModel.getFolders());

        long selectedId = viewModel.getSelectedId();
        // If no id matches, initialPosition stays 0 and the first row shows the mark.
        for (MediaFolder folder : items) {
            if (folder.getId() == selectedId) {
                initialPosition = items.indexOf(folder);
                break;
            }
        }
    }
}
