/*
 * Hosts a WebView whose URL, title and behaviour parseIntent picks from the intent's type extra;
 * http URLs also get the language code added to their path. onCreate extends the user agent, wires
 * a JavaScript bridge, a chrome client and an external link client, then loads the page.
 * onNewIntent parses the new intent and reloads in place. Through these pieces the page drives the
 * options menu, orientation, file picking, sharing and moves to other screens. The chrome client's
 * pending file callback is completed from onActivityResult.
 */
package app.room;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import app.core.UpdateChecker;

import app.live.model.CarDecor;
import app.live.model.LiveRoom;
import app.live.model.RealNameAuth;
import app.live.model.Topic;
import app.live.model.UserInfoHolder;

import app.navigation.ActivityNavigationKt;

import app.ui2.MountDialog;
import app.ui2.ShareDialog;

import app.util.DeviceUtils2;
import app.util.ExternalLinkWebViewClient;
import app.util.ToastUtils;
import app.util.WebLauncher;

import app.widget.AppWebView;

import jx.lv.gt.R;

import ui.base.ToolbarActivity;

import app.core.LanguageManager;

public class WebActivity extends ToolbarActivity implements DownloadListener {

  protected static final String WEB_URL = "web_url";
  private static final String WEB_TITLE = "web_title";

  /**
   * Selects the branch in parseIntent. The public WEB_* type constants and WEB_USER_AGREEMENT have
   * their own branches; anything else, or no value, takes the plain URL branch.
   */
  private static final String WEB_TYPE = "web_type";
  public static final String WEB_IRON_FANS = "web_iron_fans";
  public static final String WEB_ACTIVE = "web_active";
  public static final String WEB_RECHARGE = "web_recharge";
  /**
   * Appended to the WebView's default user agent, followed by the status bar height in dp.
   */
  protected static final String WEB_UA = " app/liveapp mobile/Android packageid/jx.lv.gt statusBar/";
  public static final String WEB_AD = "web_ad";
  private static final String WEB_GAME_ID = "web_game_id";

  private static final String WEB_ROOM_ID = "web_room_id";
  private static final String WEB_SERVER_ID = "web_server_id";
  /** web_user_agreement Web 用户协议 */
  private static final String WEB_USER_AGREEMENT = "web_user_agreement";

  /**
   * Read only for the iron fans type. SHOW_TYPE 2 takes the anchor from ANCHOR_IDX, and 1 uses the
   * current user.
   */
  public static final String SHOW_TYPE = "show_type";
  public static final String ANCHOR_IDX = "anchor_idx";

  /**
   * -1 means no game. Only the ad type sets it from the intent, and the back press and subclasses
   * check it.
   */
  protected int gameId = -1;
  /**
   * The page URL as parseIntent leaves it, language prefix included.
   */
  protected String url;
  /**
   * Shown on the toolbar. Any non-empty title the page reports replaces it, and sharing falls back
   * to it.
   */
  private String title;
  private ChromeClient chromeClient;
  protected AppWebView webView;

  /**
   * Empty for missing or unknown types. Back press and JS alerts compare it with the type
   * constants.
   */
  private String type;

  /**
   * Set by the page through the web view client: "1" and "2" pick a menu, and anything else gives
   * the default one.
   */
  private String menuType = "";
  private long anchorIdx;

  /**
   * Empty title; once loaded, the page's own title replaces it.
   */
  public static Intent createIntent(Context context, String url) {
    return createIntent(context, url, "");
  }

  /**
   * The type extra is empty, so parseIntent takes the default branch and reads URL and title
   * straight from the extras.
   */
  public static Intent createIntent(Context context, String url, String title) {
    Intent intent = new Intent(context, WebActivity.class);
    intent.putExtra(WEB_TYPE, "");
    intent.putExtra(WEB_URL, url);
    intent.putExtra(WEB_TITLE, title);

    return intent;
  }

  public static void start(Context context, String url) {
    start(context, url, "");
  }

  public static void start(Context context, String url, String title) {
    context.startActivity(createIntent(context, url, title));
  }

  /**
   * A replacement layout must still contain a web view with id web, because onCreate configures it
   * right after lookup.
   */
  protected int getLayoutId() {
    return R.layout.mg;
  }

  /**
   * Called by the bridge's hideLoading on the bridge thread; it does nothing here.
   */
  protected void onLoadingHidden() {

  }

  /** The page's title, from the intent or the page type, on the toolbar. */
  private void initToolbar() {
    setTitle(title == null ? "" : title);
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // 10000 is the request code ChromeClient uses when it launches the image picker.
    if (requestCode == 10000 && null != chromeClient) {
      chromeClient.onFileChooserResult(resultCode, data);
    }
  }

  @Override public void onBackPressed() {
    // An ad page with a game first gets its onCloseJsAndroid function called, and back handling
    // then goes on as usual.
    if (WEB_AD.equals(type) && gameId != -1 && null != webView) {
      webView.loadUrl("javascript:onCloseJsAndroid()");
    }
    // Back walks the web history first and leaves the screen only when there is no history left.
    if (null != webView && webView.canGoBack()) {
      webView.goBack();
    } else {
      super.onBackPressed();
    }
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Parsed first because initToolbar and loadUrl below read title and url.
    parseIntent(getIntent());
    setContentView(getLayoutId());

    initToolbar();

    webView = findViewById(R.id.web);

    // Remote WebView debugging is switched on only in debuggable builds.
    if ((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
      WebView.setWebContentsDebuggingEnabled(true);
    }

    WebSettings settings = webView.getSettings();
    settings.setUserAgentString(buildUserAgent(settings));

    webView.setDownloadListener(this);
    webView.addJsBridge(new JsBridge());
    webView.loadUrl(url);
    // Kept in a field so onActivityResult can hand it the picked file.
    webView.setWebChromeClient(chromeClient = new ChromeClient());

    // The page can switch the options menu and the screen orientation
    webView.setWebViewClient(new ExternalLinkWebViewClient(this) {
      // Rebuilds the menu only when the type actually changes, which avoids needless redraws on
      // repeated signals.
      @Override public void applyMenuType(String newType) {
        if (menuType.equals(newType)) return;
        menuType = newType;
        invalidateOptionsMenu();
      }

      // Type "1" sets full screen and landscape; any other value requests portrait.
      @Override public void applyOrientation(String type) {
        if ("1".equals(type)) {//横屏
          getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
              WindowManager.LayoutParams.FLAG_FULLSCREEN);
          setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
          setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
      }
    });

    // With isFull=1 the action bar is hidden and the content padding is removed, so the page fills
    // the screen. Without the parameter, onCreate ends here.
    Uri viewUrl = Uri.parse(url);
    String viewPhoto = viewUrl.getQueryParameter("isFull");
    if (viewPhoto == null) {
      return;
    }

    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null && viewPhoto.equals("1")) {
      actionBar.hide();
      contentLayout.setPadding(0, 0, 0, 0);
    }
  }

  @Override public boolean onCreateOptionsMenu(Menu menu) {
    // Runs again after applyMenuType calls invalidateOptionsMenu, so the menu follows the page's
    // menu type.
    if ("1".equals(menuType)) {
      getMenuInflater().inflate(R.menu.m, menu);
    } else if ("2".equals(menuType)) {
      getMenuInflater().inflate(R.menu.a, menu);
    } else {
      return super.onCreateOptionsMenu(menu);
    }
    return true;
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    // Releases the web view after the base teardown.
    if (webView != null) {
      webView.destroy();
    }
  }

  /**
   * Offers a download named by the URL's filename query parameter, or "third" when that is empty.
   * A failure is reported to CrashReport with the URL instead of ending the screen.
   */
  @Override public void onDownloadStart(String s, String s1, String s2, String s3, long l) {
    try {
      String filename = Uri.parse(s).getQueryParameter("filename");
      if (TextUtils.isEmpty(filename)) {
        filename = "third";
      }
      showDownloadDialog(s, filename);
    } catch (Throwable throwable) {
      CrashReport.postCatchedException(new Throwable("onDownloadStart = " + s));
    }
  }

  @Override protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // With this activity as lifecycle owner, auth changes are observed from now on, and the new
    // URL is then loaded in the same web view.
    UserInfoHolder.get().getLiveRealNameAuth().observe(this, this::onRealNameAuthChanged);
    parseIntent(intent);
    webView.loadUrl(url);
  }

  // Clears the history once real-name auth has passed on the auth result page
  private void onRealNameAuthChanged(RealNameAuth auth) {
    // Acts only while the auth result page is shown. Clearing history there means back leaves the
    // screen instead of returning to the auth steps.
    String currentUrl = webView.getUrl();
    if (!currentUrl.endsWith("H5/LiveInfo/IdentityAuthResult")) return;

    if (auth != null && auth.isRealNameAuth()) {
      webView.clearHistory();
    }
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      // Each branch, and any unknown id, ends by returning true.
      case android.R.id.home:
        finish();
        break;
      case R.id.menu_share:
        // With no known title, the share uses string c0, which also stays as the title for later
        // shares.
        if (TextUtils.isEmpty(title)) {
          title = getString(R.string.c0);
        }
        String currentUrl = webView.getUrl();
        // On the fans ranking page the current user's id is zeroed before sharing; for example,
        // curuseridx=123 becomes curuseridx=0.
        if (currentUrl.contains("/H5/Ranking/FansRank")) {
          String curUserIdx = "curuseridx=" + UserInfoHolder.get().getIdx();
          currentUrl = currentUrl.replace(curUserIdx, "curuseridx=" + 0);
        }
        shareUrl(currentUrl);
        break;
      case R.id.anchor_level_explicate:
        // Opens a new web screen for the anchor level page on top of this one.
        WebActivity.start(WebActivity.this, "https://api.streaming.example/Pages/Anchor/level_explicate.html?menuType=0");
        break;
    }
    return true;
  }

  /**
   * Fills type, url and title, plus gameId or anchorIdx for some types. A missing type counts as
   * empty and takes the last branch.
   */
  private void parseIntent(Intent intent) {
    type = intent.getStringExtra(WEB_TYPE);
    if (type == null) {
      type = "";
    }
    if (type.equals(WEB_USER_AGREEMENT)) {
      // A bundled asset page; it does not start with http, so the language step below leaves it
      // alone.
      this.url = "file:///android_asset/html/WillLiveUserAgreeMent.html?menuType=0";
      this.title = getString(R.string.a39);
    } else if (type.equals(WEB_AD)) {
      this.gameId = intent.getIntExtra(WEB_GAME_ID, -1);
      this.url = intent.getStringExtra(WEB_URL);
      this.title = intent.getStringExtra(WEB_TITLE);
    } else if (type.equals(WEB_IRON_FANS)) {
      Bundle bundle = intent.getExtras();
      long curUserIdx = UserInfoHolder.get().getIdx();
      // Example: showType 2 with ANCHOR_IDX 55 gives UserIdx=55, and showType 1 gives the current
      // user's id. Any other value keeps the earlier anchorIdx, which is 0 on the first parse.
      int showType = bundle.getInt(SHOW_TYPE);
      if (showType == 2) {
        this.anchorIdx = bundle.getLong(ANCHOR_IDX);
      } else if (showType == 1) {
        anchorIdx = curUserIdx;
      }

      String avatarPath = UserInfoHolder.get().getPhoto();
      // The avatar path is URL-encoded so it can go into the query; if encoding fails, the raw
      // path is used.
      try {
        avatarPath = URLEncoder.encode(avatarPath, "utf-8");
      } catch (UnsupportedEncodingException e) {
        e.printStackTrace();
      }
      String webUrl = "https://api.streaming.example/H5/Ranking/FansRank" + "?UserIdx=" + anchorIdx + "&showtype=" + showType + "&curuseridx=" + curUserIdx + "&photo=" + avatarPath;

      this.url = webUrl;

      this.title = getString(R.string.nw);
    } else if (type.equals(WEB_ACTIVE)) {
      Bundle bundle = intent.getExtras();
      String baseUrl = bundle.getString(WEB_URL);
      String roomId = bundle.getString(WEB_ROOM_ID);
      String serverId = bundle.getString(WEB_SERVER_ID);
      // Parameters are added with & only, so the base URL is expected to carry a query already.
      // The room id is sent as both anchorid and roomid.
      String fullUrl = baseUrl + "&anchorid=" + roomId + "&roomid=" + roomId + "&serverid=" + serverId;
      this.url = fullUrl;
      this.title = getString(R.string.a4d);
    } else if (type.equals(WEB_RECHARGE)) {

      // No title is set here. The recharge type also makes ChromeClient show JS alerts as toasts.
      this.url = intent.getStringExtra(WEB_URL);
    } else {
      this.url = intent.getStringExtra(WEB_URL);
      this.title = intent.getStringExtra(WEB_TITLE);
      // Unknown types are reset to empty so later type checks see the default case.
      this.type = "";

      Uri routerUri = intent.getData();
      // 如果通过url来跳转
      if (TextUtils.isEmpty(url) && routerUri != null) {
        // With no URL extra, the last path segment of the intent's data URI becomes the URL.
        url = routerUri.getLastPathSegment();
      }
    }

    Uri uri = Uri.parse(url);
    // The language code becomes the first path segment of an http(s) URL unless need_language is
    // false or 0; for example, path /a/b with code en becomes /en/a/b.
    if (url.startsWith("http") && uri.getBooleanQueryParameter("need_language", true)) {
      String path = uri.getPath();
      String lang = "/" + LanguageManager.getLanguageCode();
      path = lang + path;
      url = uri.buildUpon().path(path).toString();
    }
  }

  private void downloadApk(String url, String fileName, DialogInterface dialog, int which) {
    // The update checker shows its own dialog for the file and saves it as third.apk, and a toast
    // follows.
    UpdateChecker.getInstance()
        .showCustomDialog(WebActivity.this, url, fileName, "third.apk");
    ToastUtils.showShortResource(R.string.iq);
  }

  private void showDownloadDialog(String url, String fileName) {
    // Asks first, with the file name in the message; only the positive button starts the download.
    new AlertDialog.Builder(this).setTitle(R.string.a1u).setMessage(getString(R.string.cb) + fileName + "?").setPositiveButton(R.string.uw, ((dialog, which) -> downloadApk(url, fileName, dialog, which))).setNegativeButton(R.string.dq, null).show();
  }

  /**
   * Example: default agent X becomes X followed by WEB_UA and the status bar height in dp, such as
   * ending in statusBar/24.
   */
  private String buildUserAgent(WebSettings settings) {
    StringBuilder sb = new StringBuilder();
    sb.append(settings.getUserAgentString());
    sb.append(WEB_UA);
    sb.append(DeviceUtils2.pxToDp(this, DeviceUtils2.getStatusBarHeight()));
    return sb.toString();
  }

  private void shareUrl(String url) {
    // Share fields come from the shared URL's own query parameters. A missing linkurl falls back
    // to the URL itself, and a missing title to the screen title.
    Uri uri = Uri.parse(url);
    String title = uri.getQueryParameter("title");
    String content = uri.getQueryParameter("content");
    String linkurl = uri.getQueryParameter("linkurl");
    String smallimage = uri.getQueryParameter("smallimage");

    if (TextUtils.isEmpty(linkurl)) {
      linkurl = url;
    }

    if (TextUtils.isEmpty(title)) {
      title = this.title;
    }

    ShareDialog shareDialogFragment = ShareDialog.newInstance(title, content, smallimage, linkurl);
    shareDialogFragment.show(getSupportFragmentManager());
  }

  /**
   * Methods the page calls from JavaScript. They run on the WebView's bridge thread, not the UI
   * thread.
   */
  public class JsBridge {

    /**
     * Opens a live room from the page's ids with an empty stream URL.
     */
    @JavascriptInterface public void enterRoom(long roomId, int serverId, long ownerIdx) {
      LiveRoom item = new LiveRoom();
      item.setFlv("");
      item.setRoomId(roomId);
      item.setServerId(serverId);
      item.setUserIdx(ownerIdx);
      startActivity(RoomActivity.createRoomIntent(WebActivity.this, item));
    }

    @JavascriptInterface public void goBackAPP() {
      finish();
    }

    @JavascriptInterface public void goBag() {
      startActivity(new Intent(host, BagActivity.class));
    }

    /**
     * The three goRecharge forms differ: no argument always closes this screen, a boolean closes
     * it only when true, and a code reference is passed to the recharge page before closing.
     */
    @JavascriptInterface public void goRecharge() {
      WebLauncher.openRecharge(WebActivity.this);
      finish();
    }

    @JavascriptInterface public void goRecharge(boolean finish) {
      WebLauncher.openRecharge(WebActivity.this);
      if (finish) {
        finish();
      }
    }

    /**
     * finish is an int flag, and only 1 closes this screen after ListPageActivity opens.
     */
    @JavascriptInterface public void googleBilling(int finish) {
      startActivity(new Intent(WebActivity.this, ListPageActivity.class));
      if (finish == 1) {
        finish();
      }
    }

    /**
     * Lets subclasses react once the page reports it has loaded.
     */
    @JavascriptInterface public void hideLoading() {
      onLoadingHidden();
    }

    @JavascriptInterface public void onPlaySvga(int carInt, String carName) {
      CarDecor car = new CarDecor(carInt, carName);
      MountDialog dialog = MountDialog.newInstance(car);
      dialog.show(getSupportFragmentManager());
    }

    /**
     * Expects a JSON object with string fields title, content, linkurl and smallimage.
     */
    @JavascriptInterface public void share(String info) {
      JsonObject jsonElement = JsonParser.parseString(info).getAsJsonObject();

      String title = jsonElement.get("title").getAsString();
      String content = jsonElement.get("content").getAsString();
      String linkUrl = jsonElement.get("linkurl").getAsString();
      String imageUrl = jsonElement.get("smallimage").getAsString();
      ShareDialog shareDialog = ShareDialog.newInstance(title, content, imageUrl, linkUrl);
      shareDialog.show(getSupportFragmentManager());
    }

    @JavascriptInterface public void showTopic(int topicIdx, String topicName) {
      Topic topic = new Topic(topicIdx, topicName);
      ActivityNavigationKt.launchTopic(WebActivity.this, topic);
    }

    @JavascriptInterface public void showUserCard(long userIdx) {
      ActivityNavigationKt.launchUser(WebActivity.this, userIdx);
    }

    @JavascriptInterface public void goRecharge(String codeRef) {
      WebLauncher.openRechargeWithParam(WebActivity.this, codeRef);
      finish();
    }
  }

  /**
   * Tracks page titles, sends file picks through the image picker, and turns alerts into toasts on
   * recharge pages.
   */
  public class ChromeClient extends WebChromeClient {

    private ValueCallback<Uri[]> fileCallback;

    /**
     * An empty title keeps the current one, but the toolbar is set either way.
     */
    @Override public void onReceivedTitle(WebView view, String title) {
      if (!TextUtils.isEmpty(title)) {
        WebActivity.this.title = title;
      }
      setTitle(WebActivity.this.title);
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
      // The callback is held until onActivityResult delivers the pick. Returning true tells the
      // WebView the chooser is handled, so the callback must later be answered.
      this.fileCallback = filePathCallback;
      // Always opens the external media image picker, whatever the page's chooser parameters are.
      Intent i = new Intent(Intent.ACTION_PICK);
      i.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
      startActivityForResult(i, 10000);
      return true;
    }

    @Override public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
      // On recharge pages the alert is confirmed at once and shown as a toast, so no dialog blocks
      // the page.
      if (type.equals(WEB_RECHARGE)) {
        result.confirm();
        ToastUtils.showShort(message);
        return true;
      } else {
        return super.onJsAlert(view, url, message, result);
      }
    }

    public void onFileChooserResult(int resultCode, Intent data) {

      if (null != fileCallback) {
        // A cancelled pick or missing data gives null, which tells the WebView no file was chosen.
        Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
        if (result != null) {
          fileCallback.onReceiveValue(new Uri[] { result });
        } else {
          fileCallback.onReceiveValue(null);
        }
      }
    }
  }
}
