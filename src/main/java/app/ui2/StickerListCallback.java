/*
 * Receives the loaded sticker list for StickerDialog and attaches an adapter to its RecyclerView.
 * On the first call it builds an ImageSelectAdapter with the initially selected url, sets the
 * dialog as its click listener and stores it in the dialog. Later calls reuse the stored adapter,
 * so a new list is not applied to it.
 */
package app.ui2;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.live.model.Sticker;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import app.feed.ImageSelectAdapter;

import app.binding.RecyclerTextBinding;

final class StickerListCallback extends kotlin.jvm.internal.Lambda implements Function1 {
    final RecyclerTextBinding val$a;
    final StickerDialog val$b;
    final String val$c;

    StickerListCallback(RecyclerTextBinding recyclerTextBinding, StickerDialog stickerDialog, String str) {
        super(1);
        val$a = recyclerTextBinding;
        val$b = stickerDialog;
        val$c = str;
    }

    public final void onStickersLoaded(List<Sticker> list) {
        RecyclerView recyclerView = val$a.recyclerView;
        ImageSelectAdapter imageSelectAdapter = StickerDialog.getAdapter(val$b);
        // The selected url is only used here, when the adapter is first built; later selection
        // changes go through StickerDialog.onItemClick.
        if (imageSelectAdapter == null) {
            String selectedId = val$c;
            Intrinsics.checkNotNullExpressionValue(list, "it");
            imageSelectAdapter = new ImageSelectAdapter(selectedId, list);
            StickerDialog stickerDialog = val$b;
            imageSelectAdapter.setOnItemClickListener(stickerDialog);
            StickerDialog.setAdapter(stickerDialog, imageSelectAdapter);
        }
        // The adapter is set on every call, so a recreated view's RecyclerView gets the existing
        // adapter again.
        recyclerView.setAdapter(imageSelectAdapter);
    }

    @Override
    public java.lang.Object invoke(Object obj) {
        onStickersLoaded((List) obj);
        return Unit.INSTANCE;
    }
}
