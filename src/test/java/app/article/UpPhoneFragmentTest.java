package app.article;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.room.MainActivity;
import app.room.RoomActivity;
import app.testing.LoggedIn;
import app.testing.RoomServer;
import app.testing.Screens;
import app.testing.SocketServer;
import app.ui2.ConfirmDialog;
import jx.lv.gt.R;
import jx.soc.ShadowBaseSocket;

/** The user's multi-video room, from the live button: seats, requests, invites, mute, take down, the room's settings. */
@RunWith(RobolectricTestRunner.class)
// Texts measured as on a device (the user card's rows are laid out by their words).
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UpPhoneFragmentTest {

    @Test
    public void theOwnerRunsTheSeatsOfHisMultiVideoRoom() throws Exception {
        android.app.Activity start = LoggedIn.start();
        LoggedIn.server.answer("/BagInfo/GetBagList", "{\"list\":[]}")
                .answer("/Living/GetRoomActive", "{\"roomActiveList\":[]}")
                .answer("/Living/GetRoomAdministrator", "[]");
        SocketServer.ownMvRoom(7007L);
        MainActivity main = LoggedIn.home(start);
        RoomActivity room = LoggedIn.goLiveInMvRoom(main);
        UpPhoneFragment seats = Screens.find(room.getSupportFragmentManager(), UpPhoneFragment.class);
        assertTrue(ShadowBaseSocket.requests().contains("enterRoom"));
        // The chat server lets the owner in (led 120) and lists the room's users; six seats, Bea on the first (12004).
        RoomServer.admit(owner(), RoomServer.user(2002L, "Bea", 5), RoomServer.user(3003L, "Cid", 4));
        SocketServer.answer(12004, seats(6, 2002L));
        ViewGroup grid = seats.requireView().findViewById(R.id.toolbar);
        assertEquals(6, grid.getChildCount());
        assertNotNull(Screens.withText(grid.getChildAt(0), "Bea"));

        // Cid asks for a seat (12005): the banner shows; its list agrees.
        SocketServer.answer(12005, requests(3003L, "Cid"));
        Screens.tap(seats.requireView().findViewById(R.id.cl_waiting_connect));
        androidx.recyclerview.widget.RecyclerView asked = Screens.find(seats.getChildFragmentManager(), app.ui2.UpPhoneRequestFragment.class)
                .requireView().findViewById(R.id.item_list);
        Screens.await(() -> asked.getChildCount() == 1);
        // Dan asks too (12013) and joins the queue; the owner ignores him, the server cancels his request (12014).
        SocketServer.answer(12013, java.util.Arrays.copyOfRange(requests(4004L, "Dan"), 12, 360));
        Screens.await(() -> asked.getChildCount() == 2);
        Screens.tap(Screens.inRowWith(asked, "Dan", R.id.bt_ignore));
        assertTrue(ShadowBaseSocket.requests().contains("cancelUpPhone"));
        SocketServer.answer(12014, SocketServer.record(16).putLong(0, 7007L).putLong(8, 4004L).array());
        Screens.await(() -> asked.getChildCount() == 1);
        Screens.tap(asked.getChildAt(0).findViewById(R.id.bt_agree));
        assertTrue(ShadowBaseSocket.requests().contains("requestUpPhone"));
        // Back closes the list.
        Screens.find(seats.getChildFragmentManager(), app.ui2.UpPhoneRequestFragment.class).requireDialog().cancel();

        // An empty seat: the owner invites Cid to it.
        Screens.tap(grid.getChildAt(1));
        View actions = Screens.find(seats.getChildFragmentManager(), app.ui2.RoomUserControlFragment.class).requireView();
        Screens.tap(actions.findViewById(R.id.cl_invite_up_phone));
        androidx.recyclerview.widget.RecyclerView users = Screens.find(seats.getChildFragmentManager(), app.ui2.InviteUpPhoneFragment.class)
                .requireView().findViewById(R.id.list_view);
        Screens.await(() -> users.getChildCount() == 2);
        Screens.tap(Screens.inRowWith(users, "Cid", R.id.bt_invite));
        assertEquals(2, java.util.Collections.frequency(ShadowBaseSocket.requests(), "requestUpPhone"));

        // Bea's seat: her card mutes her, then takes her off the seat.
        Screens.tap(grid.getChildAt(0));
        Screens.tap(card(seats).findViewById(R.id.tv_mv_toggle_audio));
        assertTrue(ShadowBaseSocket.requests().contains("mvToggleAudio"));
        Screens.tap(grid.getChildAt(0));
        Screens.tap(card(seats).findViewById(R.id.tv_mv_down_phone));
        Screens.tap(Screens.find(seats.getChildFragmentManager(), ConfirmDialog.class).requireDialog().findViewById(R.id.tv_ok));
        assertTrue(ShadowBaseSocket.requests().contains("mvDownPhone"));
        // The chat server takes her down (12009): the seat is free again.
        SocketServer.answer(12009, SocketServer.record(20).putLong(0, 1001L).putLong(8, 2002L).putInt(16, 0).array());
        assertNotNull(Screens.withText(grid.getChildAt(0), room.getString(R.string.seat_free)));

        // The chat server names the room (12012); the owner's tool panel opens its settings.
        SocketServer.answer(12012, SocketServer.putString(SocketServer.record(468).putLong(0, 7007L), 8, 128, "Ann's room").array());
        Screens.tap(room.findViewById(R.id.iv_more));
        Screens.tap(Screens.find(room.getSupportFragmentManager(), app.ui2.LiveToolbarFragment.class).requireView().findViewById(R.id.tv_room_setting));
        Intent settings = shadowOf(room).getNextStartedActivity();
        assertEquals(app.room.RoomSettingsActivity.class.getName(), settings.getComponent().getClassName());
        assertEquals("Ann's room", settings.getStringExtra("roomName"));
    }

    private static View card(UpPhoneFragment seats) {
        return Screens.find(seats.getChildFragmentManager(), app.ui2.RoomUserDialog.class).requireDialog().getWindow().getDecorView();
    }

    private static byte[] seats(int count, long first) {
        java.nio.ByteBuffer list = SocketServer.record(272 + count * 552).putInt(268, count);
        for (int i = 0; i < count; i++) {
            list.putInt(272 + i * 552, i);
        }
        list.putLong(272 + 4, first);
        return list.array();
    }

    private static byte[] requests(long idx, String name) {
        java.nio.ByteBuffer list = SocketServer.record(12 + 348).putLong(0, 7007L).putInt(8, 1).putLong(12, idx).putInt(12 + 12, 2);
        return SocketServer.putString(list, 12 + 24, 64, name).array();
    }

    private static byte[] owner() {
        return java.nio.ByteBuffer.wrap(RoomServer.user(1001L, "Ann", 9)).order(java.nio.ByteOrder.LITTLE_ENDIAN).putInt(420, 120).array();
    }
}
