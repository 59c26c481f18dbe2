/*
 * Plays the coin sound from one shared MediaPlayer held in a static field, built on the first call
 * and reused afterwards. playState records progress as numeric codes and decides whether a call
 * must prepare the player again; the listeners that start playback, report completion and drop the
 * player after an error are set only when the player is built.
 */
package app.util;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import jx.lv.gt.R;

public final  class SoundEffectPlayer {

    public  static final SoundEffectPlayer INSTANCE = new SoundEffectPlayer();
    private SoundEffectPlayer(){}
    private static MediaPlayer mediaPlayer;
    private static int playState = 1;
    public static final void playCoin(final Context context, final BackgroundMusicPlayer.OnFinishListener onFinishListener) {
        try {
            MediaPlayer mediaPlayer1 = mediaPlayer;
            if (mediaPlayer1  == null) {
                MediaPlayer mediaPlayer2 = new MediaPlayer();
                AssetFileDescriptor afd = context.getResources().openRawResourceFd(R.raw.coin);
                mediaPlayer2.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                playState = 2;
                afd.close();
                mediaPlayer2.setLooping(false);
                mediaPlayer2.setAudioStreamType(3);
                final MediaPlayer player = mediaPlayer2;
                mediaPlayer2.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public final  boolean onError( MediaPlayer mp, int what, int extra){
                        playState = 0;
                        player.release();
                        mediaPlayer = null;
                        playState =  1;
                        // Returning true marks the error as handled, so the completion listener
                        // does not run for it.
                        return true;
                    }
                });
                mediaPlayer2.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion( MediaPlayer mp){
                        playState = 128;
                        player.stop();
                        playState = 64;
                        // This is the listener passed to the call that built the player; listeners
                        // passed to later calls are never invoked.
                        if (onFinishListener != null) {
                            onFinishListener.onFinish();
                        }
                    }
                });
                mediaPlayer2.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared( MediaPlayer mp){
                        playState = 8;
                        player.start();
                        playState = 16;
                    }
                });
                mediaPlayer = mediaPlayer2;
                mediaPlayer1 = mediaPlayer2;
            }
            // A call while the sound plays stops it and prepares it again, so playback restarts
            // from the beginning.
            if (mediaPlayer1.isPlaying()) {
                mediaPlayer1.stop();
                playState = 64;
            }
            // State 4 is set right after prepareAsync and stays until onPrepared, so calls during
            // preparation do not prepare twice.
            if (playState  != 4) {
                mediaPlayer1.prepareAsync();
                playState = 4;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
