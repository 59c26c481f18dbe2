/*
 * Plays a live stream and, during PK, a second stream, and animates the layout between the two.
 * The player field draws into remoteVideoView from an anchor or room-user URL. Its play events go
 * through updateStatus, which keeps the last handled code in status and sets the playerControl
 * text. endPlayer is created on first use by startPlayback, draws into localVideoView, and is
 * stopped by resetLayout or bindAnchor. EventBus events pause, resume or switch the main stream,
 * so registration in onViewCreated must be matched by the unregister in onDestroyView.
 */
package app.article

import android.animation.ValueAnimator
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import app.base.LiveApplication
import app.fragment.BaseFragment
import app.binding.VideoCallBinding
import app.navigation.ImageLoader
import app.room.RoomActivity
import app.util.CommonUtils
import app.util.DeviceUtils2
import app.util.LivePlayer
import app.util.NetworkUtils2
import app.util.TextFormatUtils
import com.rxjava.rxlife.lifeOnMain
import com.tencent.rtmp.ITXLivePlayListener
import app.live.model.ActionRequest
import app.live.model.UserInfo
import app.live.model.LiveRoom
import app.live.model.StreamUrlChange
import jx.lv.gt.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit

class LivePlayerFragment : BaseFragment<VideoCallBinding>() {
    /**
     * Current room. Its flv URL is the main stream and its bigPic is the cover. It is set from
     * arguments and replaced by bindAnchor.
     */
    private var anchor: LiveRoom? = null
    /**
     * Last cover URL passed to showCover, after any size rewrite. resetCover shows it again.
     */
    private var coverUrl: String? = null
    private var player: LivePlayer? = null
    private var endPlayer: LivePlayer? = null
    // -100 until the first player event has been handled
    private var status: Int = -100
    /**
     * Last target guide percent applied by setFireProgress. A requested 0 is stored as 0.5, so
     * repeated calls with the same value return early.
     */
    private var fireProgress: Float = 0f
    private var fireAnimator: ValueAnimator? = null
    private var startAnimator: ValueAnimator? = null
    private var endAnimator: ValueAnimator? = null

    companion object {
        private const val frame = "fire.webp"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setLayoutId(jx.lv.gt.R.layout.video_fragment)
        // The safe cast leaves anchor null if the argument is missing or of another type.
        // setRoomUser then does nothing.
        anchor = arguments?.get("anchor") as? LiveRoom
        coverUrl = anchor?.bigPic
    }

    override fun VideoCallBinding.onViewCreated(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this@LivePlayerFragment)
        val layoutParams = localVideoView.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.topMargin += DeviceUtils2.getStatusBarHeight()
        // Integer math gives a 4:3 box from the display width, e.g. 1080 / 4 * 3 = 810.
        layoutParams.height = DeviceUtils2.getDisplayWidth(requireActivity()) / 4 * 3
        localVideoView.layoutParams = layoutParams

        // The player lives as long as the fragment, so a recreated view reuses it and only rebinds
        // its view and listener.
        if (player == null) {
            player = LivePlayer(requireContext())
        }
        player?.apply {
            setPlayerView(this@onViewCreated.remoteVideoView)
            setPlayListener(object : ITXLivePlayListener {
                override fun onPlayEvent(event: Int, bundle: Bundle) {
                    updateStatus(this@onViewCreated, event)
                }

                override fun onNetStatus(status: Bundle) {
                }
            })
        }
        // Starts the anchor's stream from its flv URL, or shows only the cover if that URL is
        // empty.
        updatePlayback(this, coverUrl, anchor?.flv)
    }

    private fun updatePlayback(binding: VideoCallBinding, cover: String?, url: String?) {
        showCover(cover)
        // With no URL, the cover stays visible and the control is hidden instead of showing a
        // loading text.
        if (url.isNullOrEmpty()) {
            binding.playerControl.hide()
        } else {
            binding.playerControl.showWithText(R.string.pj)
            // The URL gets user parameters appended before it is played.
            player?.playUrl(TextFormatUtils.appendUserParams(url))
        }
    }

    fun setRoomUser(roomUser: UserInfo) {
        if (anchor == null) return
        // The old stream is stopped before the room user's photo and liveFlv replace it.
        player?.stopPlay(true)
        updatePlayback(mBinding, roomUser.photo, roomUser.liveFlv)
    }

    // status codes are the events delivered to ITXLivePlayListener.onPlayEvent
    private fun updateStatus(binding: VideoCallBinding, status: Int) {
        Log.e("DevLog", "updateStatus currentStatus=" + this.status + " code=" + status)
        // Repeated events with the same code are ignored, so the UI is not refreshed twice for one
        // state.
        if (this.status == status) return
        when (status) {
            2103,
            2007 -> {
                val text = if (status == 2103) {
                    R.string.m_
                } else {
                    R.string.pj
                }
                binding.playerControl.showWithText(text)
                this.status = status
            }

            // This case hides the cover and control and lets a RoomActivity host reset its anchor
            // view.
            2004 -> {
                activity?.let {
                    if (it is RoomActivity) it.resetAnchorView()
                }
                binding.iconViewAlt.visibility = View.GONE
                binding.playerControl.hide()
                this.status = status
            }

            -2301,
            2006 -> {
                // Both error codes stop playback. If the network is up, the current URL is
                // replayed right away. Otherwise a different text is shown and nothing is retried.
                player?.stopPlay(false)
                val msg = if (NetworkUtils2.isNetworkAvailable(LiveApplication.getInstance())) {
                    player?.playCurrentUrl()
                    R.string.plz
                } else {
                    R.string.tm
                }
                binding.playerControl.showWithText(msg)
                this.status = status
            }

            else -> this.status = status
        }
    }

    /**
     * progress 0 hides iconView and animates the guideline to 0.5. Any other value animates it to
     * that value over 2000 ms, starting from the guideline's current percent. For example, 0.3
     * from 0.5 moves through about 0.4 at the midpoint for a linear curve.
     */
    fun setFireProgress(progress: Float): VideoCallBinding {
        val binding = mBinding
        // Visibility is set before the early return, so a call with an unchanged value can still
        // hide or show the icon.
        binding.iconView.visibility = if (progress == 0f) View.GONE else View.VISIBLE
        val p = if (progress == 0f) 0.5f else progress
        if (fireProgress == p) return binding
        fireProgress = p
        val runningAnimator = fireAnimator
        // A running animation is cancelled and the new one starts from where it stopped. The fire
        // image is only loaded when no animation was running.
        if (runningAnimator != null && runningAnimator.isRunning) {
            runningAnimator.cancel()
        } else if (progress > 0f) {
            ImageLoader.load(binding.iconView, frame)
            binding.iconView.visibility = View.VISIBLE
        }

        val layoutParams = binding.guideline.layoutParams as ConstraintLayout.LayoutParams
        fireAnimator = ValueAnimator.ofFloat(layoutParams.guidePercent, p).apply {
            duration = 2000
            addUpdateListener {
                layoutParams.guidePercent = it.animatedValue as Float
                binding.guideline.layoutParams = layoutParams
            }
            start()
        }
        return binding
    }

    fun showCover(url: String?) {
        val videoPlayer = mBinding.iconViewAlt
        videoPlayer.visibility = View.VISIBLE
        // A null or blank URL shows a built-in image and leaves coverUrl and contentDescription
        // unchanged.
        if (url.isNullOrBlank()) {
            videoPlayer.setImage(R.mipmap.g)
            return
        }
        // Rewrites a small cover to a larger one, e.g. "a_250.png" becomes "a_640.png". Any other
        // URL is used as given.
        val replaced = if (url.endsWith("_250.png")) url.replace("_250.png", "_640.png") else url
        coverUrl = replaced
        // contentDescription holds the last loaded URL, so the same cover is not loaded again.
        if (replaced == videoPlayer.contentDescription) return
        videoPlayer.contentDescription = replaced
        videoPlayer.setImage(replaced)
    }

    /**
     * Returns to the cover state and pauses the main player without stopping it.
     */
    fun resetCover() {
        showCover(coverUrl)
        mBinding.playerControl.hide()
        pausePlayer()
    }

    fun startPlayback(timeStamp: Long, resetUrl: String?): VideoCallBinding {
        val binding = mBinding
        playStartPkAnim(binding)
        // The 600 ms delay matches the start animation, so the background turns black as the
        // resize finishes. lifeOnMain delivers the callback on the main thread, tied to this
        // fragment.
        Observable.timer(600, TimeUnit.MILLISECONDS).lifeOnMain(this)
            .subscribe { binding.localVideoView.setBackgroundColor(Color.BLACK) } //背景变黑

        if (endPlayer == null) {
            endPlayer = LivePlayer(requireContext())
        }
        endPlayer?.setPlayerView(binding.localVideoView)

        val uid = LiveApplication.getInstance().userIdx.toString()
        // With no resetUrl, the second stream URL comes from the main one by replacing every
        // occurrence of the user id with timeStamp. For example, user id 7 and ".../7.flv" with
        // timeStamp 1234 give ".../1234.flv".
        val url = if (resetUrl.isNullOrBlank()) {
            player?.url?.replace(uid, timeStamp.toString())
        } else {
            resetUrl
        }
        endPlayer?.playUrl(url)
        binding.localVideoView.visibility = View.VISIBLE
        return binding
    }

    /**
     * true animates remoteVideoView back to full screen. false snaps it to MATCH_PARENT with no
     * top margin. Either way, endPlayer stops and the PK views are hidden.
     */
    fun resetLayout(resetBackground: Boolean): VideoCallBinding {
        val binding = mBinding
        CommonUtils.cancelAnimators(startAnimator, endAnimator)
        if (resetBackground) {
            playEndPkAnim(binding)
        } else {
            val params = binding.remoteVideoView.layoutParams as ViewGroup.MarginLayoutParams
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            params.topMargin = 0
            binding.remoteVideoView.layoutParams = params
        }

        endPlayer?.stopPlay(true)
        binding.iconView.visibility = View.GONE
        binding.localVideoView.apply {
            visibility = View.GONE
            setBackgroundColor(Color.TRANSPARENT)
        }
        return binding
    }

    fun bindAnchor(anchor: LiveRoom): VideoCallBinding {
        val binding = mBinding
        val url = anchor.flv
        // A room still marked isPking only has its flag cleared and the PK views hidden. The
        // remote view keeps its current layout instead of going through resetLayout.
        if (anchor.isPking) {
            anchor.isPking = false
            endPlayer?.stopPlay(true)
            binding.iconView.visibility = View.GONE
            binding.localVideoView.visibility = View.GONE
        } else {
            resetLayout(false)
        }
        this.anchor = anchor
        // A room with no flv URL pauses the player and shows its cover. Otherwise the old stream
        // stops and the new one starts.
        if (url.isNullOrBlank()) {
            pausePlayer()
            showCover(anchor.bigPic)
        } else {
            player?.stopPlay(true)
            updatePlayback(binding, anchor.bigPic, url)
        }
        return binding
    }

    fun showPause() {
        mBinding.playerControl.showWithText(R.string.bo)
        pausePlayer()
    }

    override fun onDestroyView() {
        stopPlayers()
        // Players and animators are stopped before super.onDestroyView(). This pairs with the EventBus
        // registration in onViewCreated.
        CommonUtils.cancelAnimators(fireAnimator, startAnimator, endAnimator)
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    override fun onPause() {
        super.onPause()
        val currentActivity = activity
        // Players stop here only when the activity is finishing. A plain pause keeps them so
        // resumePlayback can continue.
        if (currentActivity != null && currentActivity.isFinishing) {
            stopPlayers()
        }
    }

    fun resumePlayback() {
        // Before any play event there is no known state to resume from.
        if (status == -100) return
        mBinding.playerControl.setTipText(R.string.pj)
        // After an error code, the current URL is replayed instead of resumed.
        when (status) {
            -2301,
            2006 -> player?.playCurrentUrl()

            else -> player?.resume()
        }
    }

    fun pausePlayer() = player?.pause()

    fun stopPlayers() {
        player?.stopPlay(false)
        endPlayer?.stopPlay(false)
    }

    /**
     * Grows remoteVideoView from its current size to the full display over 600 ms and shrinks its
     * top margin to 0. For example, a width of 540 on a 1080 display is 810 at fraction 0.5.
     */
    private fun playEndPkAnim(binding: VideoCallBinding) {
        CommonUtils.cancelAnimators(startAnimator, endAnimator)
        val displayWidth = DeviceUtils2.getDisplayWidth(requireActivity())
        val displayHeight = DeviceUtils2.getRealScreenHeight(requireActivity())
        val params = binding.remoteVideoView.layoutParams as ViewGroup.MarginLayoutParams
        val startWidth = binding.remoteVideoView.width
        val startHeight = binding.remoteVideoView.height
        val startMargin = params.topMargin
        endAnimator = ValueAnimator.ofFloat(0f, 1F).apply {
            duration = 600L
            interpolator = DecelerateInterpolator()
            addUpdateListener {
                val fraction = it.animatedValue as Float
                params.width = (startWidth + (displayWidth - startWidth) * fraction).toInt()
                params.height = (startHeight + (displayHeight - startHeight) * fraction).toInt()
                params.topMargin = (startMargin - startMargin * fraction).toInt()
                binding.remoteVideoView.layoutParams = params
            }
            start()
        }
    }

    private fun playStartPkAnim(binding: VideoCallBinding) {
        CommonUtils.cancelAnimators(startAnimator, endAnimator)
        // The small view ends below the status bar plus 80 dp, at half the display width and a 4:3
        // height. On a 1080 display that is 540 by 810.
        val targetStartMargin = (DeviceUtils2.getStatusBarHeight() + DeviceUtils2.dpToPx(80f)).toFloat()
        val displayWidth = DeviceUtils2.getDisplayWidth(requireActivity())
        val targetWidth = displayWidth / 2F
        val displayHeight = (displayWidth / 4F * 3).toInt()

        val params = binding.remoteVideoView.layoutParams as ViewGroup.MarginLayoutParams
        val startWidth = binding.remoteVideoView.width
        val startHeight = binding.remoteVideoView.height
        val startMargin = params.topMargin
        startAnimator = ValueAnimator.ofFloat(0f, 1F).apply {
            duration = 600L
            interpolator = DecelerateInterpolator()
            addUpdateListener {
                val fraction = it.animatedValue as Float
                params.width =
                    (startWidth - (startWidth - targetWidth) * fraction).let { if (fraction == 1f) 0f else it }
                        .toInt()
                params.height = (startHeight - (startHeight - displayHeight) * fraction).toInt()
                params.topMargin =
                    (startMargin + (targetStartMargin - startMargin) * fraction).toInt()
                binding.remoteVideoView.layoutParams = params
            }
            start()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(action: ActionRequest) {
        val player = player ?: return
        val url = anchor?.flv
        when (action.action) {
            // Action 1 pauses. Action 2 resumes only if the current anchor has a stream URL. Other
            // actions are ignored, as is any event before a player exists.
            1 -> player.pause()

            2 -> if (!url.isNullOrBlank()) player.resume()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(streamUrl: StreamUrlChange) {
        // Only a URL change for the anchor now shown replaces the stream. Events for other anchors
        // are dropped.
        if (anchor?.userIdx != streamUrl.anchorId) return
        player?.stopPlay(true)
        updatePlayback(mBinding, anchor?.bigPic, streamUrl.streamUrl)
    }
}
