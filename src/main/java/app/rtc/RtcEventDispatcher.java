/*
 * Passes RTC engine callbacks on to a registered RtcEventListener. The handler field is the
 * IRtcEngineEventHandler whose overrides log some events, call the base method and then forward to
 * whatever listener is in the map at that moment. Every add uses key 0, so the map holds at most
 * one listener, and a new add replaces the old one. Warnings are only logged, and a rejoin reaches
 * the listener as a join.
 */
package app.rtc;

import android.util.Log;

import io.agora.rtc.IRtcEngineEventHandler;

import java.util.concurrent.ConcurrentHashMap;

public class RtcEventDispatcher {

    /**
     * Keyed by the constant 0 in every add and remove, so it holds zero or one listener.
     * ConcurrentHashMap lets a callback iterate while another thread adds or removes, without a
     * ConcurrentModificationException.
     */
    private ConcurrentHashMap<Integer, RtcEventListener> listeners = new ConcurrentHashMap<>();

    public void addListener(RtcEventListener listener) {
        // Replaces any listener already registered because the key never changes: adding A and
        // then B leaves only B, and A gets no further events.
        listeners.put(0, listener);
    }

    public void removeListener(RtcEventListener listener) {
        // Removes the registered listener only if it is the argument.
        listeners.remove(0, listener);
    }

    /**
     * Package-private, so only code in app.rtc can reach it. It reads listeners on every callback,
     * so a listener registered after the handler was handed out still gets the events that follow.
     */
    final IRtcEngineEventHandler handler = new IRtcEngineEventHandler() {
        @Override
        public void onAudioVolumeIndication(AudioVolumeInfo[] speakers, int totalVolume) {
            // With no listener registered, the callback stops here; otherwise it only has to
            // iterate over a single entry.
            if (listeners.isEmpty()) {
                return;
            }

            for (RtcEventListener listener : listeners.values()) {
                listener.onAudioVolumeIndication(speakers, totalVolume);
            }
        }

        @Override
        public void onError(int err) {
            super.onError(err);
            Log.e("XYZ", "error: " + err);
            if (listeners.isEmpty()) {
                return;
            }

            for (RtcEventListener listener : listeners.values()) {
                listener.onError(err);
            }
        }

        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
            Log.e("XYZ", "onJoinChannelSuccess uid=" + uid + " channel=" + channel);
            super.onJoinChannelSuccess(channel, uid, elapsed);
            if (listeners.isEmpty()) {
                return;
            }

            for (RtcEventListener listener : listeners.values()) {
                listener.onJoinChannelSuccess(channel, uid, elapsed);
            }
        }

        @Override
        public void onLeaveChannel(RtcStats stats) {
            super.onLeaveChannel(stats);
            if (listeners.isEmpty()) {
                return;
            }

            for (RtcEventListener listener : listeners.values()) {
                listener.onLeaveChannel(stats);
            }
        }

        @Override
        public void onRejoinChannelSuccess(String channel, int uid, int elapsed) {
            Log.e("XYZ", "onRejoinChannelSuccess uid=" + uid + " channel=" + channel);
            super.onRejoinChannelSuccess(channel, uid, elapsed);
            if (listeners.isEmpty()) {
                return;
            }

            for (RtcEventListener listener : listeners.values()) {
                // The listener interface has no rejoin method, so a reconnect is reported through
                // onJoinChannelSuccess with the same channel and uid arguments and cannot be told
                // apart from a first join.
                listener.onJoinChannelSuccess(channel, uid, elapsed);
            }
        }

        @Override
        public void onStreamPublished(String url, int error) {
            Log.e("XYZ", "onStreamPublished: " + url);
            super.onStreamPublished(url, error);
            if (listeners.isEmpty()) {
                return;
            }

            for (RtcEventListener listener : listeners.values()) {
                listener.onStreamPublished(url, error);
            }
        }

        @Override
        public void onStreamUnpublished(String url) {
            Log.e("XYZ", "onStreamUnpublished: " + url);
            super.onStreamUnpublished(url);
            if (listeners.isEmpty()) {
                return;
            }

            for (RtcEventListener listener : listeners.values()) {
                listener.onStreamUnpublished(url);
            }
        }

        @Override
        public void onUserJoined(int uid, int elapsed) {
            Log.e("XYZ", "onUserJoined uid=" + uid);
            super.onUserJoined(uid, elapsed);
            if (listeners.isEmpty()) {
                return;
            }

            for (RtcEventListener listener : listeners.values()) {
                listener.onUserJoined(uid, elapsed);
            }
        }

        @Override
        public void onUserMuteAudio(int uid, boolean muted) {
            if (listeners.isEmpty()) {
                return;
            }

            for (RtcEventListener listener : listeners.values()) {
                listener.onUserMuteAudio(uid, muted);
            }
        }

        @Override
        public void onUserMuteVideo(int uid, boolean muted) {
            if (listeners.isEmpty()) {
                return;
            }

            for (RtcEventListener listener : listeners.values()) {
                listener.onUserMuteVideo(uid, muted);
            }
        }

        @Override
        public void onUserOffline(int uid, int reason) {
            Log.d("XYZ", "onUserOffline uid=" + uid);
            super.onUserOffline(uid, reason);
            if (listeners.isEmpty()) {
                return;
            }

            for (RtcEventListener listener : listeners.values()) {
                listener.onUserOffline(uid, reason);
            }
        }

        @Override
        public void onWarning(int warn) {
            // Warnings are logged at debug level and never reach the listener, since
            // RtcEventListener declares no warning callback.
            super.onWarning(warn);
            Log.d("XYZ", "onWarning: " + warn);
        }
    };
}
