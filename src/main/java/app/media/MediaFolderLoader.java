/*
 * Queries the external Files table for images and videos, newest modification time first, and
 * builds MediaItem objects that carry duration, size, orientation and MIME type. It returns, in
 * order, an all-media album (id -1), an all-videos album (id -2), and one album per bucket display
 * name. Grouping, path selection and the DCIM/Camera fallback follow the same rules as the
 * image-only loader. A null cursor yields an empty list.
 */
package app.media;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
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

public class MediaFolderLoader {
    public static List<Album> loadMediaFolders(Context context) {
        Uri queryUri = MediaStore.Files.getContentUri("external");

        String[] mediaSelectionArgs = {
                String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE),
                String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO)
        };
        String mediaSelectionClause = MediaStore.Files.FileColumns.MEDIA_TYPE
                + "=? AND (" + MediaStore.Images.Media.MIME_TYPE + "!='image/gif' AND "
                + MediaStore.Images.Media.MIME_TYPE + "!='image/*') OR "
                + MediaStore.Files.FileColumns.MEDIA_TYPE + "=?";

        List<Album> albums = new ArrayList<>();
        // 媒体库查询参数
        String[] items = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.BUCKET_ID,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Images.Media.DATE_MODIFIED,
                MediaStore.Video.Media.DURATION,
                MediaStore.Video.Media.WIDTH,
                MediaStore.Video.Media.HEIGHT,
                MediaStore.Video.Media.ORIENTATION,
                MediaStore.Files.FileColumns.MIME_TYPE
        };
        // 查询并按时间降序排序
        String sortOrder = MediaStore.Images.Media.DATE_MODIFIED + " desc";
        // 查询
        ContentResolver resolver = context.getContentResolver();
        // The selection arguments bind in order: the first '?' gets the image media type and the
        // second gets the video media type.
        Cursor cursor = resolver.query(queryUri, items, mediaSelectionClause, mediaSelectionArgs, sortOrder);
        Map<String, Album> albumMap = new LinkedHashMap<>();

        Album allAlbum = new Album(-1, context.getString(StringRes.allMedia));
        Album videoAlbum = new Album(-2, context.getString(StringRes.allVideos));

        if (cursor != null) {
            // 判断游标是否已经被解析到头了
            while (cursor.moveToNext()) {
                // 以下分别获取文件的id，路径，所在目录的ID和名称，修改的时间，时长，宽高，方向和 MIME 类型
                long imageId = cursor.getLong(0);
                String imagePath = cursor.getString(1);
                long albumId = cursor.getLong(2);
                String albumName = cursor.getString(3);
                long imageTime = cursor.getLong(4);
                long duration = cursor.getLong(5);
                int width = cursor.getInt(6);
                int height = cursor.getInt(7);
                int orientation = cursor.getInt(8);
                String mimeType = cursor.getString(9);

                if (TextUtils.isEmpty(imagePath)
                        || TextUtils.isEmpty(albumName)) continue;

                // Albums are keyed by display name, so buckets with equal names merge under the
                // first bucket's id and path.
                Album album = albumMap.get(albumName);
                if (album == null) {
                    int i = imagePath.lastIndexOf("/");
                    // A path with no '/' is dropped only when it would start a new album.
                    if (i == -1) continue;

                    String albumPath = imagePath.substring(0, i);
                    album = new Album(albumId, albumName, albumPath);
                    albumMap.put(albumName, album);

                    if (album.isDefaultFolder())
                        allAlbum.setPath(albumPath);
                }

                MediaItem item = new MediaItem(imageId, imagePath, imageTime);
                item.setDuration(duration);
                item.setWidth(width);
                item.setHeight(height);
                item.setOrientation(orientation);
                item.setMimeType(mimeType);
                album.addItem(item);

                // Each item goes into its folder album and into the id -1 album. It also goes into
                // the id -2 album when isVideo() reports true, so a video appears in three albums.
                if (item.isVideo())
                    videoAlbum.addItem(item);

                allAlbum.addItem(item);
            }

            cursor.close();

            if (TextUtils.isEmpty(allAlbum.getPath())) {
                File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
                if (file.exists() || file.mkdirs()) {
                    allAlbum.setPath(file.getPath());
                }
            }

            albums.add(allAlbum);

            // The video album is added even when it holds no items, so the list has at least two
            // entries whenever the cursor is non-null.
            albums.add(videoAlbum);

            albums.addAll(albumMap.values());
        }
        return albums;
    }
}
