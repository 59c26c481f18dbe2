package app.ui2;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rxjava.rxlife.RxLife;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.Collections;
import java.util.List;

import app.article.LineSelectDialog;
import app.live.model.PushStats;
import app.live.model.StringResult;
import app.util.AppUtils;
import dialog.BaseDialogFragment;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import jx.soc.BaseSocket;

/**
 * The super manager's push check of a room (RoomManageDialog's super tube kit row). Arguments: "liveFlv", the room's
 * FLV address, and "dialog_idx", the room. It shows the address and the hosts it resolves to, and asks the streamer's
 * client for its push info (BaseSocket.lookupRTMPInfo: the streamer answers through RoomActivity's SuperRef handler);
 * each answer arrives as a StringResult, is added to the text and offers its push nodes to pick (LineSelectDialog).
 */
public class PushStatsDialog extends BaseDialogFragment {
    private TextView statsText;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ScrollView scrollView = new ScrollView(inflater.getContext());
        scrollView.setBackgroundColor(Color.WHITE);
        statsText = new TextView(inflater.getContext());
        int padding = (int) (16 * inflater.getContext().getResources().getDisplayMetrics().density);
        statsText.setPadding(padding, padding, padding, padding);
        statsText.setTextColor(Color.parseColor("#FF333333"));
        statsText.setTextIsSelectable(true);
        scrollView.addView(statsText);
        return scrollView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String flv = requireArguments().getString("liveFlv", "");
        append(flv);
        String host = Uri.parse(flv).getHost();
        if (host != null) {
            // The host's addresses are looked up off the main thread and shown as the List answer.
            Observable.fromCallable(() -> {
                        List<String> addresses = AppUtils.getHostAddresses(host);
                        return addresses != null ? addresses : Collections.<String>emptyList();
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(RxLife.to(this))
                    .subscribe(addresses -> onEvent(addresses), error -> append(String.valueOf(error.getMessage())));
        }
        lookup();
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() != null ? getDialog().getWindow() : null;
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void lookup() {
        BaseSocket.getInstance().lookupRTMPInfo(requireArguments().getLong("dialog_idx"));
    }

    private void append(String line) {
        if (statsText == null) return;
        if (statsText.length() > 0) statsText.append("\n");
        statsText.append(line);
    }

    /** PushStats carries no fields: it asks the streamer again. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PushStats stats) {
        lookup();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(List<?> items) {
        for (Object item : items) {
            append(String.valueOf(item));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(StringResult result) {
        append(result.getReslut());
        // The streamer's push nodes (after the answer's last comma) are offered as push lines.
        Bundle arguments = new Bundle();
        arguments.putBoolean("isFlag", true);
        arguments.putString("pushNodeResult", result.getReslut().substring(result.getReslut().lastIndexOf(',') + 1));
        arguments.putInt("userIdx", (int) requireArguments().getLong("dialog_idx"));
        LineSelectDialog lines = new LineSelectDialog();
        lines.setArguments(arguments);
        lines.setOnLineSelectedListener(this::dismiss);
        lines.show(getParentFragmentManager());
    }
}
