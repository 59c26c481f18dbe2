package app.rtc;

import android.content.Context;

import java.lang.ref.WeakReference;

public class RtcEngineHolder {

    private static RtcWorkerThread instance;

    /**
     * Null until start2 has run.
     */
    public static synchronized RtcWorkerThread getInstance() {
        return instance;
    }

    /**
     * Only the first call builds the worker (a later appId is ignored). Every call starts it again
     * if stop() ended it, and waits for its engine.
     */
    public static synchronized void start2(Context context, String appId) {
        if (instance == null) {
            WeakReference<Context> ref = new WeakReference<>(context.getApplicationContext());
            instance = new RtcWorkerThread(ref, appId);
        }
        instance.start();
        instance.waitForReady();
    }

    /** getInstance() under the name the stream page uses. */
    public static RtcWorkerThread getWorkerThread() {
        return getInstance();
    }

    /** start2(context, appId) under the name the stream page uses. */
    public static void initWorkerThread(Context context, String appId) {
        start2(context, appId);
    }
}
