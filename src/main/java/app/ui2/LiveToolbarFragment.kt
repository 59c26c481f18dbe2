/*
 * Shows the live room's toolbar as a dismissable dialog. bindView picks which labels are visible
 * based on whether the user is broadcasting, is in a multi-room, or is watching their own room,
 * and builds a game list from app config and interactive games. Some clicks act immediately:
 * camera and light switches are posted on EventBus, and the effect setting is toggled in
 * preferences. Other clicks store a resultCode and dismiss, and onDismiss then passes that code to
 * the listener set through setDismissListener. lightOpen is shared between the camera and light
 * clicks.
 */
package app.ui2

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.binding.ListBinding3
import app.core.AppConfig
import app.core.InteractiveGames
import app.feed.GameAdapter
import app.room.RoomActivity
import app.room.RoomSettingsActivity
import app.util.PrefsHelper
import app.util.RapidClickChecker
import app.viewmodel.MicRequestViewModel
import app.fragment.BaseFragment
import app.live.model.ConfigType
import app.live.model.NavItem
import app.live.model.RoomViewModel
import app.live.model.UserInfoHolder
import app.event.SwitchEvent
import jx.lv.gt.R
import jx.soc.BaseSocket
import org.greenrobot.eventbus.EventBus
import ui.binding.OnItemClickListener

/**
 * 功能：直播间工具栏
 */
class LiveToolbarFragment : BaseFragment<ListBinding3>(), OnItemClickListener<NavItem>, View.OnClickListener {

    private val mRoomViewModel: MicRequestViewModel by activityViewModels()
    private val mLiveViewModel: RoomViewModel by activityViewModels()
    private var lightOpen = false

    /**
     * 灯光按钮是否不可用
     */
    private val isLightDisabled: Boolean
        get() {
            // The fragment must be attached to a RoomActivity, because any other context makes
            // this cast throw.
            val activity = context as RoomActivity
            val videoFragment = activity.videoFragment
            // The light counts as unavailable when there is no video fragment or while it is
            // capturing live.
            return videoFragment == null || videoFragment.isLiveCapturing()
        }

    override fun onStart() {
        super.onStart()
        setupWindow()
    }

    private fun postEvent(switchEvent: SwitchEvent?) {
        EventBus.getDefault().post(switchEvent)
    }

    override fun onItemClick(parent: ViewGroup, view: View, item: NavItem, position: Int) {
        // Ids -1 and -2 are the two local entries added in bindView; every other id is passed to
        // the socket as a game to open. Each branch then dismisses.
        when (item.id) {
            -1 -> BreakEggFragment().show(parentFragmentManager)
            -2 -> FarmFragment().show(parentFragmentManager)
            else -> BaseSocket.getInstance().openGame(item.id)
        }
        dismiss()
    }

    /**
     * Stays 0 when the dialog closes without a coded action, for example after a game click, the
     * settings screen or a tap outside.
     */
    private var resultCode = 0

    interface OnDismissListener {
        fun onResult(code: Int)
    }

    private var mOnDismissListener: OnDismissListener? = null

    override fun ListBinding3.bindView(savedInstanceState: Bundle?) {
        binding.setOnClickListener(this@LiveToolbarFragment)

        // labelFive is visible only in a multi-room when the user's led value equals 120;
        // otherwise it is removed from layout.
        binding.labelFive.setVisibility(if (mLiveViewModel.isMultiRoom && UserInfoHolder.get().led == 120) View.VISIBLE else View.GONE)
        if (mLiveViewModel.isLive) {
            binding.labelThree.setAlpha(0.5f)
            // The sticker red dot is keyed per user idx and defaults to shown until the sticker
            // entry is clicked once.
            if (PrefsHelper.readBoolean("show_sticker_red_dot_" + UserInfoHolder.get().idx, true)) {
                binding.dividerTwo.setVisibility(View.VISIBLE)
            }
        } else {
            // Only when watching their own room with password permission does the user see
            // labelFour, whose icon reflects whether a password is already set.
            if (mLiveViewModel.watchAnchorId == UserInfoHolder.get().idx) {
                if (UserInfoHolder.get().haveRoomPasswordPermission()) {
                    val drawableId = if (UserInfoHolder.get().haveRoomPassword()) R.drawable.wy else R.drawable.wz
                    binding.labelFour.setCompoundDrawablesWithIntrinsicBounds(0, drawableId, 0, 0)
                    binding.labelFour.setVisibility(View.VISIBLE)
                }
            }
        }
        //特效
        val metrics = PrefsHelper.readBoolean("switch_effect", true)
        // The effect setting defaults to on. This true→ia/j3 mapping must stay the inverse of the
        // toggle in onClick.
        val dr = if (metrics) R.drawable.ia else R.drawable.i_
        binding.labelOne.setCompoundDrawablesWithIntrinsicBounds(0, dr, 0, 0)
        binding.labelOne.setText(if (metrics) R.string.j3 else R.string.j2)

        //游戏title列表
        val games = ArrayList<NavItem>()
        val appConfig = AppConfig.getInstance()
        val show = ConfigType.SHOW_GOLDEN_EGG
        val def = appConfig.getConfig(show)
        // For example, a grade level of 10 against a configured threshold of 5 adds the golden egg
        // entry; a level of 4 does not.
        if (UserInfoHolder.get().gradeLevel >= def.toInt()) {
            games.add(NavItem(-1, getString(R.string.di), "2131230917", ""))
        }
        val showFarm = appConfig.isEnabled(ConfigType.SHOW_FARM)
        if (showFarm) {
            games.add(NavItem(-2, getString(R.string.l3), "2131231088", ""))
        }
        // Interactive games are listed only for a broadcaster or for the owner of a multi-room. A
        // null list leaves just the local entries.
        if (mLiveViewModel.isLive || (mLiveViewModel.isMultiRoom && mLiveViewModel.watchAnchorId == UserInfoHolder.get().idx)) {
            //互动游戏列表
            val interactiveGames = InteractiveGames.interactiveGames.value
            if (interactiveGames != null) {
                games.addAll(interactiveGames)
            }
        }

        val adapter = GameAdapter(games)
        // Highlights the game already running, if any; a null id selects nothing.
        adapter.setSelectedId(mLiveViewModel.game?.id)
        adapter.setOnItemClickListener(this@LiveToolbarFragment)
        binding.recyclerView.setAdapter(adapter)

        if (mLiveViewModel.isLive) {
            binding.rootLayout.setVisibility(View.VISIBLE)
            if (!mLiveViewModel.isVoiceLive) {
                binding.titleText.setVisibility(View.VISIBLE)
                binding.subtitleText.setVisibility(View.VISIBLE)
                binding.labelThree.setVisibility(View.VISIBLE)
            }
        }
    }

    fun setDismissListener(listener: OnDismissListener) {
        mOnDismissListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLayoutId(R.layout.room_controller_df)
    }

    override fun onClick(view: View) {
        val binding = requireBinding()
        // Rapid repeat taps are dropped before any branch runs, so no event is posted twice.
        if (RapidClickChecker.isRapidClick()) {
            return
        }
        val viewId = view.id
        if (viewId == R.id.tv_beauty) {
            //美颜
            BeautyParamDialog().show(requireActivity().supportFragmentManager)
            dismiss()
        } else if (viewId == R.id.tv_camera) {
            //摄像头
            postEvent(SwitchEvent(272))
            // Any state the light had does not carry over after a camera switch, so lightOpen is
            // reset. The icon is set to the off drawable, and dimmed when the light is unavailable.
            if (isLightDisabled) {
                binding.labelThree.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.o1, 0, 0)
                binding.labelThree.setAlpha(0.5f)
            } else {
                binding.labelThree.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.o1, 0, 0)
                binding.labelThree.setAlpha(1f)
            }
            lightOpen = false
        } else if (viewId == R.id.tv_share) {
            resultCode = 275
            dismiss()
        } else if (viewId == R.id.tv_light) {
            // When unavailable, the tap is ignored and lightOpen keeps its value. Otherwise the
            // new state is posted with event 274 and the icon follows it.
            if (!isLightDisabled) {
                lightOpen = !lightOpen
                postEvent(SwitchEvent(274, lightOpen))
                val lightDrawable = if (lightOpen) R.drawable.o2 else R.drawable.o1
                binding.labelThree.setCompoundDrawablesWithIntrinsicBounds(0, lightDrawable, 0, 0)
            }
        } else if (viewId == R.id.tv_room_password) {
            resultCode = 276
            dismiss()
        } else if (viewId == R.id.tv_room_setting) {
            val intent = Intent(activity, RoomSettingsActivity::class.java)
            // roomId falls back to 0L when room info has not loaded; the name and cover extras may
            // be null.
            intent.putExtra("roomId", roomViewModelOf(this).roomInfoLive.value?.roomId ?: 0L)
            intent.putExtra("roomName", roomViewModelOf(this).roomInfoLive.value?.roomName)
            intent.putExtra("roomNotice", roomViewModelOf(this).notice)
            intent.putExtra("roomCover", roomViewModelOf(this).roomInfoLive.value?.roomCover)
            startActivity(intent)
            dismiss()
        } else if (viewId == R.id.tv_font_adjust) {
            resultCode = 273
            dismiss()
        } else if (viewId == R.id.tv_effect) {
            //特效
            val b = PrefsHelper.readBoolean("switch_effect", true)
            val da = if (b) R.drawable.i_ else R.drawable.ia
            binding.labelOne.setCompoundDrawablesWithIntrinsicBounds(0, da, 0, 0)
            binding.labelOne.setText(if (b) R.string.j2 else R.string.j3)
            PrefsHelper.writeBoolean("switch_effect", !b)
        } else if (viewId == R.id.cl_sticker) {
            // Clicking the sticker entry hides the red dot and clears it for this user for good.
            resultCode = 277
            binding.dividerTwo.setVisibility(View.GONE)
            PrefsHelper.writeBoolean("show_sticker_red_dot_" + UserInfoHolder.get().idx, false)
            dismiss()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The listener gets whatever code the last action set, or 0 if none did; it only fires if
        // it was set before dismissal.
        if (mOnDismissListener != null) {
            mOnDismissListener!!.onResult(resultCode)
        }
    }

    companion object {
        /**
         * 方法：获取持有房间信息的ViewModel
         */
        private fun roomViewModelOf(fragment: LiveToolbarFragment): MicRequestViewModel {
            // Returns the activity-scoped MicRequestViewModel, so the settings extras come from
            // the same instance the host activity holds.
            return fragment.mRoomViewModel
        }
    }
}
