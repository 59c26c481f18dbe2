/*
 * Checks sending a gift from the backpack. The bag-list answer holds one item, Teddy, with id 31
 * and three pieces. The test waits until GiftCache holds that item, then opens the gift panel,
 * skips the guide dialog, switches to the bag tab and sends the item. The recorded socket call
 * must name item 31.
 */
package app.widget;

import static org.junit.Assert.assertEquals;

import androidx.viewpager.widget.ViewPager;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import app.core.GiftCache;
import app.room.RoomActivity;
import app.room.StartRunner;
import app.testing.FakeServer;
import app.testing.HomeTab;
import app.testing.RoomServer;
import app.testing.RoomSocket;
import app.testing.Screens;
import app.ui2.GiftGuideDialog;
import jx.lv.gt.R;

/** The gift panel's backpack page, in a room opened from the feed. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RoomSocket.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GiftPanelViewTest {

    @After
    public void endProcess() throws ReflectiveOperationException {
        HomeTab.endProcess();
    }

    @Test
    public void theBagPageSendsAGiftFromTheBackpack() throws Exception {
        RoomServer.answerFirst("/BagInfo/GetBagList", "{\"list\":[{\"id\":31,\"nickName\":\"Teddy\",\"goodsName\":\"Teddy\","
                + "\"goodsNum\":3,\"configId\":12,\"goodsType\":1,\"giftType\":0,\"giftNum\":\"1\"}]}");
        RoomActivity room = RoomServer.open(new FakeServer[1]);
        // Waits for the cache before the panel is opened, so the bag item exists by the time the
        // panel is shown.
        FakeServer.await(() -> GiftCache.getInstance().getBagItems().size() == 1);
        RoomServer.admit(RoomServer.user(RoomServer.VIEWER, "Viewer", 3));

        Screens.tap(room.findViewById(R.id.iv_gift));
        // The guide dialog opens over the panel first and is closed by its skip button.
        Screens.tap(Screens.find(room.getSupportFragmentManager(), GiftGuideDialog.class).getDialog().getWindow()
                .getDecorView().findViewById(R.id.tv_skip));
        Screens.tap(Screens.withText(room.findViewById(R.id.tabLayout), room.getString(R.string.cl)));
        // The pager slides over to the bag page (Robolectric draws no frames: the test steps the slide).
        ViewPager pages = room.findViewById(R.id.gift_viewpager);
        // Each poll steps the pager's scroller once through computeScroll; the wait ends when page
        // 1 is current and the scroll offset equals one page width, which means the slide has
        // finished.
        Screens.await(() -> {
            pages.computeScroll();
            return pages.getCurrentItem() == 1 && pages.getScrollX() == pages.getWidth();
        });
        Screens.tap(Screens.rowWith(pages, "Teddy"));
        StartRunner.save(StartRunner.screenshot(room.getWindow().getDecorView(), null), new File("target", "room-gift-bag.png"));
        Screens.tap(room.findViewById(R.id.bt_send_gift));
        // RoomSocket records the call as text; 31 is the bag item's id from the answer above.
        assertEquals("sendGift 5005 31 1 1 5005 0", RoomSocket.last("sendGift"));
    }
}
