/*
 * Shows the current user's level card. onCreate registers with EventBus and requests level info
 * over the socket. The answer arrives as a UserLevelInfo event on the main thread and fills the
 * avatar, level, progress and experience texts. onDestroy unregisters, pairing with onCreate.
 * setupView separately picks the background by grade level and places the avatar below the status
 * bar.
 */
package app.article

import android.os.Bundle
import android.view.ViewGroup
import app.binding.ProgressCardBinding
import app.fragment.BaseFragment
import app.live.model.UserLevel
import app.live.model.UserLevelInfo
import app.live.model.UserInfoHolder
import jx.lv.gt.R
import jx.soc.BaseSocket
import com.blankj.utilcode.util.BarUtils
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.util.DeviceUtils2

class UserLevelFragment : BaseFragment<ProgressCardBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLayout(R.layout.hn)
        // Registering comes before the request, so an answer posted to the bus can reach onEvent.
        EventBus.getDefault().register(this)
        BaseSocket.getInstance().getMyLevelInfo()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(levelInfo: UserLevelInfo) {
        bindLevelInfo(levelInfo)
    }

    private fun bindLevelInfo(levelInfo: UserLevelInfo) {
        val userLevel: UserLevel = levelInfo.userLevel

        binding.icon.setImageSquareDp(UserInfoHolder.get().photo, 74)
        binding.model.setLevel(userLevel.curLevel)
        binding.text3.text = UserInfoHolder.get().nickname
        // The percentage uses float math. For example, curExp 30 and nextExp 120 give 30 × 100 /
        // 120 = 25. When nextExp is 0, a non-zero curExp gives Infinity, which toInt turns into
        // Int.MAX_VALUE, and 0/0 gives NaN, which turns into 0.
        binding.progress.setProgress((userLevel.curExp * 100f / userLevel.nextExp).toInt())

        binding.text2.text = getString(R.string.on, userLevel.curExp)
        binding.text1.text = getString(R.string.oo, userLevel.curLevel)
        // The experience still needed. With the values above, 120 − 30 = 90.
        binding.text4.text = getString(R.string.or, userLevel.nextExp - userLevel.curExp)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun setupView(binding: ProgressCardBinding, savedInstanceState: Bundle?) {
        // The boundary is inclusive: grade level 100 still gets the first background, and only
        // values above 100 get the second.
        val levelBg = if (UserInfoHolder.get().gradeLevel <= 100) {
            R.drawable.ss
        } else {
            R.drawable.st
        }
        binding.levelBackground.setBackgroundResource(levelBg)
        val lp = binding.icon.layoutParams as ViewGroup.MarginLayoutParams
        // The avatar's top margin is 70 dp plus the status bar height, so it sits below the bar on
        // any device.
        lp.topMargin = DeviceUtils2.dpToPx(70.0f) + BarUtils.getStatusBarHeight()
        binding.icon.layoutParams = lp
    }
}
