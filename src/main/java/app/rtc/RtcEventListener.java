/*
 * Callbacks a screen implements to receive engine events from RtcEventDispatcher, with the
 * engine's arguments passed through unchanged. A rejoin arrives as onJoinChannelSuccess, and
 * warnings never arrive.
 */
package app.rtc;

import io.agora.rtc.IRtcEngineEventHandler;

public interface RtcEventListener {
    void onStreamPublished(String url, int error);

    void onStreamUnpublished(String url);

    void onError(int err);

    void onJoinChannelSuccess(String channel, int uid, int elapsed);

    void onLeaveChannel(
            IRtcEngineEventHandler.RtcStats stats);

    void onUserJoined(int uid, int elapsed);

    void onUserOffline(int uid, int reason);

    void onUserMuteVideo(int uid, boolean muted);

    void onUserMuteAudio(int uid, boolean muted);

    void onAudioVolumeIndication(IRtcEngineEventHandler.AudioVolumeInfo[] speakers, int totalVolume);
}
