/*
 * Queries the external image store, newest modification time first, and groups rows into albums
 * keyed by bucket display name. A synthetic album with id -1 comes first and receives every
 * accepted image. Each album's path is the parent directory of the first image seen for it. The id
 * -1 album takes the path of the album for which isDefaultFolder() is true, or else DCIM/Camera,
 * which is created if it is absent. A null cursor yields an empty list.
 */
package app.media;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import app.gallery.StringRes;
import app.model.Album;
import app.media.MediaItem;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ImageFolderLoader {
    public static List<Album> loadImageFolders(Context context) {
        List<Album> albums = new ArrayList<>();
        // 媒体库查询参数
        String[] items = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.DATE_MODIFIED,
                MediaStore.Images.Media.BUCKET_ID,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
        String where = null;
        // 查询并按时间降序排序
        String sortOrder = MediaStore.Images.Media.DATE_MODIFIED + " desc";
        // 查询
        ContentResolver resolver = context.getContentResolver();
        // The cursor indexes read below follow the order of items: 0 id, 1 path, 2 modified time,
        // 3 bucket id, 4 bucket name.
        Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, items, where, null, sortOrder);
        // Insertion order is kept, so with the descending sort the album that holds the newest
        // image is listed first after the id -1 album.
        Map<String, Album> albumMap = new LinkedHashMap<>();

        Album allAlbum = new Album(-1, context.getString(StringRes.allImages));

        if (cursor != null) {
            // 判断游标是否已经被解析到头了
            while (cursor.moveToNext()) {
                // 以下分别获取照片的id，路径，修改的时间，所在目录的ID和所在目录的名称
                long imageId = cursor.getLong(0);
                String imagePath = cursor.getString(1);
                long imageTime = cursor.getLong(2);
                long albumId = cursor.getLong(3);
                String albumName = cursor.getString(4);
                if (TextUtils.isEmpty(imagePath)
                        || TextUtils.isEmpty(albumName)) continue;

                // Albums are looked up by display name, not bucket id. Two folders with the same
                // name therefore merge into one album that keeps the first folder's id and path.
                Album album = albumMap.get(albumName);
                if (album == null) {
                    int i = imagePath.lastIndexOf("/");
                    // A path with no '/' has no parent directory, so the row is dropped. This
                    // happens only when the row would create a new album; if an album with that
                    // name already exists, the row is added to it.
                    if (i == -1) continue;

                    String albumPath = imagePath.substring(0, i);
                    album = new Album(albumId, albumName, albumPath);
                    albumMap.put(albumName, album);

                    // If several albums report isDefaultFolder(), the last one created sets the
                    // path of the id -1 album.
                    if (album.isDefaultFolder())
                        allAlbum.setPath(albumPath);
                }

                MediaItem item = new MediaItem(imageId, imagePath, imageTime);
                album.addItem(item);
                allAlbum.addItem(item);
            }

            cursor.close();

            // The fallback runs only when no default folder was seen. If DCIM/Camera can neither
            // be found nor created, the path stays empty.
            if (TextUtils.isEmpty(allAlbum.getPath())) {
                File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
                if (file.exists() || file.mkdirs()) {
                    allAlbum.setPath(file.getPath());
                }
            }

            albums.add(allAlbum);

            albums.addAll(albumMap.values());
        }
        return albums;
    }
}
