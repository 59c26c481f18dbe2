/*
 * Tests how a viewer in a multi-video room accepts an invitation to a seat. The test opens a room
 * with a chosen id and admits the viewer, then finds the seat fragment. It plays the owner's
 * invite as command 12002 and waits for the invite dialog in the seat fragment's child manager.
 * After granting camera and microphone, it confirms the dialog and checks the arguments of the
 * responseInvite request that follows.
 */
package app.ui2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.article.UpPhoneFragment;
import app.room.RoomActivity;
import app.room.StartRunner;
import app.testing.FakeServer;
import app.testing.RoomServer;
import app.testing.RoomSocket;
import app.testing.Screens;
import app.testing.SocketServer;
import jx.lv.gt.R;

/** A viewer in someone's multi-video room is invited to a seat and takes it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RoomSocket.class)
public class InviteFragmentTest {

    @After
    public void endProcess() throws ReflectiveOperationException {
        new StartRunner().endProcess();
    }

    @Test
    public void anInvitedViewerTakesTheSeat() throws Exception {
        // This is set before open, so the room that open creates takes this id.
        RoomServer.nextRoomId = 80000001L;
        RoomActivity room = RoomServer.open(new FakeServer[1]);
        RoomServer.admit(RoomServer.user(RoomServer.VIEWER, "Viewer", 3));
        UpPhoneFragment seats = Screens.find(room.getSupportFragmentManager(), UpPhoneFragment.class);
        // The owner invites the viewer to seat 2 with video (12002).
        SocketServer.answer(12002, SocketServer.record(64).putLong(0, RoomServer.ANCHOR).putLong(8, RoomServer.VIEWER)
                .putInt(16, 2).putInt(20, 1).array());
        // The invite dialog is a child of the seat fragment, not of the activity.
        InviteFragment invite = Screens.find(seats.getChildFragmentManager(), InviteFragment.class);
        // Both permissions are granted before the OK tap, so accepting a video seat finds them
        // already held.
        shadowOf(room.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        Screens.tap(invite.requireDialog().findViewById(R.id.bt_ok));

        // The expected string is the request name followed by its arguments, in the order the
        // request logs them.
        assertEquals("responseInvite 5005 1001 2 1 1", RoomSocket.last("responseInvite"));
    }
}
