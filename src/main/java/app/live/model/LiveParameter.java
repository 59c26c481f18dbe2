/*
 * Keeps one process-wide set of live streaming settings: the bit rate bounds, a frame value and
 * the capture size. The constructor seeds defaults, and init overwrites all five values from a
 * byte body.
 */
package app.live.model;

import app.core.AppConfig;
import app.util.ByteUtils;

/**
 * 直播的全局参数设置
 */
public class LiveParameter {
    private static volatile LiveParameter liveParameter;
    private int maxRate;
    private int minRate;
    private int frame;
    private int captureWidth;
    private int captureHeight;

    private LiveParameter() {
        maxRate = 1600;
        captureWidth = 720;
        captureHeight = 1280;
    }

    /**
     * Uses double-checked lazy creation. The volatile field makes the finished instance visible to
     * other threads, and the lock is taken only while the instance is still null.
     */
    public static LiveParameter getInstance() {
        if (liveParameter == null) {
            synchronized (AppConfig.class) {
                if (liveParameter == null) {
                    liveParameter = new LiveParameter();
                }
            }
        }
        return liveParameter;
    }

    public int getCaptureHeight() {
        return this.captureHeight;
    }

    public int getCaptureWidth() {
        return this.captureWidth;
    }

    public int getFrame() {
        return this.frame;
    }

    public int getMaxRate() {
        return this.maxRate;
    }

    public int getMinRate() {
        return this.minRate;
    }

    /**
     * Reads five consecutive ints, 20 bytes in all, at offsets 0 through 16; until it runs,
     * minRate and frame stay 0.
     */
    public void init(byte[] body) {
        this.maxRate = ByteUtils.getInt(body, 0);
        this.minRate = ByteUtils.getInt(body, 4);
        this.frame = ByteUtils.getInt(body, 8);
        this.captureWidth = ByteUtils.getInt(body, 12);
        this.captureHeight = ByteUtils.getInt(body, 16);
    }
}
