/*
 * Shows a web page in a dialog and lets its JavaScript drive the app. Factory.newInstance rewrites
 * the URL and reads an aspectRatio query parameter into the arguments; the lazy fields read them
 * back, and the aspect ratio chooses between a full-screen window (-1) and a sized one.
 * onBindingCreated installs JsBridge and a WebViewClient, then loads the URL. JsBridge methods use
 * the activity-scoped BillingFirstVM, open other screens, post an event or dismiss the dialog.
 */
package app.ui2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentViewModelLazyKt;

import app.binding.BindingBase;
import app.core.LanguageManager;
import app.navigation.ActivityNavigationKt;
import app.room.RoomActivity;
import app.util.WebLauncher;
import app.viewmodel.BillingFirstVM;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import app.fragment.BaseFragment;

import app.live.model.LiveRoom;
import app.event.MessageEvent;
import jx.lv.gt.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import org.greenrobot.eventbus.EventBus;

public class WebViewFragment extends BaseFragment<BindingBase> {

    public static final Factory FACTORY = new Factory(null);

    /**
     * Arguments are read lazily, so these fields must not be read before setArguments; a missing
     * url fails the non-null check and throws.
     */
    private final Lazy url = LazyKt.lazy(new Function0<String>() {
        @Override
        public String invoke() {
            String string = requireArguments().getString("url");
            Intrinsics.checkNotNull(string);
            return string;
        }
    });

    /**
     * A missing aspectRatio key yields 0, and so does an unparseable query value in newInstance;
     * only exactly -1 selects full screen.
     */
    private final Lazy aspectRatio = LazyKt.lazy(new Function0<Float>() {
        @Override
        public Float invoke() {
            return requireArguments().getFloat("aspectRatio");
        }
    });

    private final Lazy h5Type = LazyKt.lazy(new Function0<Integer>() {
        @Override
        public Integer invoke() {
            return requireArguments().getInt("h5Type");
        }
    });

    /**
     * Held in the activity's ViewModelStore through ActivityStoreProvider and
     * ViewModelFactoryProvider, so it is shared with anything else that asks the activity's store
     * for BillingFirstVM.
     */
    private final Lazy viewModel;

    /**
     * Created in the constructor but resolved only on the first getViewModel call; this must
     * happen while the fragment is attached, since the providers call requireActivity.
     */
    public WebViewFragment() {
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(BillingFirstVM.class),
                new ActivityStoreProvider(this), new CreationExtrasProvider(null, this), new ViewModelFactoryProvider(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutId(R.layout.web_view_df);
    }


    private float getAspectRatio() {
        return ((Number) aspectRatio.getValue()).floatValue();
    }

    private BillingFirstVM getViewModel() {
        return (BillingFirstVM) viewModel.getValue();
    }

    private int getH5Type() {
        return ((Number) h5Type.getValue()).intValue();
    }

    private String getUrl() {
        return (String) url.getValue();
    }


    private void applyAspectRatio(float aspectRatio) {
        getBinding().webView.setAspectRatio(aspectRatio);
    }

    @Override
    public void onBindingCreated(BindingBase binding, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(binding, "<this>");

        // h5Type 1 shows the loading view until onPageFinished hides it; with any other type it
        // keeps its layout visibility.
        if (getH5Type() == 1) {
            binding.loadingView.setVisibility(View.VISIBLE);
        }
        applyAspectRatio(getAspectRatio());
        // The bridge is added before loadUrl, so the page's scripts can call it once the page
        // loads.
        binding.webView.addJsBridge(new JsBridge());
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(@NonNull WebView webView, @NonNull String s) {
                Intrinsics.checkNotNullParameter(webView, "webView");
                Intrinsics.checkNotNullParameter(s, "s");
                super.onPageFinished(webView, s);
                binding.loadingView.setVisibility(View.GONE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(@NonNull WebView view, @NonNull String url) {
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(url, "url");
                Context context = getActivity();
                // Without an activity, returning false lets the WebView load the URL itself.
                if (context == null) return false;
                // Links that are not http(s) are handed to an app that can open them.
                if (!StringsKt.startsWith(url, "http", false)) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    // Returning true below stops the WebView from loading the link even when no
                    // app resolves it, and the dialog is dismissed only after a successful launch.
                    // The prefix check is case-sensitive, and https links also pass it.
                    if (intent.resolveActivity(context.getPackageManager()) != null) {
                        startActivity(intent);
                        dismiss();
                    }
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        binding.webView.loadUrl(getUrl());
    }

    @Override
    public void onStart() {
        super.onStart();
        // -1 from the arguments selects full screen; any other value, including the default 0,
        // uses the sized window layout.
        if (getAspectRatio() == -1f) {
            applyFullScreenLayout();
        } else {
            applyWindowLayout();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Full-screen dialogs draw behind translucent status and navigation bars; if the window is
        // null, nothing changes.
        if (getAspectRatio() == -1f) {
            Window window = dialog.getWindow();
            if (window != null) {
                prepareFullScreenWindow(window);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
        }
        return dialog;
    }

    public static WebViewFragment create(@NonNull String url) {
        return FACTORY.create(url);
    }

    @SuppressWarnings("unused")
    public final class JsBridge {

        /**
         * WebView calls JavaScript interface methods off the UI thread, so the view change is
         * posted with runOnUiThread; it is dropped when the fragment has no activity.
         */
        @JavascriptInterface
        public final void aspectRatio(final float aspectRatio) {
            Activity activity = getActivity();
            if (activity != null) {
                activity.runOnUiThread(() -> applyAspectRatio(aspectRatio));
            }
        }

        @JavascriptInterface
        public final void launchBilling() {
            // requireActivity throws if the fragment is detached when the page calls this.
            getViewModel().launchBillingFlow(requireActivity());
        }

        @JavascriptInterface
        public final void googleBilling(int status) {
            // The recharge screen opens for any status; status 1 also closes this dialog.
            new RechargeFragment().show(requireActivity().getSupportFragmentManager());
            if (status == 1) {
                dismiss();
            }
        }

        @JavascriptInterface
        public final void showUserCard(int userId) {
            ActivityNavigationKt.openUser(WebViewFragment.this, userId);
        }

        @JavascriptInterface
        public final void enterRoom(long uid, int serverId, long roomIdx) {
            // The room is set from uid as room id, serverId, and roomIdx as user index, and is
            // passed straight into the intent.
            LiveRoom data = new LiveRoom();
            data.setFlv("");
            data.setRoomId(uid);
            data.setServerId(serverId);
            data.setUserIdx(roomIdx);
            Intent intent = RoomActivity.createRoomIntent(getContext(), data);
            startActivity(intent);
        }

        @JavascriptInterface
        public final void share(@NonNull String jsonContent) {
            Intrinsics.checkNotNullParameter(jsonContent, "jsonContent");
            // Expects a JSON object with string fields title, content, linkurl and smallimage; a
            // missing field throws NullPointerException, and malformed JSON makes the parser
            // throw.
            JsonObject json = JsonParser.parseString(jsonContent).getAsJsonObject();
            String title = json.get("title").getAsString();
            String content = json.get("content").getAsString();
            String webUrl = json.get("linkurl").getAsString();
            String coverImgPath = json.get("smallimage").getAsString();
            ShareDialog.newInstance(title, content, coverImgPath, webUrl).show(getChildFragmentManager());
        }

        @JavascriptInterface
        public final void goBackAPP() {
            dismiss();
        }

        @JavascriptInterface
        public final void goBag(int type) {
            // Posts a MessageEvent carrying type to EventBus subscribers, then closes this dialog.
            EventBus.getDefault().post(new MessageEvent(50203, type));
            dismiss();
        }

        @JavascriptInterface
        public final void goRecharge(@NonNull String params) {
            Intrinsics.checkNotNullParameter(params, "params");
            Context context = requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            // params is passed on unparsed.
            WebLauncher.openRechargeWithParam(context, params);
        }
    }

    public static final class Factory {

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        private Factory() {
        }

        /**
         * Bit 2 of mask marks type as omitted and replaces it with -1; e.g. create(url) passes
         * type 0 with mask 2, so newInstance gets type -1.
         */
        public static WebViewFragment newInstance$default(Factory factory, String url, int type, int mask, Object marker) {
            if ((mask & 2) != 0) {
                type = -1;
            }
            return factory.newInstance(url, type);
        }

        @NonNull
        public final WebViewFragment create(@NonNull String url) {
            Intrinsics.checkNotNullParameter(url, "url");
            return newInstance$default(this, url, 0, 2, null);
        }

        @NonNull
        public final WebViewFragment newInstance(@NonNull String url, int type) {
            Intrinsics.checkNotNullParameter(url, "url");
            WebViewFragment fragment = new WebViewFragment();
            Bundle bundle = new Bundle();
            // The aspectRatio below is read from this parse of the original URL; the rewrite
            // changes only the path, so the query is the same either way.
            Uri uri = Uri.parse(url);
            // Unless need_language=false, the language code becomes the first path segment.
            boolean needLanguage = uri.getBooleanQueryParameter("need_language", true);
            if (needLanguage) {
                // E.g. path /page with language code en becomes /en/page, keeping the host and
                // query.
                String path = "/" + LanguageManager.getLanguageCode() + uri.getPath();
                url = uri.buildUpon().path(path).toString();
            }
            Intrinsics.checkNotNullExpressionValue(url, "if (uri.getBooleanQueryP\u2026        url\n            }");
            String aspectRatioString = uri.getQueryParameter("aspectRatio");
            // 0 is stored when the parameter is absent or not a float: aspectRatio=wide gives 0,
            // while aspectRatio=-1 gives the full-screen value.
            float aspectRatio = 0.0f;
            if (aspectRatioString != null) {
                Intrinsics.checkNotNullExpressionValue(aspectRatioString, "getQueryParameter(\"aspectRatio\")");
                Float parsed = StringsKt.toFloatOrNull(aspectRatioString);
                if (parsed != null) aspectRatio = parsed;
            }
            bundle.putString("url", url);
            bundle.putInt("h5Type", type);
            bundle.putFloat("aspectRatio", aspectRatio);
            fragment.setArguments(bundle);
            return fragment;
        }
    }
}
