/*
 * Downloads an APK through the system DownloadManager into the app cache "update" directory and
 * installs it once that download finishes successfully. downloadApk deletes any earlier file with
 * the same name, registers the completion receiver on the application, builds the request, records
 * the target file in apkFile and keeps the id returned by enqueue in downloadId. The receiver acts
 * only on the broadcast whose id matches downloadId, reads the final status, installs apkFile on
 * success and then unregisters itself. apkFile and downloadId are the state the request setup and
 * the receiver share.
 */
package app.core;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;

import java.io.File;

import app.base.LiveApplication;

import app.util.AppUtils;
import app.util.FileUtils;

/**
 * APK 下载管理类
 * 负责下载更新包并触发安装
 */
public class ApkDownloader {

    private File apkFile;
    /**
     * -1 means nothing has been enqueued yet; the receiver treats a -1 id in a broadcast as no
     * match.
     */
    private long downloadId = -1L;
    private BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
                long completedId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L);
                // Completion broadcasts arrive for every download in the system, so any id other
                // than the one enqueued here is ignored.
                if (completedId == -1L || completedId != downloadId) {
                    return;
                }
                DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                boolean success = false;
                // The broadcast carries only the id, not the outcome, so the status is read back
                // from the DownloadManager row; a null cursor or an empty row leaves success
                // false.
                Cursor cursor = dm.query(new DownloadManager.Query().setFilterById(completedId));
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        success = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_SUCCESSFUL;
                    }
                    cursor.close();
                }
                if (success) {
                    AppUtils.installApk(context, apkFile);
                }
                // Unregistering happens whether or not the download succeeded, so each
                // registration handles one completion for its id.
                LiveApplication.getInstance().unregisterReceiver(this);
            }
        }
    };

    /**
     * Creates the update directory if needed and deletes a regular file already at the target
     * name, so a leftover from an earlier download is not kept at the path the new download is
     * given.
     */
    private void clearOldApk(String fileName) {
        File updateDir = FileUtils.getCacheFile(LiveApplication.getInstance(), "update");
        updateDir.mkdirs();
        File oldFile = new File(updateDir, fileName);
        if (oldFile.exists() && oldFile.isFile()) {
            oldFile.delete();
        }
    }

    private void setDestination(DownloadManager.Request request, String fileName) {
        File updateDir = FileUtils.getCacheFile(LiveApplication.getInstance(), "update");
        // apkFile is set here, before enqueue, because the receiver installs exactly this file
        // when the download completes.
        apkFile = new File(updateDir, fileName);
        request.setDestinationUri(Uri.fromFile(apkFile));
    }

    private void configureRequest(DownloadManager.Request request, String title) {
        request.setTitle(title);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
    }

    public void downloadApk(Activity activity, String url, String title, String fileName) {
        clearOldApk(fileName);

        IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        // The receiver is registered before the download is enqueued, so it is already listening
        // by the time any completion broadcast is sent.
        LiveApplication.getInstance().registerReceiver(downloadReceiver, filter);

        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        // Both mobile and Wi-Fi are allowed, and with roaming allowed as well the download is not
        // held back on a mobile network.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
        request.setAllowedOverRoaming(true);

        configureRequest(request, title);
        setDestination(request, fileName);
        request.setVisibleInDownloadsUi(true);

        DownloadManager downloadManager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        downloadId = downloadManager.enqueue(request);
    }
}
