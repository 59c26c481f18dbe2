/*
 * Shows a LoginFragment2 under a light status bar. As a PlaybackControl, pause shows a lazily
 * created loading dialog and resume dismisses it. Unlike FragmentContainerActivity, the fragment
 * keeps no tag and no field, and resume dismisses the dialog only while it is showing.
 */
package app.room;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.ui.PlaybackControl;

import app.article.LoginFragment2;

import jx.lv.gt.R;

import dialog.BaseDialogFragment;

import app.util.StatusBarUtils;

import app.ui2.LoadingDialog;

import ui.base.BaseActivity;

public final class SimpleFragmentActivity extends BaseActivity implements PlaybackControl {


    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setLightStatusBar(getWindow());
        this.setContentView(R.layout.dr);
        // On recreation the fragment manager restores the fragment it already holds, so the
        // fragment is added only on a fresh start.
        if (savedInstanceState == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.fl_container, new LoginFragment2());
            transaction.commit();
        }

    }

    @Override
    public void pause() {
        // Created on the first pause and kept for later calls.
        if (this.loadingDialog == null) {
            this.loadingDialog = new LoadingDialog();
        }
        LoadingDialog dialog = this.loadingDialog;
        if (dialog.isShowingDialog()) {
            return;
        }
        dialog.show(getSupportFragmentManager());
    }

    @Override
    public void resume() {
        BaseDialogFragment dialog = this.loadingDialog;
        if (dialog != null && dialog.isShowingDialog()) {
            dialog.dismiss();
        }
    }
}
