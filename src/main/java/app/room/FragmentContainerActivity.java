/*
 * Shows a LoginFragment full-screen over a transparent status bar and passes activity results on
 * to it. As a PlaybackControl, pause shows a shared loading dialog and resume dismisses it. The
 * fragment is added once, tagged with its class's simple name, and that tag is how the same
 * instance is found again after the activity is recreated.
 */
package app.room;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.ui.PlaybackControl;

import app.article.LoginFragment;

import jx.lv.gt.R;

import dialog.BaseDialogFragment;

import app.util.StatusBarUtils;

import app.ui2.LoadingDialog;

import ui.base.BaseActivity;

public final class FragmentContainerActivity extends BaseActivity implements PlaybackControl{
    private LoginFragment loginFragment;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (loginFragment != null) {
            this.loginFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        StatusBarUtils.setTransparentStatusBar(window);
        window.setNavigationBarColor(0);
        this.setContentView(R.layout.dr);
        // On recreation the fragment is looked up by tag, so the field points at the instance the
        // manager restored. If no fragment has that tag the field is null, and results then go
        // only to the base class.
        this.loginFragment = savedInstanceState != null ? (LoginFragment) findFragmentByTag(LoginFragment.class.getSimpleName())
                : new LoginFragment();
        if (savedInstanceState == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
            LoginFragment fragment = this.loginFragment;
            transaction.add(R.id.fl_container, fragment, LoginFragment.class.getSimpleName());
            transaction.commit();
        }

    }

    @Override
    public void pause() {
        // The dialog is created on the first pause and reused after that. The showing check keeps
        // repeated pause calls from adding it twice.
        if (this.loadingDialog == null) {
            this.loadingDialog = new LoadingDialog();
        }
        LoadingDialog dialog = this.loadingDialog;
        if (dialog.isShowingDialog()) {
            return;
        }

        dialog.showAllowingStateLoss(getSupportFragmentManager());
    }

    @Override
    public void resume() {
        BaseDialogFragment dialog = this.loadingDialog;
        if (dialog == null) {
            return;
        }
        dialog.dismiss();
    }

    private LoadingDialog loadingDialog;
}
