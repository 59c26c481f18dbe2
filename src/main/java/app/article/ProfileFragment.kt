/*
 * Shows the signed-in user's profile screen from the shared UserInfoHolder session and sends its
 * buttons to other pages, web pages and dialogs. bindView attaches LiveData observers tied to the
 * view lifecycle and makes this fragment the binding's click listener. onResume and
 * onHiddenChanged repaint cached session values with bindUserInfo and start loadUserInfo. The
 * server reply to loadUserInfo arrives later, writes fields back into the session and overwrites
 * the two counters. onClick dispatches by view id to navigation helpers, to URLs built with RxHttp
 * and an encrypted token, or to the customer-service and room-number dialogs.
 */
package app.article

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import app.binding.LiveRoomBinding
import app.core.AppConfig
import app.core.ActionLogger
import app.core.FeatureFlags
import app.core.FollowedUserSet
import app.fragment.BaseFragment
import app.http.RxHttp
import app.navigation.ImageLoader
import app.navigation.ActivityNavigationKt.openFamily
import app.navigation.ActivityNavigationKt.openRoom
import app.navigation.ActivityNavigationKt.openUser
import app.navigation.ActivityNavigationKt.openUserProfile
import app.room.ContainerActivity
import app.room.BagActivity
import app.room.ContentFragmentActivity
import app.room.FragmentContainerActivity2
import app.room.ListPageActivity
import app.room.NavigationHostActivity
import app.room.NavigationHostActivity2
import app.room.TransparentPageActivity
import app.room.WebActivity
import app.util.DeviceUtils2
import app.util.RapidClickChecker
import app.util.ToastUtils
import app.util.WebLauncher
import app.ui2.ConfirmDialog
import com.rxjava.rxlife.life
import com.rxjava.rxlife.lifeOnMain
import android.content.DialogInterface
import app.live.model.ConfigType
import app.live.model.UserInfoHolder
import jx.lv.gt.R
import app.util.TextFormatUtils
import app.api.FansApi

/**
 * 个人页.
 */
class ProfileFragment : BaseFragment<LiveRoomBinding>(), View.OnClickListener {

    // MARK: - private

    private fun loadUserInfo(idx: Long) = binding.apply {
        // Requests the detail for idx; lifeOnMain delivers the reply on the main thread and binds
        // the subscription to this fragment's lifecycle, so views are only touched while the
        // fragment is alive.
        FansApi.getUserDetail(idx).lifeOnMain(this@ProfileFragment).subscribe {
            val info = it.userOther
            val base = it.userBase
            val level = base.level
            // Stores the VIP, head and PK fields from the reply in the shared session, so later
            // bindUserInfo calls see them without a new request.
            UserInfoHolder.get().apply {
                setVipExpirationDate(info.vipExpirationDate)
                headId = base.headId
                setPkAuth(base.pkauth > 0)
                setPkLevel(base.pklevel)
                // A positive headId shows the head frame and passes mode 1; zero or below hides
                // the frame and passes the user level instead.
                if (base.headId > 0) {
                    iconView.visibility = View.VISIBLE
                    val photo = base.headBg
                    // A frame URL containing "webp" goes through loadWebp; any other URL loads as
                    // a 98 dp square.
                    if (photo.contains("webp")) {
                        ImageLoader.loadWebp(iconView, photo)
                    } else {
                        iconView.setImageSquareDp(photo, 98)
                    }
                    setMode(1)
                } else {
                    iconView.visibility = View.GONE
                    setMode(level)
                }
            }
            // The reply lands after bindUserInfo has run, so these server counts replace the
            // cached ones shown a moment before.
            statusB.text = info.fansNum.toString()
            statusC.text = info.friendNum.toString()
        }
    }

    /**
     * 绑定用户数据到UI.
     */
    private fun bindUserInfo(session: UserInfoHolder) = binding.apply {
        // The local followed set wins whenever it is non-empty; for example, 3 entries show 3 even
        // if session.followNum says 5, while an empty set falls back to the session value.
        val followNum = if (FollowedUserSet.getInstance().countUsers() == 0) {
            session.followNum
        } else {
            FollowedUserSet.getInstance().countUsers()
        }
        statusB.text = session.fansNum.toString()
        statusC.text = followNum.toString()

        infoG.text = session.nickname
        headerLayout.bindDate(session.birthday, session.sex)
        iconViewAlt.setImageSquareDp(session.photo, 70)
        // Same frame rule as in loadUserInfo, applied to the cached session values.
        if (session.headId > 0) {
            iconView.visibility = View.VISIBLE
            val photo = session.headBg
            if (photo.contains("webp")) {
                ImageLoader.loadWebp(iconView, photo)
            } else {
                iconView.setImageSquareDp(photo, 98)
            }
            setMode(1)
        } else {
            iconView.visibility = View.GONE
            setMode(session.level)
        }
    }

    // MARK: - 点击事件

    /**
     * 跳转邀请
     */
    private fun onInviteClick() {
        // Builds the invite page URL on the H5 server, with isFull=1 and the encrypted token as
        // query parameters.
        val url = RxHttp.get("/h5/Active/InviteOpenInstall")
                .useH5Server()
                .addParam("isFull", 1)
                .addParam("token", WebLauncher.buildEncryptedParams())
                .url
        startActivity(WebActivity.createIntent(getContext(), url))
    }

    /**
     * 跳转测试地址
     */
    private fun onUserNameClick(view: View) {
        // The test page opens only when countClicks returns true for this tap. A blank or missing
        // configured URL does nothing.
        if (RapidClickChecker.countClicks()) {
            val url = AppConfig.getInstance().getConfig(ConfigType.H5_TEST)
            if (url.isNullOrBlank()) return
            val realUrl = RxHttp.get(url)
                    .addParam("token", WebLauncher.buildEncryptedParams())
                    .url
            WebActivity.start(requireActivity(), realUrl)
        }
    }

    private fun copyAndOpenWeChat(text: String) {
        // The text is copied before the install check, so it stays on the clipboard even when the
        // target app is missing.
        val clipboardManager = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clipData = ClipData.newPlainText("text", text)
        clipboardManager.setPrimaryClip(clipData)
        val packageName = "com.tencent.mm"
        // getLaunchIntentForPackage returns null when no launchable activity exists for that
        // package, which leads to the toast instead of the dialog.
        val intentFilter = requireActivity().packageManager.getLaunchIntentForPackage(packageName)
        if (null == intentFilter) {
            ToastUtils.showShortResource(R.string.hm)
        } else {
            ConfirmDialog.FACTORY
                    .createWithButtons(getString(R.string.hn), okTextRes = R.string.v3)
                    .setOnClickListener { which ->
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            // Rebuilds a launcher-style MAIN intent aimed at the resolved
                            // component. NEW_TASK starts the other app in its own task.
                            val intent = Intent(Intent.ACTION_MAIN)
                            intent.addCategory(Intent.CATEGORY_LAUNCHER)
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            intent.component = intentFilter.component
                            startActivity(intent)
                        }
                    }
                    .show(getChildFragmentManager())
        }
    }

    /**
     * 联系客服
     */
    private fun showCustomerService() {
        // Keeps only contacts whose id is 2. Each matching item shows its own dialog; if none
        // match, nothing is shown.
        val contacts = FansApi.getCustomContacts()
                .filter { it.id == 2 }
        contacts.life(this).subscribe {
            val text = getString(R.string.x4, it.weiXin)
            // showAllowingStateLoss lets the dialog appear even if the reply arrives after the
            // fragment's state was saved.
            ConfirmDialog.FACTORY
                    .createWithButtons(text, 0, R.string.ho)
                    .setOnClickListener { which ->
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            copyAndOpenWeChat(it.weiXin)
                        }
                    }
                    .showAllowingStateLoss(getChildFragmentManager())
        }
    }

    /**
     * 输入房间号进入房间，输入无效时进入自己的房间
     */
    private fun showRoomIdDialog() {
        // The field accepts only digits, but an empty entry still reaches the parse below.
        val editText = EditText(getContext())
        editText.inputType = InputType.TYPE_CLASS_NUMBER
        AlertDialog.Builder(requireContext())
                .setTitle(getString(R.string.ni))
                .setView(editText)
                .setPositiveButton(getString(R.string.h0)) { di, which ->
                    val idx = try {
                        editText.text.toString().toLong()
                    } catch (e: Exception) {
                        UserInfoHolder.get().roomId
                    }
                    openRoom(this, idx)
                }
                .show()
    }

    private fun openCoinShop() {
        // Logs the action before the shop URL is built on the billing server.
        ActionLogger.logActionD0103()
        val url = RxHttp.get("/H5/Father/CoinShop")
                .useBillingServer()
                .addParam("isFull", 1)
                .addParam("token", WebLauncher.buildEncryptedParams())
                .url
        startActivity(WebActivity.createIntent(getContext(), url))
    }

    // MARK: - override

    override fun onResume() {
        super.onResume()
        // When isDetached() returns true, neither the cached session nor the server data is applied.
        if (isDetached()) return
        // Starts the request first, then paints the cached values. The cached values show at once,
        // and the reply overwrites them when it arrives.
        val session = UserInfoHolder.get()
        loadUserInfo(session.idx)
        bindUserInfo(session)
    }

    override fun LiveRoomBinding.bindView(savedInstanceState: Bundle?) {
        // Routes every bound click in the layout to onClick.
        clickListener = this@ProfileFragment

        contentLayout.apply {
            // The top padding keeps content below the status bar; the bottom adds 20 dp.
            val statusBarHeight = DeviceUtils2.getStatusBarHeight()
            val bottom = DeviceUtils2.dpToPx(20f)
            setPadding(0, statusBarHeight, 0, bottom)
        }
        val session = UserInfoHolder.get()

        // Observers use viewLifecycleOwner, so they stop when the view is destroyed and are
        // re-added with each new view.
        session.liveGradeLevel.observe(viewLifecycleOwner) {
            statusE.text = getString(R.string.py, it)
        }

        session.liveCash.observe(viewLifecycleOwner) {
            // Values above 999,999,999 use the three-decimal formatter; for example, 999999999
            // prints as-is, but 1000000000 is formatted.
            statusA.text = if (it > 999999999) {
                TextFormatUtils.formatCountThreeDecimals(it)
            } else {
                it.toString()
            }
        }

        session.liveFriendCount.observe(viewLifecycleOwner) {
            friendCount.text = it.toString()
        }

        session.shortIdx.observe(viewLifecycleOwner) {
            // A positive short id shows beautyView and hides infoF; null or a non-positive value
            // shows the plain idx text instead.
            if (null != it && it > 0) {
                beautyView.setShortId(session.shortGoodsId, it, session.shortColor)
                infoF.visibility = View.GONE
                beautyView.visibility = View.VISIBLE
            } else {
                infoF.text = getString(R.string.mm, session.idx)
                infoF.visibility = View.VISIBLE
                beautyView.visibility = View.GONE
            }
        }

        session.liveFamilyId.observe(viewLifecycleOwner) {
            // Both family labels are shown only for a positive family id.
            summaryLabel.visibility = if (it > 0) View.VISIBLE else View.GONE
            countLabel.visibility = if (it > 0) View.VISIBLE else View.GONE
        }

        // This check only ever makes infoE visible; it never hides it.
        if (UserInfoHolder.get().level == 130) {
            infoE.visibility = View.VISIBLE
        }
        // The name view has its own listener so that taps go to the test-page check rather than to
        // onClick.
        infoG.setOnClickListener { view -> onUserNameClick(view) }
        // The invite entry is shown only while the invite feature flag is on.
        frame.visibility = if (FeatureFlags.instance.hasInviteOpenInstall()) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets the layout in onCreate, which the fragment lifecycle runs before onCreateView.
        setLayout(R.layout.me_fragment)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        // Only a fragment that becomes visible is refreshed; hiding does nothing.
        if (hidden) return
        val session = UserInfoHolder.get()
        bindUserInfo(session)
        loadUserInfo(session.idx)
    }

    // MARK: - View.OnClickListener

    override fun onClick(v: View) {
        // Ids not listed here are ignored.
        when (v.id) {
            R.id.fl_invite_new_user -> onInviteClick()
            R.id.iv_edit -> openUser(this, UserInfoHolder.get().idx)
            R.id.user_head -> openUser(this, UserInfoHolder.get().idx)
            R.id.tv_store -> openCoinShop()
            R.id.tv_my_live -> openUserProfile(this, UserInfoHolder.get().idx)

            R.id.tv_writer_center -> startActivity(Intent(getActivity(), NavigationHostActivity2::class.java))
            R.id.tv_backpack -> startActivity(Intent(getActivity(), BagActivity::class.java))
            R.id.tv_dynamic -> startActivity(Intent(getActivity(), FragmentContainerActivity2::class.java))
            R.id.tv_service -> showCustomerService()
            R.id.tv_super_family_manager -> showRoomIdDialog()
            R.id.iv_setting -> startActivity(Intent(getActivity(), NavigationHostActivity::class.java))

            // The fans, follow and friends counters all open the same page.
            R.id.tv_fans, R.id.tv_follow, R.id.tv_friends ->
                startActivity(Intent(getActivity(), ContainerActivity::class.java))

            R.id.tv_coin -> startActivity(Intent(getActivity(), ListPageActivity::class.java))
            R.id.tv_level -> startActivity(Intent(getActivity(), ContentFragmentActivity::class.java))
            R.id.tv_my_family -> openFamily(this, UserInfoHolder.get().familyId)
            R.id.tv_info_type_in -> startActivity(Intent(getActivity(), TransparentPageActivity::class.java))
        }
    }
}
