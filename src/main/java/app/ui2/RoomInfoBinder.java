/*
 * Copies the room info published by the view model into the header views: cover image, room name,
 * formatted room id and formatted fan count.
 */
package app.ui2;

import kotlin.Unit;

import app.live.model.RoomInfo;
import jx.lv.gt.R;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import app.binding.CommentListBinding;

final class RoomInfoBinder extends Lambda<Unit> implements Function1<RoomInfo, Unit> {
    final CommentListBinding binding;
    final RoomAdminFragment fragment;

    RoomInfoBinder(CommentListBinding commentListBinding, RoomAdminFragment roomAdminFragment) {
        super(1);
        this.binding = commentListBinding;
        this.fragment = roomAdminFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(RoomInfo roomInfo) {
        bind(roomInfo);
        return Unit.INSTANCE;
    }

    public final void bind(RoomInfo roomInfo) {
        // A null value leaves the views as they were.
        if (roomInfo == null) {
            return;
        }
        // The cover loads as a 66 dp square; timeText receives the room name, nameText the
        // formatted id and titleText the formatted fan count.
        this.binding.avatarView.setImageSquareDp(roomInfo.getRoomCover(), 66);
        this.binding.timeText.setText(roomInfo.getRoomName());
        this.binding.nameText.setText(this.fragment.getString(R.string.mm, Long.valueOf(roomInfo.getRoomId())));
        this.binding.titleText.setText(this.fragment.getString(R.string.k7, Integer.valueOf(roomInfo.getFansNum())));
    }
}
