/*
 * Shows the stored article drafts in a list that follows the draft table. The view-creation hook
 * observes every draft, builds the adapter on the first emission and then only hands new lists to
 * it. Tapping a row opens an editing dialog for that draft. Tapping the delete view removes the
 * draft on an IO coroutine, and the same observer then refreshes the list.
 */
package app.article

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.binding.RecyclerPanelBinding2
import app.database.DataRepository
import app.ui2.AddArticleDf
import extensions.initList
import app.feed.DraftAdapter
import app.fragment.BaseFragment
import app.live.model.ArticleDraft
import jx.lv.gt.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ui.binding.OnItemClickListener
import ui.binding.OnViewClickListener

class MyTopicListFragment : BaseFragment<RecyclerPanelBinding2>(), OnViewClickListener,
    OnItemClickListener<ArticleDraft> {

    /**
     * The observer is tied to the view lifecycle, so it stops when the view is destroyed and is
     * registered again when the view is recreated.
     */
    override fun RecyclerPanelBinding2.onViewCreated(savedInstanceState: Bundle?) {
        recyclerView.initList()
        DataRepository.articleDraftDao.loadAll().observe(getViewLifecycleOwner()) {
            // Both a null list and an empty list pass false; only a list with at least one draft
            // passes true.
            setChecked(!it.isNullOrEmpty())
            val adapter =
                recyclerView.adapter as? DraftAdapter
            // The adapter is created once per RecyclerView, and later emissions reuse it so the
            // click listeners set here stay attached.
            if (adapter == null) {
                recyclerView.adapter = DraftAdapter(it).also {
                    it.setOnItemClickListener(this@MyTopicListFragment)
                    it.setOnViewClickListener(this@MyTopicListFragment)
                }
            } else {
                adapter.updateDrafts(it)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLayoutId(R.layout.ar)

    }

    /**
     * Nothing happens when there is no adapter yet or when the position is outside the adapter's
     * data, because getOrNull gives null there.
     */
    override fun onClick2(view: View, position: Int) {
        val adapter = requireBinding().recyclerView.adapter as? DraftAdapter
        if (adapter == null) {
            return
        }
        when (view.id) {
            R.id.iv_delete -> {
                val draft = adapter.data.getOrNull(position)
                draft ?: return
                // The list is not changed here; after the delete, the loadAll observer receives
                // the new table contents and updates the adapter.
                lifecycleScope.launch(Dispatchers.IO) {
                    DataRepository.articleDraftDao.delete(draft)
                }
            }
        }
    }

    override fun onItemClick(
        parent: ViewGroup,
        view: View,
        item: ArticleDraft,
        position: Int
    ) {
        AddArticleDf().also {
            // The dialog gets a copy, so edits work on a separate instance from the one the list
            // holds.
            it.setDraft(item.copy())
        }.show(getChildFragmentManager())
    }
}
