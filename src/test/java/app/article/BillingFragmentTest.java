package app.article;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.binding.RechargeDetailBinding;
import app.database.DataRepository;
import app.live.model.PurchaseInfo;
import app.core.FeatureFlags;
import app.room.ListPageActivity;
import app.room.MainActivity;
import app.room.WebActivity;
import app.testing.FakeServer;
import app.testing.LoggedIn;
import jx.lv.gt.R;
import jx.soc.BaseSocket;

/** Recharging: the Me tab's coin entry, the pay channels and products, a product's pay page. */
@RunWith(RobolectricTestRunner.class)
public class BillingFragmentTest {

    private static final String CATALOG = "{\"listCountry\":[{\"country\":\"PH\",\"unit\":\"P\"}],"
            + "\"type\":[{\"country\":\"PH\",\"paytype\":3},{\"country\":\"ID\",\"paytype\":4}],"
            + "\"alllist\":[{\"paytype\":3,\"id\":31,\"coinsend\":0,\"reallyMoney\":\"50\",\"coin\":500},"
            + "{\"paytype\":3,\"id\":32,\"coinsend\":100,\"reallyMoney\":\"1000\",\"coin\":11100},"
            + "{\"paytype\":4,\"id\":41,\"reallyMoney\":\"9\",\"coin\":90}]}";

    /** Logs in, opens the Me tab and taps the coin balance: the recharge page. */
    public static ListPageActivity openRecharge(Activity start) {
        MainActivity main = LoggedIn.home(start);
        LoggedIn.tap(main, R.id.cl_me);
        Intent recharge = LoggedIn.tap(main, R.id.tv_coin);
        assertEquals(ListPageActivity.class.getName(), recharge.getComponent().getClassName());
        return Robolectric.buildActivity(ListPageActivity.class, recharge).setup().get();
    }

    /** The row at {@code position} of {@code list}, laid out on a 1080x1920 screen. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static RechargeDetailBinding bindingOf(ListPageActivity page) {
        BillingFragment fragment = (BillingFragment) page.getSupportFragmentManager().getFragments().get(0);
        return fragment.getBinding();
    }

    @Test
    public void productOpensItsPayPage() throws Exception {
        Activity start = LoggedIn.start();
        FakeServer server = LoggedIn.server
                .answer("/About/ObtainSwitch", "2")
                .answer("/Obtain/ChannelList", CATALOG)
                .answer("/Obtain/RechargeInitTxn", "{\"paytype\":3,\"url\":\"https://pay.example/order/77\",\"openInWebView\":true}");
        // The store sets the pay switches once it connects; this machine has no store.
        FeatureFlags.loadSwitchStates("PHP");
        FakeServer.await(() -> FeatureFlags.instance.isObtainSwitchOn());
        ListPageActivity page = openRecharge(start);
        BaseSocket.getInstance().onInitCash(2500L);
        RechargeDetailBinding binding = bindingOf(page);
        RecyclerView list = binding.recyclerView;
        FakeServer.await(() -> list.getAdapter() != null);
        assertEquals("1001", server.requests("/Obtain/ChannelList").get(0).url().queryParameter("useridx"));
        assertEquals("2500", binding.tvRechargeFailDesc.getText().toString());
        assertEquals("PH", binding.tvConsumeFailTitle.getText().toString());
        // The country's one channel, closed; opening it lists its two products under it.
        assertEquals(1, list.getAdapter().getItemCount());
        row(list, 0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, list.getAdapter().getItemCount());
        View second = row(list, 2);
        assertEquals(page.getString(R.string.a4o, "11000"), ((android.widget.TextView) second.findViewById(R.id.tv_time)).getText().toString());
        assertEquals("P 1,000", ((android.widget.TextView) second.findViewById(R.id.tv_status)).getText().toString());
        second.performClick();
        FakeServer.await(() -> shadowOf(page).peekNextStartedActivity() != null);
        assertTrue(server.lastBody("/Obtain/RechargeInitTxn").contains("id=32"));
        Intent pay = shadowOf(page).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("https://pay.example/order/77", pay.getStringExtra("web_url"));
    }
}
