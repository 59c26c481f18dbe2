/*
 * Base activity that routes every resource lookup through the app language setting and checks
 * connectivity before starting another activity.
 */
package ui.base;

import android.content.Intent;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.core.LanguageManager;

import jx.lv.gt.R;

public class BaseActivity extends AppCompatActivity {
    /**
     * Set to this activity in onCreate and null before that.
     */
    protected FragmentActivity host;

    @Override
    public Resources getResources() {
        return LanguageManager.applyAppLanguage(super.getResources());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        host = this;
    }

    // Intents marked with intercept=false skip the network availability check.
    @Override
    public void startActivity(Intent intent) {
        if (intent != null && !intent.getBooleanExtra("intercept", true)) {
            super.startActivity(intent);
        } else {
            // A missing ConnectivityManager, no active network or an unavailable one all end in
            // the no-network toast, and the launch is dropped, not queued. A null intent takes
            // this path too.
            ConnectivityManager cm = (ConnectivityManager) getApplicationContext().getSystemService(CONNECTIVITY_SERVICE);
            NetworkInfo netInfo = null;
            if (cm != null) {
                netInfo = cm.getActiveNetworkInfo();
            }
            if (netInfo == null || !netInfo.isAvailable()) {
                Toast.makeText(this, R.string.no_network, Toast.LENGTH_SHORT).show();
            } else {
                super.startActivity(intent);
            }
        }
    }

    /**
     * The cast is unchecked: null is returned when no fragment has the tag, and a wrong T only
     * fails with ClassCastException where the caller uses the result.
     */
    @SuppressWarnings("unchecked")
    public <T extends Fragment> T findFragmentByTag(String tag) {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
        return (T) fragment;
    }
}
