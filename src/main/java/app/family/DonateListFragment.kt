/*
 * Lists the users who gave gifts to one article. onCreate passes the article id from the arguments
 * to GiftListViewModel through setCategoryId and asks for a refresh. Each list the view model then
 * publishes replaces the recycler view's adapter, and tapping a row opens that user's page.
 */
package app.family

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.binding.DonateListFragmentBinding
import app.feed.UserRankAdapter
import app.fragment.BaseFragment
import app.live.model.Donate
import app.navigation.ActivityNavigationKt.openUser
import app.viewmodel.GiftListViewModel
import jx.lv.gt.R
import ui.binding.OnItemClickListener

/**
 * The users who gave gifts to one article ("articleId" among the arguments), from
 * GiftListViewModel, each with the amount; a row opens that user.
 */
class DonateListFragment : BaseFragment<DonateListFragmentBinding>(), OnItemClickListener<Donate> {

    private val viewModel by viewModels<GiftListViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLayoutId(R.layout.donate_list_fragment)
        // requireArguments throws when the fragment has no arguments, and a missing articleId key
        // reads as 0.
        viewModel.setCategoryId(requireArguments().getInt("articleId"))
        viewModel.refresh()
    }

    override fun DonateListFragmentBinding.onViewBound(savedInstanceState: Bundle?) {
        viewModel.liveData.observe(viewLifecycleOwner) {
            recyclerView.adapter = UserRankAdapter(ArrayList(it)).also { adapter ->
                adapter.setOnItemClickListener(this@DonateListFragment)
            }
        }
    }

    override fun onItemClick(parent: ViewGroup, itemView: View, item: Donate, position: Int) {
        openUser(this, item.useridx)
    }
}
