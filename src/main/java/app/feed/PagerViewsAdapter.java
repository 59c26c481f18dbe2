/*
 * Serves a fixed list of RecyclerViews as ViewPager pages. instantiateItem adds the page at a
 * position to the container and returns the view itself as the page key, isViewFromObject matches
 * key and view by identity, and destroyItem removes the view at the same position.
 */
package app.feed;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * 页面视图适配器
 */
public final class PagerViewsAdapter extends PagerAdapter {
    private final List<RecyclerView> views;

    public PagerViewsAdapter(List<? extends RecyclerView> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        // The list is kept as passed, not copied, and getCount reads its size on each call, so any
        // change to it must be followed by notifyDataSetChanged.
        this.views = (List<RecyclerView>) list;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Intrinsics.checkNotNullParameter(container, "container");
        Intrinsics.checkNotNullParameter(object, "object");
        container.removeView(views.get(position));
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Intrinsics.checkNotNullParameter(container, "container");
        container.addView(views.get(position));
        // Returning the view itself as the key is what lets isViewFromObject use a plain identity
        // check.
        return views.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        Intrinsics.checkNotNullParameter(view, "arg0");
        Intrinsics.checkNotNullParameter(object, "arg1");
        return view == object;
    }

    public final List<RecyclerView> getViews() {
        return views;
    }
}
