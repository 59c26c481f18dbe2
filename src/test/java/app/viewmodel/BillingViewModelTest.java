/*
 * Checks how the recharge page recovers a recharge the server has not accepted. A purchase row is
 * written straight into the local database and shows up as a pending entry. Tapping its handle
 * button sends the stored receipt for verification. An answer with code 300 leaves the entry
 * visible and shows the server's message; an answer with code 100 hides it and shows the ws text.
 * The same run checks that the product list is empty and that no channel list is requested.
 */
package app.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.article.BillingFragmentTest;
import app.binding.RechargeDetailBinding;
import app.database.DataRepository;
import app.live.model.PurchaseInfo;
import app.room.ListPageActivity;
import app.room.MainActivity;
import app.testing.FakeServer;
import app.testing.LoggedIn;
import app.testing.Screens;
import jx.lv.gt.R;

/** The recharge page's rules behind the lists: undelivered recharges, and no store on this machine. */
@RunWith(RobolectricTestRunner.class)
public class BillingViewModelTest {

    /**
     * A recharge the server did not take is kept and offered again: a refusal keeps it, a later
     * acceptance removes it. With no products in the shop list and the pay switch off, no product
     * is offered.
     */
    @Test
    public void undeliveredRechargeIsResent() throws Exception {
        Activity start = LoggedIn.start();
        FakeServer server = LoggedIn.server
                .answer("/api/v1/GoogleBilling/VerifyReceipt", "{\"code\":300,\"msg\":\"Receipt refused\"}");
        MainActivity main = LoggedIn.home(start);
        // The row is inserted on its own thread, and join below makes sure it is stored before the
        // recharge page is opened and reads it.
        Thread store = new Thread(() -> DataRepository.getFeedDao()
                .insert(new PurchaseInfo("sig-1", "{\"orderId\":\"GPA.1\"}", "PHP", 1001L)));
        store.start();
        store.join();
        LoggedIn.tap(main, R.id.cl_me);
        // LoggedIn.tap on the coin entry returns the Intent it started, and that Intent is used
        // here to build the recharge activity directly.
        ListPageActivity page = Robolectric.buildActivity(ListPageActivity.class, LoggedIn.tap(main, R.id.tv_coin)).setup().get();
        RechargeDetailBinding binding = BillingFragmentTest.bindingOf(page);
        FakeServer.await(() -> binding.llConsumeContainer.getVisibility() == View.VISIBLE && binding.recyclerView.getAdapter() != null);
        // The title is the xf string formatted with the count 1, matching the single row inserted
        // above.
        assertEquals(page.getString(R.string.xf, 1), binding.tvRechargeTitle.getText().toString());
        assertEquals(0, binding.recyclerView.getAdapter().getItemCount());
        assertEquals(0, server.requests("/Obtain/ChannelList").size());

        Screens.tap(page.findViewById(R.id.tv_handle_recharge_fail));
        FakeServer.await(() -> ShadowToast.showedToast("Receipt refused"));
        String body = server.lastBody("/api/v1/GoogleBilling/VerifyReceipt");
        // The form body carries the stored row's fields: user 1001, currency PHP, the purchase
        // JSON percent-encoded, and signature sig-1.
        assertTrue(body, body.contains("useridx=1001&currency=PHP&inapp_purchase_data=%7B%22orderId%22%3A%22GPA.1%22%7D&inapp_data_signature=sig-1"));
        // Drains the main looper so any UI update that follows the refusal has run before
        // visibility is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, binding.llConsumeContainer.getVisibility());

        server.answer("/api/v1/GoogleBilling/VerifyReceipt", "{\"code\":100,\"msg\":\"\"}");
        Screens.tap(page.findViewById(R.id.tv_handle_recharge_fail));
        FakeServer.await(() -> binding.llConsumeContainer.getVisibility() == View.GONE);
        assertTrue(ShadowToast.showedToast(page.getString(R.string.ws)));
        // Two verify calls in all: the refused one and the accepted one.
        assertEquals(2, server.requests("/api/v1/GoogleBilling/VerifyReceipt").size());
    }
}
