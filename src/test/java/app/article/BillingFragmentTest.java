/*
 * Robolectric tests of the recharge page cover two paths. Helpers open the page from the Me tab's
 * coin balance, read the BillingFragment's binding and wait for a row to be laid out. The first
 * test answers ObtainSwitch so the page lists pay channels: a country's channel expands into
 * products, and a product posts an init request and opens a web pay page. The second test leaves
 * ObtainSwitch unanswered and goes through Google Play products with the shadow billing client: an
 * unpaid tap only toasts, and a paid one is consumed, verified and credited. Each test ends the
 * process in endProcess.
 */
package app.article;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.util.Collections;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.binding.RechargeDetailBinding;
import app.core.FeatureFlags;
import app.room.ListPageActivity;
import app.room.MainActivity;
import app.room.WebActivity;
import app.testing.FakeServer;
import app.testing.HomeTab;
import app.testing.LoggedIn;
import app.testing.Screens;
import com.android.billingclient.api.ShadowBillingClient;
import jx.lv.gt.R;
import jx.soc.BaseSocket;

/** Recharging: the Me tab's coin entry, the pay channels and products, a product's pay page. */
@RunWith(RobolectricTestRunner.class)
public class BillingFragmentTest {

    /**
     * PH is the only country, with unit P, and maps to paytype 3. Paytype 3 has products 31 and
     * 32, so opening PH's channel shows 1 header plus 2 products. Product 32 has coin 11100 and
     * coinsend 100, which shows as 11000 coins at a price of "P 1,000".
     */
    private static final String CATALOG = "{\"listCountry\":[{\"country\":\"PH\",\"unit\":\"P\"}],"
            + "\"type\":[{\"country\":\"PH\",\"paytype\":3},{\"country\":\"ID\",\"paytype\":4}],"
            + "\"alllist\":[{\"paytype\":3,\"id\":31,\"coinsend\":0,\"reallyMoney\":\"50\",\"coin\":500},"
            + "{\"paytype\":3,\"id\":32,\"coinsend\":100,\"reallyMoney\":\"1000\",\"coin\":11100},"
            + "{\"paytype\":4,\"id\":41,\"reallyMoney\":\"9\",\"coin\":90}]}";

    /** Logs in, opens the Me tab and taps the coin balance: the recharge page. */
    public static ListPageActivity openRecharge(Activity start) {
        // This logs in first, then delegates to the MainActivity overload.
        return openRecharge(LoggedIn.home(start));
    }

    /** Taps the home screen's Me tab and the coin balance: the recharge page. */
    static ListPageActivity openRecharge(MainActivity main) {
        LoggedIn.tap(main, R.id.cl_me);
        // LoggedIn.tap returns the intent that the tap started, which must target
        // ListPageActivity.
        Intent recharge = LoggedIn.tap(main, R.id.tv_coin);
        assertEquals(ListPageActivity.class.getName(), recharge.getComponent().getClassName());
        return Robolectric.buildActivity(ListPageActivity.class, recharge).setup().get();
    }

    /** The row at {@code position} of {@code list}, once the list has laid it out. */
    static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition stays null until the row is laid out, hence the wait
        // before reading itemView.
        Screens.await(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static RechargeDetailBinding bindingOf(ListPageActivity page) {
        // This relies on BillingFragment being the first fragment of the page. Any other fragment
        // there would make the cast throw.
        BillingFragment fragment = (BillingFragment) page.getSupportFragmentManager().getFragments().get(0);
        return fragment.getBinding();
    }

    @After
    public void endProcess() throws ReflectiveOperationException {
        HomeTab.endProcess();
    }

    @Test
    public void productOpensItsPayPage() throws Exception {
        Activity start = LoggedIn.start();
        FakeServer server = LoggedIn.server
                .answer("/About/ObtainSwitch", "2")
                .answer("/Obtain/ChannelList", CATALOG)
                .answer("/Obtain/RechargeInitTxn", "{\"paytype\":3,\"url\":\"https://pay.example/order/77\",\"openInWebView\":true}");
        // The home screen connects to the store, which sets the pay switches.
        MainActivity main = LoggedIn.home(start);
        // The page must open only after the switch is on. Otherwise it would take the Google Play
        // path of the other test.
        FakeServer.await(() -> FeatureFlags.instance.isObtainSwitchOn());
        ListPageActivity page = openRecharge(main);
        // The socket pushes a balance of 2500, which the page shows in tvRechargeFailDesc.
        BaseSocket.getInstance().onInitCash(2500L);
        RechargeDetailBinding binding = bindingOf(page);
        RecyclerView list = binding.recyclerView;
        FakeServer.await(() -> list.getAdapter() != null);
        // 1001 is the logged-in user, sent as a query parameter of the channel list request.
        assertEquals("1001", server.requests("/Obtain/ChannelList").get(0).url().queryParameter("useridx"));
        assertEquals("2500", binding.tvRechargeFailDesc.getText().toString());
        assertEquals("PH", binding.tvConsumeFailTitle.getText().toString());
        // The country's one channel, closed; opening it lists its two products under it.
        assertEquals(1, list.getAdapter().getItemCount());
        Screens.tap(row(list, 0));
        // The list grows from 1 to 3: the channel row plus its two products.
        assertEquals(3, list.getAdapter().getItemCount());
        View second = row(list, 2);
        // 11100 coins minus the 100-coin coinsend gives the "11000" formatted into string a4o.
        assertEquals(page.getString(R.string.a4o, "11000"), ((android.widget.TextView) second.findViewById(R.id.tv_time)).getText().toString());
        // The unit "P", a space and reallyMoney "1000" with grouping give "P 1,000".
        assertEquals("P 1,000", ((android.widget.TextView) second.findViewById(R.id.tv_status)).getText().toString());
        Screens.tap(second);
        FakeServer.await(() -> shadowOf(page).peekNextStartedActivity() != null);
        // The tapped row is product 32, and its id goes in the init request body.
        assertTrue(server.lastBody("/Obtain/RechargeInitTxn").contains("id=32"));
        Intent pay = shadowOf(page).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), pay.getComponent().getClassName());
        // The answer's openInWebView is true, so its url is passed to WebActivity as web_url.
        assertEquals("https://pay.example/order/77", pay.getStringExtra("web_url"));
    }

    /**
     * Google Play products: the store's details of the server's products are listed; an unpaid
     * purchase changes nothing, a paid one is consumed, sent to the server, and the chat server's
     * new balance shows.
     */
    @Test
    public void paidGooglePurchaseIsConsumedAndCredited() throws Exception {
        Activity start = LoggedIn.start();
        FakeServer server = LoggedIn.server
                .answer("/Obtain/Index", "{\"sale\":{\"googleId\":\"coins_500\",\"send\":50},"
                        + "\"list\":[{\"bonus\":0,\"channelStr\":\"coins_100\"},{\"bonus\":20,\"channelStr\":\"coins_500\"}]}")
                .answer("/api/v1/GoogleBilling/VerifyReceipt", "{\"code\":200,\"msg\":\"\"}");
        ListPageActivity page = openRecharge(start);
        BaseSocket.getInstance().onInitCash(3000L);
        RechargeDetailBinding binding = bindingOf(page);
        RecyclerView list = binding.recyclerView;
        // There are two rows, one per channelStr in the server's list.
        Screens.await(() -> list.getChildCount() == 2);
        assertEquals("USD", server.requests("/About/ObtainSwitch").get(0).url().queryParameter("MonetaryUnit"));
        String first = page.getString(R.string.a4o, "coins_100");
        // The price comes from the shadow store's details for coins_100, not from the server.
        assertEquals("$0.99USD", ((TextView) Screens.inRowWith(list, first, R.id.tv_status)).getText().toString());

        Screens.tap(Screens.inRowWith(list, first, View.NO_ID));
        // No purchase has been paid yet, so the tap only shows the d1 toast.
        assertTrue(ShadowToast.showedToast(page.getString(R.string.d1)));

        // The sale's product offers its first-recharge bonus until a purchase is verified; then its own bonus.
        String sale = page.getString(R.string.a4o, "coins_500");
        // coins_500 matches sale.googleId, so its bonus shows the sale's send of 50 instead of its
        // own 20.
        assertTrue(Screens.texts(Screens.inRowWith(list, sale, View.NO_ID)).contains("+50 bonus"));
        // The purchase is marked paid before the tap, so this time the flow goes on to consume and
        // verify.
        ShadowBillingClient.pay();
        Screens.tap(Screens.inRowWith(list, sale, View.NO_ID));
        FakeServer.await(() -> server.lastBody("/api/v1/GoogleBilling/VerifyReceipt") != null);
        // After verification the sale's bonus no longer applies, and the row shows its own bonus
        // of 20.
        Screens.await(() -> Screens.texts(Screens.inRowWith(list, sale, View.NO_ID)).contains("+20 bonus"));
        assertEquals(Collections.singletonList("token-1"), ShadowBillingClient.consumed());
        String body = server.lastBody("/api/v1/GoogleBilling/VerifyReceipt");
        // The body is form-encoded: user, currency, purchase data containing the product id, then
        // the signature of token-1.
        assertTrue(body, body.startsWith("useridx=1001&currency=USD&inapp_purchase_data=")
                && body.contains("coins_500") && body.contains("&inapp_data_signature=signature-token-1&"));
        BaseSocket.getInstance().onCashChanged(3600L, 0);
        // The balance change reaches the view through the main looper, so it is drained before
        // reading the text.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("3600", binding.tvRechargeFailDesc.getText().toString());
        // Verification ran once, so the paid purchase was not sent twice.
        assertEquals(1, server.requests("/api/v1/GoogleBilling/VerifyReceipt").size());
    }
}
