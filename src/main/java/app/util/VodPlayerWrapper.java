/*
 * Extends TXVodPlayer to remember the last player view and URL it is given, and to destroy that
 * view whenever playback stops. setPlayerView must be called before stopPlay for a view to be
 * destroyed. After stopPlay, onDestroy has already run on that view.
 */
package app.util;

import android.content.Context;

import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class VodPlayerWrapper extends TXVodPlayer {

    private TXCloudVideoView playerView;
    private String playUrl;

    public VodPlayerWrapper(Context context) {
        super(context);
    }

    @Override
    public void setPlayerView(TXCloudVideoView playerView) {
        this.playerView = playerView;
        super.setPlayerView(playerView);
    }

    @Override
    public int startPlay(String playUrl) {
        this.playUrl = playUrl;
        return super.startPlay(playUrl);
    }

    /**
     * 停止播放时同时销毁播放视图。
     *
     * @param isNeedClearLastImg
     * @return
     */
    @Override
    public int stopPlay(boolean isNeedClearLastImg) {
        if (this.playerView != null) {
            // The view is destroyed before the superclass stops playback, and the field keeps its
            // reference afterwards.
            this.playerView.onDestroy();
        }
        return super.stopPlay(isNeedClearLastImg);
    }
}
