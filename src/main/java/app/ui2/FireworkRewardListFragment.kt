/*
 * Shows a dialog listing the users rewarded by a firework and opens a user's room dialog when one
 * is tapped. onCreate registers on the EventBus and asks the socket for the list of the given
 * index. The reply arrives as a message event, which refills the list the adapter already holds
 * and refreshes the view. The close image dismisses the dialog.
 */
package app.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.binding.ImageListBinding
import app.feed.UserSummaryAdapter
import dialog.BaseDialogFragment
import app.live.model.UserSummary2
import app.event.MessageEvent
import jx.lv.gt.R
import jx.soc.BaseSocket
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import ui.binding.OnItemClickListener

class FireworkRewardListFragment : BaseDialogFragment() {

    private lateinit var mBinding: ImageListBinding
    /**
     * The adapter gets this same list object, so replies must change it in place; replacing the
     * reference would leave the adapter showing the old list.
     */
    private val fireworkRewards = ArrayList<UserSummary2>()

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so the list and the adapter can be
     * changed directly here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: MessageEvent) {
        // Reply carrying the firework reward list
        if (event.msgType == 40028) {
            // Unchecked cast: a 40028 event must carry a list of UserSummary2.
            val rewardList = event.msgContent as List<UserSummary2>
            // Clearing first makes each reply replace the whole list instead of appending to what
            // an earlier reply left.
            fireworkRewards.clear()
            fireworkRewards.addAll(rewardList)
            mBinding.list.adapter?.notifyDataSetChanged()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registration happens before the request goes out, so the handler is already in place
        // when the reply is posted.
        EventBus.getDefault().register(this)

        // Reads 0 when the arguments have no "index" entry.
        val index = requireArguments().getInt("index")
        BaseSocket.getInstance().getFireworkRewardList(index)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.firework_reward_list_df, container, false)

        mBinding.list.adapter = UserSummaryAdapter(fireworkRewards).apply {
            setOnItemClickListener(object : OnItemClickListener<UserSummary2> {
                override fun onItemClick(parent: ViewGroup, view: View, item: UserSummary2, position: Int) {
                    // Opens the room dialog for the tapped user's userIdx through the parent
                    // fragment manager.
                    RoomUserDialog.newInstance(item.userIdx).show(parentFragmentManager)
                }
            })
        }

        mBinding.image.setOnClickListener(this::onCloseClicked)

        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }
}
