/*
 * Shows recommended topics as ViewPager pages, four per page in a two-column grid, with a row of
 * radio-button dots that follow the current page. The observed topic list builds the pages only
 * while the pager has no adapter yet; later emissions just ask every existing page's adapter to
 * redraw. An extra entry with id -1 is put in front of the list. A click on a positive id opens
 * that topic, and any other click starts MainActivity2.
 */
package app.article

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import jx.lv.gt.R
import app.binding.FragmentTopicBinding
import app.core.RecommendTopicManager
import app.feed.PagerViewsAdapter
import app.feed.TopicAdapter
import app.fragment.BaseFragment
import app.live.model.Topic
import app.navigation.ActivityNavigationKt.openTopic
import app.room.MainActivity2
import app.util.DeviceUtils2
import ui.binding.OnItemClickListener

class TopicFragment : BaseFragment<FragmentTopicBinding>(), OnItemClickListener<Topic> {

    private val topics = mutableListOf<Topic>()

    @SuppressLint("NotifyDataSetChanged")
    override fun setupView(binding: FragmentTopicBinding, savedInstanceState: Bundle?) {
        // Pages are built once. setTopics runs only while the pager holds no PagerViewsAdapter,
        // and afterwards each emission only calls notifyDataSetChanged on every page.
        RecommendTopicManager.instance.liveTopics.observe(viewLifecycleOwner) {
            val adapter = binding.viewPager.adapter as? PagerViewsAdapter
            if (adapter == null) {
                setTopics(binding, it)
            } else {
               adapter.views.forEach {
                   it.adapter?.notifyDataSetChanged()
               }
            }
        }
        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // Keeps getChildAt within the dots that were actually added.
                if (position < binding.indicators.childCount) {
                    (binding.indicators.getChildAt(position) as RadioButton).isChecked = true
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, which runs before the fragment's view is created.
        setLayoutId(R.layout.recommend_topic_fragment)
    }

    /**
     * Adds one dot per page, each 12dp wide with a 6dp left margin.
     */
    private fun addIndicators(binding: FragmentTopicBinding, size: Int) {
        for (i in 0 until size) {
            val radioButton = AppCompatRadioButton(context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    DeviceUtils2.dpToPx(12F), ViewGroup.LayoutParams.WRAP_CONTENT
                )?.apply {
                    leftMargin = DeviceUtils2.dpToPx(6F)
                }
                setButtonDrawable(R.drawable.xk)
            }
            binding.indicators.addView(radioButton, i)
        }
        // The listener is registered before the first dot is checked, so that initial check
        // already narrows the other dots.
        binding.indicators.setOnCheckedChangeListener { group, checkedId -> onIndicatorChecked(group, checkedId) }
        if (binding.indicators.childCount > 0) {
            val radioButton = binding.indicators.getChildAt(0) as RadioButton
            radioButton.isChecked = true
        }
    }

    private fun onIndicatorChecked(group: RadioGroup, checkedId: Int) {
        for (i in 0 until group.childCount) {
            val button = group.getChildAt(i) as RadioButton
            val layoutParams = button.layoutParams
            // The checked dot keeps 12dp and every other dot shrinks to 4dp. Reassigning
            // layoutParams makes the new width take effect.
            layoutParams.width = if (checkedId == button.id) {
                DeviceUtils2.dpToPx(12F)
            } else {
                DeviceUtils2.dpToPx(4F)
            }
            button.layoutParams = layoutParams
        }
    }

    private fun setTopics(binding: FragmentTopicBinding, data: List<Topic>) {
        topics.clear()
        // This entry's id of -1 makes onItemClick start MainActivity2 instead of opening a topic.
        topics.add(Topic(-1, "Planet topik", getString(R.string.pq)))
        topics.addAll(data)
        // Four topics per page
        val pageCount = if (topics.size % 4 > 0) topics.size / 4 + 1 else topics.size / 4
        // This is ceiling division. For example, 8 fetched topics plus the extra entry make 9, and
        // 9 % 4 = 1, so 9 / 4 + 1 = 3 pages and 3 dots.
        addIndicators(binding, pageCount)
        val pageViews = mutableListOf<RecyclerView>()
        val padding = DeviceUtils2.dpToPx(10F)
        for (i in 0 until pageCount) {
            val recyclerView = RecyclerView(requireContext()).apply {
                layoutManager = GridLayoutManager(requireContext(), 2)
                setPadding(padding, 0, padding, 0)
            }
            // The end index is clamped to the list size. With 9 topics, page 2 covers index 8
            // until min(12, 9) = 9, which is a single item.
            val subList = topics.subList(i * 4, (i * 4 + 4).coerceAtMost(topics.size))
            recyclerView.adapter = TopicAdapter(subList).apply {
                setOnItemClickListener(this@TopicFragment)
            }
            pageViews.add(recyclerView)
        }
        binding.viewPager.adapter = PagerViewsAdapter(pageViews)
    }

    override fun onItemClick(parent: ViewGroup, view: View, item: Topic, position: Int) {
        // Only ids above zero open a topic. The -1 entry, or any other non-positive id, goes to
        // MainActivity2.
        if (item.id > 0) {
            openTopic(this, item)
        } else {
            startActivity(Intent(activity, MainActivity2::class.java))
        }
    }
}
