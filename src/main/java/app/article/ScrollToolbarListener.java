/*
 * Reacts to nested scrolls of swipeView in two ways: it fades in the host activity's toolbar and
 * slides contentLayout. The fade fraction comes from swipeView's absolute scroll offset, while the
 * slide uses the per-event delta i, capped by the fragment's scrollDistance. The toolbar is looked
 * up on every call; hosts that are not a ToolbarActivity skip the colour changes but still get the
 * slide.
 */
package app.article;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ScrollingView;
import androidx.fragment.app.FragmentActivity;

import app.binding.HomeBinding2;

import app.widget.NestedScrollCoordinatorLayout;

import jx.lv.gt.R;

import kotlin.jvm.internal.Intrinsics;

import kotlin.ranges.RangesKt;

import app.util.DeviceUtils2;

import ui.base.ToolbarActivity;

public final class ScrollToolbarListener extends NestedScrollCoordinatorLayout.SimpleScrollListener {
    final HomeBinding2 binding;
    final ProfileFragment2 fragment;

    ScrollToolbarListener(HomeBinding2 homeBinding2, ProfileFragment2 profileFragment2) {
        this.binding = homeBinding2;
        this.fragment = profileFragment2;
    }

    @Override
    public void onScrolled2(ScrollingView recyclerView, int i) {
        Menu menu;
        MenuItem findItem;
        Menu menu2;
        MenuItem findItem2;
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        int scrollY = this.binding.swipeView.getScrollY();
        float dpToPx = DeviceUtils2.dpToPx(100.0f);
        // The fraction is 0 at 100 dp of scroll and 1 at 200 dp. It is capped at 1 but has no
        // lower bound, so below 100 dp it is negative and the else branch runs. Example at density
        // 3: scrollY 450 px gives (450 - 300) / 300 = 0.5.
        float f2 = RangesKt.coerceAtMost((scrollY - dpToPx) / dpToPx, 1.0f);
        FragmentActivity activity = this.fragment.getActivity();
        ToolbarActivity toolbarActivity = activity instanceof ToolbarActivity ? (ToolbarActivity) activity : null;
        Toolbar toolbar2 = toolbarActivity != null ? toolbarActivity.getToolbar() : null;
        if (f2 > 0.0f) {
            if (toolbar2 != null) {
                // The background goes from transparent to opaque white as the fraction rises; a
                // fraction of 0.5 gives alpha 127.
                toolbar2.setBackgroundColor(Color.argb((int) (255 * f2), 255, 255, 255));
            }
            // The navigation icon, title and more icon share one dark tint with this same alpha,
            // so they fade in together with the background.
            int argb = Color.argb((int) (f2 * 255), 22, 23, 25);
            Drawable navigationIcon = toolbar2 != null ? toolbar2.getNavigationIcon() : null;
            if (navigationIcon != null) {
                navigationIcon.setColorFilter(new PorterDuffColorFilter(argb, PorterDuff.Mode.SRC_ATOP));
            }
            if (toolbar2 != null) {
                toolbar2.setTitleTextColor(argb);
            }
            // If the toolbar, its menu or the more item is missing, icon stays null and tinting is
            // skipped.
            Drawable icon = (toolbar2 == null || (menu2 = toolbar2.getMenu()) == null || (findItem2 = menu2.findItem(R.id.menu_id_more)) == null) ? null : findItem2.getIcon();
            if (icon != null) {
                icon.setColorFilter(new PorterDuffColorFilter(argb, PorterDuff.Mode.SRC_ATOP));
            }
        } else {
            // Before the threshold the toolbar is transparent, the icons are tinted opaque white
            // (-1), and the title is hidden with a fully transparent colour.
            if (toolbar2 != null) {
                toolbar2.setBackgroundColor(0);
            }
            Drawable navigationIcon2 = toolbar2 != null ? toolbar2.getNavigationIcon() : null;
            if (navigationIcon2 != null) {
                navigationIcon2.setColorFilter(new PorterDuffColorFilter(-1, PorterDuff.Mode.SRC_ATOP));
            }
            if (toolbar2 != null) {
                toolbar2.setTitleTextColor(0);
            }
            Drawable icon2 = (toolbar2 == null || (menu = toolbar2.getMenu()) == null || (findItem = menu.findItem(R.id.menu_id_more)) == null) ? null : findItem.getIcon();
            if (icon2 != null) {
                icon2.setColorFilter(new PorterDuffColorFilter(-1, PorterDuff.Mode.SRC_ATOP));
            }
        }
        // Slide the content down or up with the scroll, clamped to [0, scrollDistance]
        if ((i > 0 && this.binding.contentLayout.getTranslationY() < ProfileFragment2.getScrollDistance(this.fragment)) || (i < 0 && this.binding.contentLayout.getTranslationY() > 0.0f)) {
            float translationY = this.binding.contentLayout.getTranslationY() + i;
            // The sum is clamped to the range 0 to scrollDistance. Example: with scrollDistance
            // 450, a translation of 440 plus i = 30 gives 470, which becomes 450.
            if (translationY < 0.0f) {
                translationY = 0.0f;
            }
            if (translationY > ProfileFragment2.getScrollDistance(this.fragment)) {
                translationY = ProfileFragment2.getScrollDistance(this.fragment);
            }
            this.binding.contentLayout.setTranslationY(translationY);
        }
    }
}
