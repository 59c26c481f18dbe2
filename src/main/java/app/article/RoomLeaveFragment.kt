/*
 * Shows the summary card when a live room is left: viewer count, like count and watch time from a
 * LiveStats argument, with the anchor's photo blurred as the background. The anchor list comes
 * from the activity-scoped RoomViewModel, and onCreate uses it to find the photo URL that
 * setupView later loads. The two buttons report back through listener. The end button calls
 * onRefresh. The stay button passes the first anchor whose online value is not 0 to onSelected; if
 * there is no such anchor, it calls onRefresh and shows a toast.
 */
package app.article

import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.activityViewModels
import app.binding.ActionPanelBinding3
import app.live.model.LiveStats
import app.live.model.RoomViewModel
import app.live.model.UserInfo
import app.live.model.UserInfoHolder
import jx.lv.gt.R
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber
import net.qiujuer.genius.blur.StackBlur
import app.util.ImageLoader
import app.util.RapidClickChecker
import app.util.TextFormatUtils
import app.util.ToastUtils

class RoomLeaveFragment : BindingListFragment<ActionPanelBinding3>(), View.OnClickListener {
    /**
     * Lazy, so viewModel is first read in onCreate, once the fragment is attached, even though the
     * property is declared above viewModel.
     */
    private val anchors: ArrayList<UserInfo> by lazy {
        viewModel.anchorList
    }
    private val viewModel: RoomViewModel by activityViewModels()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLayout(R.layout.end_live_fragment)
        // Takes the first anchor whose idx matches leaveInfo.anchorId. If none matches, photoUrl
        // stays null and setupView skips the background.
        for (anchor in anchors) {
            if (anchor.idx == leaveInfo.anchorId) {
                photoUrl = anchor.photo
                break
            }
        }
    }

    override fun setupView(binding: ActionPanelBinding3, savedInstanceState: Bundle?) {
        binding.clickHandler = this
        binding.valueText5.text = TextFormatUtils.formatCountOneDecimal(leaveInfo.userCount.toLong())
        binding.likeCountText.text = TextFormatUtils.formatCountOneDecimal(leaveInfo.hotCount)
        // When the current user's room has a password, the watch time is shown as 0.
        val duration = if (UserInfoHolder.get().haveRoomPassword()) 0 else leaveInfo.liveTime
        binding.watchDurationText.text =
            getString(R.string.pg, duration)
        if (TextUtils.isEmpty(photoUrl)) {
            return
        }
        // the anchor's photo, blurred, becomes the background image
        ImageLoader.prefetchWithCallback(photoUrl!!, object : BaseBitmapDataSubscriber() {
            // A failed load is ignored, so the background image is simply not set.
            override fun onFailureImpl(dataSource: com.facebook.datasource.DataSource<com.facebook.common.references.CloseableReference<com.facebook.imagepipeline.image.CloseableImage>>) {
            }

            override fun onNewResultImpl(bitmap: Bitmap?) {
                if (bitmap == null || bitmap.isRecycled) {
                    return
                }

                // Fresco only guarantees the delivered bitmap for the length of this callback, so
                // the blur runs on a copy. ARGB_8888 is used when the source config is null.
                val bit = bitmap.copy(bitmap.config ?: Bitmap.Config.ARGB_8888, false)
                StackBlur.blur(bit, 50, true)
                // A callback that arrives after the fragment is detached is dropped, and the view
                // is only touched on the UI thread if it still exists.
                val owner = activity ?: return
                owner.runOnUiThread {
                    if (view == null) return@runOnUiThread
                    binding.iconImage.setImageBitmap(bit)
                }
            }
        })
    }

    override fun onClick(v: View) {
        // Repeated fast taps are dropped before either button is handled.
        if (RapidClickChecker.isRapidClick()) {
            return
        }

        when (v.id) {
            R.id.bt_end_room -> listener?.onRefresh()
            R.id.bt_stay_room -> {
                if (listener == null) {
                    return
                }
                // The "orator" is the first anchor in list order with a non-zero online value.
                var orator: UserInfo? = null
                for (single in anchors) {
                    if (single.online != 0) {
                        orator = single
                        break
                    }
                }
                if (orator == null) {
                    listener?.onRefresh()
                    ToastUtils.showShortResource(R.string.b6)
                } else {
                    listener?.onSelected(orator)
                }
            }
        }
    }

    /**
     * Set in onCreate and read in setupView; it stays null when no anchor matches.
     */
    private var photoUrl: String? = null

    /**
     * Throws if the "leaveinfo" argument is missing or is not a LiveStats, so the fragment should
     * be built with newInstance.
     */
    private val leaveInfo: LiveStats by lazy {
        requireArguments().getSerializable("leaveinfo") as LiveStats
    }

    companion object {
        @JvmStatic
        fun newInstance(info: LiveStats): RoomLeaveFragment =
            RoomLeaveFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("leaveinfo", info)
                }
            }
    }
}
