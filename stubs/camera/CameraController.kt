// Stand-in for the camera and microphone capture controller (package camera), which the tree does
// not hold: a device. It opens no camera and records nothing, so it hands no frames to its
// callback; it keeps the settings and the states the live screens read.
package camera

import android.app.Activity
import android.view.ViewGroup

/**
 * Captures the camera at [width] x [height] and the microphone for a live push, hands the frames
 * to its [Callback] and applies the beauty settings. Here nothing is captured: the controller
 * only tracks preview, push, mute and camera state.
 */
class CameraController(activity: Activity?, private val width: Int, private val height: Int, private val maxRate: Int) {

    /** Frames and camera events. */
    interface Callback {
        fun onFrame(bytes: ByteArray, width: Int, height: Int)
        fun onAudioFrame(bytes: ByteArray, presentationTimeUs: Long)
        fun onCameraStatus(error: Int)
        fun onCameraError(error: Int)
        fun onCameraInterrupted(error: Int)
    }

    private var callback: Callback? = null
    private var preview: ViewGroup? = null
    private val beauty = HashMap<Int, Float>()
    private var frameRate = 15
    private var mode = 0
    private var mirror = false
    private var cameraOpen = true
    private var previewing = false
    private var capturing = false
    private var streaming = false
    private var audioMuted = false
    /** Whether the flash light is on. */
    var torch = false
        private set
    /** Whether the front camera, which has no flash light, is on; the back one opens first. */
    var isFrontCamera = false
        private set
    /** The address the push goes to, null while none runs. */
    var pushUrl: String? = null
        private set

    /** The camera's state: [STATUS_OK] while it can be used. */
    val status: Int
        get() = STATUS_OK

    fun setCallback(callback: Callback?) {
        this.callback = callback
    }

    fun setFrameRate(frameRate: Int) {
        this.frameRate = frameRate
    }

    fun setFrame(frameRate: Int) = setFrameRate(frameRate)

    fun setMode(mode: Int) {
        this.mode = mode
    }

    fun setMirror(mirror: Boolean) {
        this.mirror = mirror
    }

    fun setPreviewView(view: ViewGroup?) {
        preview = view
    }

    fun attachPreview(view: ViewGroup?) = setPreviewView(view)

    @JvmOverloads
    fun startPreview(resume: Boolean = false) {
        previewing = true
        capturing = true
    }

    fun stopPreview() {
        previewing = false
    }

    /** Opens the camera again; gives [STATUS_OK]. */
    fun openCamera(): Int {
        cameraOpen = true
        return STATUS_OK
    }

    fun closeCamera() {
        cameraOpen = false
    }

    fun switchCamera() {
        isFrontCamera = !isFrontCamera
    }

    fun switchMirror() {
        mirror = !mirror
    }

    /** The flash light, kept on as a torch while the preview runs. */
    fun setTorch(on: Boolean) {
        torch = on
    }

    fun setBeauty(key: Int, value: Float) {
        beauty[key] = value
    }

    fun updateComposerNode(key: Int, value: Float) = setBeauty(key, value)

    fun start() {
        capturing = true
    }

    fun startPush(url: String?) {
        pushUrl = url
        capturing = true
    }

    fun enableStreaming(enabled: Boolean) {
        streaming = enabled
    }

    fun pause() {
        capturing = false
    }

    fun stop() {
        capturing = false
        pushUrl = null
    }

    fun reset() {
        stop()
        beauty.clear()
    }

    /** True while the front camera is on: it has no light, so the tool panel offers none. */
    fun isCapturing(): Boolean = isFrontCamera

    fun toggleAudio() {
        audioMuted = !audioMuted
    }

    fun isAudioMuted(): Boolean = audioMuted

    fun release() {
        stop()
        previewing = false
        preview = null
        callback = null
    }

    companion object {
        const val STATUS_OK = 0
        /** The camera could not be used. */
        const val CODE_CAMERA_ERROR = 1
        /** The camera is taken by another app: the screen tells the user so. */
        const val CAMERA_ERROR_TIP = 2
        /** The microphone could not be recorded. */
        const val AUDIO_ERROR = 3
    }
}
