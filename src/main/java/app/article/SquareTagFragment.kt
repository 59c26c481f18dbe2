/*
 * Builds a tabbed topic square. It fetches the topic tags over HTTP and puts two fixed tags in
 * front. It then drives a MagicIndicator tab strip and a pager that holds one `TopicListFragment`
 * per tag. The loaded tags are stored in `tags`, which the navigator adapter reads for its count
 * and titles. The pager is built from the same fetched list, so tab index and page index refer to
 * the same tag. `ViewPagerHelper` links the two, so swipes move the indicator and tab clicks set
 * the pager's current item.
 */
package app.article

import android.content.Context
import android.os.Bundle
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.lifecycle.lifecycleScope
import app.navigation.ImageLoader
import app.binding.IndicatorPagerBinding3
import app.fragment.BaseFragment
import response.ListResponse
import app.live.model.TopicTag
import utils.dp
import jx.lv.gt.R
import kotlinx.coroutines.launch
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import rxhttp.map
import rxhttp.onEach
import rxhttp.onErrorReturnItem
import rxhttp.toAwait
import app.http.RxHttp

class SquareTagFragment : BaseFragment<IndicatorPagerBinding3>() {

    /**
     * Backing list for the navigator adapter; `getTitleView` indexes into it, so it must hold the
     * tags before the navigator is attached.
     */
    private val tags = ArrayList<TopicTag>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLayout(R.layout.topic_square_fragment)
    }

    override fun setupView(binding: IndicatorPagerBinding3, savedInstanceState: Bundle?) {
        // Runs in the fragment's lifecycle scope, so the suspending fetch is cancelled if the
        // fragment is destroyed.
        lifecycleScope.launch {
            // Clearing first keeps a repeated `setupView` from appending a second copy of the
            // tags.
            tags.clear()
            val tags1 = initTag()
            tags.addAll(tags1)
            // Called only after `tags` is filled, so `getCount` and `getTitleView` see the loaded
            // tags.
            initMagicIndicator(binding)
            // One page per tag, in the same order as the tabs. For example, with three fetched
            // tags there are five pages, and page 2 is the first fetched tag.
            binding.pager.adapter = ImageLoader.createPagerAdapter(this@SquareTagFragment, tags1.size) {
                TopicListFragment.companion.newInstance(tags1[it])
            }
        }
    }

    private fun initMagicIndicator(binding: IndicatorPagerBinding3) {
        binding.indicator.navigator =
            CommonNavigator(requireContext()).apply {
                adapter = object : CommonNavigatorAdapter() {
                    override fun getCount(): Int {
                        return tags.size
                    }

                    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                        return widget.color.ColorFadeTextView(context).apply {
                            text = tags[index].tag
                            textSize = 14f
                            normalColor = resources.getColor(R.color.ap)
                            selectedColor = resources.getColor(R.color.bh)
                            // Clicking a tab selects the page with the same index.
                            setOnClickListener { binding.pager.currentItem = index }
                        }
                    }

                    override fun getIndicator(context: Context): IPagerIndicator {
                        return LinePagerIndicator(context).apply {
                            // MODE_EXACTLY draws the line at the fixed `lineWidth`, here an 8dp by
                            // 5dp bar with 3dp rounded corners.
                            mode = LinePagerIndicator.MODE_EXACTLY
                            lineHeight = UIUtil.dip2px(context, 5.0).toFloat()
                            lineWidth = UIUtil.dip2px(context, 8.0).toFloat()
                            roundRadius = UIUtil.dip2px(context, 3.0).toFloat()
                            // The accelerating start edge and the decelerating end edge move at
                            // different rates, so the line stretches and shrinks while swiping.
                            startInterpolator = AccelerateInterpolator()
                            yOffset = 3f.dp
                            endInterpolator = DecelerateInterpolator(2.0f)
                            setColors(resources.getColor(R.color.bh))
                        }
                    }
                }
            }
        // Forwards the pager's scroll and selection events to the indicator.
        net.lucode.hackware.magicindicator.ViewPagerHelper.bind(binding.indicator, binding.pager)
    }

    /**
     * Maps the response to its list and then inserts the two fixed tags. The result therefore
     * holds those two tags even when the request fails.
     */
    private suspend fun initTag(): List<TopicTag> {
        return RxHttp.get("http://proxy.example/SquareTag")
            .toAwait<ListResponse<TopicTag>>()
            .map { it.list }
            // On failure fall back to an empty list so the fixed tabs are still shown
            .onErrorReturnItem(ArrayList())
            .onEach {
                // Inserting at index 0 and then at index 1 puts the -1 tag first and the -2 tag
                // second, ahead of all fetched tags.
                it.add(0, TopicTag(-1, getString(R.string.ki)))
                it.add(1, TopicTag(-2, getString(R.string.dm)))
            }
            .await()
    }
}
