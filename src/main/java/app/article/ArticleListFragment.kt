/*
 * Shows a paged list of the user's articles for one page type and opens either the article or an
 * editor for it. The type comes from the arguments that newInstance sets, and onCreate hands it to
 * the list view model before the first refresh. Once the view is bound, the fragment observes the
 * list to build or update one adapter. It also observes a draft value shared with the activity and
 * patches the matching row in place. Tapping a row whose verify is 2 loads its draft, locally or
 * from the server, and opens it in a dialog editor.
 */
package app.article

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import rxhttp.map
import rxhttp.onEach
import rxhttp.toAwait
import rxhttp.tryAwait
import app.binding.CheckableBinding
import app.database.DataRepository
import app.error.showError
import app.feed.ArticleAdapter2
import app.fragment.BaseFragment
import rxhttp.wrapper.parse.SmartParser
import app.http.RxHttp
import app.live.model.Article
import app.live.model.ArticleDraft
import app.live.model.Post
import app.navigation.ActivityNavigationKt.openArticle
import response.ListResponse
import app.ui2.AddArticleDf
import app.viewmodel.MyEssayListViewModel
import app.viewmodel.ValueViewModel
import jx.lv.gt.R
import kotlinx.coroutines.launch
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import ui.binding.OnItemClickListener

class ArticleListFragment : BaseFragment<CheckableBinding>(), OnItemClickListener<Article> {

    private val articleViewModel by viewModels<MyEssayListViewModel>()
    private val draftViewModel by activityViewModels<ValueViewModel>()
    /**
     * Read lazily from the arguments; requireArguments throws if the fragment was created without
     * them, so instances should come from newInstance.
     */
    private val articleType: Int by lazy {
        requireArguments().getInt("type")
    }

    companion object Factory {
        fun newInstance(type: Int): ArticleListFragment {
            val fragment = ArticleListFragment()
            val bundle = Bundle()
            bundle.putInt("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLayoutRes(R.layout.hk)
        // The type must be set before refresh so the first load uses it.
        articleViewModel.setPageType(articleType)
        articleViewModel.refresh()
    }

    override fun CheckableBinding.onViewBound(savedInstanceState: Bundle?) {
        titleView.setOnLoadMoreListener {
            articleViewModel.loadMore()
        }
        // The first emission creates the adapter, and later emissions reuse it through
        // updateItems; the selected state tracks whether the list has any items.
        articleViewModel.liveData.observe(viewLifecycleOwner) {
            titleView.setLoading(false)
            setSelected(it.isNotEmpty())
            val adapter = titleView.adapter
            if (adapter is ArticleAdapter2) {
                adapter.updateItems(it)
            } else {
                // The adapter gets its own ArrayList copy of the emitted list.
                ArticleAdapter2(ArrayList(it)).also { adapter ->
                    adapter.setOnItemClickListener(this@ArticleListFragment)
                    titleView.adapter = adapter
                }
            }
        }
        // Null values are ignored, as are updates that arrive before any adapter exists.
        draftViewModel.liveData.observe(viewLifecycleOwner) { it ?: return@observe
            val articleId = it.articleId
            val adapter = titleView.adapter as? ArticleAdapter2 ?: return@observe
            // Only the first row with a matching id is changed, its verify is reset to 0, and only
            // that row is redrawn before the scan stops.
            adapter.data.forEachIndexed { index, data ->
                if (data.id == articleId) {
                    data.title = it.title
                    data.content = it.content
                    data.verify = 0
                    adapter.notifyItemChanged(index)
                    return@observe
                }
            }
        }
    }

    override fun onItemClick(parent: ViewGroup, view: View, data: Article, position: Int) {
        // Articles with verify 2 go to the draft editor; any other value opens the article by id.
        if (data.verify == 2) {
            skipDraft(data)
        } else {
            openArticle(this, data.id)
        }
    }

    @OptIn(ExperimentalStdlibApi::class)
    private suspend fun requestArticleDraft(id: Int): ArticleDraft? {
        return RxHttp.get("http://proxy.service.example/essay/v1/view")
            .add("id", id.toString())
            .toAwait(SmartParser.wrap<ListResponse<Post>>(typeOf<ListResponse<Post>>().javaType))
            .onEach {
                // The base URL is set on the first post before map reads it.
                it.list.first().setBaseUrl(it.baseUrl)
            }.map {
                val data = it.list.first()
                // The built draft has id 0L, takes its images from each append entry's original,
                // and keeps the post id as articleId.
                ArticleDraft(
                    0L,
                    images = data.append.map {
                        it.original
                    },
                    title = data.title,
                    content = data.content,
                    original = data.original,
                    articleId = data.id
                )
            }.tryAwait {
                // On failure the error is shown and tryAwait yields null, so no editor opens.
                it.showError()
            }
    }

    // Opens the editor with the locally stored draft, or with the server copy when none is stored.
    private fun skipDraft(data: Article) {
        // Runs in the fragment's lifecycle scope, so it is cancelled when the fragment is
        // destroyed.
        lifecycleScope.launch {
            val articleId = data.id
            val dataBank = DataRepository.articleDraftDao
            var draft = dataBank.findByArticleId(articleId)
            if (draft == null) {
                draft = requestArticleDraft(articleId)
            }
            if (draft != null) {
                AddArticleDf().also {
                    // The dialog receives a copy of the draft rather than the instance that was
                    // loaded.
                    it.setDraft(draft.copy())
                }.show(getChildFragmentManager())
            }
        }
    }
}
