/*
 * Holds one shared video encoder setting: 640x480 at 15 frames per second in fixed portrait
 * orientation, with the bitrate argument passed as 0.
 */
package app.rtc;

import io.agora.rtc.video.VideoEncoderConfiguration;

public class RtcConfig {


    public static final VideoEncoderConfiguration defaultEncoderConfig =
            new VideoEncoderConfiguration(
                    VideoEncoderConfiguration.VD_640x480,
                    VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15,
                    0,
                    VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT
            );
}
