/*
 * Drives the first-recharge offer from start to finish in a room. The app's settings and the
 * server's first-obtain answer decide which page loads and which product it sells. The page's
 * JavaScript bridge starts the store purchase. Only after the billing shadow records a payment
 * does the app consume the purchase token and send the receipt for verification. The single test
 * checks the unpaid path, which shows a toast and sends no verify request, and the paid path,
 * which consumes one token and sends a USD verify call naming coins_first.
 */
package app.ui2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.room.RoomActivity;
import app.testing.FakeServer;
import app.testing.HomeTab;
import app.testing.LoginScreen;
import app.testing.RoomServer;
import app.testing.RoomSocket;
import app.testing.Screens;
import app.widget.AppWebView;
import com.android.billingclient.api.ShadowBillingClient;
import jx.lv.gt.R;

/** The first-recharge offer's page (BillingFirstVM), shown in a room opened from the feed. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RoomSocket.class)
public class WebViewFragmentTest {

    @After
    public void endProcess() throws ReflectiveOperationException {
        // JUnit runs this after each test, so the process is ended even when an assertion in the
        // test fails.
        HomeTab.endProcess();
    }

    @Test
    public void theFirstRechargeOfferIsCreditedOnlyOnceTheStoreIsPaid() throws Exception {
        // The app's settings name the offer's page (H5 domain 3, first recharge 7); the server offers product coins_first.
        LoginScreen.settings(",{\"id\":3,\"data\":\"https://h5.example\"},{\"id\":7,\"data\":\"/first\"}");
        RoomServer.answerFirst("/UserInfo/IsFirstObtain", "coins_first");
        // A one-element array lets openOnline hand back the server it starts, so the test can set
        // more answers on it once the room is open.
        FakeServer[] server = new FakeServer[1];
        RoomActivity room = RoomServer.openOnline(server);
        // Set only after openOnline returns, since that call fills in server[0].
        server[0].answer("/api/v1/GoogleBilling/VerifyReceipt", "{\"code\":200,\"msg\":\"\"}");

        // The room shows the offer's page at the store's price; its buy button calls the app's bridge.
        WebViewFragment offer = HomeTab.await(room, WebViewFragment.class);
        WebView page = offer.getBinding().webView;
        // The loaded URL is both the checked value and the failure message, so a failure prints
        // what was actually loaded; the price must appear percent-encoded in the query.
        assertTrue(shadowOf(page).getLastLoadedUrl(), shadowOf(page).getLastLoadedUrl().startsWith("https://h5.example/first?")
                && shadowOf(page).getLastLoadedUrl().contains("price=%240.99USD"));
        WebViewFragment.JsBridge bridge = (WebViewFragment.JsBridge) shadowOf(page).getJavascriptInterface(AppWebView.BRIDGE_NAME);
        // No payment has been recorded yet, so this launch must end in the d1 toast without any
        // verify request.
        bridge.launchBilling();
        Screens.await(() -> ShadowToast.showedToast(room.getString(R.string.d1)));
        assertTrue(server[0].requests("/api/v1/GoogleBilling/VerifyReceipt").isEmpty());

        ShadowBillingClient.pay();
        // After ShadowBillingClient.pay the same bridge call completes a purchase.
        bridge.launchBilling();
        // Polls until the verify request arrives instead of asserting straight away.
        FakeServer.await(() -> !server[0].requests("/api/v1/GoogleBilling/VerifyReceipt").isEmpty());
        // The consumed list must hold token-1 alone.
        assertEquals(Collections.singletonList("token-1"), ShadowBillingClient.consumed());
        okhttp3.HttpUrl verify = server[0].requests("/api/v1/GoogleBilling/VerifyReceipt").get(0).url();
        assertEquals("USD", verify.queryParameter("currency"));
        assertTrue(verify.queryParameter("inapp_purchase_data").contains("coins_first"));
    }
}
