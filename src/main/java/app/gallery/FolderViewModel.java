/*
 * Holds the album list, the album on screen and the running photo selection for one activity.
 * loadInBackground reads albums off the main thread, and onLoadSuccess and onLoadError both end in
 * onAlbumsLoaded, which appends them, copies the album matching selectedId into the current album
 * and re-marks selected photos. The current album is one object created in the constructor and
 * updated in place through assignFrom, then reposted so observers refresh. Selection lives in one
 * list used by toggleSelection, addPhoto and markSelected, and each MediaItem's selected flag is
 * kept in step with it.
 */
package app.gallery;

import jx.lv.gt.R;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.rxjava.rxlife.RxLife;
import com.rxjava.rxlife.ScopeViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.media.ImageFolderLoader;
import app.media.MediaFolderLoader;
import app.model.Album;
import app.media.MediaItem;
import io.reactivex.rxjava3.core.Observable;

public class FolderViewModel extends ScopeViewModel {
    /**
     * -1 until selectAlbum or setSelectedId sets it; onAlbumsLoaded copies the album with this id
     * into the current album.
     */
    private long selectedId = -1;
    private final ArrayList<Album> albums = new ArrayList<>();
    private final MutableLiveData<Album> currentAlbum = new MutableLiveData<>();
    private final MutableLiveData<ArrayList<MediaItem>> selectedPhotos;

    public FolderViewModel(@NonNull Application application) {
        super(application);
        // A placeholder album and an empty selection are set at once, so the getters return
        // non-null values before any load finishes.
        currentAlbum.setValue(new Album());
        selectedPhotos = new MutableLiveData<>();
        selectedPhotos.setValue(new ArrayList<>());
    }

    private void onAlbumsLoaded(List<Album> list) {
        Album currentAlbum = getCurrentAlbumValue();
        // Appends rather than replaces, so a second load adds the albums again.
        albums.addAll(list);
        for (Album album : list) {
            if (album.getId() == selectedId) {
                // assignFrom keeps the same Album object, so references taken earlier from
                // getCurrentAlbumValue see the new contents.
                currentAlbum.assignFrom(album);
                break;
            }
        }
        // Sets selected on the current album's items that are already in the selection list.
        markSelected(currentAlbum);
        this.currentAlbum.postValue(currentAlbum);
    }

    private List loadAlbums(int mediaType) {
        // mediaType 1 uses MediaFolderLoader; any other value, including 0, uses
        // ImageFolderLoader.
        if (mediaType == 1) {
            return MediaFolderLoader.loadMediaFolders(getApplication());
        } else {
            return ImageFolderLoader.loadImageFolders(getApplication());
        }
    }

    private void onLoadSuccess(List list) {
        if (list.isEmpty()) {
            UiUtils.showToast(getApplication(), getApplication().getString(R.string.noAlbums));
        }
        // An empty result still goes through onAlbumsLoaded, so the current album is posted.
        onAlbumsLoaded(list);
    }

    private void onLoadError(Throwable error) {
        UiUtils.showToast(getApplication(),
                getApplication().getString(R.string.loadFailed) + error);
        // Falls back to an empty list so observers still receive the current album after a
        // failure; the toast appends the throwable's toString.
        onAlbumsLoaded(Collections.emptyList());
    }

    private void markSelected(Album album) {
        ArrayList<MediaItem> photos = album.getItems();
        ArrayList<MediaItem> selectedList = getSelectedPhotosValue();
        // With nothing selected there is nothing to mark, so the scan is skipped.
        if (selectedList.size() == 0) return;
        for (MediaItem photo : photos) {
            // contains relies on MediaItem.equals, so an item from a reload matches only if equals
            // treats it as the same.
            if (selectedList.contains(photo)) {
                photo.setSelected(true);
            }
        }
    }

    public ArrayList<Album> getAlbums() {
        return albums;
    }

    public MutableLiveData<Album> getCurrentAlbum() {
        return currentAlbum;
    }

    public long getSelectedId() {
        return selectedId;
    }

    public Album getCurrentAlbumValue() {
        return currentAlbum.getValue();
    }

    public MediaItem getPhotoAt(int position) {
        return getCurrentPhotos().get(position);
    }

    public ArrayList<MediaItem> getCurrentPhotos() {
        return getCurrentAlbumValue().getItems();
    }

    public MutableLiveData<ArrayList<MediaItem>> getSelectedPhotos() {
        return selectedPhotos;
    }

    public ArrayList<MediaItem> getSelectedPhotosValue() {
        return selectedPhotos.getValue();
    }

    public void toggleSelectionAt(int position) {
        toggleSelection(getPhotoAt(position));
    }

    public void toggleSelection(MediaItem photo) {
        ArrayList<MediaItem> selectedList = getSelectedPhotosValue();
        // Flips the flag first, then syncs the list: an unselected photo becomes selected and is
        // appended; a selected one becomes unselected and is removed if present.
        photo.setSelected(!photo.isSelected());
        boolean selected = photo.isSelected();
        if (selectedList.contains(photo) && !selected) {
            selectedList.remove(photo);
        } else if (selected) {
            selectedList.add(photo);
        }
        // Posting the same list object still notifies observers.
        getSelectedPhotos().postValue(selectedList);
    }

    public void addPhoto(String path) {
        MediaItem photo = new MediaItem(path);
        photo.setSelected(true);
        // The new photo is selected and added to the selection before the empty check, so with no
        // albums it stays selected but nothing is posted.
        getSelectedPhotosValue().add(photo);
        Album currentAlbum = getCurrentAlbumValue();
        ArrayList<Album> albumList = this.albums;
        if (albumList.isEmpty()) {
            return;
        }
        // Every "all" album gets the photo; the search stops at the first other matching album.
        for (Album album : albumList) {
            if (album.isAll()) {
                album.add(0, photo);
                continue;
            } else if (currentAlbum.isAll()) {
                if (album.isVideo()) {
                    album.add(0, photo);
                } else {
                    continue;
                }
            } else if (album.getId() == currentAlbum.getId()) {
                album.add(0, photo);
            } else {
                continue;
            }
            break;
        }
        // Re-copies the current album from its list entry so it shows the new photo at index 0.
        for (Album album : albumList) {
            if (album.getId() == currentAlbum.getId()) {
                currentAlbum.assignFrom(album);
                break;
            }
        }
        this.currentAlbum.postValue(currentAlbum);
        this.selectedPhotos.postValue(getSelectedPhotosValue());
    }

    public void selectAlbum(Album album) {
        Album currentAlbum = getCurrentAlbumValue();
        currentAlbum.assignFrom(album);
        // Records the id so a later onAlbumsLoaded restores the same album.
        this.selectedId = album.getId();
        this.currentAlbum.postValue(currentAlbum);
    }

    public void setSelectedId(long selectedId) {
        this.selectedId = selectedId;
    }

    public void loadInBackground(int mediaType) {
        // Loading runs on the RxJava io scheduler, results arrive on the main thread, and the
        // subscription is tied to this view model through RxLife.
        Observable.fromCallable(() -> loadAlbums(mediaType))
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .to(RxLife.toMain(this))
                .subscribe(this::onLoadSuccess, this::onLoadError);
    }
}
