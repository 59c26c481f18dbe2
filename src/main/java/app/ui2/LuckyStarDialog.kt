/*
 * Shows a full-screen, non-cancellable lucky-star dialog with a ten-second countdown and tells the
 * socket when the star is caught and when it ends. The dialog registers itself as the visibility
 * listener of photoView. onShow sends the catch request, and onHide dismisses the dialog, sends
 * the end request and posts a message event carrying luckyId. The window draws under translucent
 * system bars, so the countdown text is pushed below the status bar.
 */
package app.ui2

import android.app.Dialog
import android.os.Bundle
import android.view.ViewGroup
import android.view.WindowManager
import app.binding.ProfileBinding2
import app.ui.VisibilityListener
import app.util.DeviceUtils2
import com.rxjava.rxlife.lifeOnMain
import app.fragment.BaseFragment
import app.event.MessageEvent
import jx.lv.gt.R
import jx.soc.BaseSocket
import org.greenrobot.eventbus.EventBus
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit

class LuckyStarDialog : BaseFragment<ProfileBinding2>(), VisibilityListener {

    /**
     * Read from the arguments on first use, which is in onShow or onHide; requireArguments throws
     * if the dialog was built without arguments.
     */
    private val luckyId by lazy { requireArguments().getInt("luckyId") }

    override fun onBindContent(binding: ProfileBinding2, savedInstanceState: Bundle?) {
        binding.photoView.setRedPacketListener(this)
        binding.photoView.startTimers()
        val params = binding.nameText.layoutParams as ViewGroup.MarginLayoutParams
        // The translucent status bar set in onCreateDialog lets content draw under it, so the
        // countdown is moved down by the status bar height.
        params.topMargin += DeviceUtils2.getStatusBarHeight()
        binding.nameText.layoutParams = params

        // Countdown from 10 to 0, one step per second
        Observable.intervalRange(0, 11, 0, 1, TimeUnit.SECONDS).lifeOnMain(this)
            .subscribe {
                // intervalRange emits 0 through 10, the first at once and then one each second, so
                // the text reads 10, 9, ... down to 0.
                binding.nameText.text = (10 - it).toString()
            }
    }

    override fun onStart() {
        super.onStart()
        setFullWidth()
    }

    /**
     * Called through the listener registered on photoView; sends the catch request for this lucky
     * star.
     */
    override fun onShow() {
        BaseSocket.getInstance().luckyStarCatch(luckyId)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            window?.run {
                if (android.os.Build.VERSION.SDK_INT >= 28) attributes = attributes.apply { app.gallery.CutoutCompat.setCutoutMode(this, WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES) }
                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
                addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            }
        }
    }

    /**
     * Called through the same listener; because isCancelable is false, this is the only place the
     * dialog dismisses itself.
     */
    override fun onHide() {
        dismiss()
        BaseSocket.getInstance().luckyStarEnd(luckyId)
        // Tell listeners that this lucky star has ended
        EventBus.getDefault().post(MessageEvent(50404, luckyId))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside touches cannot close the dialog, so the end request in onHide
        // is the path by which it closes.
        isCancelable = false
        setContentLayout(R.layout.lucky_star_df)
    }

    companion object {
        @JvmStatic
        fun newInstance(luckyId: Int) = LuckyStarDialog().apply {
            arguments = Bundle().apply {
                putInt("luckyId", luckyId)
            }
        }
    }
}
