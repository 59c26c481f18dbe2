/*
 * Pages a fixed list of prebuilt views, with titles taken from a parallel list of tabs at the same
 * index. Each page's key object is the view itself: it is added on instantiate, removed on destroy
 * and matched by identity.
 */
package app.feed;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

import app.live.model.TabItem;

public class TabPagerAdapter extends PagerAdapter {

    private List<? extends View> views;
    private List<TabItem> tabs;

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(views.get(position));
    }

    @Override
    public int getCount() {
        // The page count comes from views alone, so tabs needs at least this many entries for
        // getPageTitle.
        return views.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).getTabName();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(views.get(position));
        return views.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public TabPagerAdapter(List<? extends View> views, List<TabItem> tabs) {
        super();
        this.views = views;
        this.tabs = tabs;
    }
}
