/*
 * On every page selection, re-expands the app bar with animation and shows the action button only
 * when the selected page is index 2.
 */
package app.article;

import androidx.viewpager.widget.ViewPager;

import app.binding.AppBarPagerBinding;

public final class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    final AppBarPagerBinding binding;

    PageChangeListener(AppBarPagerBinding binding) {
        super();
        this.binding = binding;
    }

    @Override
    public void onPageSelected(int position) {
        binding.appBar.setExpanded(true, true);
        // The values 0 and 8 are View.VISIBLE and View.GONE. For example, position 2 shows the
        // button and position 3 hides it.
        binding.actionButton.setVisibility(position == 2 ? 0 : 8);
    }
}
