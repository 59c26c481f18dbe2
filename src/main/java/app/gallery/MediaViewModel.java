/*
 * Loads folders through VideoFolderLoader as soon as it is built, keeps one MediaFolder object as
 * the current folder and updates it in place, and tracks a shared list of selected MediaItem2
 * entries whose selected flags mirror membership in that list. The chosen folder is remembered by
 * id, so the next load restores it.
 */
package app.gallery;

import jx.lv.gt.R;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.rxjava.rxlife.RxLife;
import com.rxjava.rxlife.ScopeViewModel;

import java.util.ArrayList;
import java.util.List;

import app.media.VideoFolderLoader;
import app.model.MediaFolder;
import app.model.MediaItem2;
import io.reactivex.rxjava3.core.Observable;

public class MediaViewModel extends ScopeViewModel {
    /**
     * -1 until set; onFoldersLoaded copies the folder with this id into the current folder.
     */
    private long selectedId = -1;
    private final ArrayList<MediaFolder> folders = new ArrayList<>();
    private final MutableLiveData<MediaFolder> currentFolder = new MutableLiveData<>();
    private final MutableLiveData<ArrayList<MediaItem2>> selectedMedia;

    public MediaViewModel(@NonNull Application application) {
        super(application);
        // Placeholder values are set before the load starts, so the getters never see null while
        // it runs.
        currentFolder.setValue(new MediaFolder());
        selectedMedia = new MutableLiveData<>();
        selectedMedia.setValue(new ArrayList<>());
        // Starts at construction, so folders arrive without an explicit load call; the work runs
        // on the io scheduler, results on the main thread, and the subscription is scoped to this
        // view model.
        Observable.fromCallable(this::loadFolders)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .to(RxLife.toMain(this))
                .subscribe(this::onFoldersLoaded);
    }

    private void onFoldersLoaded(List<MediaFolder> list) {
        // An empty result returns early: nothing is appended and the current folder is not
        // reposted.
        if (list.isEmpty()) {
            UiUtils.showToast(getApplication(), getApplication().getString(R.string.noMedia));
            return;
        }
        MediaFolder currentFolder = getCurrentFolderValue();
        folders.addAll(list);
        for (MediaFolder folder : list) {
            if (folder.getId() == selectedId) {
                // assignFrom keeps the current folder object, so earlier references see the new
                // data.
                currentFolder.assignFrom(folder);
                break;
            }
        }
        markSelected(currentFolder);
        this.currentFolder.postValue(currentFolder);
    }

    private List loadFolders() {
        return VideoFolderLoader.loadVideoFolders(getApplication());
    }

    private void markSelected(MediaFolder folder) {
        ArrayList<MediaItem2> items = folder.getItems();
        ArrayList<MediaItem2> selectedList = getSelectedMediaValue();
        // Skips the scan when nothing is selected.
        if (selectedList.size() == 0) return;
        for (MediaItem2 item : items) {
            if (selectedList.contains(item)) {
                item.setSelected(true);
            }
        }
    }

    public ArrayList<MediaFolder> getFolders() {
        return folders;
    }

    public MutableLiveData<MediaFolder> getCurrentFolder() {
        return currentFolder;
    }

    public long getSelectedId() {
        return selectedId;
    }

    public MediaFolder getCurrentFolderValue() {
        return currentFolder.getValue();
    }

    public MutableLiveData<ArrayList<MediaItem2>> getSelectedMedia() {
        return selectedMedia;
    }

    public ArrayList<MediaItem2> getSelectedMediaValue() {
        return selectedMedia.getValue();
    }

    public MediaItem2 getMediaAt(int position) {
        return getCurrentMedia().get(position);
    }

    public ArrayList<MediaItem2> getCurrentMedia() {
        return getCurrentFolderValue().getItems();
    }

    public void toggleSelection(int position) {
        MediaItem2 photo = getMediaAt(position);
        ArrayList<MediaItem2> selectedList = getSelectedMediaValue();
        // Flips the flag and syncs the list: a newly selected item is appended, a deselected one
        // is removed if present, and the list is then reposted.
        photo.setSelected(!photo.isSelected());
        boolean selected = photo.isSelected();
        if (selectedList.contains(photo) && !selected) {
            selectedList.remove(photo);
        } else if (selected) {
            selectedList.add(photo);
        }
        getSelectedMedia().postValue(selectedList);
    }

    public void selectFolder(MediaFolder folder) {
        MediaFolder currentFolder = getCurrentFolderValue();
        // Copies into the existing current folder object and records the id for the next load.
        currentFolder.assignFrom(folder);
        this.selectedId = folder.getId();
        this.currentFolder.postValue(currentFolder);
    }

    public void setSelectedId(long selectedId) {
        this.selectedId = selectedId;
    }
}
