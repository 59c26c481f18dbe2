package app.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.article.GoodsListFragment;
import app.live.model.UserInfoHolder;
import app.testing.FakeServer;
import app.testing.LoggedIn;
import jx.lv.gt.R;

/** The backpack: the Me tab's entry, the user's things from the server, putting one to use. */
@RunWith(RobolectricTestRunner.class)
public class BagActivityTest {

    private static final String BAG = "{\"totalPage\":1,\"list\":["
            + "{\"id\":7,\"nickName\":\"Gold name\",\"isUse\":false,\"addDate\":\"2026-12-01\",\"channel\":\"shop\",\"shortIdx\":88,\"configId\":5,\"fontColor\":3},"
            + "{\"id\":8,\"nickName\":\"Silver name\",\"isUse\":true,\"addDate\":\"2026-11-02\",\"channel\":\"gift\",\"shortIdx\":66,\"configId\":6,\"fontColor\":2}]}";

    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The bodies of the form requests made to {@code path}, one a line. */
    static String bodies(FakeServer server, String path) throws java.io.IOException {
        StringBuilder all = new StringBuilder();
        for (okhttp3.Request request : server.requests(path)) {
            okio.Buffer body = new okio.Buffer();
            request.body().writeTo(body);
            all.append(body.readUtf8()).append('\n');
        }
        return all.toString();
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Logs in, opens the Me tab and taps the backpack entry. */
    public static BagActivity openBag() throws Exception {
        Activity start = LoggedIn.start();
        LoggedIn.server.answer("/BagInfo/GetBagList", BAG).answer("/BagInfo/UseBagGoods", "ok");
        MainActivity main = LoggedIn.home(start);
        LoggedIn.tap(main, R.id.cl_me);
        Intent bag = LoggedIn.tap(main, R.id.tv_backpack);
        assertEquals(BagActivity.class.getName(), bag.getComponent().getClassName());
        BagActivity page = Robolectric.buildActivity(BagActivity.class, bag).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    @Test
    public void thingIsPutToUse() throws Exception {
        BagActivity page = openBag();
        FakeServer server = LoggedIn.server;
        GoodsListFragment goods = null;
        for (androidx.fragment.app.Fragment f : page.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments()) {
            if (f instanceof GoodsListFragment) {
                goods = (GoodsListFragment) f;
            }
        }
        RecyclerView list = goods.getBinding().secondaryView;
        FakeServer.await(() -> list.getAdapter() != null);
        assertTrue(bodies(server, "/BagInfo/GetBagList").contains("operid=1001&type=1&pageIndex=1&pageSize=20"));
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Gold name", text(row(list, 0), R.id.tv_name));
        assertEquals(page.getString(R.string.a37), text(row(list, 0), R.id.bt_cancel_or_use));
        assertEquals(page.getString(R.string.dq), text(row(list, 1), R.id.bt_cancel_or_use));

        row(list, 0).findViewById(R.id.bt_cancel_or_use).performClick();
        FakeServer.await(() -> text(row(list, 0), R.id.bt_cancel_or_use).equals(page.getString(R.string.dq)));
        String use = server.lastBody("/BagInfo/UseBagGoods");
        assertTrue(use, use.contains("type=1") && use.contains("id=7"));
        assertEquals(page.getString(R.string.a37), text(row(list, 1), R.id.bt_cancel_or_use));
        assertEquals(Integer.valueOf(88), UserInfoHolder.get().getShortIdx().getValue());
    }
}
