/*
 * Plays queued room effects one at a time: a big-prize win, a mount entrance, a big gift or a
 * first 520 gift, each taken from the shared RoomViewModel. Each effect plays as an SVGA animation
 * or as a downloaded MP4 in AnimView. loadGiftInfo picks the next item, playGiftAnimation chooses
 * a player from its URL, and the player's start callback calls showGiftResult to add text, a
 * slide-in bar or sound. Every end of playback goes through onFinished, which clears the four item
 * fields and, on the UI thread, plays the next item or removes this fragment once nothing is left.
 * The MP4 resource fetcher reads cocosGift while a video is playing.
 */
package app.article

import android.animation.ObjectAnimator
import android.graphics.Bitmap
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.rxjava.rxlife.lifeOnMain
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.qgame.animplayer.AnimConfig
import com.tencent.qgame.animplayer.AnimView
import com.tencent.qgame.animplayer.inter.IAnimListener
import com.tencent.qgame.animplayer.inter.IFetchResource
import com.tencent.qgame.animplayer.mix.Resource
import com.tencent.qgame.animplayer.util.ScaleType
import app.binding.AnimationBinding
import app.fragment.BaseFragment
import app.live.model.GiftRecord
import app.live.model.GiftSvgaMessage
import app.live.model.RoomViewModel
import app.live.model.UserDecor
import app.util.BackgroundMusicPlayer
import app.util.DeviceUtils2
import app.util.PrefsHelper
import app.http.RxHttp
import rxhttp.toDownloadFlow
import jx.lv.gt.R
import io.reactivex.rxjava3.core.Observable
import java.io.File
import java.net.MalformedURLException
import java.net.URL
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * Being the SVGACallback of svgaView lets the end of a one-loop SVGA call onFinished and move the
 * queue on.
 */
class GiftAnimFragment : BaseFragment<AnimationBinding>(), SVGACallback {
    private var winBigPrize: GiftSvgaMessage? = null
    private var mount: UserDecor? = null
    private var cocosGift: GiftRecord? = null
    private var first520Gift: GiftRecord? = null
    private lateinit var mSVGAParser: SVGAParser
    private var animView: AnimView? = null
    private val mRoomModel by activityViewModels<RoomViewModel>()
    /**
     * Read once when the fragment is built and defaulting to true, so a change to the preference
     * takes effect only in a new instance.
     */
    private val soundEnabled: Boolean = PrefsHelper.readBoolean("system_voice", true)

    /**
     * Keeps the zip order, so index 0 holds the sender's head (headUrl) and index 1 holds the
     * receiver's head (toHeadUrl).
     */
    private object BitmapListCombiner :
        Function2<Bitmap, Bitmap, List<Bitmap>> {
        override fun invoke(head: Bitmap, toHead: Bitmap): List<Bitmap> {
            return listOf(head, toHead)
        }
    }

    /**
     * Waits at most 3 seconds on the io scheduler for the circle-cropped Glide bitmap; a timeout
     * or load failure is emitted as an error.
     */
    private fun downHead(url: String): Observable<Bitmap> {
        return Observable
            .fromFuture(
                Glide.with(this)
                    .asBitmap()
                    .load(url)
                    .apply(RequestOptions().circleCrop())
                    .submit(),
                3,
                TimeUnit.SECONDS
            )
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
    }

    private fun playGiftAnimation(binding: AnimationBinding) {
        // Only one item field is set after loadGiftInfo, so this chain takes that item's URL; a
        // null URL on that item falls through to null.
        val svgaUrl: String? = winBigPrize?.svgaUrl
            ?: mount?.svga
            ?: cocosGift?.giftCartoon
            ?: first520Gift?.activeSvga

        // An item with a blank URL is skipped through onFinished; if no item was taken at all, the
        // method just returns.
        if (svgaUrl.isNullOrBlank()) {
            if (winBigPrize != null || mount != null || cocosGift != null || first520Gift != null) {
                onFinished()
            }
            return
        }
        // The suffix check is case-sensitive, so a URL ending in ".MP4" goes to the SVGA parser.
        if (svgaUrl.endsWith(".mp4")) {
            downloadMp4(binding, svgaUrl)
        } else {
            val gift = cocosGift
            // Gift type 4 with its own cartoon needs both avatars before the SVGA starts.
            if (gift != null && svgaUrl == gift.giftCartoon && gift.giftType == 4) {
                // zip waits for both heads; if either fails or times out, the empty list lets the
                // animation play without avatars.
                val dualHeadFlow = Observable.zip(
                    downHead(gift.headUrl),
                    downHead(gift.toHeadUrl),
                    BitmapListCombiner::invoke
                ).onErrorReturnItem(ArrayList<Bitmap>())

                dualHeadFlow.lifeOnMain(this).subscribe { bitmaps ->
                    val r = bitmaps.getOrNull(0)
                    val f = bitmaps.getOrNull(1)
                    playSvga(binding, svgaUrl, r, f)
                }
            } else {
                playSvga(binding, svgaUrl)
            }
        }
    }

    /**
     * Blocks the calling thread for up to 3 seconds; any exception, including a timeout, gives
     * null.
     */
    private fun loadBitmap(url: String?): Bitmap? {
        if (url == null) return null
        return runCatching {
            Glide.with(this)
                .asBitmap()
                .load(url)
                .apply(RequestOptions().circleCrop())
                .submit()
                .get(3, TimeUnit.SECONDS) as Bitmap
        }.getOrNull()
    }

    private fun downloadMp4(binding: AnimationBinding, url: String) {
        // Names the cache file after the MD5 hex of the URL, so the same URL always maps to the
        // same path under the /vap/ cache folder.
        val fName = com.blankj.utilcode.util.EncryptUtils.encryptMD5ToString(url)
        val path = buildString {
            append(activity?.externalCacheDir)
            append("/vap/")
            append(fName)
            append(".mp4")
        }
        lifecycleScope.launch {
            // Each value the download flow emits is passed to playMp4 as the file path; a failed
            // download skips the item, but only while the fragment still has a context.
            RxHttp.get(url).setLogEnabled(false).toDownloadFlow(path)
                .catch { if (getContext() != null) onFinished() }
                .collect { p -> if (getContext() != null) playMp4(binding, p) }
        }
    }

    private fun createHeadEntity(r: Bitmap?, f: Bitmap?): SVGADynamicEntity {
        return SVGADynamicEntity().apply {
            // The sender's head fills the "righthead" key and the receiver's fills "lefthead"; a
            // null bitmap leaves that key unset.
            r?.let { this.setDynamicImage(it, "righthead") }
            f?.let { this.setDynamicImage(it, "lefthead") }
        }
    }

    // Takes at most one pending item, in order of priority
    private fun loadGiftInfo() {
        // The next source is read only when the one before it returned nothing, giving big prizes
        // priority over mounts, then big gifts, then 520 gifts.
        winBigPrize = mRoomModel.takeOutWinBigPrize()
        if (winBigPrize == null) {
            mount = mRoomModel.takeOutMount()
            if (mount == null) {
                cocosGift = mRoomModel.takeOutFirstBigGift()
                if (cocosGift == null) {
                    first520Gift = mRoomModel.takeOutFirst520Gift()
                }
            }
        }
    }

    /**
     * Runs on the UI thread after every finish. An empty queue removes the fragment, using
     * commitAllowingStateLoss because this can run after the activity has saved its state.
     */
    private fun finishAnimationOnUi(binding: AnimationBinding) {
        loadGiftInfo()
        if (winBigPrize == null && mount == null && cocosGift == null && first520Gift == null) {
            activity?.supportFragmentManager?.run {
                beginTransaction().run {
                    remove(this@GiftAnimFragment)
                    commitAllowingStateLoss()
                }
            }
        } else {
            playGiftAnimation(binding)
        }

        // Hides the previous item's overlays and the SVGA view in both branches; the SVGA view is
        // shown again in playSvga's onComplete.
        binding.subtitleText.visibility = View.GONE
        binding.progressView.visibility = View.GONE
        binding.titleText.visibility = View.GONE
        binding.svgaView.visibility = View.GONE
    }


    private fun playSvga(
        binding: AnimationBinding,
        url: String,
        r: Bitmap? = null,
        f: Bitmap? = null
    ) {
        try {
            // new URL throws MalformedURLException on a bad string, and that item is skipped
            // through onFinished in the catch.
            mSVGAParser.decodeFromURL(URL(url), object : SVGAParser.ParseCompletion {
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    // Drops the parsed result once the fragment has no activity.
                    if (activity == null) return
                    val svgaDrawable = SVGADrawable(videoItem, createHeadEntity(r, f))
                    binding.svgaView.setImageDrawable(svgaDrawable)
                    // A single loop makes the SVGA end once, which reaches this fragment's
                    // onFinished callback.
                    binding.svgaView.loops = 1
                    binding.svgaView.startAnimation()
                    binding.svgaView.setVisibility(View.VISIBLE)
                    showGiftResult(binding)
                }

                override fun onError() {
                    onFinished()
                }
            })
        } catch (e: MalformedURLException) {
            e.printStackTrace()
            onFinished()
        }
    }

    private fun playMp4(binding: AnimationBinding, s: String) {
        // The AnimView listener and fetcher are set up on the first MP4 only and reused for later
        // plays.
        if (animView == null) {
            animView = binding.animView.apply {
                this.setScaleType(ScaleType.CENTER_CROP)
                this.setAnimListener(object : IAnimListener {
                    // Failure and completion both go through finishMp4, so a play that reports
                    // both still advances the queue once.
                    override fun onFailed(errorType: Int, errorMsg: String?) {
                        Log.e("LJX", "errorType=" + errorType + " errorMsg=" + errorMsg)
                        activity?.run {
                            runOnUiThread {
                                this@GiftAnimFragment.finishMp4()
                            }
                        }
                    }

                    override fun onVideoComplete() {
                        activity?.run {
                            runOnUiThread {
                                this@GiftAnimFragment.finishMp4()
                            }
                        }
                    }

                    override fun onVideoDestroy() {
                    }

                    override fun onVideoRender(frameIndex: Int, config: AnimConfig?) {

                    }

                    override fun onVideoStart() {
                        activity?.run {
                            runOnUiThread {
                                // this@apply is the AnimView; without a context the overlays are
                                // skipped and the case is reported to the crash service.
                                if (this@apply.getContext() != null) {
                                    showGiftResult(binding)
                                } else {
                                    CrashReport.postCatchedException(Throwable("onVideoStart context is null"))
                                }
                            }
                        }
                    }

                })
                // Fills the video's mix slots by tag from the current cocosGift: "fromImg" and
                // "toImg" get avatars, and "fromName" and "toName" get names. Other tags, or items
                // that are not gifts, get null.
                this.setFetchResource(object : IFetchResource {
                    override fun fetchImage(resource: Resource, result: (Bitmap?) -> Unit) {
                        val gift = cocosGift

                        val bitmap: Bitmap? = when {
                            resource.tag == "fromImg" -> loadBitmap(gift?.headUrl)
                            resource.tag == "toImg" -> loadBitmap(gift?.toHeadUrl)
                            else -> null
                        }

                        result(bitmap)
                    }

                    override fun fetchText(resource: Resource, result: (String?) -> Unit) {

                        val gift = cocosGift
                        val text: String? = when {
                            resource.tag == "fromName" -> gift?.fromName
                            resource.tag == "toName" -> gift?.toName
                            else -> null
                        }

                        result(text)

                    }

                    override fun releaseResource(resources: List<Resource>) {
                        // Recycles the bitmaps given to the player once it releases them.
                        resources.forEach { it.bitmap?.recycle() }
                    }
                })
            }
        }
        animView!!.setMute(!soundEnabled)
        // Set before startPlay so that the first end report of this play is accepted by finishMp4.
        mp4Playing = true
        animView!!.startPlay(File(s))
    }

    // The player may report a failed play through both onFailed and onVideoComplete, so only the
    // first end report of a play moves the queue on.
    private var mp4Playing = false

    private fun finishMp4() {
        if (!mp4Playing) return
        mp4Playing = false
        onFinished()
    }

    /**
     * getString needs an attached context, so a detached fragment reports the case and shows
     * nothing.
     */
    private fun showGiftDesc(binding: AnimationBinding, gift: GiftRecord) {
        if (getContext() == null) {
            CrashReport.postCatchedException(Throwable("setGiftDesc context is null"))
            return
        }

        // R.string.zg is formatted with sender, receiver and gift name, then parsed as HTML for
        // styled text.
        binding.titleText.text = Html.fromHtml(
            getString(
                R.string.zg,
                gift.fromName,
                gift.toName,
                gift.name
            )
        )
        binding.titleText.visibility = View.VISIBLE
    }

    override fun onPause() {
        super.onPause()
        // Only stops playback and music when the activity is finishing; an ordinary pause keeps
        // the effect playing.
        if (activity?.isFinishing == true) {
            requireBinding().animView.stopPlay()
            BackgroundMusicPlayer.stopAll()
        }
    }

    override fun onStep(frame: Int, percentage: Double) {
    }


    /**
     * Reached from the SVGA callback, from finishMp4 and from every load or parse failure.
     */
    override fun onFinished() {
        //重置礼物状态
        val binding = requireBinding()
        // Clearing all four fields before loadGiftInfo keeps at most one item set and stops the
        // finished item from playing again.
        winBigPrize = null
        mount = null
        cocosGift = null
        first520Gift = null
        activity?.run {
            runOnUiThread {
                finishAnimationOnUi(binding)
            }
        }
        // Stops any gift audio started by showGiftResult.
        BackgroundMusicPlayer.stopAll()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayout(R.layout.svga_fragment)
    }


    /**
     * also returns its non-null receiver, so only the current item's branch runs; a first 520 gift
     * gets no overlay.
     */
    fun showGiftResult(binding: AnimationBinding) {
        winBigPrize?.also {
            binding.subtitleText.text =
                Html.fromHtml(getString(R.string.a4h, it.fromName, it.multi, it.giftName))
            binding.subtitleText.visibility = View.VISIBLE

        } ?: mount?.also {
            // Fills the mount's nickname and photo from the room's user list when the user is
            // found, before the bar is bound.
            mRoomModel.findRoomUserById(it.useridx)?.also { user ->
                it.nickname = user.nickname
                it.head = user.photo
            }
            binding.progressView.bind(it)
            binding.progressView.visibility = View.VISIBLE
            // Slides the bar in from 200 dp to the right over 200 ms.
            ObjectAnimator.ofFloat(
                binding.progressView, "translationX",
                DeviceUtils2.dpToPx(200f).toFloat(), 0f
            ).apply {
                duration = 200
            }.start()
        } ?: cocosGift?.also {
            showGiftDesc(binding, it)
            if (soundEnabled) {
                BackgroundMusicPlayer.playUrl(it.audio)
            }
        }
    }


    override fun AnimationBinding.onViewCreated(savedInstanceState: Bundle?) {
        // The item is taken and the parser and callback are set before the first playGiftAnimation
        // needs them.
        loadGiftInfo()
        mSVGAParser = SVGAParser(requireActivity())
        svgaView.setCallback(this@GiftAnimFragment)
        playGiftAnimation(this)
    }

    override fun onDestroyView() {
        // Cleared before stopPlay, so any end report that stopPlay raises is ignored by finishMp4
        // and does not call onFinished.
        mp4Playing = false
        requireBinding().animView.stopPlay()
        BackgroundMusicPlayer.stopAll()
        super.onDestroyView()
    }
}
