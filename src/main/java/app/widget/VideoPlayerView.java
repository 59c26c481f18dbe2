/*
 * Plays a muted live FLV stream through a TXLivePlayer that renders into this view, and shows or
 * hides an optional cover image in response to the player's events. The player is created in
 * onFinishInflate, so the other methods need inflation to have finished. startPlaying remembers
 * the URL so resume can restart the same stream after onDetachedFromWindow has stopped it.
 */
package app.widget;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;

import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLivePlayer;

import app.barrage.RoundCornerVideoView;

public class VideoPlayerView extends RoundCornerVideoView {

    private TXLivePlayer player;
    private FrescoImageView coverView;
    private String videoUrl;

    public VideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void handlePlayEvent(int e) {
        if (coverView == null) {
            return;
        }
        // Event 2004 hides the cover and 2007 shows it again; any other code leaves it as it is.
        if (e == 2004) {
            coverView.setVisibility(GONE);
        } else if (e == 2007) {
            coverView.setVisibility(VISIBLE);
        }
    }

    public boolean isPlaying() {
        return player.isPlaying();
    }

    /**
     * Pauses only when the player reports that it is playing.
     */
    public void pausePlayback() {
        if (!isPlaying()) {
            return;
        }
        player.pause();
    }

    public void startPlaying(String url) {
        videoUrl = url;
        player.startPlay(url, TXLivePlayer.PLAY_TYPE_LIVE_FLV);
    }

    public void resume() {
        // Does nothing if no stream was ever started.
        if (videoUrl == null) {
            return;
        }
        startPlaying(videoUrl);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops when leaving the window; resume restarts playback.
        player.stopPlay(true);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        player = new TXLivePlayer(getContext());
        player.setMute(true);
        player.setPlayerView(this);
        player.setPlayListener(new ITXLivePlayListener() {
            @Override
            public void onPlayEvent(int e, Bundle bundle) {
                handlePlayEvent(e);
            }

            @Override
            public void onNetStatus(Bundle bundle) {
                //do nothing
            }
        });
    }

    public void setCoverView(FrescoImageView coverView) {
        this.coverView = coverView;
    }
}
