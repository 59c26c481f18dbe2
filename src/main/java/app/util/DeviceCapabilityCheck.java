/*
 * Probes hardware by briefly opening the back camera or starting a microphone recording and
 * reporting whether it worked; each resource is released before returning.
 */
package app.util;

import android.hardware.Camera;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

public class DeviceCapabilityCheck {


    public static boolean canOpenCamera() {
        Camera camera=null;
        try {
            camera = Camera.open(Camera.CameraInfo.CAMERA_FACING_BACK);
            camera.setDisplayOrientation(90);
        }catch (Exception e){
            // Releasing and nulling here keeps the finally block from releasing the camera a
            // second time.
            if(camera!=null){
                camera.release();
                camera = null;
            }
            return false;
        }finally {
            if(camera!=null){
                camera.release();
                camera = null;
            }
        }
            return true;
    }


    public static boolean canRecordAudio() {
        // getMinBufferSize returns a negative error code for unsupported settings, and the
        // AudioRecord constructor then throws, which the catch turns into false.
        int minBufferSize = AudioRecord.getMinBufferSize(22050, AudioFormat.CHANNEL_CONFIGURATION_MONO, AudioFormat.ENCODING_PCM_16BIT);
        AudioRecord audioRecord = null;
        try {
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, 22050, AudioFormat.CHANNEL_CONFIGURATION_MONO, AudioFormat.ENCODING_PCM_16BIT, minBufferSize);
            audioRecord.startRecording();//开始录音
                int recordingState = audioRecord.getRecordingState();
                if (recordingState != AudioRecord.RECORDSTATE_RECORDING) {
                    //失败的话就不是3
                    return false;
                } else {
                    return true;
                }

        }catch (Exception e){
            return false;
        }finally {
            // Runs after the return value is chosen, so the recorder is released on every path.
            if(audioRecord!=null){
                audioRecord.release();
                audioRecord = null;
            }
        }
    }

}
