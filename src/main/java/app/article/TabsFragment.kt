/*
 * Builds a tabbed pager whose tab titles come from a string array, and then restyles the tabs that
 * TabLayout creates. bindView first sets the adapter and then calls setupTabs, which links the
 * tabs to the pager and styles each one.
 */
package app.article

import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import app.binding.TabPagerBinding3
import app.fragment.BaseFragment
import app.navigation.ImageLoader
import app.util.DeviceUtils2
import jx.lv.gt.R

class TabsFragment : BaseFragment<TabPagerBinding3>() {

    /**
     * Lazy, so resources are only read on first use, after the fragment is attached.
     */
    private val tabTitles: Array<String> by lazy { resources.getStringArray(R.array.f) }

    // region - private

    private fun setupTabs(binding: TabPagerBinding3) {
        // Linking the pager creates one tab per adapter page, so this must run after the adapter
        // is set.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        val tabCount = binding.tabLayout.tabCount
        for (index in 0 until tabCount) {
            val tab = binding.tabLayout.getTabAt(index) ?: continue
            tab.view.background = null
            val tabPadding = DeviceUtils2.dpToPx(8f)
            tab.view.setPadding(tabPadding, 0, tabPadding, 0)
            // The title TextView is assumed to be the tab view's second child; tabs without one
            // keep only the padding change.
            val textView = tab.view.getChildAt(1) as? TextView
            if (null == textView) continue
            textView.gravity = Gravity.CENTER
            val layoutParams = textView.layoutParams
            // Full height lets the drawable background fill the tab vertically.
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            textView.layoutParams = layoutParams
            textView.setBackgroundResource(R.drawable.li)
            val textPadding = DeviceUtils2.dpToPx(16f)
            textView.setPadding(textPadding, 0, textPadding, 0)
        }
    }

    // endregion

    // MARK: - BaseFragment

    override fun TabPagerBinding3.bindView(savedInstanceState: Bundle?) {
        viewPager.adapter = ImageLoader.createFragmentAdapter(
                this@TabsFragment,
                tabTitles.size,
                { position -> tabTitles[position] }) { position ->
            when (position) {
                // Positions 0 to 2 get a FansFragment keyed by position; any later title gets a
                // UserListFragment2.
                0 -> FansFragment.newInstance(position)
                1 -> FansFragment.newInstance(position)
                2 -> FansFragment.newInstance(position)
                else -> UserListFragment2()
            }
        }
        setupTabs(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLayout(R.layout.contact_fragment)
    }
}
