/*
 * Builds a tabbed view pager whose tab titles come from a string array resource. The page count
 * equals the array length. Position 0 creates UserDynamicFragment.newInstance(0L, 1), and every
 * other position uses (0L, 0). Once the adapter is set, the tab strip is linked to the pager and
 * restyled.
 */
package app.article

import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import app.binding.TabPagerBinding8
import app.fragment.BaseFragment
import app.navigation.ImageLoader
import app.util.DeviceUtils2
import jx.lv.gt.R

/**
 * 资源 TAB 页面
 */
class ResourceTabsFragment : BaseFragment<TabPagerBinding8>() {
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayout(R.layout.article_fragment)
    }

    /**
     * The adapter is assigned before styleTabs, which reads the tabs that setupWithViewPager
     * derives from it.
     */
    override fun TabPagerBinding8.onBindingCreated(savedInstanceState: Bundle?) {
        viewPager.adapter = ImageLoader.createAdapter(
            this@ResourceTabsFragment,
            tabNames.size,
            {
                tabNames[it]
            },
            this@ResourceTabsFragment::createFragment,
        )
        styleTabs(this)
    }

    /**
     * Reading resources needs an attached context; the first read happens in onBindingCreated,
     * when one exists.
     */
    private val tabNames by lazy {
        resources.getStringArray(R.array.p)
    }

    private fun styleTabs(binding: TabPagerBinding8) {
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
                        updateLayoutParams { height = -1 }
                        setBackgroundResource(R.drawable.li)
                        val textPadding = DeviceUtils2.dpToPx(16f)
                        setPadding(textPadding, 0, textPadding, 0)
                    }
                }
            }
        }
    }

    /**
     * 生成页面
     * @param position 当前位置
     * @return 新页面
     */
    private fun createFragment(position: Int): Fragment {
        // With a three-entry array, positions 0, 1 and 2 receive second arguments 1, 0 and 0.
        return when (position) {
            0 -> {
                UserDynamicFragment.Companion.newInstance(0L, 1)
            }
            else -> {
                UserDynamicFragment.Companion.newInstance(0L, 0)
            }
        }
    }
}
