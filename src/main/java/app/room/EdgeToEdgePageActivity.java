/*
 * Lays out a DynamicDetailFragment page edge to edge: the window draws behind the system bars, the
 * container is pushed down by the status bar height, and the navigation bar is transparent.
 */
package app.room;

import android.graphics.Color;
import android.os.Bundle;

import androidx.core.view.WindowCompat;

import app.article.DynamicDetailFragment;
import com.blankj.utilcode.util.BarUtils;

import jx.lv.gt.R;

import ui.base.ToolbarActivity;

public final class EdgeToEdgePageActivity extends ToolbarActivity {
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Draw behind the system bars and keep the content below the status bar
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        // Only the top padding is set; left, right and bottom become zero.
        findViewById(R.id.container).setPadding(0, BarUtils.getStatusBarHeight(), 0, 0);
        getWindow().setNavigationBarColor(Color.TRANSPARENT);
        setTitle(getString(R.string.iy));
        if (bundle == null) {
            replaceFragment(new DynamicDetailFragment());
        }
    }
}
