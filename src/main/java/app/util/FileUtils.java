/*
 * File helpers for recursive delete, choosing a cache file location, readable sizes, recursive
 * folder size and delete-after-rename. renameAndDelete builds on deleteRecursively. getCacheFile
 * uses DeviceUtils2.isSdCardMounted to choose between the external and internal cache.
 */
package app.util;

import android.content.Context;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.text.DecimalFormat;
import java.text.NumberFormat;

public class FileUtils {

    /**
     * 递归删除文件夹和文件夹里面的文件
     *
     * @param fileOrDirectory
     */
    public static void deleteRecursively(File fileOrDirectory) {
        // Children are deleted depth-first, so each directory is already empty when its own delete
        // runs. The delete results are not checked.
        if (fileOrDirectory.isDirectory()) {
            for (File child : fileOrDirectory.listFiles()) {
                deleteRecursively(child);
            }
        }
        fileOrDirectory.delete();
    }

    public static File getCacheFile(Context context, String cacheKey) {
        File rootDir = null;
        if (DeviceUtils2.isSdCardMounted()) {
            // The first entry is the primary external cache directory. If it is null, the internal
            // cache below is used.
            File[] list = ContextCompat.getExternalCacheDirs(context);
            rootDir = list[0];
        }

        if (rootDir == null) {
            rootDir = context.getCacheDir();
        }

        return new File(rootDir.getAbsolutePath() + File.separator + cacheKey);
    }

    /**
     * Under 1 MB the size is shown in KB, otherwise in M, with up to two decimals: 1536 bytes
     * gives "1.5KB", and 5 767 168 bytes gives "5.5M".
     */
    public static String formatSize(long size) {
        NumberFormat fmt = new DecimalFormat("###.##");
        float m = 1024 * 1024;
        float mul = (float) size / m;
        if (mul < 1.0) {
            return fmt.format(mul * 1024) + "KB";
        }

        return fmt.format(mul) + "M";
    }

    public static long getFolderSize(File file) {
        long size = 0;
        if (file == null) {
            return size;
        }
        File[] fileList = file.listFiles();
        // A null listing (not a directory, or unreadable) or an empty folder counts as 0. Files
        // add their length, and subfolders recurse.
        if (fileList == null || fileList.length == 0) {
            return size;
        }
        for (int i = 0; i < fileList.length; i++) {

            if (fileList[i].isDirectory()) {
                size += getFolderSize(fileList[i]);

            } else {
                size += fileList[i].length();

            }
        }
        return size; //返回文件夹大小
    }

    public static void renameAndDelete(File file) {
        String originName = file.getName();
        // The renamed file sits beside the original with a "_" prefix, so the original name is
        // free again before the recursive delete runs.
        File renameFile = new File(file.getParent() + File.separator + "_" + originName);
        file.renameTo(renameFile);
        deleteRecursively(renameFile);
    }
}
