/*
 * Lists the albums held by the activity-scoped FolderViewModel and hands a tap back to it: the
 * tapped album becomes current and the sheet closes. onCreate copies the loaded albums into items
 * and sets initialPosition to the album whose id matches the stored selection.
 */
package app.gallery;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import app.model.Album;

public class FolderListFragment extends BaseSelectorSheet<Album> {
    private FolderViewModel folderViewModel;

    @Override
    public MediaListAdapter<Album> createAdapter() {
        return new MediaListAdapter<>(items);
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, Album item, int position) {
        folderViewModel.selectAlbum(item);
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Activity scope yields the same view model instance that loaded the albums, so the
        // selection is shared with the activity's other fragments.
        folderViewModel = new ViewModelProvider(requireActivity()).get(FolderViewModel.class);
        items.addAll(folderViewModel.getAlbums());
        long selectedId = folderViewModel.getSelectedId();
        // With no match, as with the initial id -1, initialPosition keeps whatever the base class
        // set.
        for (Album item : items) {
            if (item.getId() == selectedId) {
                initialPosition = items.indexOf(item);
                break;
            }
        }
    }
}
