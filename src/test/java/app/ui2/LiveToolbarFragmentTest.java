package app.ui2;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RobolectricTestRunner;

import app.room.MainActivity;
import camera.CameraController;
import livestream.LiveStreamFragment;
import app.widget.StickerView;
import app.room.RoomActivity;
import app.testing.LoggedIn;
import app.testing.Screens;
import app.testing.SocketServer;
import jx.soc.ShadowBaseSocket;
import jx.lv.gt.R;

/** The tools of a video live, from the room's tool button: beauty, the back camera and its light, a sticker over the room; a PK invite accepted. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LiveToolbarFragmentTest {

    @Test
    public void theAnchorOpensBeautyAndPutsUpASticker() throws Exception {
        android.app.Activity start = LoggedIn.start();
        LoggedIn.server.answer("/BagInfo/GetBagList", "{\"list\":[]}")
                .answer("/Living/GetRoomActive", "{\"roomActiveList\":[]}")
                .answer("/Room/GetStickersInfo", "[{\"id\":4,\"url\":\"https://img.example/s4.png\"}]");
        MainActivity main = LoggedIn.home(start);
        // Without voice live, the live button goes straight to a video live.
        RoomActivity room = LoggedIn.goLive(main);

        Screens.tap(room.findViewById(R.id.iv_more));
        LiveToolbarFragment tools = Screens.find(room.getSupportFragmentManager(), LiveToolbarFragment.class);
        Screens.tap(tools.requireView().findViewById(R.id.tv_beauty));
        BeautyParamDialog beauty = Screens.find(room.getSupportFragmentManager(), BeautyParamDialog.class);
        assertNotNull(beauty);
        app.room.StartRunner.save(app.room.StartRunner.screenshot(room.getWindow().getDecorView(), beauty.requireDialog().getWindow().getDecorView()), new java.io.File("target", "room-beauty.png"));
        // Back closes it; the next tap comes after the app's rapid-tap guard.
        beauty.requireDialog().cancel();
        Thread.sleep(700);

        // The live shows the front camera, which has no light; the panel turns to the back one,
        // whose light it then offers and turns on.
        Screens.tap(room.findViewById(R.id.iv_more));
        tools = Screens.find(room.getSupportFragmentManager(), LiveToolbarFragment.class);
        Field controller = LiveStreamFragment.class.getDeclaredField("liveController");
        controller.setAccessible(true);
        CameraController camera = (CameraController) controller.get(room.getVideoFragment());
        assertTrue(camera.isFrontCamera());
        Screens.tap(tools.requireView().findViewById(R.id.tv_camera));
        assertFalse(camera.isFrontCamera());
        Thread.sleep(700);
        Screens.tap(tools.requireView().findViewById(R.id.tv_light));
        assertTrue(camera.getTorch());
        tools.requireDialog().cancel();
        Thread.sleep(700);

        Screens.tap(room.findViewById(R.id.iv_more));
        tools = Screens.find(room.getSupportFragmentManager(), LiveToolbarFragment.class);
        Screens.tap(tools.requireView().findViewById(R.id.cl_sticker));
        StickerDialog stickers = Screens.find(room.getSupportFragmentManager(), StickerDialog.class);
        RecyclerView list = stickers.requireView().findViewById(R.id.recycler_view);
        Screens.await(() -> list.getChildCount() == 1);
        app.room.StartRunner.save(app.room.StartRunner.screenshot(room.getWindow().getDecorView(), stickers.requireDialog().getWindow().getDecorView()), new java.io.File("target", "room-stickers.png"));
        Screens.tap(list.getChildAt(0));
        // The sticker goes up over the room.
        Screens.await(() -> shown(room.getWindow().getDecorView(), StickerView.class));

        // Another anchor invites this one to a PK (2150): the invite shows over the room and is
        // accepted.
        SocketServer.answer(2150, SocketServer.putString(SocketServer.record(560).putLong(0, 2002L).putLong(8, 1001L), 216, 64, "Bea").array());
        Screens.tap(room.findViewById(R.id.bt_accept));
        assertTrue(ShadowBaseSocket.requests().contains("responsePk"));
    }

    private static boolean shown(View view, Class<?> type) {
        if (type.isInstance(view) && view.isShown()) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shown(((ViewGroup) view).getChildAt(i), type)) {
                    return true;
                }
            }
        }
        return false;
    }
}
