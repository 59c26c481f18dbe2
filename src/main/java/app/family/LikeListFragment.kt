/*
 * Shows who liked the article held by the activity-scoped ArticleDetailViewModel, reading the
 * article the article page loaded instead of fetching its own. Each time that article is
 * published, the list is rebuilt from its likeUsers with a new adapter. Tapping a row opens that
 * user's page.
 */
package app.family

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.binding.LikeListFragmentBinding
import app.feed.UserAdapter
import app.fragment.BaseFragment
import app.live.model.UserProfile2
import app.navigation.ActivityNavigationKt.openUser
import app.viewmodel.ArticleDetailViewModel
import jx.lv.gt.R
import ui.binding.OnItemClickListener

/**
 * The users who liked the article that the activity's ArticleDetailViewModel holds (the article
 * page's destination for its likers); a row opens that user.
 */
class LikeListFragment : BaseFragment<LikeListFragmentBinding>(), OnItemClickListener<UserProfile2> {

    /**
     * activityViewModels shares this instance with the article page, which must have loaded the
     * article for the list to appear.
     */
    private val viewModel by activityViewModels<ArticleDetailViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLayoutId(R.layout.like_list_fragment)
    }

    override fun LikeListFragmentBinding.onViewBound(savedInstanceState: Bundle?) {
        viewModel.article.observe(viewLifecycleOwner) {
            recyclerView.adapter = UserAdapter(it.likeUsers).also { adapter ->
                adapter.setOnItemClickListener(this@LikeListFragment)
            }
        }
    }

    override fun onItemClick(parent: ViewGroup, itemView: View, item: UserProfile2, position: Int) {
        openUser(this, item.userIdx)
    }
}
