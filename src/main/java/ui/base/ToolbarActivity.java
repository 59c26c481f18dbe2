/*
 * Abstract base for screens that sit inside a shared toolbar layout. onCreate inflates that
 * layout, stores the toolbar, the outer container and the fl_content frame, and makes the toolbar
 * the action bar. Later setContentView calls inflate a subclass layout into fl_content instead of
 * replacing the window content. Fragments go into the same frame, either directly through
 * replaceFragment or as a navigation host from addNavHostFragment, which also wires the toolbar
 * title and navigation button to the host's NavController.
 */
package ui.base;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.WindowCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.navigation.ImageLoader;

import app.navigation2.AppNavHostFragment;

import app.ui.NavigationTitleListener;

import app.util.StatusBarUtils;

import jx.lv.gt.R;

import com.blankj.utilcode.util.BarUtils;

import kotlin.jvm.internal.Intrinsics;

import androidx.navigation.NavController;

import androidx.navigation.fragment.NavHostFragment;

public abstract class ToolbarActivity extends BaseActivity {
    public Toolbar toolbar;
    protected ViewGroup container;
    protected ViewGroup contentLayout;
    /**
     * Read in onCreate before super.onCreate, so setTransparentStatusBar(false) only takes effect
     * when called earlier, for example in a subclass onCreate before its super call.
     */
    private boolean transparentStatusBar = true;

    /**
     * Destination changes update the toolbar title through the listener, and the toolbar's
     * navigation button moves up in the graph.
     */
    private final void bindNavController(final NavController navController) {
        navController.addOnDestinationChangedListener(new NavigationTitleListener(getToolbar()));
        getToolbar().setNavigationOnClickListener(view -> handleNavigateUp(navController, ToolbarActivity.this, view));
    }

    /**
     * When navigateUp reports there is nothing to go back to, the activity finishes instead of
     * ignoring the tap.
     */
    private static final void handleNavigateUp(NavController navController, ToolbarActivity this$0, View view) {
        Intrinsics.checkNotNullParameter(navController, "$navController");
        Intrinsics.checkNotNullParameter(this$0, "this$0");

        if (!navController.navigateUp()) {
            this$0.finish();
        }
    }

    /**
     * Default-argument bridge where bit 2 in mask means useDefaultHost was omitted. For example,
     * mask 2 with false still calls addNavHostFragment(graphId, true), while mask 0 keeps false. A
     * non-null handler is rejected.
     */
    public static void addNavHostFragment$default(ToolbarActivity this_addNavHostFragment, int graphId, boolean useDefaultHost, int mask, Object handler) {
        if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: addNavHostFragment");
        }
        if ((mask & 2) != 0) {
            useDefaultHost = true;
        }
        this_addNavHostFragment.addNavHostFragment(graphId, useDefaultHost);
    }

    /**
     * Like the other two getters, this throws an uninitialized-property exception instead of
     * returning null when read before onCreate has assigned the field; the return after it is
     * never reached.
     */
    protected final ViewGroup getContainer() {
        ViewGroup viewGroup = this.container;
        if (viewGroup != null) {
            return viewGroup;
        }
        Intrinsics.throwUninitializedPropertyAccessException("container");
        return null;
    }

    protected final ViewGroup getContentLayout() {
        ViewGroup viewGroup = this.contentLayout;
        if (viewGroup != null) {
            return viewGroup;
        }
        Intrinsics.throwUninitializedPropertyAccessException("contentLayout");
        return null;
    }

    public final Toolbar getToolbar() {
        Toolbar toolbar = this.toolbar;
        if (toolbar != null) {
            return toolbar;
        }
        Intrinsics.throwUninitializedPropertyAccessException("toolbar");
        return null;
    }

    protected final void setContainer(ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "<set-?>");
        this.container = viewGroup;
    }

    protected final void setContentLayout(ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "<set-?>");
        this.contentLayout = viewGroup;
    }

    protected final void setTransparentStatusBar(boolean transparent) {
        this.transparentStatusBar = transparent;
    }

    /**
     * SRC_ATOP paints the color over the icon's opaque pixels only, keeping its shape; without a
     * navigation icon nothing changes.
     */
    public final void applyToolbarIconTint(int color) {
        Drawable navigationIcon = getToolbar().getNavigationIcon();
        if (navigationIcon != null) {
            navigationIcon.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP));
        }
    }

    // Draws behind the system bars and shifts the toolbar and content down by the status bar height.
    public final void setupStatusBar() {
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        // A color of 0 is fully transparent, so the window content shows through both bars.
        getWindow().setStatusBarColor(0);
        getWindow().setNavigationBarColor(0);

        // The same status bar height is passed to the ImageLoader helpers for the toolbar's height
        // and top padding and for the content's top padding.
        int statusBarHeight = BarUtils.getStatusBarHeight();
        ImageLoader.addHeight(getToolbar(), statusBarHeight);
        ViewGroup viewGroup = null;
        ImageLoader.addPadding(getToolbar(), 0, statusBarHeight, 0, 0);
        ViewGroup viewGroup2 = this.contentLayout;
        // contentLayout is read directly here; when it is unset the call throws and the assignment
        // after it is never reached.
        if (viewGroup2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("contentLayout");
            viewGroup2 = viewGroup;
        }
        ImageLoader.addPadding(viewGroup2, 0, statusBarHeight, 0, 0);
    }

    public final void setToolbar(Toolbar toolbar) {
        Intrinsics.checkNotNullParameter(toolbar, "<set-?>");
        this.toolbar = toolbar;
    }

    public final void setToolbarTitleColor(int color) {
        getToolbar().setTitleTextColor(color);
        applyToolbarIconTint(color);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (this.transparentStatusBar) {
            StatusBarUtils.resetStatusBar(getWindow());
        }

        super.onCreate(savedInstanceState);
        // super.setContentView is needed here because this class's override inflates into
        // contentLayout, which is not set yet and would throw.
        super.setContentView(R.layout.activity_toolbar);
        View foundView = findViewById(R.id.toolbar);
        Intrinsics.checkNotNullExpressionValue(foundView, "findViewById(R.id.toolbar)");
        setToolbar((Toolbar) foundView);

        View container = findViewById(R.id.container);
        Intrinsics.checkNotNullExpressionValue(container, "findViewById(R.id.container)");
        setContainer((ViewGroup) container);
        View contentLayout = findViewById(R.id.fl_content);
        Intrinsics.checkNotNullExpressionValue(contentLayout, "findViewById(R.id.fl_content)");
        setContentLayout((ViewGroup) contentLayout);
        setSupportActionBar(getToolbar());

        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Reserves 50 dp at the top of fl_content, replacing any top padding set before; at
        // density 3.0 dpToPx gives (int)(150 + 0.5) = 150 px.
        getContentLayout().setPadding(0, dpToPx(50), 0, 0);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Home first pops the fragment back stack, and the activity finishes only when nothing was
        // popped. The event still goes on to super after finish.
        if (item.getItemId() == android.R.id.home) {
            if (getSupportFragmentManager().popBackStackImmediate()) {
                return true;
            }
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Subclass layouts are added as children of fl_content; calling this before onCreate
        // throws because contentLayout is unset.
        getLayoutInflater().inflate(layoutResID, getContentLayout(), true);
    }

    /**
     * Each title override also copies the value to the toolbar, which onCreate made the action
     * bar.
     */
    @Override
    public void setTitle(CharSequence text) {
        super.setTitle(text);
        getToolbar().setTitle(text);
    }

    @Override
    public void setTitle(int titleId) {
        super.setTitle(titleId);
        getToolbar().setTitle(titleId);
    }

    @Override
    public void setTitleColor(int textColor) {
        super.setTitleColor(textColor);
        getToolbar().setTitleTextColor(textColor);
    }

    /**
     * The fragment's class name becomes its tag, which BaseActivity.findFragmentByTag can look up.
     * commitAllowingStateLoss lets this run after state was saved, at the cost of losing the
     * change if the activity is restored.
     */
    public final void replaceFragment(Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        FragmentManager fm = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fm, "supportFragmentManager");
        FragmentTransaction transaction = fm.beginTransaction();
        Intrinsics.checkNotNullExpressionValue(transaction, "beginTransaction()");
        transaction.replace(R.id.fl_content, fragment, fragment.getClass().getName());
        transaction.commitAllowingStateLoss();
    }

    public final void addNavHostFragment(int graphId, boolean useDefaultHost) {
        // An existing host in fl_content is reused when it fits: any NavHostFragment when useDefaultHost is
        // true, only an AppNavHostFragment otherwise. In every other case a new host for graphId
        // is created.
        Fragment findFragmentById = getSupportFragmentManager().findFragmentById(R.id.fl_content);
        NavHostFragment navHostFragment = findFragmentById instanceof NavHostFragment ? (NavHostFragment) findFragmentById : null;
        if (useDefaultHost) {

            if (navHostFragment == null) {
                navHostFragment = NavHostFragment.create(graphId);
            }
        } else if (!(navHostFragment instanceof AppNavHostFragment)) {
            navHostFragment = AppNavHostFragment.FACTORY.create(graphId);
        }
        // commitNow runs the transaction at once, so the host is attached and its NavController
        // exists when bindNavController is called. setPrimaryNavigationFragment routes back
        // presses to the host.
        FragmentManager fragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
        FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
        Intrinsics.checkNotNullExpressionValue(beginTransaction, "beginTransaction()");
        beginTransaction.replace(R.id.fl_content, navHostFragment);
        beginTransaction.setPrimaryNavigationFragment(navHostFragment);
        beginTransaction.commitNow();
        bindNavController(navHostFragment.getNavController());
    }

    protected final int dpToPx(float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5 = 28.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
