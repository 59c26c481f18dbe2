/*
 * Runs the camera preview and RTMP push through a CameraController and, once startLive is called,
 * also joins an RTC channel. In that case the controller's RGBA video frames and audio frames go
 * to the RTC engine as an external source. onBindContent builds the controller and wires its
 * callbacks. startLive sets up the worker thread and calls joinChannel, which installs an
 * IVideoSource whose lifecycle toggles frameSendEnabled, and that flag gates every forwarded
 * frame. The bare push URL is kept in RTMPDeliver.rtmpUrl so that resumes rebuild it with the user
 * idx and current socket token. joinChannel must run before onUserJoined, because it assigns the
 * lateinit remoteView.
 */
package livestream

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.SurfaceView
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.activityViewModels
import app.fragment.BaseFragment
import beauty.BeautyEditor
import beauty.ComposerManager
import beauty.ComposerNode
import camera.CameraController
import com.example.deliver.RTMPDeliver
import com.rxjava.rxlife.life
import com.rxjava.rxlife.RxLife
import com.tencent.bugly.crashreport.CrashReport
import app.resources.BadgeResources
import app.binding.PanelFrameBinding
import io.agora.rtc.IRtcEngineEventHandler
import io.agora.rtc.RtcEngine
import io.agora.rtc.mediaio.IVideoFrameConsumer
import io.agora.rtc.mediaio.IVideoSource
import io.agora.rtc.mediaio.MediaIO
import io.agora.rtc.video.VideoCanvas
import app.live.model.LiveParameter
import app.live.model.RoomViewModel
import app.live.model.UserInfoHolder
import app.event.AutoExitConfig
import jx.lv.gt.R
import jx.soc.BaseSocket
import app.room.RoomActivity as FA
import org.greenrobot.eventbus.EventBus
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.rtc.LocalVideoRenderer
import app.rtc.RtcEngineHolder
import app.rtc.RtcEventDispatcher
import app.rtc.RtcEventListener
import app.rtc.RtcWorkerThread
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import app.ui2.ConfirmDialog
import app.util.DeviceUtils2
import app.util.ToastUtils
import java.util.concurrent.TimeUnit

/**
 * 直播流片段
 */
class LiveStreamFragment : BaseFragment<PanelFrameBinding>(), BeautyEditor, RtcEventListener {

    /**
     * 事件处理器
     */
    private val eventHandler: RtcEventDispatcher
        get() = RtcEngineHolder.getWorkerThread().eventHandler()

    /**
     * 远程视图
     */
    private lateinit var remoteView: SurfaceView
    /**
     * 当前频道
     */
    private var channelId: String? = null
    /**
     * 控制预览与 RTMP 推流的逻辑
     */
    private var liveController: CameraController? = null
    /**
     * 房间视图模型
     */
    private val viewModel: RoomViewModel by activityViewModels()
    /**
     * RTC 引擎
     */
    private val rtcEngine: RtcEngine
        get() = RtcEngineHolder.getWorkerThread().rtcEngine()
    /**
     * RTC 工作线程
     */
    private val rtcWorker: RtcWorkerThread
        get() = RtcEngineHolder.getWorkerThread()

    /**
     * 外部视频源的帧消费者
     */
    private var videoConsumer: IVideoFrameConsumer? = null
    /**
     * 是否发送视频帧
     */
    private var frameSendEnabled: Boolean = false
    /**
     * 相机是否恢复失败（此时暂停直播）
     */
    private var cameraRecoveryFailed = false
    /**
     * 是否停止推流
     */
    private var isStopped: Boolean = false;
    /**
     * 设置预览视图
     */
    private fun setupPreviewLayout() : PanelFrameBinding?{
        val binding = binding
        // 状态栏高度加 80dp 的下移距离
        val halfSafeH = DeviceUtils2.getStatusBarHeight() + DeviceUtils2.dpToPx(80F)
        // translationY shifts only the drawing, not the layout, so the frame sits the status bar
        // height plus 80dp lower while keeping its measured slot.
        binding.frame.translationY = halfSafeH.toFloat()

        // 设置预览布局
        val layoutParams = binding.frame.layoutParams
        val pixelWidth = DeviceUtils2.getDisplayWidth(context)
        layoutParams.width = pixelWidth / 2
        // The height is derived with integer division: a 1080 px display gives width 540 and
        // height 540/2*3 = 810. An odd width such as 541 gives 270*3 = 810.
        layoutParams.height = layoutParams.width / 2 * 3
        binding.frame.layoutParams = layoutParams

        // 设置黑色背景
        binding.container.setBackgroundColor(Color.BLACK)
        return binding
    }
    /**
     * 重置预览视图
     */
    private fun resetPreviewLayout() : PanelFrameBinding?{
        val binding = binding
        // Undoes setupPreviewLayout by restoring full-size, untranslated and transparent;
        // leaveChannel calls it.
        binding.frame.translationY = 0f
        val layoutParams = binding.frame.layoutParams
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        binding.frame.layoutParams = layoutParams

        // 设置透明背景
        binding.container.setBackgroundColor(Color.TRANSPARENT)
        return binding
    }
    /**
     * 设置视频来源
     */
    private fun setupVideoSource(){
        // The engine drives these callbacks. onInitialize hands over the consumer that onFrame
        // feeds, and start, stop and dispose toggle frameSendEnabled so frames are forwarded only
        // while the engine has the source started.
        val videoSource: IVideoSource = object : IVideoSource {
            override fun onInitialize(iVideoFrameConsumer: IVideoFrameConsumer): Boolean {
                videoConsumer = iVideoFrameConsumer
                return true
            }

            override fun onStart(): Boolean {
                frameSendEnabled = true
                return true
            }

            override fun onStop() {
                frameSendEnabled = false
            }

            override fun onDispose() {
                frameSendEnabled = false
            }

            override fun getBufferType(): Int {
                // Byte-array buffers match the consumeByteArrayFrame call made with RGBA pixels in
                // onFrame.
                return MediaIO.BufferType.BYTE_ARRAY.intValue()
            }

            override fun getCaptureType(): Int = MediaIO.CaptureType.CAMERA.intValue()

            override fun getContentHint(): Int = MediaIO.ContentHint.NONE.intValue()
        }
        rtcEngine.setVideoSource(videoSource)
        rtcEngine.setLocalVideoRenderer(LocalVideoRenderer())
        // This declares external audio at 44100 Hz with 2 channels, which is how the engine reads
        // the bytes passed by pushExternalAudioFrame in onAudioFrame.
        rtcEngine.setExternalAudioSource(true, 44100, 2)

    }

    /**
     * 设置远程视频
     */
    private fun setupRemoteVideo(uid: Int): PanelFrameBinding? {
        val binding = binding
        // Clearing the container first means each onUserJoined replaces the previously shown
        // remote user rather than stacking views.
        if (binding.container.childCount > 0) {
            binding.container.removeAllViews()
        }

        // 先把远程视图从旧的父布局中移除
        if (remoteView.parent != null) {
            (remoteView.parent as ViewGroup).removeAllViews()
        }
        val layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        // Both z-order flags are off, so the surface stays behind the window and the fragment's
        // other views draw over it.
        remoteView.setZOrderOnTop(false)
        remoteView.setZOrderMediaOverlay(false)
        remoteView.layoutParams = layoutParams

        // The uid is bound to the view before the view is attached, so rendering targets the user
        // who just joined.
        rtcEngine.setupRemoteVideo(VideoCanvas(remoteView, 1, uid))
        binding.container.addView(remoteView)
        return binding
    }

    /**
     * 显示相机错误弹出框
     * @param error 错误码
     */
    fun showCameraErrorDialog(error: Int) {
        // This dialog cannot be dismissed; its single button calls onReady on the host activity
        // cast as FA. The message depends only on whether the error equals CAMERA_ERROR_TIP.
        val dialog = AlertDialog.Builder(requireContext())
                .setCancelable(false)
                .setMessage(
                    getString(
                        if (error == CameraController.CAMERA_ERROR_TIP)
                            R.string.um
                        else
                            R.string.u1
                    )
                )
                .setPositiveButton(R.string.uw) { dialog, which ->
                    (activity as FA?)?.onReady()
                }
                .create()
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }


    /**
     * 切换摄像头
     */
    fun switchCamera() {
        liveController?.switchCamera()

    }

    private var hasStarted = false
    fun startPushStream(url : String) : Boolean{
        if (!streamEnabled){
            return false
        }
        liveController!!.stop()
        RTMPDeliver.rtmpUrl = url
        val rtmpUrl = url +"?useridx="+UserInfoHolder.get().idx+"&token="+BaseSocket.getInstance().token
        liveController!!.startPush(rtmpUrl)
        // stopPushStream and resumePushStream stay no-ops until this flag is set.
        hasStarted = true
        return true
    }

    fun startCameraPreview(){
        liveController?.startPreview()
    }
    /**
     * 设置预览镜像
     */
    fun setPreviewMirror(mirror: Boolean) {
        liveController?.setMirror(mirror)
    }

    fun switchMirror() {
        liveController?.switchMirror()
    }

    fun switchLight(on: Boolean) {
        liveController?.setTorch(on)
    }

    fun resetCamera(){
        liveController?.reset();
    }

    /**
     * 加入频道
     */
    private fun joinChannel(channelId: String) {
        setupVideoSource()

        eventHandler.addListener(this)
        rtcWorker.configEngine(1)
        // The listener is added before joining so that join-time callbacks such as onUserJoined
        // reach this fragment.
        rtcWorker.joinChannel(channelId, 0)

        remoteView = RtcEngine.CreateRendererView(context)
    }

    /**
     * 退出频道
     */
    fun leaveChannel(channelId: String) {
        // Ids other than the one stored by startLive are ignored. Clearing channelId lets a later
        // startLive run again.
        if (channelId != this.channelId) {
            return
        }
        this.channelId = null
        rtcWorker.stop()
        binding.container.removeAllViews()

        liveController?.setMode(1)
        resetPreviewLayout()
    }
    /**
     * Same as startPushStream, but the push starts 2000 ms later on the panel's handler, and
     * RTMPDeliver.rtmpUrl changes immediately.
     */
    fun startPushAfterDelay(url : String){
        if (!streamEnabled){
            return
        }
        liveController?.stop()
        RTMPDeliver.rtmpUrl = url
        val rtmpUrl = url +"?useridx="+UserInfoHolder.get().idx+"&token="+BaseSocket.getInstance().token
        binding.panel.postDelayed({
            liveController?.startPush(rtmpUrl)
            hasStarted = true
        }, 2000)

    }

    /**
     * 通过 IP 推送流
     */
    fun buildPushUrlForIp(liveIp : String) {
        // Rewrites the stored URL toward liveIp. A RTMP_PUSH prefix gets "liveIp/" inserted before
        // PUSH. A RTMP_PI_LI_PUBLISH prefix has PI_LI_PUBLISH replaced by the IP and passed back
        // as a domain parameter. Any other prefix yields null and nothing happens.
        // RTMPDeliver.rtmpUrl is left unchanged, so resumePushStream returns to the stored URL.
        val tmpRtmpUrl: String?
        val rtmpUrl = RTMPDeliver.rtmpUrl
        tmpRtmpUrl = if (rtmpUrl.startsWith(BadgeResources.RTMP_PUSH)) {
            (rtmpUrl.replace(BadgeResources.PUSH, "$liveIp/" + BadgeResources.PUSH)
                    + "?useridx=" + UserInfoHolder.get().idx + "&token=" + BaseSocket.getInstance().token)
        } else if (rtmpUrl.startsWith(BadgeResources.RTMP_PI_LI_PUBLISH)) {
            (rtmpUrl.replace(BadgeResources.PI_LI_PUBLISH, liveIp)
                    + "?useridx=" + UserInfoHolder.get().idx + "&token=" + BaseSocket.getInstance().token
                    + "&domain=" + BadgeResources.PI_LI_PUBLISH)
        } else {
            null
        }
        if (!streamEnabled || tmpRtmpUrl == null){
           return
        }
        liveController?.stop()
        val rtmpUrlTmp = tmpRtmpUrl
        binding.panel.postDelayed({
           liveController?.startPush(rtmpUrlTmp)
           hasStarted = true
        }, 2000)

    }

    /**
     * 暂停推流
     */
    fun pauseStreaming() {
        // Nothing in this class sets isStopped back to false, so onPause and onResume skip their
        // work from now on.
        isStopped = true
        liveController?.pause()
    }
    /**
     * 是否正在捕获
     */
    fun isLiveCapturing() : Boolean{
        // A null controller makes the comparison null != false, so this also returns true before
        // onBindContent.
        return liveController?.isCapturing() != false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayout(R.layout.ex)
    }

    override fun onBindContent(binding: PanelFrameBinding, savedInstance: Bundle?) {
        // The += adds to whatever margin is already there, so each binding adds another status bar
        // height.
        binding.container.updateLayoutParams<MarginLayoutParams> {
            topMargin += DeviceUtils2.getStatusBarHeight()
        }
        val params = LiveParameter.getInstance()
        val controller = CameraController(activity,
            params.captureWidth, params.captureHeight,
            params.maxRate)
        controller.setCallback(object : CameraController.Callback {
            override fun onFrame(bytes: ByteArray, width: Int, height: Int) {
                // Frames carry rotation 0 and a wall-clock millisecond timestamp, and are dropped
                // while frameSendEnabled is false.
                if (frameSendEnabled) {
                    videoConsumer?.consumeByteArrayFrame(bytes,
                        MediaIO.PixelFormat.RGBA.intValue(),
                        width, height,
                        0, System.currentTimeMillis())
                }
            }

            override fun onAudioFrame(bytes: ByteArray, presentationTimeUs: Long) {
                if (frameSendEnabled) {
                    rtcEngine.pushExternalAudioFrame(bytes, presentationTimeUs)
                }
            }

            override fun onCameraStatus(error: Int) {
                if (error == CameraController.CAMERA_ERROR_TIP) {
                }
            }

            override fun onCameraError(error: Int) {
                // The sequence is: report, pause the camera, stop any started push and tell the
                // socket the live is paused. Only then, if the fragment still has a context, ask
                // the user. The negative button posts AutoExitConfig(true).
                CrashReport.postCatchedException(
                    Throwable("用户 Id=" + UserInfoHolder.get().idx + " onCameraError=" + error))
                liveController?.pause()
                stopPushStream()
                BaseSocket.getInstance().pauseLive()
                context ?: return
                val message = getString(R.string.dn, error)
                val dialog = ConfirmDialog.createWithButtons(message, R.string.p4, R.string.he)
                dialog.isCancelable = false
                dialog.setOnClickResultListener { which ->
                    when (which) {
                        DialogInterface.BUTTON_NEGATIVE -> {
                            EventBus.getDefault().post(AutoExitConfig(true))
                            return@setOnClickResultListener true
                        }
                        DialogInterface.BUTTON_POSITIVE -> {
                            val status = liveController?.status
                            // Status 100 shows a toast and returns false from the listener. Status
                            // 11 returns true without resuming. Any other status resumes both the
                            // push and the socket before returning true.
                            if (status == 100) {
                                ToastUtils.showShortResource(R.string.tm)
                                return@setOnClickResultListener false
                            } else if (status == 11) {
                                return@setOnClickResultListener true
                            } else{
                                resumePushStream()
                                BaseSocket.getInstance().resumeLive()
                            }
                        }
                    }
                    true
                }
                dialog.show(parentFragmentManager)
            }

            override fun onCameraInterrupted(error: Int) {
                // Nothing in this class sets streamEnabled back to true, so startPushStream,
                // startPushAfterDelay and buildPushUrlForIp all stop working. The dialog is posted
                // to the UI thread.
                streamEnabled = false
                val activity = activity ?: return
                activity.runOnUiThread { showCameraErrorDialog(error) }
            }
        })
        //设置帧率
        controller.setFrameRate(params.frame)
        // Voice live uses no preview view and no beauty registration; only the frame background is
        // cleared.
        if (viewModel.isVoiceLive){
            // 语音直播页面特殊处理
            binding.frame.setBackgroundColor(Color.TRANSPARENT)
        }else{
            // 设置界面布局
            controller.setPreviewView(binding.frame)
            // 注册美颜参数监听
            binding.frame.post { ComposerManager.register(this) }
        }
        liveController  = controller

    }

    override fun onError(err: Int) {
    }

    override fun onJoinChannelSuccess(channel: String, uid: Int, elapsed: Int) {
    }

    override fun onStreamPublished(url: String?, error: Int) {

    }


    override fun onStreamUnpublished(url: String?) {

    }


    override fun onUserJoined(uid: Int, elapsed: Int) {
        activity ?: return
        // The RTC callback hops to the UI thread. The activity is checked again inside because the
        // fragment may detach before the runnable runs.
        requireActivity().runOnUiThread {
            if (activity == null) {
                return@runOnUiThread
            }
            setupRemoteVideo(uid)
        }
    }

    override fun onUserMuteAudio(uid: Int, muted: Boolean) {

    }

    override fun onUserMuteVideo(uid: Int, muted: Boolean) {
    }

    override fun onAudioVolumeIndication(speakers: Array<IRtcEngineEventHandler.AudioVolumeInfo>?,
                                         totalVolume: Int) {
    }

    override fun onComposerNodeChanged(node: ComposerNode) {
        // Node values are scaled by 100, so 80 becomes 0.8.
        liveController?.setBeauty(node.key, (node.value / 100f))
    }


    override fun onUserOffline(uid: Int, reason: Int) {
    }

    override fun onLeaveChannel(stats: IRtcEngineEventHandler.RtcStats?) {

    }
    /**
     * 是否启用推流
     */
    private var streamEnabled: Boolean = true
    private fun stopPushStream() {
        if (hasStarted) {
            liveController?.stop()
        }
    }
    fun resumePushStream() {
        if (hasStarted) {
            // Going back through startPushStream re-appends a fresh token, and still does nothing
            // once streamEnabled is false.
            val url: String = RTMPDeliver.rtmpUrl
            startPushStream(url)
        }
    }
    private var networkDisposable: Disposable? = null
    fun monitorNetwork() {
        // Acts only after a failed camera recovery and when no subscription is active. It is a
        // one-shot 1 s timer on the main thread that pauses the socket only if the flag is still
        // set, and life(this) ties it to this fragment.
        if (cameraRecoveryFailed && RxLife.isDisposed(networkDisposable)) {
            val flow = Observable.timer(1000, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .filter { cameraRecoveryFailed }
            networkDisposable = flow.life(this)
                    .subscribe { BaseSocket.getInstance().pauseLive() }
        }
    }
    fun startLive(channelId: String) {
        // Only one channel is handled at a time; a second call is ignored until leaveChannel
        // clears channelId.
        if (this.channelId != null) {
            return
        }
        this.channelId = channelId
        // The worker thread must exist before joinChannel, because the eventHandler, rtcEngine and
        // rtcWorker getters read it.
        RtcEngineHolder.initWorkerThread(context, UserInfoHolder.get().agoraId)
        joinChannel(channelId)

        // 配置相机控制器
        liveController?.setMode(7)
        liveController?.enableStreaming(true)
        // 设置预览视图
        setupPreviewLayout()
    }
    override fun onPause() {
        super.onPause()
        // Pauses the camera, stops a started push and notifies the socket, unless pauseStreaming
        // was called.
        if (!isStopped){
            // 暂停摄像头
            liveController?.pause()
            // 停止推流
            stopPushStream()
            // socket 发送消息
            BaseSocket.getInstance().pauseLive()
        }
    }
    override fun onResume() {
        super.onResume()
        if (!isStopped){
            val status: Int? = liveController?.status
            // Status 100 is treated as a failed camera recovery: the flag that monitorNetwork
            // checks is set, the socket is paused, the failure is reported and the push is not
            // resumed.
            if (status == 100) {
                cameraRecoveryFailed = true
                BaseSocket.getInstance().pauseLive()
                CrashReport.postCatchedException(
                    Throwable("用户 Id=" + UserInfoHolder.get().idx + " 相机恢复失败"))
                return
            }

            // On any other status the push resumes and the failure flag is cleared.
            resumePushStream()
            cameraRecoveryFailed = false
            BaseSocket.getInstance().resumeLive()
        }

    }
    override fun onDestroy() {
        super.onDestroy()
        // The guard skips RTC teardown when no worker thread exists, while the controller is
        // released either way.
        if (RtcEngineHolder.getWorkerThread() != null) {
            eventHandler.removeListener(this)
            rtcWorker.stop()
        }
        liveController?.release()
    }
}
