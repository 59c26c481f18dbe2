package app.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * The app's WebView: JavaScript and DOM storage on, and bridges exposed to the page's scripts.
 */
public class AppWebView extends WebView {
    /** The name under which a page reaches a bridge: window.android.method(...). */
    public static final String BRIDGE_NAME = "android";

    /** Width over height; 0 or less leaves the height as laid out. */
    private float aspectRatio;

    public AppWebView(Context context) {
        this(context, null);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public AppWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
    }

    /**
     * Exposes the @JavascriptInterface methods of bridge to the page's scripts.
     */
    @SuppressLint({"JavascriptInterface", "AddJavascriptInterface"})
    public void addJsBridge(Object bridge) {
        addJavascriptInterface(bridge, BRIDGE_NAME);
    }

    /** Sizes the height from the measured width: a ratio of 0.88 gives a page a little taller than wide. */
    public void setAspectRatio(float aspectRatio) {
        this.aspectRatio = aspectRatio;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (aspectRatio > 0) {
            setMeasuredDimension(getMeasuredWidth(), (int) (getMeasuredWidth() / aspectRatio));
        }
    }
}
