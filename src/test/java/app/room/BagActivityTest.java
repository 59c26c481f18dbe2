package app.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.article.GoodsListFragment;
import app.article.HeadListFragment;
import app.article.ItemListFragment;
import app.article.MountListFragment;
import app.article.VipCardListFragment;
import app.live.model.UserInfoHolder;
import app.testing.FakeServer;
import app.testing.HomeTab;
import app.testing.LoggedIn;
import app.testing.Screens;
import app.ui2.ConfirmDialog;
import app.ui2.LoadingDialog;
import jx.lv.gt.R;

/** The backpack: the Me tab's entry, the user's things from the server, putting one to use and taking it off. */
@RunWith(RobolectricTestRunner.class)
public class BagActivityTest {

    private static final String BAG = "{\"totalPage\":1,\"list\":["
            + "{\"id\":7,\"nickName\":\"Gold name\",\"isUse\":false,\"addDate\":\"2026-12-01\",\"channel\":\"shop\",\"shortIdx\":88,\"configId\":5,\"fontColor\":3},"
            + "{\"id\":8,\"nickName\":\"Silver name\",\"isUse\":true,\"addDate\":\"2026-11-02\",\"channel\":\"gift\",\"shortIdx\":66,\"configId\":6,\"fontColor\":2}]}";

    @After
    public void endProcess() throws Exception {
        HomeTab.endProcess();
    }

    /** The text of {@code id} in the row of {@code list} that shows {@code name}. */
    private static String text(RecyclerView list, String name, int id) {
        return ((TextView) Screens.inRowWith(list, name, id)).getText().toString();
    }

    /** Logs in, opens the Me tab and taps the backpack entry. */
    public static BagActivity openBag() throws Exception {
        Activity start = LoggedIn.start();
        LoggedIn.server.answer("/BagInfo/GetBagList", BAG).answer("/BagInfo/UseBagGoods", "ok");
        MainActivity main = LoggedIn.home(start);
        Screens.tap(main.findViewById(R.id.cl_me));
        Screens.tap(main.findViewById(R.id.tv_backpack));
        Intent bag = shadowOf(main).getNextStartedActivity();
        assertEquals(BagActivity.class.getName(), bag.getComponent().getClassName());
        BagActivity page = Robolectric.buildActivity(BagActivity.class, bag).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    /** Taps the page titled {@code title} and returns its list once it shows the things. */
    private static RecyclerView page(BagActivity bag, String title, Class<? extends Fragment> type) {
        if (title != null) {
            Screens.tap(Screens.withText(bag.findViewById(R.id.indicator), title));
        }
        ViewPager pager = bag.findViewById(R.id.pager);
        View[] row = new View[1];
        // Once the pager has come to rest on the page (it scrolls as the screen is drawn, frame by frame).
        Screens.await(() -> {
            pager.computeScroll();
            Fragment shown = Screens.find(bag.getSupportFragmentManager(), type);
            row[0] = shown == null ? null : Screens.rowWith(shown.requireView(), "Silver name");
            int[] at = new int[2];
            if (row[0] != null) {
                row[0].getLocationOnScreen(at);
            }
            return row[0] != null && row[0].isShown() && at[0] == 0;
        });
        return (RecyclerView) row[0].getParent();
    }

    @Test
    public void thingIsPutToUse() throws Exception {
        BagActivity page = openBag();
        FakeServer server = LoggedIn.server;
        RecyclerView list = page(page, null, GoodsListFragment.class);
        okio.Buffer asked = new okio.Buffer();
        server.requests("/BagInfo/GetBagList").get(0).body().writeTo(asked);
        assertTrue(asked.readUtf8().startsWith("operid=1001&type=1&pageIndex=1&pageSize=20&"));
        assertEquals(page.getString(R.string.a37), text(list, "Gold name", R.id.bt_cancel_or_use));
        assertEquals(page.getString(R.string.dq), text(list, "Silver name", R.id.bt_cancel_or_use));

        Screens.tap(Screens.inRowWith(list, "Gold name", R.id.bt_cancel_or_use));
        Screens.await(() -> text(list, "Gold name", R.id.bt_cancel_or_use).equals(page.getString(R.string.dq)));
        String use = server.lastBody("/BagInfo/UseBagGoods");
        assertTrue(use, use.contains("type=1") && use.contains("id=7"));
        assertEquals(page.getString(R.string.a37), text(list, "Silver name", R.id.bt_cancel_or_use));
        assertEquals(Integer.valueOf(88), UserInfoHolder.get().getShortIdx().getValue());
    }

    @Test
    public void otherPagesPutThingsToUseAndTakeThemOff() throws Exception {
        BagActivity bag = openBag();
        String[] titles = bag.getResources().getStringArray(R.array.c);
        assertTrue(Screens.texts(page(bag, titles[1], ItemListFragment.class)).contains("Gold name"));
        Class<?>[] pages = {MountListFragment.class, VipCardListFragment.class, HeadListFragment.class};
        for (int i = 0; i < pages.length; i++) {
            @SuppressWarnings("unchecked")
            RecyclerView list = page(bag, titles[2 + i], (Class<? extends Fragment>) pages[i]);
            // (The app drops taps in quick succession, by the real clock.)
            // Gold is put to use (Silver, used before, is not any more)...
            Screens.tap(Screens.inRowWith(list, "Gold name", R.id.bt_cancel_or_use));
            Screens.await(() -> bag.getString(R.string.dq).equals(text(list, "Gold name", R.id.bt_cancel_or_use)));
            assertEquals(bag.getString(R.string.a37), text(list, "Silver name", R.id.bt_cancel_or_use));
            assertTrue(LoggedIn.server.lastBody("/BagInfo/UseBagGoods").contains("id=7"));
            // The wait is over: no loading dialog covers the page.
            assertNull(Screens.find(bag.getSupportFragmentManager(), LoadingDialog.class));
            // ...and taken off a moment later, once the user confirms ("Stop using"; a frame needs no confirming).
            Thread.sleep(600);
            Screens.tap(Screens.inRowWith(list, "Gold name", R.id.bt_cancel_or_use));
            ConfirmDialog confirm = Screens.find(bag.getSupportFragmentManager(), ConfirmDialog.class);
            if (pages[i] != HeadListFragment.class) {
                Screens.tap(confirm.requireDialog().findViewById(R.id.tv_cancel));
            }
            Screens.await(() -> bag.getString(R.string.a37).equals(text(list, "Gold name", R.id.bt_cancel_or_use)));
            assertTrue(LoggedIn.server.lastBody("/BagInfo/UseBagGoods").contains("type=2"));
            assertNull(Screens.find(bag.getSupportFragmentManager(), LoadingDialog.class));
            Thread.sleep(600);
        }
    }
}
