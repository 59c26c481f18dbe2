/*
 * Queries the external video store, ordered by date taken (newest first), and groups the rows into
 * MediaFolder objects keyed by bucket id. A synthetic folder with id -1 comes first and receives
 * every accepted video. If no video is accepted, or the cursor is null, the result is an empty
 * list with no synthetic folder. Folder paths and the DCIM/Camera fallback are chosen as in the
 * other folder loaders.
 */
package app.media;

import android.content.Context;
import android.database.Cursor;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import app.gallery.StringRes;
import app.model.MediaFolder;
import app.model.VideoItem;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class VideoFolderLoader {
    public static ArrayList<MediaFolder> loadVideoFolders(Context context) {
        ArrayList<MediaFolder> albums = new ArrayList<>();
        // 媒体库查询参数
        String[] items = {MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.BUCKET_ID,
                MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Video.Media.DATE_TAKEN,
                MediaStore.Video.Media.DURATION,
                MediaStore.Video.Media.WIDTH,
                MediaStore.Video.Media.HEIGHT,
                MediaStore.Video.Media.ORIENTATION
        };
        //筛选条件
        String where = null;
        //排序语句
        String sortOrder = MediaStore.Images.Media.DATE_TAKEN + " desc";

        // The cursor indexes follow items: 0 id, 1 path, 2 bucket id, 3 bucket name, 4 date taken
        // read as a String, 5 duration, 6 width, 7 height, 8 orientation.
        Cursor cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, items, where, null, sortOrder);

        // This is a HashMap keyed by bucket id. Equal display names in different buckets stay
        // separate, and the order of folders after the id -1 folder follows hash iteration rather
        // than date.
        Map<Long,MediaFolder> albumMap = new HashMap<>();

        MediaFolder albumAll = new MediaFolder(-1, context.getString(StringRes.allVideos));

        //遍历结果集
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // 以下分别获取视频的id，路径，所在目录的ID和名称，拍摄时间，时长，宽高和方向
                long imageId = cursor.getLong(0);
                String imagePath = cursor.getString(1);
                long albumId = cursor.getLong(2);
                String albumName = cursor.getString(3);
                String imageTime = cursor.getString(4);
                long duration = cursor.getLong(5);
                int width = cursor.getInt(6);
                int height = cursor.getInt(7);
                int orientation = cursor.getInt(8);

                // Only null is rejected here, so an empty path or name passes. A null date taken
                // also drops the row.
                if (imagePath == null
                        || imageTime == null
                        || albumName == null) continue;

                MediaFolder album = albumMap.get(albumId);
                if (album == null) {
                    int i = imagePath.lastIndexOf("/");
                    // A path with no '/' is dropped only when it would create a new folder.
                    if (i == -1) continue;

                    String folderPath = imagePath.substring(0, i);
                    album = new MediaFolder(albumId, albumName, folderPath);
                    albumMap.put(albumId, album);

                    if (album.isDefaultFolder())
                        albumAll.setPath(folderPath);
                }

                VideoItem item = new VideoItem();
                try {
                    item.setId(imageId);
                    item.setPath(imagePath);
                    // The cover path is set to the video file itself.
                    item.setCoverPath(imagePath);
                    item.setDateTaken(imageTime);
                    item.setDuration(duration);
                    item.setWidth(width);
                    item.setHeight(height);
                    item.setOrientation(orientation);
                } catch (Exception e) {
                    e.printStackTrace();
                    // If any setter throws, the item is skipped and is added to no folder.
                    continue;
                }

                album.addItem(item);
                albumAll.addItem(item);
            }

            // 关闭游标
            cursor.close();

            // An empty result leaves out the id -1 folder as well, so callers get a list with no
            // entries.
            if (albumAll.getItems().size() > 0) {
                // 默认文件夹
                if (TextUtils.isEmpty(albumAll.getPath())) {
                    File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
                    if (file.exists() || file.mkdirs()) {
                        albumAll.setPath(file.getPath());
                    }
                }

                albums.add(albumAll);

                for (long id : albumMap.keySet()) {
                    albums.add(albumMap.get(id));
                }
            }

        }
        return albums;
    }
}
