/*
 * Adds a game loading overlay and orientation handling to the web screen. The overlay is shown in
 * onCreate when a game id is set and hidden when the page's bridge calls hideLoading. At that
 * point a portrait screen turns landscape if the intent's web_orientation is 1. onStop calls
 * updateCash4Charge on the shared socket.
 */
package app.room;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import jx.lv.gt.R;
import jx.soc.BaseSocket;

public class GameWebActivity extends WebActivity {
  private FrameLayout loadingView;

  @Override protected int getLayoutId() {
    return R.layout.mh;
  }

  @Override protected void onLoadingHidden() {
    // Bridge callbacks run off the main thread, so the view change is posted to the UI thread.
    loadingView.post(this::hideLoadingAndRotate);
  }

  private void hideLoadingAndRotate() {
    loadingView.setVisibility(View.GONE);

    int orientation = getResources().getConfiguration().orientation;

    // Already landscape, so there is nothing to rotate.
    if (orientation == Configuration.ORIENTATION_LANDSCAPE) return;
    int intentOrientation = getIntent().getIntExtra("web_orientation", -1);

    if (intentOrientation == 1) {
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }
  }

  public void onClose(View view) {
    finish();
  }

  @Override public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    // Reloads the page on configuration changes only when the game id equals 104.
    if (gameId == 104) {
      webView.reload();
    }
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    loadingView = findViewById(R.id.fl_game_loading);
    // gameId stays -1 unless the ad-type intent carried a game id.
    if (gameId != -1) {
      loadingView.setVisibility(View.VISIBLE);
    }
    Uri viewUrl = Uri.parse(url);
    String viewPhoto = viewUrl.getQueryParameter("screenmode");
    if (viewPhoto == null) {
      return;
    }
    // screenmode=2 forces full screen landscape, but only for pages without a game id.
    if (viewPhoto.equals("2") && gameId == -1) {
      getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
          WindowManager.LayoutParams.FLAG_FULLSCREEN);
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }
  }

  @Override protected void onStop() {
    super.onStop();
    BaseSocket.getInstance().updateCash4Charge();
  }
}
