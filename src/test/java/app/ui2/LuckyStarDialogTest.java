package app.ui2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;


import android.view.View;
import android.view.ViewGroup;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

import app.room.RoomActivity;
import app.room.StartRunner;
import app.testing.FakeServer;
import app.testing.HomeTab;
import app.testing.RoomServer;
import app.testing.RoomSocket;
import app.testing.Screens;
import app.testing.SocketServer;
import app.widget.FrescoImageView;
import jx.lv.gt.R;

/** The lucky star's rain in a room opened from the feed. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RoomSocket.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LuckyStarDialogTest {

    @After
    public void endProcess() throws ReflectiveOperationException {
        HomeTab.endProcess();
    }

    @Test
    public void aStarCaughtInTheRainIsAskedForAndTheRoomsStarAsksForTheRecord() throws Exception {
        RoomActivity room = RoomServer.open(new FakeServer[1]);
        RoomServer.admit(RoomServer.user(RoomServer.VIEWER, "Viewer", 3));

        // Robolectric's frames advance the clock by themselves, so a fall would end within one run of the looper:
        // paused, the stars fall only as the test's looper time goes on, and one can be tapped mid-fall.
        ShadowChoreographer.setPaused(true);
        // The chat server starts lucky star 9 (command 2545): its stars rain over the room.
        SocketServer.answer(2545, SocketServer.record(2).putShort(0, (short) 9).array());
        LuckyStarDialog rain = Screens.find(room.getSupportFragmentManager(), LuckyStarDialog.class);
        ViewGroup sky = rain.requireDialog().findViewById(R.id.photo_view);
        View[] star = new View[1];
        Screens.await(() -> (star[0] = falling(sky)) != null);
        Screens.tap(star[0]);
        assertEquals("luckyStarCatch 9", RoomSocket.last("luckyStarCatch"));
        assertFalse(star[0].isEnabled());
        Screens.await(() -> falling(sky) != null);
        StartRunner.save(StartRunner.screenshot(room.getWindow().getDecorView(), rain.requireDialog().getWindow().getDecorView()),
                new File("target", "room-lucky-star-rain.png"));

        // The rest of the rain falls at once: the rain closes and the room's star offers the draw's record.
        ShadowChoreographer.setPaused(false);
        Screens.await(() -> "luckyStarEnd 9".equals(RoomSocket.last("luckyStarEnd")));
        assertNull(Screens.find(room.getSupportFragmentManager(), LuckyStarDialog.class));
        shot(room);
        Screens.tap(room.findViewById(R.id.tv_lucky_stat_countdown));
        assertEquals("luckyStarRecord 9", RoomSocket.last("luckyStarRecord"));
    }

    /** A star (a FrescoImageView) that falls in the upper half of the rain, whole, or null. */
    private static View falling(ViewGroup sky) {
        for (int i = 0; i < sky.getChildCount(); i++) {
            View star = sky.getChildAt(i);
            if (star instanceof FrescoImageView && star.isEnabled() && star.getTranslationY() >= 0
                    && star.getTranslationY() + star.getHeight() < sky.getHeight() / 2f) {
                return star;
            }
        }
        return null;
    }

    private static void shot(RoomActivity room) throws Exception {
        StartRunner.save(StartRunner.screenshot(room.getWindow().getDecorView(), null), new File("target", "room-lucky-star.png"));
    }
}
