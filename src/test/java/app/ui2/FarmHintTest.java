package app.ui2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import app.room.StartRunner;
import app.testing.RoomServer;
import app.testing.RoomSocket;
import app.testing.Screens;
import app.testing.SocketServer;
import jx.lv.gt.R;
import jx.soc.ShadowBaseSocket;

/** The viewer's farm not opened yet: its hint (HintView, farm_df's stub_top) from the room's tool panel. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RoomSocket.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FarmHintTest {

    @After
    public void endProcess() throws ReflectiveOperationException {
        new StartRunner().endProcess();
    }

    @Test
    public void aFarmNotOpenedYetShowsTheHintWhoseIconAsksForTheTree() throws Exception {
        FarmFragment farm = FarmFragmentTest.openFarm();
        // The chat server's farm (command 5100): the viewer's own, not opened yet (status 0).
        SocketServer.answer(5100, "{\"farmId\":1001,\"userId\":1001,\"nickname\":\"Viewer\",\"status\":0,"
                + "\"curVal\":0,\"maxVal\":150,\"taskArray\":[]}");
        View page = farm.requireView();
        Screens.await(() -> page.findViewById(R.id.center_icon) != null);
        assertEquals("Tap to play", ((TextView) page.findViewById(R.id.left_text)).getText().toString());
        StartRunner.save(StartRunner.screenshot(farm.requireActivity().getWindow().getDecorView(),
                farm.requireDialog().getWindow().getDecorView()), new File("target", "room-farm-hint.png"));
        Screens.tap(page.findViewById(R.id.center_icon));
        assertTrue(ShadowBaseSocket.requests().contains("getTree"));
        // The chat server gives the tree (2554, result 1): the hint goes; the tree's first sale shows it again.
        SocketServer.answer(2554, SocketServer.record(12).putLong(0, RoomServer.VIEWER).putInt(8, 1).array());
        assertFalse(page.findViewById(R.id.center_icon).isShown());
        FarmFragmentTest.sellRipeTree(page);
        assertTrue(Screens.withText(page, "300 seeds") != null);
    }
}
