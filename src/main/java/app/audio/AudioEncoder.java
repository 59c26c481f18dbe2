/*
 * Captures microphone PCM with an AudioRecord on one background thread and encodes it to AAC with
 * a MediaCodec, handing both raw and encoded data to a listener. start() builds a single
 * EncodeTask and submits it to a single-thread executor. The task initializes codec and recorder,
 * then loops: it reads a chunk, splits it across the codec's input buffers and drains any ready
 * output. The muted, paused and restartRequested fields are read by that loop on each pass, so
 * callers steer it between reads. stop() only clears the running flag, and the loop frees codec
 * and recorder after it exits.
 */
package app.audio;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaRecorder;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import camera.CameraController;

public class AudioEncoder {
    String mimeType = "audio/mp4a-latm";
    int aacProfile = MediaCodecInfo.CodecProfileLevel.AACObjectLC;
    int sampleRate = 44100; // Hz
    int channelCount = 2;
    /**
     * 96 * 1000 = 96000 bits per second, passed to the codec as KEY_BIT_RATE.
     */
    int bitRate = 96 * 1000;
    int timeoutUs = 1000 * 10;

    //true - muted
    private boolean muted = false;

    /**
     * Sized to bufferSize in initialize and left all zeros, so copying it over an input slice
     * makes the codec encode silence of the same length.
     */
    private byte[] silenceBuffer;
    /**
     * Reused for every encoded chunk and grown only when a chunk is larger, so the listener gets
     * this shared array plus a valid length and must copy before the next chunk overwrites it.
     */
    private byte[] outputBuffer = null;
    private boolean paused = false;

    int audioFormat = AudioFormat.ENCODING_PCM_16BIT;
    int channelConfig = AudioFormat.CHANNEL_IN_STEREO;
    /**
     * Default only; initialize replaces it with the rounded minimum buffer size, which then sets
     * the read length and the recorder's buffer.
     */
    int bufferSize = 4096;

    private int audioSource = MediaRecorder.AudioSource.MIC;

    private EncodeTask encodeTask = null;

    private Executor executor;

    public interface EncoderListener {

        void onPcm(byte[] data);
        void onEncoded(byte[] data, int length);
        void onError(int code);
    }
    private EncoderListener listener = null;

    /**
     * Volatile because setAudioSource sets it on the caller's thread while the encode thread reads
     * and clears it.
     */
    private volatile boolean restartRequested = false;

    private class EncodeTask implements Runnable {
        private volatile MediaCodec codec;
        private AudioRecord recorder;

        /**
         * Count of bytes at the start of readBuffer not yet queued to the codec.
         */
        int pendingBytes = 0;
        private byte[] readBuffer;
        private byte[] pendingBuffer;
        private volatile boolean running = false;

        MediaCodec.BufferInfo bufferInfo;

        /**
         * Queues at most one input buffer's worth of pending bytes, then pulls every output buffer
         * that is already ready.
         */
        private void drainCodec()  {
            if(codec == null)
                return;

            // A timeout of -1 blocks until the codec frees an input buffer.
            int id = codec.dequeueInputBuffer(-1);
            if (id >= 0) {
                ByteBuffer[] inputBuffers = codec.getInputBuffers();
                ByteBuffer byteBuffer = inputBuffers[id];
                ((Buffer) byteBuffer).clear();
                int n = byteBuffer.remaining();
                byte[] current;
                // When the slice cannot take everything, e.g. capacity 2048 and 4096 pending, the
                // first 2048 go now, the other 2048 move to the front of pendingBuffer, and the
                // arrays swap so the remainder again starts at readBuffer index 0.
                if (n < pendingBytes) {
                    current = new byte[n];
                    System.arraycopy(readBuffer, 0, current, 0, n);
                    pendingBytes -= n;
                    System.arraycopy(readBuffer, n, pendingBuffer, 0, pendingBytes);
                    byte[] temp = readBuffer;
                    readBuffer = pendingBuffer;
                    pendingBuffer = temp;
                } else {
                    current = new byte[pendingBytes];
                    System.arraycopy(readBuffer, 0, current, 0, pendingBytes);
                    pendingBytes = 0;
                }

                if (muted) {
                    System.arraycopy(silenceBuffer, 0, current, 0, current.length);
                }

                byteBuffer.put(current);
                ((Buffer) byteBuffer).limit(current.length);
                codec.queueInputBuffer(id, 0, current.length, System.nanoTime(), 0);
            }
            // A zero timeout keeps output draining non-blocking; the loop stops at the first
            // negative index.
            int outputIndex = codec.dequeueOutputBuffer(bufferInfo, 0);
            while (outputIndex >= 0) {
                ByteBuffer[] outputBuffers = codec.getOutputBuffers();
                ByteBuffer byteBuffer = outputBuffers[outputIndex];
                int limit = bufferInfo.size;
                if(outputBuffer == null || outputBuffer.length < limit)
                    outputBuffer = new byte[limit];
                byteBuffer.get(outputBuffer, 0, bufferInfo.size);
                if(listener != null) {
                    listener.onEncoded(outputBuffer, limit);
                }
                codec.releaseOutputBuffer(outputIndex, false);
                outputIndex = codec.dequeueOutputBuffer(bufferInfo, 0);
            }
        }

        private boolean initialize() {
            try {
                bufferInfo = new MediaCodec.BufferInfo();
                codec = MediaCodec.createEncoderByType(mimeType);

                MediaFormat format = MediaFormat.createAudioFormat(mimeType, sampleRate, channelCount);
                format.setInteger(MediaFormat.KEY_BIT_RATE, bitRate);
                format.setInteger(MediaFormat.KEY_AAC_PROFILE, aacProfile);

                codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
                codec.start();
            } catch (Exception e) {
                e.printStackTrace();
                if(listener != null)
                    listener.onError(CameraController.AUDIO_ERROR);
                return false;
            }

            // This local shadows the field until it is stored below.
            int bufferSize = AudioRecord.getMinBufferSize(sampleRate, channelConfig, audioFormat);
            // round up to a multiple of 4096 bytes
            bufferSize = ((bufferSize - 1) / 4096 + 1) * 4096;
            AudioEncoder.this.bufferSize = bufferSize;
            readBuffer = new byte[bufferSize];
            pendingBuffer = new byte[bufferSize];
            pendingBytes = 0;
            recorder = new AudioRecord(audioSource, sampleRate, channelConfig,
                    audioFormat, AudioEncoder.this.bufferSize);

            silenceBuffer = new byte[AudioEncoder.this.bufferSize];
            try {
                recorder.startRecording();
            } catch (Exception e) {
                listener.onError(CameraController.AUDIO_ERROR);
                return false;
            }
            return true;
        }

        private void release(){
            if(codec != null){
                codec.stop();
                codec.release();
                codec = null;
            }
            if(recorder != null) {
                if(recorder.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
                    recorder.stop();
                }
                recorder.release();
                recorder = null;
            }
        }

        /**
         * Rebuilds only the recorder, with the current audioSource and bufferSize; the codec keeps
         * running.
         */
        public void restartRecorder() {
            if(recorder != null) {
                if(recorder.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING)
                    recorder.stop();
                recorder.release();
                recorder = null;
            }
            recorder = new AudioRecord(audioSource, sampleRate, channelConfig,
                    audioFormat, AudioEncoder.this.bufferSize);
            try {
                recorder.startRecording();
            } catch (Exception e) {
                listener.onError(CameraController.AUDIO_ERROR);
            }
        }

        public void setRunning(boolean enabled) {
            running = enabled;
        }

        @Override
        public void run() {
            // A failed initialize skips the loop, but release below still frees whatever was
            // created.
            if(!initialize()) {
                running = false;
            }
            while (running) {

                if (restartRequested) {
                    restartRequested = false;
                    restartRecorder();
                }

                // Returns the number of bytes read or a negative error code.
                int n = recorder.read(readBuffer, 0, bufferSize);
                // Raw PCM reaches the listener only when not muted, as a copy trimmed to n bytes.
                if(n > 0 && !muted)
                    listener.onPcm(Arrays.copyOf(readBuffer, n));

                if (n == AudioRecord.ERROR_DEAD_OBJECT || n == AudioRecord.ERROR || n == AudioRecord.ERROR_INVALID_OPERATION
                        || n == AudioRecord.ERROR_BAD_VALUE) {
                    running = false;
                    if(listener != null)
                        listener.onError(CameraController.AUDIO_ERROR);
                } else if (paused) {
                    try {
                        Thread.sleep(200);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                else {
                    // drainCodec is called repeatedly until all n bytes are queued; a read of zero
                    // bytes skips the codec.
                    pendingBytes = n;
                    while (pendingBytes > 0) {
                        drainCodec();
                    }
                }
            }
            release();
        }
    }

    public AudioEncoder(EncoderListener listener) {
        this.listener = listener;

        executor = Executors.newSingleThreadExecutor();
    }

    public void setAudioSource(int audioSource) {
        this.audioSource = audioSource;
        restartRequested = true;
    }

    public boolean isMuted() {
        return muted;
    }

    /**
     * Creates a task only when none exists, then submits encodeTask to the executor.
     */
    public void start() {
        if(encodeTask == null) {
            encodeTask = new EncodeTask();
            encodeTask.setRunning(true);
        }
        executor.execute(encodeTask);
    }

    /**
     * Returns at once; the loop notices after its current read and releases resources on the
     * encode thread.
     */
    public void stop() {
        if(encodeTask != null) {
            encodeTask.setRunning(false);
            encodeTask = null;
        }
    }

    public void toggleMute() {
        muted = !muted;
    }
}
