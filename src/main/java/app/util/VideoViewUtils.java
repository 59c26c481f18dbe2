/*
 * Starts a VideoView on a URL unless the view is missing or already playing; the looping flag is
 * applied in the prepared callback, the point where VideoView hands out its MediaPlayer.
 */
package app.util;

import android.media.MediaPlayer;
import android.net.Uri;
import android.widget.VideoView;

/**
 * 视频相关Utils
 */
public class VideoViewUtils {

    /**
     * 设置是否重复
     */
    private static void setPlayerLooping(boolean isLoop, MediaPlayer player) {
        player.setLooping(isLoop);
    }

    /**
     * 播放视频
     */
    public static void playVideo(VideoView videoView, String videoUrl, boolean isLoop) {
        if (videoView == null || videoView.isPlaying())
            return;
        videoView.setVideoURI(Uri.parse(videoUrl));
        videoView.requestFocus();
        videoView.start();
        videoView.setOnPreparedListener(mediaPlayer -> setPlayerLooping(isLoop, mediaPlayer));
    }
}
