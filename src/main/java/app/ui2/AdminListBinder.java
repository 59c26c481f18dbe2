/*
 * Turns each administrator list that the room request emits into a fresh BadgeAdapter on the
 * fragment's RecyclerView, with RoomAdminFragment as the item click handler, so a tap opens that
 * user.
 */
package app.ui2;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;

import java.util.List;

import app.live.model.JoinedRoomUser;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ui.binding.ItemAdapter;

import app.feed.BadgeAdapter;

import app.binding.CommentListBinding;

final class AdminListBinder extends Lambda<Unit> implements Function1<List<JoinedRoomUser>, Unit> {
    final CommentListBinding binding;
    final RoomAdminFragment fragment;

    AdminListBinder(CommentListBinding commentListBinding, RoomAdminFragment roomAdminFragment) {
        super(1);
        this.binding = commentListBinding;
        this.fragment = roomAdminFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(List<JoinedRoomUser> list) {
        bind(list);
        return Unit.INSTANCE;
    }

    /**
     * Builds a new adapter on each call, replacing any earlier one; a null list fails the Kotlin
     * not-null check and throws before the adapter is touched.
     */
    public final void bind(List<JoinedRoomUser> list) {
        RecyclerView recyclerView = this.binding.listView;
        Intrinsics.checkNotNullExpressionValue(list, "it");
        ItemAdapter badgeAdapter = new BadgeAdapter(list);
        badgeAdapter.setOnItemClickListener(this.fragment);
        recyclerView.setAdapter(badgeAdapter);
    }
}
