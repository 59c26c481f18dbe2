package io.agora.rtc.internal;

import android.content.Context;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.mediaio.IVideoSink;
import io.agora.rtc.mediaio.IVideoSource;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the Agora RTC engine's native core (io.agora.rtc full-sdk), a device-side engine
 * whose libraries cannot load on the JVM: a Robolectric shadow of RtcEngineImpl, registered in
 * robolectric.properties beside jx.soc.ShadowBaseSocket. The engine is created without its native
 * libraries; the calls the app makes are accepted and send nothing; joining and leaving a channel
 * are reported to the engine's event handler, as the engine reports them.
 */
@Implements(className = "io.agora.rtc.internal.RtcEngineImpl")
public class ShadowRtcEngineImpl {
    private IRtcEngineEventHandler handler;

    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected static boolean initializeNativeLibs() {
        return true;
    }

    @Implementation
    protected static boolean checkIfInUIThread(String name) {
        return true;
    }

    @Implementation
    protected void __constructor__(Context context, String appId, IRtcEngineEventHandler handler) {
        this.handler = handler;
    }

    @Implementation
    protected void reinitialize(Context context, String appId, IRtcEngineEventHandler handler) {
        this.handler = handler;
    }

    @Implementation
    protected void doDestroy() {
    }

    @Implementation
    protected int joinChannel(String token, String channel, String info, int uid) {
        if (handler != null) {
            handler.onJoinChannelSuccess(channel, uid, 0);
        }
        return 0;
    }

    @Implementation
    protected int leaveChannel() {
        if (handler != null) {
            handler.onLeaveChannel(new IRtcEngineEventHandler.RtcStats());
        }
        return 0;
    }

    @Implementation
    protected int setChannelProfile(int profile) {
        return 0;
    }

    @Implementation
    protected int setClientRole(int role) {
        return 0;
    }

    @Implementation
    protected int enableVideo() {
        return 0;
    }

    @Implementation
    protected int setVideoEncoderConfiguration(VideoEncoderConfiguration config) {
        return 0;
    }

    @Implementation
    protected int setVideoSource(IVideoSource source) {
        return 0;
    }

    @Implementation
    protected int setLocalVideoRenderer(IVideoSink sink) {
        return 0;
    }

    @Implementation
    protected int setExternalAudioSource(boolean enabled, int sampleRate, int channels) {
        return 0;
    }

    @Implementation
    protected int pushExternalAudioFrame(byte[] data, long timestamp) {
        return 0;
    }

    @Implementation
    protected int setupRemoteVideo(VideoCanvas canvas) {
        return 0;
    }

    @Implementation
    protected int enableAudioVolumeIndication(int interval, int smooth, boolean vad) {
        return 0;
    }

    @Implementation
    protected int muteLocalAudioStream(boolean muted) {
        return 0;
    }

    @Implementation
    protected int muteLocalVideoStream(boolean muted) {
        return 0;
    }
}
