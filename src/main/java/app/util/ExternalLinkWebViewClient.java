/*
 * A WebViewClient base that reads display hints from URL query parameters and sends non-web links
 * out of the WebView. Each page start passes its menuType to applyMenuType. Each overridden load
 * passes the orientation parameter to applyOrientation. After that, URLs starting with "http" load
 * in place, while other schemes go to an installed activity that handles them, or to a fixed web
 * page for two known schemes. Subclasses supply both apply methods.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Web view client that internally handles resolving intents.
 */
public abstract class ExternalLinkWebViewClient extends WebViewClient {
    /**
     * Used for the package lookup and for startActivity on non-web links.
     */
    private final Context context;

    public ExternalLinkWebViewClient(Context context) {
        this.context = context;
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap favicon) {
        super.onPageStarted(webView, url, favicon);

        Uri uri = Uri.parse(url);
        String menuType = uri.getQueryParameter("menuType");
        // A missing or empty menuType is passed as "0", so applyMenuType never receives null or
        // "".
        applyMenuType(TextUtils.isEmpty(menuType) ? "0" : menuType);


    }

    public abstract void applyMenuType(String menuType);

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (TextUtils.isEmpty(url)) {
            return super.shouldOverrideUrlLoading(view, url);
        }

        try {
            Uri uri = Uri.parse(url);

            String orientation = uri.getQueryParameter("orientation");
            // orientation is null when the parameter is absent, so subclasses must accept null.
            // Any error in parsing or in applyOrientation is swallowed, so the URL is still routed
            // below.
            applyOrientation(orientation);
        } catch (Throwable t) {

        }

        // Any URL starting with "http", both http and https, gets the default handling. Every
        // other URL is consumed by returning true.
        if (url.startsWith("http")) {
            return super.shouldOverrideUrlLoading(view, url);
        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));

            // When no installed activity handles the intent, the method falls back to
            // openExternalScheme, which may do nothing.
            if (intent.resolveActivity(context.getPackageManager()) == null) {
                openExternalScheme(url);
            } else {
                context.startActivity(intent);
            }
            return true;
        }
    }

    private void openExternalScheme(String url) {
        // Only the two schemes below map to a web page. Any other scheme leaves app empty, and the
        // method returns without starting anything.
        String app = "";

        if (url.startsWith("weixin://")) {
            app = "https://weixin.qq.com";
        } else if (url.startsWith("mqqwpa://")) {
            app = "https://im.qq.com";
        }

        Intent intent = new Intent(Intent.ACTION_VIEW);

        if (TextUtils.isEmpty(app)) {
            return;
        }
        Uri content_url = Uri.parse(app);
        intent.setData(content_url);
        context.startActivity(intent);
    }

    public abstract void applyOrientation(String orientation);
}
