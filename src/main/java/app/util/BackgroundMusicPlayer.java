package app.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.Log;

/**
 * One static MediaPlayer is shared by playUrl and playRaw. Each new player replaces the reference.
 */
public class BackgroundMusicPlayer {
    private static MediaPlayer  mediaPlayer;

    public static void playUrl(String url) {
        // A null or empty url is ignored. Like playRaw, this calls stopAll first, and errors from
        // setDataSource or prepareAsync are logged and the new player is released.
        if(url==null||url.length()==0){
            return ;
        }
        try {
            stopAll();
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(url);

            // The prepared and error listeners act on the static field rather than on mp, so they
            // affect whichever player is current.
            mediaPlayer.setOnPreparedListener(mp -> onPreparedStart(mp));
            mediaPlayer.setOnErrorListener((mp, what, extra) -> onErrorReset(mp, what, extra));
            mediaPlayer.setOnCompletionListener(mp -> onCompletionRelease(mp));
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            Log.e("BackgroundMusicPlayer", "playUrl failed", e);
            stopAll();
        }
    }

    private static void onCompletionRelease(MediaPlayer mp) {
        if(mp!=null){
            mp.release();
        }
        if(mediaPlayer==mp){
            mediaPlayer = null;
        }
    }

    private static boolean onErrorReset(MediaPlayer mp, int what, int extra) {
        if(mediaPlayer!=null){
            mediaPlayer.reset();
            mediaPlayer.release();
        }
        // Returning false makes MediaPlayer call the completion listener as well.
        return false;
    }

    private static void onPreparedStart(MediaPlayer  mp) {
        if(mediaPlayer!=null){
            mediaPlayer.start();
        }
    }

    public static void playRaw(Context context, int raw, OnFinishListener onFinishListener) {
        try {
            stopAll();
            // create returns a prepared player, so start can follow at once. A null result throws,
            // which lands in the catch.
            mediaPlayer = MediaPlayer.create(context, raw);
            mediaPlayer.setLooping(false);
            mediaPlayer.setOnErrorListener((mp, what, extra) -> onErrorRelease(mp, what, extra));
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnCompletionListener(mp -> onCompletionCallback(onFinishListener, mp));
            mediaPlayer.start();
        } catch (Exception e) {
            stopAll();
        }
    }

    private static void onCompletionCallback(OnFinishListener onFinishListener ,MediaPlayer mp) {
        if (mediaPlayer != null) {
            // Released before the callback, so the listener can start new playback.
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (onFinishListener != null) {
            onFinishListener.onFinish();
        }
    }

    private static boolean onErrorRelease(MediaPlayer mp, int what, int extra) {
        if(mediaPlayer!=null){
            mediaPlayer.reset();
            mediaPlayer.release();
        }
        return false;
    }

    public interface OnFinishListener {
        void onFinish();
    }

    /**
     * 停止所有的播放
     */
    public static void stopAll() {
        // Only a playing player is stopped, but the player is released and the field is cleared in every case.
        if(mediaPlayer==null){
            return ;
        }
        try {
            if (mediaPlayer.isPlaying()) {

                mediaPlayer.stop();
            }
            mediaPlayer.reset();
        } catch (IllegalStateException exception) {

        }
        mediaPlayer.release();
        mediaPlayer = null;
    }
}
