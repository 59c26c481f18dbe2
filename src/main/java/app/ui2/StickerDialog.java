/*
 * Shows a list of stickers loaded from the server and reports the one the user picks. onBindView
 * starts the request, whose result StickerListCallback turns into an ImageSelectAdapter that is
 * stored here and marks the sticker from the selectedUrl argument. A click posts the sticker id on
 * the EventBus and moves the selection. The dialog window has no dimming.
 */
package app.ui2;

import android.app.Dialog;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.recyclerview.widget.RecyclerView;

import com.rxjava.rxlife.ObservableLife;
import com.rxjava.rxlife.KotlinExtensionKt;

import java.util.List;

import app.http.RxHttp;
import app.live.model.Sticker;
import app.event.MessageEvent;
import jx.lv.gt.R;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import org.greenrobot.eventbus.EventBus;

import app.fragment.BaseFragment;

import app.feed.ImageSelectAdapter;
import app.binding.RecyclerTextBinding;
import ui.binding.OnItemClickListener;
import kotlin.reflect.KTypeProjection;
import kotlin.reflect.TypesJVMKt;

public final class StickerDialog extends BaseFragment<RecyclerTextBinding>
        implements OnItemClickListener<Sticker> {
    /**
     * Null until the first list arrives; StickerListCallback creates it once and reuses it
     * afterwards.
     */
    private ImageSelectAdapter adapter;

    private static final void invokeOnNext(Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    /**
     * Static accessors let StickerListCallback read and store the private adapter.
     */
    public static final ImageSelectAdapter getAdapter(StickerDialog stickerDialog) {
        return stickerDialog.adapter;
    }

    public static final void setAdapter(StickerDialog stickerDialog, ImageSelectAdapter adapter) {
        stickerDialog.adapter = adapter;
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, Sticker item, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(item, "item");
        // Only the id is sent, wrapped in a new Sticker, with event code 50204.
        EventBus.getDefault()
                .post(new MessageEvent(
                        50204,
                        new Sticker(item.getId())
                ));
        ImageSelectAdapter adapter = this.adapter;
        if (adapter != null) {
            // Selection is tracked by url, matching the selectedUrl argument the adapter was built
            // with.
            adapter.setSelectedId(item.getUrl());
        }
        RecyclerView.Adapter adapter2 = this.adapter;
        if (adapter2 != null) {
            // Redraws the whole list so the old and new selected items both update.
            adapter2.notifyDataSetChanged();
        }
    }

    @Override
    public void onBindView(RecyclerTextBinding binding, Bundle savedInstanceState) {
        String selectedUrl;
        Intrinsics.checkNotNullParameter(binding, "<this>");
        BaseBundle arguments = getArguments();
        // A missing arguments bundle or key falls back to an empty selected url.
        if (arguments == null || (selectedUrl = arguments.getString("selectedUrl")) == null) {
            selectedUrl = "";
        }
        // The response is parsed as List<Sticker> through a Kotlin reflected type, and lifeOnMain
        // delivers results on the main thread and disposes the request with the fragment
        // lifecycle.
        ObservableLife observableLife = KotlinExtensionKt.lifeOnMain(RxHttp.Companion.get("/Room/GetStickersInfo")
                .toObservable(TypesJVMKt.getJavaType(Reflection.typeOf(
                        List.class,
                        KTypeProjection.Companion.invariant(Reflection.typeOf(Sticker.class))
                ))),
                this
        );
        final Function1 callback = new StickerListCallback(binding, this, selectedUrl);
        // Errors are dropped, so a failed load leaves the list without an adapter.
        observableLife.subscribe(obj -> invokeOnNext(callback, obj), throwable -> { });
    }

    @Override
    public void onStart() {
        super.onStart();
        adjustWindow();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog onCreateDialog = super.onCreateDialog(savedInstanceState);
        Intrinsics.checkNotNullExpressionValue(onCreateDialog, "super.onCreateDialog(savedInstanceState)");
        Window window = onCreateDialog.getWindow();
        if (window != null) {
            // A dim amount of 0 keeps the content behind the dialog from being darkened.
            window.setDimAmount(0.0f);
        }
        return onCreateDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.sticker_df);
    }
}
