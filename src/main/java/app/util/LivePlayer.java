/*
 * Wraps TXLivePlayer to remember the last played url and the attached video view, so playback can
 * restart on the same url and stopping also tears down that view.
 */
package app.util;

import android.content.Context;

import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class LivePlayer extends TXLivePlayer {
    private String url;
    private TXCloudVideoView playerView;
    public LivePlayer(Context context) {
        super(context);
    }

    public String getUrl() {
        return url;
    }

    public int playCurrentUrl(){
        // Before any playUrl call the stored url is null.
        return super.startPlay(url,1);
    }

    public int playUrl(String url){
        this.url = url;
        return super.startPlay(url,1);
    }

    @Override
    public void setPlayerView(TXCloudVideoView playerView) {
        this.playerView = playerView;
        super.setPlayerView(playerView);
    }

    @Override
    public int stopPlay(boolean clearLastFrame) {
        if(playerView!=null){
            // The view is destroyed before the player itself stops.
            playerView.onDestroy();
        }
        return super.stopPlay(clearLastFrame);
    }
}
