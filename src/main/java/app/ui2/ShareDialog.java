/*
 * Dialog offering two actions on a link passed in its arguments: opening ShareActivity, or copying
 * the link to the clipboard. newInstance packs title, description, photo and link into arguments.
 * onCreate unpacks them and calls the image prefetch, onViewBound builds the two buttons, and
 * onClick branches on each button's integer tag. Listeners registered with addListener receive the
 * class's simple name when the dialog is dismissed.
 */
package app.ui2;

import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Date;

import app.binding.LinearBinding;
import app.room.ShareActivity;
import app.util.DateFormatter;
import app.util.DeviceUtils2;
import app.util.ImageLoader;
import app.util.NetworkUtils2;
import app.util.RapidClickChecker;
import app.util.ToastUtils;

import app.fragment.BaseFragment;

import jx.lv.gt.R;

public class ShareDialog extends BaseFragment<LinearBinding> implements View.OnClickListener {
    private String desc;
    private String photo;
    private String shareUrl;
    private String title;

    private void setupButtons() {
        // Each row: icon, label, click tag (0 = share, 1 = copy link).
        int[][] iArr = {new int[]{R.drawable.oh, R.string.jq, 0}, new int[]{R.drawable.hq, R.string.hl, 1}};
        // The array size and both loop bounds are fixed at 2 to match the rows of iArr. Adding a
        // row means raising all three.
        TextView[] textViewArr = new TextView[2];
        for (int i = 0; i < 2; i++) {
            TextView textView = new TextView(getContext());
            // 17 is Gravity.CENTER.
            textView.setGravity(17);
            textView.setTextSize(12.0f);
            textView.setCompoundDrawablePadding(DeviceUtils2.dpToPx(10.0f));
            textView.setTextColor(getResources().getColor(R.color.ap));
            textView.setCompoundDrawablesWithIntrinsicBounds(0, iArr[i][0], 0, 0);
            textView.setText(iArr[i][1]);
            // The tag carries the action code that onClick reads back.
            textView.setTag(Integer.valueOf(iArr[i][2]));
            textView.setOnClickListener(this);
            // A width of 0 with weight 1 gives each button an equal share of the row. -2 is
            // WRAP_CONTENT.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, -2);
            layoutParams.weight = 1.0f;
            textView.setLayoutParams(layoutParams);
            textViewArr[i] = textView;
        }
        for (int i2 = 0; i2 < 2; i2++) {
            ((LinearBinding) getBinding()).container.addView(textViewArr[i2]);
        }
    }

    public static ShareDialog newInstance(String str, String str2, String str3, String str4) {
        ShareDialog shareDialog = new ShareDialog();
        Bundle bundle = new Bundle();
        bundle.putString("title", str);
        bundle.putString("desc", str2);
        bundle.putString("photo", str3);
        bundle.putString("shareUrl", str4);
        shareDialog.setArguments(bundle);
        return shareDialog;
    }

    /**
     * Appends the share type and the current time in seconds. A link without "?" gets
     * "?sharetype=" and a link that already has a query gets "&sharetype=", so "fb" yields either
     * "…?sharetype=fb&sharetime=<seconds>" or "…&sharetype=fb&sharetime=<seconds>". A null link
     * returns null.
     */
    private String buildShareUrl(String str) {
        if (this.shareUrl == null) {
            return null;
        }
        long b = DateFormatter.toMillis(new Date(System.currentTimeMillis())) / 1000;
        StringBuilder sb = new StringBuilder();
        if (this.shareUrl.contains("?")) {
            sb.append(this.shareUrl);
            sb.append("&sharetype=");
        } else {
            sb.append(this.shareUrl);
            sb.append("?sharetype=");
        }
        sb.append(str);
        sb.append("&sharetime=");
        sb.append(b);
        return sb.toString();
    }

    @Override
    public void onViewBound(LinearBinding linearBinding, Bundle bundle) {
        setupButtons();
    }

    @Override
    public void onStart() {
        super.onStart();
        setDefaultGravityAndSize();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setLayoutRes(R.layout.share_df);
        BaseBundle arguments = getArguments();
        // These keys match the ones written by newInstance. A missing key reads as null.
        this.title = arguments.getString("title");
        this.desc = arguments.getString("desc");
        this.photo = arguments.getString("photo");
        this.shareUrl = arguments.getString("shareUrl");
        ImageLoader.prefetchImage(this.photo);
    }

    @Override
    public void onClick(View view) {
        int intValue;
        if (view.getTag() instanceof Integer) {
            intValue = ((Integer) view.getTag()).intValue();
        } else {
            intValue = -1;
        }
        // Views without an Integer tag do nothing.
        if (intValue == -1) {
            return;
        }
        // Taps that RapidClickChecker reports as too quick are dropped before either action runs.
        if (RapidClickChecker.isRapidClick()) {
            return;
        }
        // Copying happens before the network check, so it works offline. The toast shows only when
        // copyToClipboard reports success.
        if (intValue == 1) {
            if (DeviceUtils2.copyToClipboard(getActivity(), this.shareUrl)) {
                ToastUtils.showShortResource(R.string.hm);
            }
            return;
        }
        // Sharing needs a network connection. Without one, only a toast is shown.
        if (!NetworkUtils2.isNetworkAvailable(getContext())) {
            ToastUtils.showShortResource(R.string.tm);
            return;
        }
        if (intValue == 0) {
            Intent intent = new Intent(getActivity(), ShareActivity.class);
            intent.putExtra("type", 2);
            // The link sent is the one decorated by buildShareUrl with share type "fb", not the
            // raw link that copying uses.
            intent.putExtra("share_url", buildShareUrl("fb"));
            intent.putExtra("desc", this.desc);
            intent.putExtra("h5_title", this.title);
            startActivity(intent);
        }
    }

    /** Told the dialog's simple class name when it is dismissed, as BaseDialogFragment does. */
    private final java.util.List<app.ui.StringListener> listeners = new java.util.ArrayList<>();

    /**
     * Listeners are called in the order they were added. Adding the same one twice calls it twice.
     */
    public void addListener(app.ui.StringListener listener) {
        listeners.add(listener);
    }

    @Override
    public void onDismiss(android.content.DialogInterface dialog) {
        // The base dismissal runs first, then each listener. getClass() gives the runtime class,
        // so a subclass reports its own simple name.
        super.onDismiss(dialog);
        for (app.ui.StringListener listener : listeners) {
            listener.onResult(getClass().getSimpleName());
        }
    }
}
