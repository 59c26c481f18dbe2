/*
 * Observer for the online-user record that picks the room-entry icon. It loads the living3.webp
 * asset into ivRoomEnter when the room type is 0, and multiLiving.webp for any other type.
 */
package app.article;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.binding.HomeBinding2;

import app.live.model.OnlineUser;

import app.navigation.ImageLoader;

import app.widget.FrescoImageView;

final class RoomIconBinder extends Lambda<Unit> implements Function1<OnlineUser, Unit> {
    final HomeBinding2 binding;

    RoomIconBinder(HomeBinding2 homeBinding2) {
        super(1);
        this.binding = homeBinding2;
    }

    @Override
    public Unit invoke(OnlineUser onlineUser) {
        updateRoomIcon(onlineUser);
        return Unit.INSTANCE;
    }

    /**
     * This runs on each LiveData change, so the icon follows the latest room type. It reads
     * onlineUser directly, so each emission must be non-null.
     */
    public final void updateRoomIcon(OnlineUser onlineUser) {
        FrescoImageView frescoImageView = this.binding.ivRoomEnter;
        Intrinsics.checkNotNullExpressionValue(frescoImageView, "ivRoomEnter");
        ImageLoader.loadAssetImage(frescoImageView, onlineUser.getRoomType() == 0 ? "living3.webp" : "multiLiving.webp");
    }
}
