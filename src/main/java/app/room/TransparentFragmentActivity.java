/*
 * Shows a CategoryTabsFragment in layout dr, drawn edge to edge behind transparent status and
 * navigation bars. It uses the plain base activity, with no toolbar.
 */
package app.room;

import android.graphics.Color;
import android.os.Bundle;

import androidx.core.view.WindowCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.article.CategoryTabsFragment;

import jx.lv.gt.R;

import ui.base.BaseActivity;

public final class TransparentFragmentActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Turning off decor fitting lets the layout extend under the bars that are made
        // transparent next.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        getWindow().setNavigationBarColor(Color.TRANSPARENT);
        setContentView(R.layout.dr);

        // Added only on first creation; after recreation the fragment manager restores it into
        // fl_container.
        if (savedInstanceState == null) {
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();

            beginTransaction.add(R.id.fl_container, new CategoryTabsFragment());
            beginTransaction.commit();
        }
    }
}
