/*
 * Shows a room's family anchors and, for the room's owner, a family invite code that can be
 * copied. The fragment registers with EventBus in onCreate. initViews sets the title and asks
 * BaseSocket for the anchors of roomId. The anchor list and the invite code come back as EventBus
 * events, handled on the main thread. One onEvent builds the member list. The other reveals the
 * code, which onClick can copy to the clipboard. The viewer counts as the owner when roomId equals
 * the current user's roomId, and that test picks the title, the subtitle, the adapter mode and
 * where member taps navigate.
 */
package app.family

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import app.binding.RelativeRecyclerBinding
import app.feed.UserListAdapter
import app.fragment.BaseFragment
import app.live.model.FamilyCodeEvent
import app.live.model.MemberInfo
import app.live.model.UserInfoHolder
import app.navigation.ActivityNavigationKt.openUser
import app.navigation.ActivityNavigationKt.openUserProfile
import app.util.RapidClickChecker
import app.viewmodel.RoomNoticeViewModel
import jx.lv.gt.R
import jx.soc.BaseSocket
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import ui.binding.OnItemClickListener
import org.greenrobot.eventbus.ThreadMode

class FamilyFragment2 : BaseFragment<RelativeRecyclerBinding>(), View.OnClickListener,
    OnItemClickListener<MemberInfo> {

    /**
     * Scoped to the activity's ViewModelStore, so this fragment reads the same RoomNoticeViewModel
     * instance as its host activity.
     */
    private val viewModel: RoomNoticeViewModel by createViewModelLazy(
        RoomNoticeViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelCreationExtras },
        { requireActivity().defaultViewModelProviderFactory })

    /**
     * Lazy, so userId is read once on first use, when the fragment is attached, and stays fixed
     * for the fragment's life.
     */
    private val roomId: Long by lazy {
        viewModel.userId
    }

    override fun onItemClick(
        parent: ViewGroup,
        view: View,
        `val`: MemberInfo,
        position: Int
    ) {
        // Repeated taps in quick succession are dropped, so one gesture does not open two screens.
        if (RapidClickChecker.isRapidClick()) return
        // In the viewer's own room a member opens openUserProfile, and in any other room it opens
        // openUser.
        if (roomId == UserInfoHolder.get().roomId) {
            openUserProfile(this, `val`.idx)
        } else {
            openUser(this, `val`.idx)
        }
    }

    override fun RelativeRecyclerBinding.initViews(savedInstanceState: Bundle?) {
        val isCreator = roomId == UserInfoHolder.get().roomId
        requireActivity().title =
            if (isCreator) getString(R.string.bp) else getString(R.string.jt)
        setClickHandler(this@FamilyFragment2)
        // This call returns nothing here, and the list is only filled by onEvent(List<MemberInfo>)
        // below.
        BaseSocket.getInstance().getFamilyAnchors(roomId)
        if (roomId != UserInfoHolder.get().roomId) {
            subtitleText.visibility = View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayout(R.layout.about_fragment)
        // Paired with unregister in onDestroy, so events are received for the whole fragment
        // lifetime.
        EventBus.getDefault().register(this)
    }

    override fun onClick(v: View) {
        if (v.id == R.id.tv_generate_code) {
            // The code is requested for the current user's own roomId, not for the roomId field.
            BaseSocket.getInstance().getFamilyInviteCode(UserInfoHolder.get().roomId)
        } else if (v.id == R.id.tv_copy_code) {
            val clipboardManager =
                requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // Copies whatever actionText currently shows, which onEvent(FamilyCodeEvent) sets.
            clipboardManager.setPrimaryClip(
                ClipData.newPlainText(
                    "text",
                    binding.actionText.text
                )
            )
            // Hiding the container after a copy means it only reappears when a new FamilyCodeEvent
            // arrives.
            binding.container.visibility = View.GONE
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(anchors: List<MemberInfo>) {
        // An empty list passes false to setExpanded.
        binding.setExpanded(anchors.isNotEmpty())
        // A fresh adapter is built for every event, so each delivery replaces the previous list
        // instead of merging with it.
        val adapter = UserListAdapter(anchors, roomId == UserInfoHolder.get().roomId)
        adapter.setOnItemClickListener(this)
        binding.list.setAdapter(adapter)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: FamilyCodeEvent) {
        binding.container.visibility = View.VISIBLE
        binding.actionText.text = event.inviteCode
    }
}
