package app.media;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Each instance uses one connection. Paths wait in the pending fields until it is up.
 */
public class MediaScanner {
    private MediaScannerConnection connection;
    private String[] pendingPaths;
    private String pendingMimeType;
    private final AtomicInteger remainingScans = new AtomicInteger();

    public MediaScanner(Context context) {
        if (connection == null) {
            connection = new MediaScannerConnection(context, new MediaScanClient());
        }
    }

    /**
     * 刷新指定路径
     *
     * @param path     　路径
     * @param mimeType 　文件的 MIME 类型
     */
    public void scanFile(String path, String mimeType) {
        scanFiles(new String[]{path}, mimeType);
    }

    /**
     * 刷新多个路径
     *
     * @param paths    　路径
     * @param mimeType 　文件的 MIME 类型
     */
    public void scanFiles(String[] paths, String mimeType) {
        // A second call before the connection is up replaces the earlier paths and MIME type.
        pendingPaths = paths;
        pendingMimeType = mimeType;
        connection.connect();
    }

    public void disconnect() {
        connection.disconnect();
    }

    class MediaScanClient implements MediaScannerConnection.MediaScannerConnectionClient {

        @Override
        public void onMediaScannerConnected() {
            // The pending fields are cleared after sending, so a later reconnect scans nothing
            // until new paths are set.
            if (pendingPaths != null) {
                remainingScans.addAndGet(pendingPaths.length);
                for (String path : pendingPaths) {
                    connection.scanFile(path, pendingMimeType);
                }
            }
            pendingMimeType = null;
            pendingPaths = null;
        }

        @Override
        public void onScanCompleted(String path, Uri uri) {
            if (remainingScans.decrementAndGet() <= 0) {
                connection.disconnect();
            }
        }
    }
}
