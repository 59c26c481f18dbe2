/*
 * Tests the way into the recharge sheet from a refused gift, and the fact that only a paid
 * purchase is verified and credited. The test opens a room through a FakeServer and answers the
 * product list and receipt check. It sends a gift, plays a balance error and follows the dialog
 * into RechargeFragment. A tap without payment only shows a toast and sends nothing to the receipt
 * check. After ShadowBillingClient.pay(), a tap sends the receipt, consumes the purchase token,
 * and a cash change of 600 updates the sheet.
 */
package app.ui2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.room.RoomActivity;
import app.room.StartRunner;
import app.testing.FakeServer;
import app.testing.HomeTab;
import app.testing.RoomServer;
import app.testing.RoomSocket;
import app.testing.Screens;
import com.android.billingclient.api.ShadowBillingClient;
import jx.lv.gt.R;
import jx.soc.BaseSocket;

/** Recharging inside a room opened from the feed, through the billing stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RoomSocket.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RechargeFragmentTest {

    @After
    public void endProcess() throws ReflectiveOperationException {
        HomeTab.endProcess();
    }

    @Test
    public void aGiftTheBalanceCannotPayLeadsToTheRechargeWhereOnlyAPaidPurchaseCounts() throws Exception {
        // The one-element array lets open() hand back the server it creates, so the test can add
        // answers and read request bodies through server[0].
        FakeServer[] server = new FakeServer[1];
        RoomActivity room = RoomServer.open(server);
        // The answers are added after the room opens but before the recharge sheet asks for its
        // products; the product id coins_100 is what the row label is built from.
        server[0].answer("/Obtain/Index", "{\"sale\":{\"googleId\":\"coins_100\",\"send\":0},\"list\":[{\"bonus\":0,\"channelStr\":\"coins_100\"}]}")
                .answer("/api/v1/GoogleBilling/VerifyReceipt", "{\"code\":200,\"msg\":\"\"}");
        RoomServer.admit(RoomServer.user(RoomServer.VIEWER, "Viewer", 3));
        Screens.tap(room.findViewById(R.id.iv_gift));
        // The gift guide is dismissed through its skip button, so the send button can be reached.
        Screens.tap(Screens.find(room.getSupportFragmentManager(), GiftGuideDialog.class).getDialog().getWindow()
                .getDecorView().findViewById(R.id.tv_skip));
        Screens.tap(room.findViewById(R.id.bt_send_gift));
        // The chat server refuses the gift: the balance is too low (4).
        byte[] refusal = "not enough coins".getBytes(StandardCharsets.UTF_8);
        // Error code 4 is the low-balance refusal, which puts up the dialog whose positive button
        // leads to the recharge sheet.
        BaseSocket.getInstance().onNotifyErrorMsg(4, refusal, refusal.length);
        Screens.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));

        RechargeFragment recharge = Screens.find(room.getSupportFragmentManager(), RechargeFragment.class);
        View sheet = recharge.getDialog().getWindow().getDecorView();
        View list = sheet.findViewById(R.id.recycler_view);
        // The row label is string resource a4o formatted with the product id, so the row is
        // matched against the same text the sheet shows.
        String product = room.getString(R.string.a4o, "coins_100");
        // The product list is loaded asynchronously, so the test waits for the row before the
        // screenshot and the tap.
        Screens.await(() -> Screens.rowWith(list, product) != null);
        StartRunner.save(StartRunner.screenshot(room.getWindow().getDecorView(), sheet), new File("target", "room-recharge.png"));
        Screens.tap(Screens.rowWith(list, product));
        // Without payment, the tap only shows the d1 toast, and the receipt endpoint has never
        // received a body.
        assertTrue(ShadowToast.showedToast(room.getString(R.string.d1)));
        assertNull(server[0].lastBody("/api/v1/GoogleBilling/VerifyReceipt"));

        // pay() arranges the next purchase to succeed, so it must come before the second tap.
        ShadowBillingClient.pay();
        Screens.tap(Screens.rowWith(list, product));
        // Verification runs off the test thread, so the test polls until the receipt body has
        // reached the server.
        FakeServer.await(() -> server[0].lastBody("/api/v1/GoogleBilling/VerifyReceipt") != null);
        // Exactly one purchase token is consumed after verification, and it is the one from the
        // paid purchase.
        assertEquals(Collections.singletonList("token-1"), ShadowBillingClient.consumed());
        // The new balance arrives as a socket callback, and the sheet's coin text follows it to
        // 600.
        BaseSocket.getInstance().onCashChanged(600L, 0);
        Screens.await(() -> "600".contentEquals(((TextView) sheet.findViewById(R.id.tv_coin)).getText()));
    }
}
