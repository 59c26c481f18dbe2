package app.family

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.api.FansApi
import app.binding.FlagPanelBinding
import app.feed.CompactArticleAdapter
import app.fragment.BaseFragment
import app.live.model.Article
import app.navigation.ActivityNavigationKt.openArticle
import app.navigation.ActivityNavigationKt.openUser
import app.util.DeviceUtils2
import app.util.ToastUtils
import app.viewmodel.CollectListViewModel
import com.rxjava.rxlife.lifeOnMain
import jx.lv.gt.R
import ui.binding.OnItemClickListener
import ui.binding.OnViewClickListener

/**
 * The articles the user has collected, the writer centre's menu destination: a row opens its
 * article, its head the writer, its follow button follows the writer.
 */
class ArticleCollectFragment : BaseFragment<FlagPanelBinding>(), OnItemClickListener<Article>, OnViewClickListener {

    private val viewModel by viewModels<CollectListViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLayoutId(R.layout.article_collect_fragment)
        viewModel.refresh()
    }

    override fun FlagPanelBinding.onViewBound(savedInstanceState: Bundle?) {
        // The host lays its toolbar (50dp, under the status bar) over its pages, as the writer
        // centre's header wants: the list starts below it.
        root.setPadding(0, DeviceUtils2.dpToPx(50f) + DeviceUtils2.getStatusBarHeight(), 0, 0)
        toolbar.setOnRefreshListener { viewModel.refresh() }
        footer.setOnLoadMoreListener { viewModel.loadMore() }
        viewModel.liveData.observe(viewLifecycleOwner) { value ->
            // The view model is not typed on its rows: they are the server's articles.
            @Suppress("UNCHECKED_CAST") val it = value as List<Article>
            toolbar.isRefreshing = false
            footer.setLoading(false)
            setExpanded(it.isNotEmpty())
            val adapter = footer.adapter
            if (adapter is CompactArticleAdapter) {
                adapter.updateItems(it)
            } else {
                footer.adapter = CompactArticleAdapter(ArrayList(it)).also { rows ->
                    rows.setOnItemClickListener(this@ArticleCollectFragment)
                    rows.setOnViewClickListener(this@ArticleCollectFragment)
                }
            }
        }
    }

    override fun onItemClick(parent: ViewGroup, itemView: View, item: Article, position: Int) {
        openArticle(this, item.id)
    }

    override fun onClick2(view: View, position: Int) {
        val article = viewModel.list[position] as Article
        when (view.id) {
            R.id.iv_head -> openUser(this, article.useridx)
            R.id.iv_follow -> FansApi.follow(article.useridx, 1).lifeOnMain(this).subscribe({
                view.visibility = View.GONE
                ToastUtils.showShortResource(R.string.kn)
            }, { FollowErrorHandler.INSTANCE.invoke(it) })
        }
    }
}
