/*
 * Re-encodes a video to the output path with PLShortVideoTranscoder. The longer side is capped at
 * 1000 pixels while keeping the aspect ratio, and the bitrate is fixed at one entry from a table.
 * transcode reads the source dimensions from the file metadata on the calling thread before it
 * starts the transcoder. cancel forwards to the same transcoder instance.
 */
package app.media;

import android.content.Context;
import android.media.MediaMetadataRetriever;

import com.qiniu.pili.droid.shortvideo.PLShortVideoTranscoder;
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener;

public class VideoTranscoder {
    /**
     * Bitrates are in bits per second, indexed by level from 0 (500,000) to 8 (8,000,000).
     */
    public final int[] bitrates = {500000, 800 * 1000, 1000 * 1000, 1200 * 1000,
            1600 * 1000, 2000 * 1000, 2500 * 1000, 4000 * 1000, 8000 * 1000};
    private final PLShortVideoTranscoder transcoder;
    private final String sourcePath;

    /**
     * A level outside 0 to 8 throws ArrayIndexOutOfBoundsException.
     */
    private int bitrateFor(int level) {
        return bitrates[level];
    }

    public VideoTranscoder(Context context, String sourcePath, String outPath) {
        this.sourcePath = sourcePath;
        transcoder = new PLShortVideoTranscoder(context, sourcePath, outPath);
    }

    public void cancel() {
        transcoder.cancelTranscode();
    }

    public void transcode(PLVideoSaveListener listener) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(sourcePath);

        String heightText = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
        String widthText = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
        retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
        try {
            retriever.release();
        } catch (Exception ignored) {
        }

        // If the metadata lacks a width or height, extractMetadata yields null and parseInt throws
        // NumberFormatException before any transcoding starts.
        int width = Integer.parseInt(widthText);
        int height = Integer.parseInt(heightText);
        int d_width, d_height;

        // Worked example: 1920x1080 gives d_width 1000 and d_height (int)(1080 / 1.92) = 562. A
        // portrait 1080x1920 gives 562x1000. A 800x600 video is kept as is.
        if (width > 1000 || height > 1000) {
            if (width >= height) {
                d_width = 1000;
                d_height = (int) (height / (width * 1.0f / d_width));
            } else {
                d_height = 1000;
                d_width = (int) (width / (height * 1.0f / d_height));
            }
        } else {
            d_width = width;
            d_height = height;
        }

        // Level 7 selects 4,000,000 bits per second regardless of the output size.
        transcoder.transcode(d_width, d_height, bitrateFor(7), false, listener);
    }
}
