/*
 * Loads a list of tabs from the server, builds a view pager with one page per tab and styles the
 * tab strip to match. The request runs in a coroutine started from onBindingCreated and fills the
 * shared tabs list before the adapter is created, so the title callback and the page count read
 * the same data. Each page fragment is chosen by the tab's tabId and receives its TabItem as an
 * argument. If the request fails, an empty list is used and the pager gets zero pages.
 */
package app.article

import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import rxhttp.onErrorReturnItem
import rxhttp.toAwait
import app.binding.TabPagerBinding5
import app.fragment.BaseFragment
import rxhttp.wrapper.parse.SmartParser
import app.http.RxHttp
import app.live.model.TabItem
import app.navigation.ImageLoader
import app.util.DeviceUtils2
import jx.lv.gt.R
import kotlinx.coroutines.launch
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class HomeTabsFragment3 : BaseFragment<TabPagerBinding5>() {

    /**
     * requireArguments throws if the fragment was created without arguments, and getInt yields 0
     * when the "supTab" key is missing.
     */
    private val supTabId by lazy {
        requireArguments().getInt("supTab")
    }

    /**
     * Backing list for the adapter's title callback; it is cleared and refilled on each request,
     * so it never mixes results from two requests.
     */
    private val tabs = ArrayList<TabItem>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayout(R.layout.e5)
    }

    /**
     * Must run after the adapter is set: setupWithViewPager builds the tabs from the adapter, so
     * called earlier the loop would see zero tabs.
     */
    private fun styleTabs(binding: TabPagerBinding5) {
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        // 去掉水波纹效果
        for (i in 0 until binding.tabLayout.tabCount) {
            binding.tabLayout.getTabAt(i)?.let { tab ->
                with(tab.view) {
                    background = null
                    val padding = DeviceUtils2.dpToPx(8f)
                    setPadding(padding, 0, padding, 0)
                    (getChildAt(1) as? TextView)?.run {
                        gravity = Gravity.CENTER
                        // -1 is MATCH_PARENT, so the text view fills the tab's height and its
                        // background covers the whole tab.
                        updateLayoutParams { height = -1 }
                        setBackgroundResource(R.drawable.lh)
                        val textPadding = DeviceUtils2.dpToPx(16f)
                        setPadding(textPadding, 0, textPadding, 0)
                    }
                }
            }
        }
    }

    @OptIn(ExperimentalStdlibApi::class)
    private suspend fun requestHomeTabs(
        binding: TabPagerBinding5
    ) {
        // 这里获取首页动态 TAB 标签
        val homeTabs = RxHttp
            .get("/room/GetHotTabV2")
            .addParam("supTab", supTabId)
            .toAwait(SmartParser.wrap<List<TabItem>>(typeOf<List<TabItem>>().javaType))
            .onErrorReturnItem(ArrayList())
            .await()
        // 更新标签
        tabs.clear()
        tabs += homeTabs
        // 设置适配器
        binding.viewPager.adapter = ImageLoader.createAdapter(
            this,
            tabs.size,
            {
                tabs[it].tabName
            },
            {
                // Tab id 1 maps to LiveHomeFragment and 101 to PkRankFragment; any other id, e.g.
                // 5, falls through to FollowFragment.
                val fragment: Fragment = when (homeTabs[it].tabId) {
                    1 -> {
                        LiveHomeFragment()
                    }
                    101 -> {
                        PkRankFragment()
                    }
                    else -> {
                        FollowFragment()
                    }
                }
                // 传递标签数据
                fragment.arguments = Bundle().also { inner ->
                    inner.putParcelable("home_tab", homeTabs[it])
                }
                fragment
            }
        )
        // 设置 TAB 样式
        styleTabs(binding)
    }

    override fun TabPagerBinding5.onBindingCreated(savedInstanceState: Bundle?) {
        // lifecycleScope belongs to the fragment, so the request is cancelled when the fragment is
        // destroyed.
        lifecycleScope.launch {
            requestHomeTabs(this@onBindingCreated)
        }
    }
}
