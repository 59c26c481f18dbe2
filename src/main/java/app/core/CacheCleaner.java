/*
 * Clears app caches and per-user state. clearDiskCache measures the data cache folder and the
 * external VideoCache folder, deletes both when either holds data, empties the memory cache and
 * reports the total size. clearUserData resets the login-related stores when a user leaves.
 */
package app.core;

import android.content.Context;
import android.os.Environment;

import app.cache.MemoryCache;
import app.database.DataRepository;
import app.util.FileUtils;
import app.util.ToastUtils;

import java.io.File;

import app.live.model.UserInfoHolder;
import jx.lv.gt.R;

/** 缓存清理工具：清除用户数据，以及数据缓存目录、视频缓存和内存缓存。 */
public class CacheCleaner {
    private static Context appContext;
    private static CacheCleaner instance;

    private CacheCleaner() {
    }

    /**
     * Only the context from the first call is kept; later calls reuse it, so passing an activity
     * here would hold that activity for the life of the process.
     */
    public static CacheCleaner getInstance(  Context context) {
        if (instance == null) {
            synchronized (CacheCleaner.class) {
                if (instance == null) {
                    instance = new CacheCleaner();
                    appContext = context;
                }
            }
        }
        return instance;
    }

    public void clearDiskCache() {
        long videoSize = FileUtils.getFolderSize(new File(Environment.getExternalStorageDirectory() + "/VideoCache"));
        long totalSize = 0;
        long dataSize = FileUtils.getFolderSize(FileUtils.getCacheFile(appContext, "/"));
        totalSize += dataSize;
        totalSize += videoSize;
        // Formatted before deletion so the toast reports what was removed: 3 MB of data plus 2 MB
        // of video shows the 5 MB total.
        String size = FileUtils.formatSize(totalSize);
        if (dataSize > 0 || videoSize > 0) {
            FileUtils.renameAndDelete(FileUtils.getCacheFile(appContext, "/"));  // data清空
            FileUtils.renameAndDelete(new File(Environment.getExternalStorageDirectory() + "/VideoCache"));
        }
        clearMemoryCache();
        ToastUtils.showShort(appContext.getString(R.string.f1, size));
    }

    public static void clearUserData( Context context) {
        FollowedRooms.clearRoomIds();
        // Runs before logout so the current user's idx is still available.
        DataRepository.clearConversation(UserInfoHolder.get().getIdx());
        UserInfoHolder.get().logout();
        BlackListManager.clearBlackList();
        FeatureFlags.resetStates();
        PkLevelConfig.clearPkLevels();
        TopicFollowManager.clearFollowedTopics();
        InteractiveGames.clearGames();
    }

    private void clearMemoryCache() {
        //清理内存中的cache
        MemoryCache.getInstance().clear() ;
    }
}
