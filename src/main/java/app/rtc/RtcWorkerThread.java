package app.rtc;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import io.agora.rtc.Constants;
import io.agora.rtc.RtcEngine;

import java.lang.ref.WeakReference;
import java.util.concurrent.CountDownLatch;

/**
 * Owns the Agora engine of the app. The engine is created on a thread of its own (start, then
 * waitForReady); its callbacks reach the listeners of eventHandler().
 */
public class RtcWorkerThread {
    private final WeakReference<Context> contextRef;
    private final String appId;
    private final RtcEventDispatcher dispatcher = new RtcEventDispatcher();
    private volatile CountDownLatch ready = new CountDownLatch(1);
    private HandlerThread thread;
    private volatile RtcEngine engine;

    public RtcWorkerThread(WeakReference<Context> contextRef, String appId) {
        this.contextRef = contextRef;
        this.appId = appId;
    }

    public synchronized void start() {
        if (thread != null) return;
        if (ready.getCount() == 0) ready = new CountDownLatch(1);
        final CountDownLatch latch = ready;
        thread = new HandlerThread("RtcWorkerThread");
        thread.start();
        new Handler(thread.getLooper()).post(() -> {
            Context context = contextRef.get();
            try {
                if (context != null) {
                    engine = RtcEngine.create(context, appId, dispatcher.handler);
                }
            } catch (Exception e) {
                engine = null;
            } finally {
                latch.countDown();
            }
        });
    }

    /**
     * Blocks until the engine is created (or failed to be).
     */
    public void waitForReady() {
        try {
            ready.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public RtcEventDispatcher eventHandler() {
        return dispatcher;
    }

    public RtcEngine rtcEngine() {
        return engine;
    }

    /**
     * Live-broadcasting profile with video at RtcConfig's encoder settings, as the given client role.
     */
    public void configEngine(int clientRole) {
        RtcEngine engine = this.engine;
        if (engine == null) return;
        engine.setChannelProfile(Constants.CHANNEL_PROFILE_LIVE_BROADCASTING);
        engine.setClientRole(clientRole);
        engine.enableVideo();
        engine.setVideoEncoderConfiguration(RtcConfig.defaultEncoderConfig);
    }

    public void joinChannel(String channel, int uid) {
        RtcEngine engine = this.engine;
        if (engine == null) return;
        engine.joinChannel(null, channel, "", uid);
    }

    public void leaveChannel() {
        RtcEngine engine = this.engine;
        if (engine != null) engine.leaveChannel();
    }

    /**
     * Leaves the channel, destroys the engine and ends the thread.
     */
    public synchronized void stop() {
        leaveChannel();
        if (engine != null) {
            RtcEngine.destroy();
            engine = null;
        }
        if (thread != null) {
            thread.quitSafely();
            thread = null;
        }
    }
}
