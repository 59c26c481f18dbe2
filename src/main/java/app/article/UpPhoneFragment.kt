/*
 * Shows the room's seat grid and the banner for requests to go up to a seat, and streams the local
 * camera and microphone into a real-time channel when the current user holds a seat. setupView
 * joins the channel as audience with an external video source, registers for event-bus room events
 * and observes the request list shared through the activity's view model. Seat events build
 * RemoteVideoView placeholders and bind each seat either to a remote user's stream or, for the
 * current user, to a CameraController whose frames and audio are pushed into the engine. Seat
 * clicks lead to a camera and microphone permission request followed by a socket request, or to
 * user dialogs. Engine callbacks are run on lifecycleScope before they touch views or view-model
 * maps. onDestroyView undoes the listener, channel, event-bus and observer registrations and
 * releases the camera.
 */
package app.article

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.base.LiveApplication
import app.binding.ConstraintListBinding
import camera.CameraController
import com.rxjava.rxlife.lifeOnMain
import com.tencent.bugly.crashreport.CrashReport
import app.core.AppConfig
import app.core.LoadingState
import beauty.ComposerManager
import family.LiveRoomFragment
import app.family.LiveRoomFragment2
import app.fragment.BaseFragment
import io.agora.rtc.Constants
import io.agora.rtc.IRtcEngineEventHandler
import io.agora.rtc.RtcEngine
import io.agora.rtc.mediaio.IVideoFrameConsumer
import io.agora.rtc.mediaio.IVideoSource
import io.agora.rtc.mediaio.MediaIO
import app.live.model.CancelMicRequest
import app.live.model.LiveParameter
import app.live.model.MediaStatus
import app.live.model.MicDownRequest
import app.live.model.MvInviteInfo
import app.live.model.MvPhoneInfo
import app.live.model.RoomInfo
import app.live.model.RoomName
import app.live.model.RoomViewModel
import app.live.model.UpPhoneInfo
import app.live.model.UpPhoneRequestList
import app.live.model.UserCard
import app.live.model.UserInfoHolder
import app.event.AutoExitConfig
import jx.lv.gt.R
import jx.soc.BaseSocket
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.ThreadMode
import app.permission.PermissionHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.room.RoomActivity
import app.rtc.LocalVideoRenderer
import app.rtc.RtcEngineHolder
import app.rtc.RtcEventDispatcher
import app.rtc.RtcEventListener
import app.rtc.RtcWorkerThread
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import app.ui2.ConfirmDialog
import app.ui2.InviteFragment
import app.ui2.RoomUserControlFragment
import app.ui2.RoomUserDialog
import app.ui2.UpPhoneRequestFragment
import app.util.DeviceUtils2
import app.util.ToastUtils
import app.util.ViewLayoutUtils
import app.viewmodel.MicRequestViewModel
import app.widget.RemoteVideoView
import java.util.concurrent.TimeUnit

class UpPhoneFragment : BaseFragment<ConstraintListBinding>(), View.OnClickListener,
        PermissionHelper.PermissionCallbacks, RtcEventListener {
    /**
     * Capture controller for the current user's own seat. It is created lazily by
     * initCameraCapture and released and set to null when the user leaves the seat.
     */
    private var streamer: CameraController? = null
    /**
     * Frame sink that the engine hands over in onInitialize of the custom video source; onFrame
     * pushes camera frames into it.
     */
    private var frameConsumer: IVideoFrameConsumer? = null
    /**
     * Kept by the engine's onStart, onStop and onDispose calls on the video source. Video and
     * audio frames are forwarded only while it is true.
     */
    private var videoSourceRunning: Boolean = false
    /**
     * Despite its name, this holds the size of the request list from the previous emission; the
     * observer compares the new size against it to tell whether the list grew.
     */
    private var maxSeats = 0
    /**
     * Id of the user shown in the newest-request banner, or 0 when the list is empty.
     */
    private var topUserId = 0L
    /**
     * Three-second banner timer. It is lateinit and only exists after the first growth of the
     * list, so every dispose call is guarded by an isInitialized check.
     */
    private lateinit var timerDisposable: Disposable
    private val callViewModel: MicRequestViewModel by activityViewModels()
    private val roomViewModel by activityViewModels<RoomViewModel>()
    /**
     * Set to false when camera capture reports an interruption.
     */
    private var enableFrameSend = true
    /**
     * Seat placeholders; a view's position in this list equals its seat index and its tag, and
     * every seat event looks up its seat by that index.
     */
    private val videoViews = ArrayList<RemoteVideoView>()
    /**
     * Last camera state applied from LoadingState, so repeated identical values cause no open or
     * close calls.
     */
    private var mCameraOpen = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayout(R.layout.h7)
    }

    /**
     * Runs once per view: the event-bus registration and the forever-observer added here are
     * paired with the removals in onDestroyView.
     */
    override fun setupView(viewBinding: ConstraintListBinding, savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        viewBinding.setClickHandler(this)
        // The room id is converted to a string and used as the channel name.
        joinChannel(LiveApplication.getInstance().getCurrentRoomId().toString())

        observeUpPhoneList(viewBinding)
        // When this config flag is set, the banner container is lifted by a bottom margin of 185.
        if (AppConfig.getInstance().isMggEnabled()) {
            ViewLayoutUtils.setBottomMargin(viewBinding.container, 185)
        }

        // observeForever is not tied to a lifecycle, so the observer stays active until
        // onDestroyView removes it.
        LoadingState.getInstance().getLoading().observeForever(cameraStateObserver)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The listener is detached before leaving the channel, so the leave produces no callbacks
        // into a view that is being torn down.
        eventHandler().removeListener(this)
        workThread().leaveChannel()
        EventBus.getDefault().unregister(this)
        LoadingState.getInstance().getLoading().removeObserver(cameraStateObserver)
        // Releases the capture controller without setting the field to null.
        streamer?.release()
    }

    /**
     * Returns the shared engine worker. If the holder has none, the method reports a caught
     * exception to the crash reporter, restarts the worker with the user's agoraId and reads it
     * again; the non-null assertion throws if the holder is still empty.
     */
    private fun workThread(): RtcWorkerThread {
        var worker: RtcWorkerThread? = RtcEngineHolder.getInstance()
        if (worker == null) {
            CrashReport.postCatchedException(Throwable("workerThread is null，Thread=${Thread.currentThread()}"))
            RtcEngineHolder.start2(context, UserInfoHolder.get().agoraId)
            worker = RtcEngineHolder.getInstance()
        }
        return worker!!
    }

    private fun eventHandler(): RtcEventDispatcher {
        return workThread().eventHandler()
    }

    private fun workRtcEngine(): RtcEngine {
        return workThread().rtcEngine()
    }

    /**
     * The order matters: the engine is started and the external video and audio sources are
     * installed before the role is configured and the channel is joined. The listener is added
     * before the join so that join and volume callbacks reach this fragment.
     */
    private fun joinChannel(channelName: String) {
        val agoraId = UserInfoHolder.get().agoraId
        RtcEngineHolder.start2(context, agoraId)
        setupVideoSource()
        eventHandler().addListener(this@UpPhoneFragment)

        workThread().configEngine(Constants.CLIENT_ROLE_AUDIENCE)
        // 开启音量提示：每 3000 毫秒上报一次
        workRtcEngine().enableAudioVolumeIndication(3000, 3, false)

        // idx is a Long narrowed by toInt, which keeps its low 32 bits. Callbacks later compare
        // uid.toLong() with each view's userId, so the two only match while idx fits in an Int.
        workThread().joinChannel(channelName, UserInfoHolder.get().idx.toInt())
    }

    override fun onRequestPermissionsResult(requestCode: Int,
                                            permissions: Array<String?>,
                                            grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only results for REQUEST_CODE_PERMISSION are forwarded to the helper; the helper then
        // calls onPermissionsGranted or onPermissionsDenied.
        if (requestCode == REQUEST_CODE_PERMISSION) {
            PermissionHelper.onRequestPermissionsResult(this, requestCode, permissions, grantResults)
        }
    }

    /**
     * The grant closes the seat-click flow: onSeatClicked stored the chosen index, and
     * requestUpPhone sends that index.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        if (requestCode == REQUEST_CODE_PERMISSION) {
            requestUpPhone()
        }
    }

    /**
     * Any denial opens a dialog that points the user to system settings; dismissing it only shows
     * a toast. Returning from settings is handled in onActivityResult.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        PermissionHelper.showSettingsDialog(this,
                getString(R.string.a31), R.string.zx, R.string.dq,
                { dialog, which ->
                    showDismissedToast(dialog, which)
                }, perms)
    }

    private fun showDismissedToast(dialog: DialogInterface, which: Int) {
        ToastUtils.showShortResource(R.string.ug)
    }

    /**
     * Builds placeholders only for indices that have no view yet, so a repeated event with the
     * same micCount adds nothing. Views are only added here, never removed. After that, each
     * listed seat is updated.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(mvPhoneList: MvPhoneInfo) {
        // 添加麦位占位
        val micCount = mvPhoneList.micCount
        for (i in 0 until micCount) {
            if (i >= videoViews.size) {
                val screenWidth = DeviceUtils2.getDisplayWidth(requireContext())
                val crossCount = 3
                val aspectRatio_w = 9F
                val aspectRatio_h = 11F
                // The tile height is taken from a third of the screen width at an 11:9
                // height-to-width ratio. For example, a width of 1080 gives 1080 / 3 = 360, then
                // 360 / 9 × 11 = 440.
                val size = (screenWidth / crossCount / aspectRatio_w * aspectRatio_h).toInt()
                val view = RemoteVideoView(requireContext(), null, 0)
                // onClick reads this tag back as the seat index.
                view.tag = i
                view.setBackgroundColor(Color.parseColor("#151D3D"))
                view.setOnClickListener(this)
                view.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size)

                videoViews.add(view)
                binding.toolbar.addView(view)
            }
        }

        mvPhoneList.mvPhoneList.forEach {
            updateSeat(it.userIdx, it.index, it.showVideo)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(mvUpPhone: UpPhoneInfo) {
        // Single-seat counterpart of the list event above; it applies the same updateSeat logic to
        // one seat.
        updateSeat(mvUpPhone.toUserId, mvUpPhone.index, mvUpPhone.showVideo)
    }

    private fun setupVideoSource() {
        // Installs a custom source, so the engine takes frames from onFrame instead of opening the
        // camera itself. The engine drives the lifecycle calls below.
        workRtcEngine().setVideoSource(object : IVideoSource {
            override fun onInitialize(consumer: IVideoFrameConsumer): Boolean {
                frameConsumer = consumer
                return true
            }

            override fun onStart(): Boolean {
                videoSourceRunning = true
                return true
            }

            override fun onStop() {
                videoSourceRunning = false
            }

            override fun onDispose() {
                videoSourceRunning = false
            }

            override fun getBufferType(): Int {
                // Frames arrive as byte arrays, which matches the consumeByteArrayFrame call in
                // initCameraCapture.
                return MediaIO.BufferType.BYTE_ARRAY.intValue()
            }

            // The frames come from the camera capture; the SDK gets no content hint.
            override fun getCaptureType(): Int {
                return MediaIO.CaptureType.CAMERA.intValue()
            }

            override fun getContentHint(): Int {
                return MediaIO.ContentHint.NONE.intValue()
            }
        })

        // The local preview is drawn by CameraController.attachPreview; this renderer is installed
        // in the engine.
        workRtcEngine().setLocalVideoRenderer(LocalVideoRenderer())
        // External audio at 44100 Hz with 2 channels. onAudioFrame feeds it through
        // pushExternalAudioFrame, so captured PCM has to match this format.
        workRtcEngine().setExternalAudioSource(true, 44100, 2)
    }

    private val cameraStateObserver = Observer<Boolean> {
        onCameraStateChanged(it)
    }

    /**
     * Acts only on a non-null value that differs from the stored state. The state is stored even
     * when there is no streamer, so a later equal value is ignored.
     */
    private fun onCameraStateChanged(it: Boolean?) {
        if (it != null && mCameraOpen != it) {
            streamer?.let { streamer ->
                if (it) {
                    streamer.openCamera()
                } else {
                    streamer.closeCamera()
                }
            }

            mCameraOpen = it
        }
    }

    /**
     * Shows the most recent requester's photo and the total count. For example, a list of 4 puts 4
     * into string a54 with the last user's photo. It does nothing if the list has no value yet.
     */
    private fun bindPhoneList(binding: ConstraintListBinding) {
        callViewModel.getRequestList().value?.let {
            val user = it.last()
            binding.content.loadImage(user.photo, 16)
            val N: Int = it.size
            binding.label.text = getString(R.string.a54, N)
            binding.label.setTextColor(resources.getColor(R.color.td))
            binding.container.setBackgroundResource(R.drawable.a11)
        }
    }

    private fun observeUpPhoneList(b: ConstraintListBinding) {
        // The list is ordered with the head of the queue first. The branches are, in order: the
        // list is empty, so the banner is hidden and the timer cancelled; the current user is
        // first, so a self-queued banner is shown; the list grew, so the newest user is
        // highlighted for 3 seconds before switching to the count view; otherwise the count view
        // is rebound only when the highlighted user has left. maxSeats is updated last in every
        // case.
        callViewModel.getRequestList().observe(viewLifecycleOwner, Observer<List<UserCard>> {
            val N: Int = it.size
            if (it.isEmpty()) {
                topUserId = 0
                if (this::timerDisposable.isInitialized) {
                    timerDisposable.dispose()
                }
                b.container.visibility = View.GONE
            } else {
                if (it.first().userIdx == UserInfoHolder.get().idx) {
                    b.content.setImageResSquare(R.drawable.a0z, 16)
                    b.label.text = getString(R.string.a44)
                } else if (N > maxSeats) {
                    topUserId = it.last().userIdx
                    b.content.setImageResSquare(R.drawable.a10, 16)
                    b.label.text = getString(R.string.to)
                    b.label.setTextColor(Color.parseColor("#5E2300"))
                    b.container.setBackgroundResource(R.drawable.sz)
                    if (this::timerDisposable.isInitialized) {
                        timerDisposable.dispose()
                    }
                    // Any earlier timer is disposed first, so only the newest highlight schedules
                    // a switch. lifeOnMain ties the subscription to this fragment and delivers on
                    // the main thread.
                    val flowable = Observable.timer(3L, TimeUnit.SECONDS)
                    timerDisposable = flowable.lifeOnMain(this)
                            .subscribe({
                                bindPhoneList(b)
                            })
                } else {
                    // When the list did not grow, the banner is refreshed only if the highlighted
                    // user has left. If that user is still present, the highlight stays until the
                    // timer fires.
                    val find = it.find { it.userIdx == topUserId }
                    if (find == null) {
                        if (this::timerDisposable.isInitialized) {
                            timerDisposable.dispose()
                        }
                        bindPhoneList(b)
                    }
                }

                b.container.visibility = View.VISIBLE
            }
            maxSeats = N
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(mvDownPhone: MicDownRequest) {
        // An index with no view is ignored. The volume level is reset to -1 for any user leaving
        // the seat.
        val index: Int = mvDownPhone.index
        val item = videoViews.getOrNull(index) ?: return
        val toUserId: Long = mvDownPhone.toUserId
        item.setVolumeLevel(-1)
        // When the current user leaves the seat, the capture is torn down, the preview is cleared
        // and the role goes back to audience. Other users only have their remote video released.
        if (toUserId == UserInfoHolder.get().idx) {
            streamer?.release()
            streamer = null
            item.flVideoView.removeAllViews()
            workRtcEngine().setClientRole(Constants.CLIENT_ROLE_AUDIENCE)
            return
        }
        item.releaseVideo()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(mvRequestUpPhoneList: UpPhoneRequestList) {
        // Request list changes all go through the shared view model, which drives
        // observeUpPhoneList.
        callViewModel.addRequests(mvRequestUpPhoneList.mvRequestUpPhoneList)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(mvRequestUpPhone: UserCard) {
        callViewModel.addRequest(mvRequestUpPhone)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(mvCancelUpPhone: CancelMicRequest) {
        callViewModel.removeRequest(mvCancelUpPhone.userId)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(mvInviteUpPhone: MvInviteInfo) {
        val dialog = InviteFragment()
        val data = Bundle()
        // InviteFragment reads these bundle keys: the seat index, the inviting user and the video
        // flag.
        data.putInt("index", mvInviteUpPhone.index)
        data.putLong("fromId", mvInviteUpPhone.fromId)
        data.putInt("showVideo", mvInviteUpPhone.showVideo)
        dialog.arguments = data
        dialog.show(childFragmentManager)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(mvRoomInfo: RoomInfo) {
        callViewModel.setRoomInfo(mvRoomInfo)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(mvRoomName: RoomName) {
        // A rename is ignored until room info exists. The stored object is changed in place and
        // then set again, so observers are notified.
        val value = callViewModel.getRoomInfoLive().value ?: return
        value.roomName = mvRoomName.name
        callViewModel.setRoomInfo(value)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(mvMediaStatus: MediaStatus) {
        // Applies only when the seat belongs to the current user. Audio mute goes straight to the
        // engine. Video mute also stops the preview, or reattaches it and reapplies the beauty
        // composer nodes, and updates the seat's status icons.
        val index: Int = mvMediaStatus.index
        val item = videoViews.getOrNull(index) ?: return
        if (item.userId != UserInfoHolder.get().idx) return
        if (mvMediaStatus.isAudio) {
            workRtcEngine().muteLocalAudioStream(mvMediaStatus.muted)
        } else {
            if (mvMediaStatus.muted) {
                streamer?.stopPreview()
                item.flVideoView.removeAllViews()
            } else {
                item.flVideoView.let {
                    streamer?.attachPreview(it)
                    streamer?.startPreview(true)
                }

                ComposerManager.getNodes().forEach {
                    // Stored node values are divided by 100, so 50 becomes 0.5.
                    streamer?.updateComposerNode(it.key, it.value / 100F)
                }
            }
            item.showStatusIcons(mvMediaStatus.muted)
            workRtcEngine().muteLocalVideoStream(mvMediaStatus.muted)
        }
    }

    override fun onClick(v: View) {
        // Clicks are ignored while the hosting room fragment reports busy, locked or an open
        // panel. If that fragment is not found, the clicks go through.
        if (
            (readySupportFragment() as? LiveRoomFragment)?.let {
                it.isBusy() || it.isLocked() || it.isPanelShown()
            } == true
        ) return

        if (v is RemoteVideoView){
            val index = v.tag as Int
            onSeatClicked(index)
        } else if (v.id == R.id.cl_waiting_connect) {
            onUpPhoneClicked()
        }
    }

    private fun requestUpPhone() {
        val idx = UserInfoHolder.get().idx
        // The user id is sent as both the requester and the target, together with the seat index
        // stored by onSeatClicked.
        BaseSocket.getInstance().requestUpPhone(idx, idx, callViewModel.getSelectedIndex(), 0)
    }

    /**
     * 自己排在上麦队列首位时提示是否取消，否则弹出上麦列表
     */
    private fun onUpPhoneClicked() {
        // True only when the current user is at the head of the request list; an empty or missing
        // list counts as false.
        val isAdded = (callViewModel.getRequestList().value)?.let {
            it.firstOrNull()?.userIdx == UserInfoHolder.get().idx
        } ?: false
        if (isAdded) {
            val content = getString(R.string.e1)

            val dialog = ConfirmDialog.FACTORY.createWithButtons(content)
            dialog.setOnClickListener { which ->
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    // A positive answer cancels the current user's request for the current room.
                    // The list update then arrives through CancelMicRequest.
                    BaseSocket.getInstance().cancelUpPhone(LiveApplication.getInstance().getCurrentRoomId(), UserInfoHolder.get().idx)
                }
            }

            dialog.show(childFragmentManager)
        } else {
            // 弹框列表
            UpPhoneRequestFragment().show(childFragmentManager)
        }
    }

    /**
     * A user whose led level is not 120, 100 or 90 and who clicks an empty seat (userId <= 0)
     * stores the seat and starts the permission flow. Otherwise an occupied seat opens the user
     * dialog, and an empty seat opens the control panel.
     */
    private fun onSeatClicked(index: Int) {
        val roomInfo = UserInfoHolder.get()
        val type = roomInfo.led
        val item: RemoteVideoView = videoViews.getOrNull(index) ?: return

        val userId = item.userId
        // 非 120/100/90 等级点击空麦位时请求上麦
        if (type != 120 && type != 100 && type != 90 && userId <= 0) {
            callViewModel.setSelectedIndex(index)
            requestCameraPermission()
            return
        }

        // A seat counts as video-muted when its container holds no child view. Audio counts as
        // muted when there is no streamer.
        val mutedVideo = item.flVideoView.childCount == 0
        val mutedAudio = streamer?.isAudioMuted() ?: true

        if (userId > 0) {
            val dialog = RoomUserDialog.FACTORY.createWithMute(userId, index, mutedVideo, mutedAudio)
            dialog.show(childFragmentManager)
        } else {
            val dialog = RoomUserControlFragment()
            val data = Bundle()
            data.putLong("userId", userId)
            data.putInt("index", index)
            data.putBoolean("mutedVideo", mutedVideo)
            data.putBoolean("mutedAudio", mutedAudio)
            dialog.arguments = data
            dialog.show(childFragmentManager)
        }
    }

    private fun requestCameraPermission() {
        PermissionHelper.with(this)
                .requestCode(REQUEST_CODE_PERMISSION)
                .permissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO
                )
                .rationale(getString(R.string.a31))
                .request()
    }

    /**
     * 更新麦位信息
     */
    private fun updateSeat(userIdx: Long, index: Int, isVideoVisible: Boolean) {
        val videoView: RemoteVideoView = videoViews.getOrNull(index) ?: return
        // Runs before the userIdx check, so empty seats also get index + 1. For example, seat 0
        // gets 1.
        videoView.setVolumeLevel(index + 1)

        if (userIdx <= 0) return
        val findRoomUserById = roomViewModel.findRoomUserById(userIdx)
        // A user who is missing from the room list gets an empty photo and nickname, but the seat
        // is still bound.
        val avatar = findRoomUserById?.photo ?: ""
        videoView.showHead(avatar, isVideoVisible)
        val nickname = findRoomUserById?.nickname ?: ""
        videoView.setName(nickname)
        videoView.userId = userIdx

        if (userIdx == UserInfoHolder.get().idx) {
            val videoContainer = videoView.flVideoView
            // The name is the reverse of the value: it carries isVideoVisible, so true means the
            // preview is attached and shown.
            val muteVideo = isVideoVisible
            setupLocalVideo(videoContainer, muteVideo)
        } else {
            videoView.bindRemoteVideo(userIdx, workRtcEngine(), isVideoVisible)
        }
    }

    /**
     * Switches the engine to broadcaster before starting capture, so the pushed frames are
     * published. The controller is created at most once, and every later call reuses it.
     */
    private fun setupLocalVideo(videoContainer: ViewGroup, muteVideo: Boolean) {
        workRtcEngine().setClientRole(Constants.CLIENT_ROLE_BROADCASTER)

        // 设置摄像头参数
        initCameraCapture()

        if (muteVideo) {
            // 设置要将摄像头画面投射到的view对象
            streamer?.attachPreview(videoContainer)
            // 开启预览
            streamer?.startPreview(true)
            ComposerManager.getNodes().forEach {
                streamer?.updateComposerNode(it.key, it.value / 100F)
            }
        } else {
            // When video is hidden, the stream is muted at the engine, but capture still starts
            // below, so audio keeps flowing.
            workRtcEngine().muteLocalVideoStream(true)
        }

        streamer?.start()
        streamer?.setMode(7)
    }

    /**
     * 设置摄像头采集参数
     */
    private fun initCameraCapture() {
        if (streamer != null) {
            return
        }

        val parameter = LiveParameter.getInstance()
        val streamer = CameraController(
                activity, 288, 355, parameter.maxRate
        )
        streamer.setCallback(object : CameraController.Callback {

            override fun onFrame(data: ByteArray, width: Int, height: Int) {
                // Frames and audio are dropped unless the engine has started the custom source.
                // Each frame is sent as RGBA with rotation 0, stamped with the wall-clock time.
                if (videoSourceRunning) {
                    frameConsumer?.consumeByteArrayFrame(
                            data,
                            MediaIO.PixelFormat.RGBA.intValue(),
                            width,
                            height,
                            0,
                            System.currentTimeMillis())
                }
            }

            override fun onAudioFrame(data: ByteArray, timestamp: Long) {
                if (videoSourceRunning) {
                    workRtcEngine().pushExternalAudioFrame(data, timestamp)
                }
            }

            // The callback moves to the UI thread before showing the dialog, and does nothing once
            // the fragment is detached.
            override fun onCameraInterrupted(code: Int) {
                enableFrameSend = false
                val activity = this@UpPhoneFragment.activity ?: return
                activity.runOnUiThread { showCameraErrorDialog(code) }
            }

            override fun onCameraStatus(code: Int) {
            }

            override fun onCameraError(code: Int) {
                // The camera is closed before the dialog is shown. If the fragment has no context,
                // it stays closed with no dialog.
                this@UpPhoneFragment.streamer?.closeCamera()
                if (context == null) {
                    return
                }
                val content: String = getString(R.string.dn, code)
                val dialog = ConfirmDialog.FACTORY.createWithButtons(content, R.string.p4, R.string.he)
                dialog.isCancelable = false
                // Negative asks the room to exit through an AutoExitConfig event. Positive tries
                // to reopen the camera: a result of 100 shows a toast and returns false, and every
                // other path returns true.
                dialog.setOnClickResultListener { which: Int ->
                    if (which == DialogInterface.BUTTON_NEGATIVE) {
                        EventBus.getDefault().post(AutoExitConfig(true))

                        return@setOnClickResultListener true
                    }
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        val openState = this@UpPhoneFragment.streamer?.openCamera()

                        if (openState == 100) {
                            ToastUtils.showShortResource(2131886242)
                            return@setOnClickResultListener false
                        }
                        if (openState == 11) {
                            return@setOnClickResultListener true
                        }
                    }
                    true
                }
                        .show(childFragmentManager)
            }
        })

        streamer.setFrame(parameter.frame)
        this.streamer = streamer
    }

    fun showCameraErrorDialog(code: Int) {
        // Chooses between two messages by comparing the code with CODE_CAMERA_ERROR. The dialog
        // cannot be cancelled, so the only way out is the button, which calls the activity's
        // onReady.
        val msgId = if (code == CameraController.CODE_CAMERA_ERROR) R.string.um else R.string.u1
        val msg = getString(msgId)
        val dialog = AlertDialog.Builder(requireContext())
                .setCancelable(false)
                .setMessage(msg)
                .setPositiveButton(R.string.uw
                ) { dialogInterface: DialogInterface, i: Int ->
                    onDialogOk(dialogInterface, i)
                }.create()
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    private fun onDialogOk(dialogInterface: DialogInterface, i: Int) {
        // The nullable cast gives null when the fragment is detached. A host of another type makes
        // the cast throw.
        val activity = this.activity as RoomActivity?
        activity?.onReady()
    }

    /**
     * When there is no streamer, muted is taken as false and only the current user's seat icon is
     * updated.
     */
    fun toggleLocalAudio() {
        streamer?.toggleAudio()
        val muted = streamer?.isAudioMuted() ?: false
        videoViews.find { it.userId == UserInfoHolder.get().idx }?.setMuteVisible(muted)
    }

    // 以下为RtcEventListener的回调接口
    override fun onJoinChannelSuccess(channel: String, uid: Int, elapsed: Int) {}
    override fun onUserJoined(uid: Int, elapsed: Int) {}
    override fun onError(err: Int) {}
    /**
     * Runs on lifecycleScope so the view changes happen on the main thread and stop once the
     * lifecycle ends. A single entry with uid 0 is treated as the local user's report. In the
     * other case, the current user's icon is never hidden, so the local report alone turns it off.
     */
    override fun onAudioVolumeIndication(speakers: Array<IRtcEngineEventHandler.AudioVolumeInfo>, totalVolume: Int) {
        this.lifecycleScope.launch {
            val mainUserIdx = UserInfoHolder.get().idx

            if (speakers.isEmpty()) {
                videoViews.forEach { it.hideSpeakingIcon() }
            } else if (speakers.size == 1 && speakers[0].uid == 0) {
                val speakerView = videoViews.find { it.userId == mainUserIdx }
                if (speakers[0].volume > 0) {
                    speakerView?.showSpeakingIcon()
                } else {
                    speakerView?.hideSpeakingIcon()
                }
            } else {
                videoViews.forEach { v: RemoteVideoView ->
                    val info = speakers.find { it.uid.toLong() == v.userId }
                    var isSpeaking = info != null && info.volume > 0
                    if (isSpeaking) {
                        v.showSpeakingIcon()
                    } else if (v.userId != UserInfoHolder.get().idx) { // 排除自己
                        v.hideSpeakingIcon()
                    }
                }
            }
        }
    }

    override fun onLeaveChannel(stats: IRtcEngineEventHandler.RtcStats) {}
    /**
     * When a user drops out, their lock and mute entries are reset to false and the mute icon on
     * their seat is hidden.
     */
    override fun onUserOffline(uid: Int, reason: Int) {
        this.lifecycleScope.launch {
            callViewModel.getLockStates().put(uid.toLong(), false)
            callViewModel.getMuteStates().put(uid.toLong(), false)
            videoViews.find { it.userId == uid.toLong() }?.setMuteVisible(false)
        }
    }

    override fun onUserMuteVideo(uid: Int, muted: Boolean) {
        this.lifecycleScope.launch {
            // The muted flag is stored in the mute map and passed unchanged to the seat's
            // setVideoVisible.
            callViewModel.getMuteStates().put(uid.toLong(), muted)
            videoViews.find { it.userId == uid.toLong() }?.setVideoVisible(muted)
        }

    }

    override fun onUserMuteAudio(uid: Int, muted: Boolean) {
        this.lifecycleScope.launch {
            // Remote audio mute is recorded in the lock-state map, keyed by uid.
            callViewModel.getLockStates().put(uid.toLong(), muted)
        }
    }

    override fun onStreamPublished(url: String, error: Int) {}
    override fun onStreamUnpublished(url: String) {}

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // On return from system settings, both permissions are checked again: if both are granted
        // the seat request is sent, otherwise a toast is shown.
        if (requestCode == REQUEST_CODE_PERMISSION_FOR_SETTINGS) {
            if (PermissionHelper.hasPermissions(requireContext(), Manifest.permission.CAMERA,
                            Manifest.permission.RECORD_AUDIO)) {
                requestUpPhone()
            } else {
                ToastUtils.showShortResource(R.string.zy)
            }
        }
    }

    /**
     * Finds the room fragment in two steps: first by LiveRoomFragment2's simple name in the
     * activity, then by LiveRoomFragment's fully qualified name among that fragment's children.
     * The result is null if either step finds nothing.
     */
    private fun readySupportFragment() = activity?.supportFragmentManager?.findFragmentByTag(
            LiveRoomFragment2::class.java.simpleName
    )?.childFragmentManager?.findFragmentByTag(
            LiveRoomFragment::class.java.name
    )

    companion object {
        private const val REQUEST_CODE_PERMISSION_FOR_SETTINGS = 16061
        private const val REQUEST_CODE_PERMISSION = 103
    }
}
