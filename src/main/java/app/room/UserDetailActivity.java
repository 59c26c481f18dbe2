/*
 * Shows one user's ProfileFragment2 page, keyed by the userId extra, backed by two activity-scoped
 * view models built lazily from the User and Blacklist providers. onCreate seeds both view models
 * and builds the page. It then closes at once if BlackListManager already blocks the user;
 * otherwise it watches the last-blocked LiveData and closes when that user is blocked. For anyone
 * other than the current user, an overflow menu offers pullBlack or launchUserProfile.
 */
package app.room;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelLazy;

import app.viewmodel.MomentListPresenter;
import app.viewmodel.UserInfoViewModel;

import kotlin.Lazy;

import app.core.BlackListManager;

import app.article.ProfileFragment2;

import app.util.ToastUtils;

import app.live.model.UserInfoHolder;
import jx.lv.gt.R;
import jx.soc.BaseSocket;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Reflection;

import app.navigation.ActivityNavigationKt;

import ui.base.ToolbarActivity;

public final class UserDetailActivity extends ToolbarActivity {
    /**
     * Each view model is created on the first getValue, not when the field is built; the two
     * getters below cast the result.
     */
    private final Lazy userViewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(UserInfoViewModel.class),
            new UserStoreProvider(this), new UserFactoryProvider(this), new UserExtrasProvider(null, this));
    private final Lazy blacklistViewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(MomentListPresenter.class),
            new BlacklistStoreProvider(this), new BlacklistFactoryProvider(this), new BlacklistExtrasProvider(null, this));

    private MomentListPresenter getBlacklistViewModel() {
        return (MomentListPresenter) blacklistViewModel.getValue();
    }

    private UserInfoViewModel getUserViewModel() {
        return (UserInfoViewModel) userViewModel.getValue();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // A missing extra gives -1. Both view models get the idx before super.onCreate, so
        // fragments restored there already see it.
        final long userIdx = getIntent().getLongExtra("userId", -1);
        getUserViewModel().setUserIdx(userIdx);
        getBlacklistViewModel().setLastLoadTime(userIdx);

        super.onCreate(bundle);
        if (bundle == null) {
            replaceFragment(new ProfileFragment2());
        }
        setupStatusBar();
        View layout = getContentLayout();
        layout.setPadding(layout.getPaddingLeft(), 0, layout.getPaddingRight(), layout.getPaddingBottom());
        getToolbar().setTitleTextColor(Color.TRANSPARENT);
        applyToolbarIconTint(Color.WHITE);
        // Checked after the page is built. A blocked user gets a short toast, and the page
        // finishes without registering the observer.
        if (BlackListManager.isBlocked(userIdx)) {
            ToastUtils.showShortResource(R.string.bb);
            finish();
            return;
        }
        // Close this page once the shown user gets blocked
        Function1 observer = new ClosedUserObserver(userIdx, this);
        // The observer is tied to this activity's lifecycle and is removed on destroy. LiveData
        // also delivers its current value on start, so a held value equal to userIdx closes the
        // page too.
        BlackListManager.getLastBlockedUserIdx().observe(this, value -> observer.invoke(value));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // The current user's own page gets no menu; the check compares against the idx held by
        // UserInfoHolder.
        if (getUserViewModel().getUserIdx() != UserInfoHolder.get().getIdx()) {
            getMenuInflater().inflate(R.menu.g, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_id_more) {
            final String[] options = new String[]{getString(R.string.yy), getString(R.string.y1)};
            new AlertDialog.Builder(this).setItems(options, (dialog, which) -> {
                // which is the tapped index into options: 0 calls pullBlack with false and 1 calls
                // launchUserProfile, and both read the idx from the user view model at tap time.
                switch (which) {
                    case 0: {
                        BaseSocket.getInstance().pullBlack(getUserViewModel().getUserIdx(), false);
                        break;
                    }
                    case 1: {
                        ActivityNavigationKt.launchUserProfile(this, getUserViewModel().getUserIdx());
                        break;
                    }
                }
            }).show();
        }
        // The super result is returned for every item, including the more item after its dialog
        // opens.
        return super.onOptionsItemSelected(item);
    }
}
